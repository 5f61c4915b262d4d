/*
 * Holds a mutable AppState field that stays null until assigned.
 */
package app.dialog;

import app.ui.AppState;

/** The signal that cancels a running prompt. */
public final class IntegrityClient {
    public AppState state;
}
