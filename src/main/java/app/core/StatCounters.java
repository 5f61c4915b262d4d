/*
 * Holds one process-wide AtomicInteger that threads can update without locking.
 */
package app.core;

import java.util.concurrent.atomic.AtomicInteger;

public final class StatCounters {
    public static final AtomicInteger counter = new AtomicInteger();

    private StatCounters() {
    }
}
