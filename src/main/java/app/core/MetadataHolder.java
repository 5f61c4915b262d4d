package app.core;

/** The script scope as the operations see it. */
public class MetadataHolder extends j.MetadataHolder {
	public MetadataHolder(script.MetadataHolder parent) {
		super(parent);
	}
}
