/*
 * Wraps a script number; it is false only when zero or NaN, and its type name is the number's
 * text.
 */
package app.core;

public final class NumberValue implements EvalValue {
	public final Double value;

	public NumberValue(Double value) {
		this.value = value;
	}

	@Override
	public final Boolean toBoolean() {
		return !(value == 0.0d || value.isNaN());
	}

	@Override
	public final Double toNumber() {
		return value;
	}

	@Override
	public final String getTypeName() {
		double d = value;
		// Whole values below 1e15 in size print with no fraction, so 3.0 gives "3", while 2.5
		// falls through to "2.5".
		if (d == Math.rint(d) && !Double.isInfinite(d) && Math.abs(d) < 1e15) {
			return Long.toString((long) d);
		}
		return value.toString();
	}
}
