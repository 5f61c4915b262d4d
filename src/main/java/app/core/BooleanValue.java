package app.core;

public final class BooleanValue implements EvalValue {
	public final Boolean value;

	public BooleanValue(Boolean value) {
		this.value = value;
	}

	@Override
	public final Boolean toBoolean() {
		return value;
	}

	@Override
	public final Double toNumber() {
		return value ? 1.0d : 0.0d;
	}

	@Override
	public final String getTypeName() {
		return value.toString();
	}
}
