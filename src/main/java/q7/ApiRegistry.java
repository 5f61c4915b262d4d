/*
 * Maps API names to the factories that create them.
 */
package q7;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

/** The factories of the APIs a script can require, by name. */
public final class ApiRegistry {
	public final Map<String, Callable> factories = new HashMap();
}
