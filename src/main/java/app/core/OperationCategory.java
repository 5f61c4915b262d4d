/*
 * Groups script operations in a raw, mutable list that callers fill and read directly.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

/** A category of script operations. */
public class OperationCategory {
	public final List operations = new ArrayList();
}
