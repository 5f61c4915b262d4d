package app.core;

import java.util.List;
import script.Scope;

/** A function written in Java. */
public abstract class BuiltinFunction extends ScriptFunction {
	public BuiltinFunction(String name) {
		super(name);
	}

	public abstract EvalValue evaluate(Scope scope, List list);

	@Override
	public final EvalValue call(Scope caller, List list) {
		return evaluate(caller, list);
	}
}
