package app.core;

import java.util.List;
import j.MetadataHolder;

/** A function written in Java. */
public abstract class BuiltinFunction extends EvalScope {
	public BuiltinFunction(String name) {
		super(name);
	}

	public abstract EvalValue evaluate(MetadataHolder holder, List list);

	@Override
	public final EvalValue call(script.MetadataHolder metadataHolder, List list) {
		return evaluate((MetadataHolder) metadataHolder, list);
	}
}
