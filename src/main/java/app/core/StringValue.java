/*
 * A script string value: true when non-empty, its text as its type name, and a number parsed from
 * the trimmed text.
 */
package app.core;

public final class StringValue implements EvalValue {
	public final String value;

	public StringValue(String value) {
		this.value = value;
	}

	@Override
	public final Boolean toBoolean() {
		return !value.isEmpty();
	}

	@Override
	public final Double toNumber() {
		String text = value.trim();
		// Blank text counts as 0, so "  " gives 0.0, " 4.5 " gives 4.5, and "abc" falls to NaN.
		if (text.isEmpty()) {
			return 0.0d;
		}
		try {
			return Double.valueOf(text);
		} catch (NumberFormatException e) {
			return Double.NaN;
		}
	}

	@Override
	public final String getTypeName() {
		return value;
	}
}
