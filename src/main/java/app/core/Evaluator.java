package app.core;

public interface Evaluator {
	EvalValue execute(EvalValue evalValue);
}
