package app.ui;

/** The prompt's dialog. */
public class ViewCallback {
}
