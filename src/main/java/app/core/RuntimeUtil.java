/*
 * Argument-count checks for script operations and named functions, each throwing
 * IllegalArgumentException with the expected and the found counts.
 */
package app.core;

import java.util.List;

public final class RuntimeUtil {
	public static final LazyMessageParser fallbackHelper = new LazyMessageParser();

	private RuntimeUtil() {
	}

	public static void checkMinArgs(Operation operation, int min, List args) {
		// Extra arguments pass: with min 2, three arguments pass, while one fails with "... at
		// least 2 arguments, found 1".
		if (args.size() < min) {
			throw new IllegalArgumentException(String.format("%s requires at least %d arguments, found %d", operation, min, args.size()));
		}
	}

	public static void checkArgCount(String name, int count, List args) {
		// The count must match exactly, so both too few and too many arguments throw.
		if (args.size() != count) {
			throw new IllegalArgumentException(String.format("%s requires %d arguments, found %d", name, count, args.size()));
		}
	}
}
