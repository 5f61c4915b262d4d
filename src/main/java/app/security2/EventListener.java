package app.security2;

import app.screenprotect.Tag;

/** The app's listener for detected threats. */
public interface EventListener {
    /**
     * The app's handler, called with the Tag of a detected threat.
     */
    void onThreat(Tag tag);
}
