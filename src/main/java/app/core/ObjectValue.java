/*
 * A script object value: always true, NaN as a number, and "[object Object]" as its type name.
 */
package app.core;

public final class ObjectValue implements EvalValue {
	@Override
	public final Boolean toBoolean() {
		return Boolean.TRUE;
	}

	@Override
	public final Double toNumber() {
		return Double.NaN;
	}

	@Override
	public final String getTypeName() {
		return "[object Object]";
	}
}
