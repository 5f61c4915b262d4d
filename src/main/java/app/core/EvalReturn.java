package app.core;

public class EvalReturn extends EvalResult {
	public EvalReturn(EvalValue value) {
		super("return", value);
	}
}
