/*
 * Provides a lazily created singleton built from a PinConfig, plus two text helpers. The PinConfig
 * constructor copies the enabled flag and gives two FlagProbe instances a reference back, so their
 * answers depend on this flag. deleteSpanOnKey removes a whole SpanMarker span at a collapsed
 * cursor. measureText checks whether a range of text fits and caches the answer in the request's
 * state: 0 means not yet measured, 1 means it does not fit and 2 means it fits.
 */
package app.events;

import android.text.Editable;
import android.text.Selection;
import android.text.TextPaint;
import android.view.KeyEvent;

import app.tasks.MeasureRequest;
import app.tasks.SpanMarker;
import app.tasks.TextMeasurer;
import app.tasks.TextMeasurerFactory;
import app.ui.AppState;
import app.security2.PinConfig;

import glyphs.TextFit;

import tables.ByteTable;

import metadata.KeyHandler;

import timing.TimeProvider;

import java.nio.ByteBuffer;

public final class TextInputHelper implements Dispatcher, InputHelper {
    /**
     * Volatile so that the double-checked locking in getInstance never exposes a partly built
     * instance to another thread.
     */
    public static volatile TextInputHelper instance;
    public final Object config;
    public final Object keyHandler;
    public final Object fontHelper;
    /**
     * Always false for the KeyHandler constructor. Copied from the PinConfig in the other one.
     */
    public final boolean enabled;
    public final Object fallbackHandler;

    public TextInputHelper(KeyHandler keyHandler, TimeProvider timeProvider, TextMeasurer textMeasurer) {
        this.config = timeProvider;
        this.keyHandler = keyHandler;
        this.fontHelper = textMeasurer;
        this.enabled = false;
        this.fallbackHandler = null;
    }

    public static TextInputHelper getInstance(PinConfig pinConfig) {
        // The PinConfig is used only on the first call. Later calls return the existing instance
        // and ignore their argument.
        if (instance == null) {
            synchronized (TextInputHelper.class) {
                if (instance == null) {
                    instance = new TextInputHelper(pinConfig);
                }
            }
        }
        return instance;
    }

    public static boolean deleteSpanOnKey(Editable editable, KeyEvent keyEvent, boolean z) {
        // Any modifier key held means the span is left alone.
        if (!KeyEvent.metaStateHasNoModifiers(keyEvent.getMetaState())) {
            return false;
        }
        int selectionStart = Selection.getSelectionStart(editable);
        int selectionEnd = Selection.getSelectionEnd(editable);
        // Works only on a collapsed cursor. A missing selection (-1) or a range returns false.
        if (selectionStart == -1 || selectionEnd == -1 || selectionStart != selectionEnd) {
            return false;
        }
        SpanMarker[] spans = editable.getSpans(selectionStart, selectionEnd, SpanMarker.class);
        if (spans != null && spans.length > 0) {
            for (SpanMarker span : spans) {
                int start = editable.getSpanStart(span);
                int end = editable.getSpanEnd(span);
                // When z is true, a span that starts at the cursor matches; when z is false, a
                // span that ends there matches; a cursor strictly inside a span always matches.
                // For example, with a span 4..9, cursor 9 and z false, 4..9 is deleted.
                if ((z && start == selectionStart) || (!z && end == selectionStart)
                        || (selectionStart > start && selectionStart < end)) {
                    // Only the first matching span is deleted, and true reports that the key was
                    // handled.
                    editable.delete(start, end);
                    return true;
                }
            }
        }
        return false;
    }

    public final boolean measureText(CharSequence charSequence, int i, int end, MeasureRequest measureRequest) {
        int state = measureRequest.state;
        boolean result = false;
        // A nonzero state is a cached answer, so measuring happens at most once per request.
        if (state == 0) {

            TextMeasurerFactory factory = (TextMeasurerFactory) this.fontHelper;
            ByteTable table = measureRequest.table();
            int offset = table.offset(8);
            if (offset != 0) {
                ((ByteBuffer) table.buffer).getShort(offset + table.position);
            }
            TextMeasurer measurer = (TextMeasurer) factory;
            measurer.getClass();
            ThreadLocal builders = TextMeasurer.builders;
            if (builders.get() == null) {
                builders.set(new StringBuilder());
            }
            // Each thread reuses one builder. Resetting its length keeps text from an earlier call
            // out of this measurement.
            StringBuilder builderToReset = (StringBuilder) builders.get();
            builderToReset.setLength(0);
            while (i < end) {
                builderToReset.append(charSequence.charAt(i));
                i++;
            }
            TextPaint paint = measurer.paint;
            String text = builderToReset.toString();
            // Stores 2 when the text fits and 1 when it does not.
            measureRequest.state = TextFit.fits(paint, text) ? 2 : 1;
        }
        // True only for state 2. Both 0 and 1 give false.
        return measureRequest.state == 2 ? true : result;
    }

    /**
     * Both FlagProbe instances receive this object while it is still being built. They read
     * enabled only later, when their methods are called.
     */
    public TextInputHelper(PinConfig pinConfig) {
        this.keyHandler = new AppState(this);
        this.fontHelper = new FlagProbe(this, 0);
        this.fallbackHandler = new FlagProbe(this, 1);
        this.config = pinConfig;
        this.enabled = pinConfig.enabled;
    }
}
