/*
 * Keeps the TextPaint it was given. The builders field is static, so every instance shares the
 * ThreadLocal, and each thread sees its own value.
 */
package app.tasks;

import android.text.TextPaint;

/** Measures text with its paint; builders are per-thread scratch space. */
public final class TextMeasurer implements TextMeasurerFactory {
    public static final ThreadLocal builders = new ThreadLocal();

    public final TextPaint paint;

    public TextMeasurer(TextPaint paint) {
        this.paint = paint;
    }
}
