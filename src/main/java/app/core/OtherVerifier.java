/*
 * Accepts an int only when MessageRuntime.modeFor maps it to a nonzero value; callers share
 * INSTANCE.
 */
package app.core;

import a1.MessageRuntime;

public final class OtherVerifier implements NumberVerifier {
    public static final OtherVerifier INSTANCE = new OtherVerifier();
    @Override
    public final boolean accepts(int i) {
        return MessageRuntime.modeFor(i) != 0;
    }
}
