package app.core;

import script.Scope;
import java.util.ArrayList;
import java.util.Iterator;

/** A value of the script runtime. */
public interface EvalValue {
	EvalValue UNDEFINED = new UndefinedValue();

	default Iterator iterator() {
		return null;
	}

	default EvalValue getProperty() {
		return UNDEFINED;
	}

	default EvalValue callFunction(String str, Scope scope, ArrayList arrayList) {
		throw new IllegalStateException(String.format("%s has no function %s", getTypeName(), str));
	}

	Boolean toBoolean();

	Double toNumber();

	String getTypeName();

	default String asString() {
		return getTypeName();
	}

	/** The outcome of a loop step over the loop's body; a plain value is its own outcome. */
	default EvalValue applyTo(ArrayValue body) {
		return this;
	}

	default EvalValue copy() {
		return this;
	}
}
