/*
 * The script's null value: false as a boolean, 0 as a number, and "null" as its type name.
 */
package app.core;

public final class NullValue implements EvalValue {
	@Override
	public final Boolean toBoolean() {
		return Boolean.FALSE;
	}

	@Override
	public final Double toNumber() {
		return 0.0d;
	}

	@Override
	public final String getTypeName() {
		return "null";
	}
}
