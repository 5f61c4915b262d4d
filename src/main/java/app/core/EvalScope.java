package app.core;

import java.util.List;
import script.MetadataHolder;

/** A function value: its name is held in parent. */
public abstract class EvalScope implements EvalValue {
	public final String parent;

	public EvalScope(String parent) {
		this.parent = parent;
	}

	public abstract EvalValue call(MetadataHolder metadataHolder, List list);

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
		return parent;
	}
}
