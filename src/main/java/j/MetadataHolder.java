package j;

import app.core.EvalValue;

public class MetadataHolder extends script.MetadataHolder {
	public MetadataHolder(script.MetadataHolder parent) {
		super(parent);
	}

	public EvalValue resolve(EvalValue expression) {
		return evaluate(expression);
	}
}
