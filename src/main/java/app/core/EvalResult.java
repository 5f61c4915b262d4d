package app.core;

/** How a statement ended ("return", "break", ...) and the value it carries. */
public class EvalResult implements EvalValue {
	public final String control;
	public final EvalValue value;

	public EvalResult(String control, EvalValue value) {
		this.control = control;
		this.value = value;
	}

	@Override
	public final Boolean toBoolean() {
		return value.toBoolean();
	}

	@Override
	public final Double toNumber() {
		return value.toNumber();
	}

	@Override
	public final String getTypeName() {
		return control;
	}
}
