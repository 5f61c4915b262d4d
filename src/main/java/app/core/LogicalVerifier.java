/*
 * Accepts an int only when MessageRuntime.kindFor maps it to a nonzero value; callers share
 * INSTANCE.
 */
package app.core;

import a1.MessageRuntime;

public final class LogicalVerifier implements NumberVerifier {
    public static final LogicalVerifier INSTANCE = new LogicalVerifier();
    @Override
    public final boolean accepts(int i) {
        return MessageRuntime.kindFor(i) != 0;
    }
}
