/*
 * Holds the last value handed to observers in current and a pending cross-thread write in value.
 * The key runnable moves the pending write to the observers. The lock guards only value; current
 * and observers are not locked.
 */
package app.state;

import java.util.ArrayList;
import java.util.function.Consumer;

/**
 * A value observed on the main thread. A write from another thread is kept in value, under lock,
 * until key runs on the main thread and sets it; later writes before then overwrite it.
 */
public final class ObservableValue {
    /**
     * Sentinel meaning "no value", so that a written null can be told apart from an empty slot.
     */
    public static final Object NOT_SET = new Object();

    public final Object lock = new Object();
    public Object value = NOT_SET;
    public Object current = NOT_SET;
    public final ArrayList<Consumer> observers = new ArrayList();

    /**
     * Takes the pending value and resets the slot under the lock, then notifies outside it, so
     * writers are not blocked while observers run; the pending value is passed on even when it is
     * NOT_SET.
     */
    public final Runnable key = () -> {
        Object pending;
        synchronized (lock) {
            pending = value;
            value = NOT_SET;
        }
        setValue(pending);
    };

    public void setValue(Object newValue) {
        // Records the value before notifying, so an observer reading current sees the new value;
        // observers run in the order they were added.
        current = newValue;
        for (Consumer observer : observers) {
            observer.accept(newValue);
        }
    }
}
