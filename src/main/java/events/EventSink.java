package events;

import handlers.EventTarget;

/** The app's listener for measurement events. */
public interface EventSink extends EventTarget {
}
