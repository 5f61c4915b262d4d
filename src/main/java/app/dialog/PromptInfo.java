/*
 * Bundles a prompt's description, its allowed authenticators as an int flag set, and whether a
 * device credential is allowed, all fixed at construction.
 */
package app.dialog;

/** What the prompt shows and which authenticators it allows (0: the default set). */
public final class PromptInfo {
    public final CharSequence description;
    public final int authenticators;
    public final boolean deviceCredential;

    public PromptInfo(CharSequence description, int authenticators, boolean deviceCredential) {
        this.description = description;
        this.authenticators = authenticators;
        this.deviceCredential = deviceCredential;
    }
}
