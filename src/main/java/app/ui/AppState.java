/*
 * Holds a kind, a fixed target and a mutable value. Which methods work depends on kind: isSecure
 * casts target to KeyguardManager, while includeDetails and update cast it to TextInputHelper.
 * Calling the wrong one throws ClassCastException.
 */
package app.ui;

import android.app.KeyguardManager;

import app.events.TextInputHelper;

/**
 * A state object whose meaning depends on its kind; target is what it is about. Kind 21 is a
 * keyguard (isSecure); kind 0 the text helper (includeDetails, update); other kinds hold a value.
 */
public final class AppState {
    public static final int HELPER = 0;
    public static final int KEYGUARD = 21;

    public final int kind;
    public final Object target;
    public Object value;

    public AppState(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Shortcut for kind HELPER with the helper as target.
     */
    public AppState(TextInputHelper helper) {
        this(HELPER, helper);
    }

    /**
     * Kind only, with a null target, so isSecure and includeDetails would throw
     * NullPointerException on such a state.
     */
    public AppState(int kind) {
        this(kind, null);
    }

    public boolean isSecure() {
        return ((KeyguardManager) target).isKeyguardSecure();
    }

    /** Whether reports name what they found. */
    public boolean includeDetails() {
        return ((TextInputHelper) target).enabled;
    }

    /** Takes the helper's current detail setting as this state's value. */
    public void update() {
        // Stores a boxed Boolean snapshot; later changes to the helper's enabled flag are not seen
        // until update runs again.
        value = includeDetails();
    }
}
