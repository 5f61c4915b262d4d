/*
 * Base for callable script values; subclasses implement call with the caller's scope and the
 * argument list. As a value it is always true, NaN as a number, and its name as type name.
 */
package app.core;

import java.util.List;
import script.Scope;

/** A function value, by name. */
public abstract class ScriptFunction implements EvalValue {
	public final String name;

	public ScriptFunction(String name) {
		this.name = name;
	}

	public abstract EvalValue call(Scope caller, List list);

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
		return name;
	}
}
