package app.core;

import java.util.List;

/** A repeated field's list. */
public interface ProtoCollection extends List {
}
