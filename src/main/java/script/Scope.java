/*
 * Evaluates script expressions against a chain of scopes. lookup walks from this scope up to the
 * root and returns the first binding it finds, so inner names hide outer ones. evaluate recognizes
 * two-element RETURN and GET arrays and evaluates their operand first.
 */
package script;

import app.core.ArrayValue;
import app.core.EvalResult;
import app.core.EvalValue;
import app.core.Operation;
import java.util.HashMap;
import java.util.List;

/**
 * A script scope: names bound here, then up the parent chain. A statement is an ArrayValue headed by
 * its operation: [RETURN, expression] ends the call with the expression's value, [GET, name] reads a
 * binding; any other value evaluates to itself.
 */
public class Scope {
	public final Scope parent;
	public final HashMap<String, EvalValue> bindings = new HashMap();

	public Scope(Scope parent) {
		this.parent = parent;
	}

	public Scope newChild() {
		return new Scope(this);
	}

	public void define(String name, EvalValue value) {
		bindings.put(name, value);
	}

	public EvalValue lookup(String name) {
		// Uses containsKey, so a name bound to null still stops the search in this scope.
		for (Scope scope = this; scope != null; scope = scope.parent) {
			if (scope.bindings.containsKey(name)) {
				return scope.bindings.get(name);
			}
		}
		// Names bound nowhere in the chain give UNDEFINED, not null.
		return EvalValue.UNDEFINED;
	}

	public EvalValue evaluate(EvalValue expression) {
		if (expression instanceof ArrayValue) {
			List<EvalValue> items = ((ArrayValue) expression).toList();
			// The operations are compared by identity; arrays of any other length or head fall
			// through and are returned unchanged.
			if (items.size() == 2 && items.get(0) == Operation.RETURN) {
				// Wraps the operand's evaluated value in an EvalResult tagged "return".
				return new EvalResult("return", evaluate(items.get(1)));
			}
			if (items.size() == 2 && items.get(0) == Operation.GET) {
				// Because the operand is evaluated first, [GET, [GET, a]] looks up the type name
				// of a's value rather than a itself.
				return lookup(evaluate(items.get(1)).getTypeName());
			}
		}
		return expression;
	}

	public EvalValue resolve(EvalValue expression) {
		return evaluate(expression);
	}
}
