/*
 * Implements a script builtin named require. It takes exactly one argument, resolves it to a name
 * and returns what the registry's factory for that name creates. Results that are builtin
 * functions are cached per name, so repeated calls return the same object, while other results are
 * created again on each call.
 */
package app.core;

import q7.ApiRegistry;
import script.Scope;
import java.util.HashMap;
import java.util.List;

public final class RequireFunction extends BuiltinFunction {
	public final HashMap apiCache;
	public final ApiRegistry apiProvider;

	public RequireFunction(ApiRegistry apiProvider) {
		super("require");
		this.apiCache = new HashMap();
		this.apiProvider = apiProvider;
	}

	@Override
	public final EvalValue evaluate(Scope scope, List list) {
		RuntimeUtil.checkArgCount("require", 1, list);
		String name = scope.resolve((EvalValue) list.get(0)).getTypeName();
		HashMap map = this.apiCache;
		if (map.containsKey(name)) {
			return (EvalValue) map.get(name);
		}
		ApiRegistry registry = this.apiProvider;
		if (registry.factories.containsKey(name)) {
			EvalValue evalValue;
			try {
				// A factory failure surfaces as an IllegalStateException naming the API; names
				// with no factory give UNDEFINED and are not cached.
				evalValue = (EvalValue) registry.factories.get(name).call();
			} catch (Exception e) {
				throw new IllegalStateException("Failed to create API implementation: ".concat(name));
			}
			if (evalValue instanceof BuiltinFunction) {
				map.put(name, (BuiltinFunction) evalValue);
			}
			return evalValue;
		}
		return EvalValue.UNDEFINED;
	}
}
