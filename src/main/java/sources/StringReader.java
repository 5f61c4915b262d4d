/*
 * Formats display metrics as text: kind 1 gives width x height, such as "1080x2340", and any other
 * kind gives the density in dpi, such as "440".
 */
package sources;

import functions.ValueSupplier;

/** Reads the display: kind 1 its size in pixels, kind 2 its density. */
public final class StringReader implements ValueSupplier {
    public final WindowSource source;
    public final int kind;

    public StringReader(WindowSource source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public Object compute() {
        return kind == 1 ? source.metrics.widthPixels + "x" + source.metrics.heightPixels : String.valueOf(source.metrics.densityDpi);
    }
}
