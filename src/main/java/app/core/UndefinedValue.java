/*
 * Models the script value undefined: equal to every UndefinedValue, false as a boolean, NaN as a
 * number and "undefined" as text, with no properties. Calling any function on it throws
 * IllegalStateException naming that function. Its NaN makes lessThan false against any value, and
 * a loop handed its null iterator runs no statements and returns UNDEFINED.
 */
package app.core;

import script.Scope;
import java.util.ArrayList;
import java.util.Iterator;

public final class UndefinedValue implements EvalValue {
	@Override
	public final boolean equals(Object obj) {
		if (obj == this) {
            return true;
        }
		return obj instanceof UndefinedValue;
	}

	@Override
	public final Iterator iterator() {
		return null;
	}

	@Override
	public final EvalValue getProperty() {
		return EvalValue.UNDEFINED;
	}

	@Override
	public final EvalValue callFunction(String str, Scope scope, ArrayList arrayList) {
		throw new IllegalStateException(String.format("Undefined has no function %s", new Object[]{str}));
	}

	@Override
	public final Boolean toBoolean() {
		return Boolean.FALSE;
	}

	@Override
	public final Double toNumber() {
		return Double.NaN;
	}

	@Override
	public final String getTypeName() {
		return "undefined";
	}
}
