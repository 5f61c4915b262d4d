/*
 * Opens SharedPreferences by name in private mode (0) and returns an EmptyPreferences for an empty
 * name. Any other name goes through a per-thread flag that must be true on entry. The flag is
 * cleared for the duration of the call and set to true again in finally, so a nested call on the
 * same thread throws IllegalArgumentException.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import d4.ThreadFlag;

public abstract class PreferencesProvider {
	public static final ThreadFlag lock = new ThreadFlag(1);

	public static SharedPreferences getSharedPreferences(Context context, String str) {
		EmptyPreferences preferences;
		if (str.equals("")) {
			preferences = new EmptyPreferences();
		} else {
			preferences = null;
		}
		if (preferences != null) {
			return preferences;
		}
		ThreadLocal threadLocal = lock;
		if (!((Boolean) threadLocal.get()).booleanValue()) {
			throw new IllegalArgumentException();
		}
		threadLocal.set(Boolean.FALSE);
		try {
			return context.getSharedPreferences(str, 0);
		} finally {
			threadLocal.set(Boolean.TRUE);
		}
	}
}
