/*
 * Checks whether a paint's font covers a text, using TextPaint.hasGlyph.
 */
package glyphs;

import android.text.TextPaint;

public final class TextFit {
    /**
     * No instances; only the static check is used.
     */
    private TextFit() {
    }

    /** Whether the paint's font has a glyph for the text. */
    public static boolean fits(TextPaint paint, String text) {
        return paint.hasGlyph(text);
    }
}
