package app.core;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** A list of values; one whose first item is an operation constant is a statement of that operation. */
public final class ArrayValue implements EvalValue, Iterable {
	public final List<EvalValue> items;

	public ArrayValue(List<EvalValue> items) {
		this.items = new ArrayList(items);
	}

	public final List<EvalValue> toList() {
		return items;
	}

	@Override
	public final Iterator iterator() {
		return items.iterator();
	}

	@Override
	public final Boolean toBoolean() {
		return Boolean.TRUE;
	}

	@Override
	public final Double toNumber() {
		return items.isEmpty() ? 0.0d : items.size() == 1 ? items.get(0).toNumber() : Double.NaN;
	}

	@Override
	public final String getTypeName() {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < items.size(); i++) {
			sb.append(i > 0 ? "," : "").append(items.get(i).getTypeName());
		}
		return sb.toString();
	}
}
