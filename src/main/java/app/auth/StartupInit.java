/*
 * Only preloads two encoded strings when the class is first initialised.
 */
package app.auth;

import app.text.StringPreloader;

public final class StartupInit {
    static {
        StringPreloader.preload("D911FBE69EDBDC878B42BF7CAF44E1DF7E4D", "D84DF52689586E7D36FB75A289859144AB5606D2C2");
    }
}
