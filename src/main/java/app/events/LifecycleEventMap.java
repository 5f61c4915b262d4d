/*
 * Fills a table indexed by LifecycleEvent ordinal with 1 for ON_PAUSE, 2 for ON_RESUME and 0 for
 * every other constant. A constant missing at run time leaves its entry at 0 instead of failing
 * class setup.
 */
package app.events;

import core.LifecycleEvent;

// Ordinal lookup table for switches over LifecycleEvent.
public abstract class LifecycleEventMap {
    public static final int[] $SwitchMap$core$LifecycleEvent = new int[LifecycleEvent.values().length];

    static {
        try {
            $SwitchMap$core$LifecycleEvent[LifecycleEvent.ON_PAUSE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$core$LifecycleEvent[LifecycleEvent.ON_RESUME.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
    }
}
