/*
 * Adds no members, so it behaves exactly as ViewCallback.
 */
package app.dialog;

import app.ui.ViewCallback;

public final class ContextHolder extends ViewCallback {
}
