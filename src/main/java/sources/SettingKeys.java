/*
 * Groups readers that take values straight from static platform state: a build description, the
 * build display id and the default locales.
 */
package sources;

import android.os.Build;
import android.os.LocaleList;

import functions.ValueSupplier;

import java.util.ArrayList;
import java.util.List;

/** Readers that need no source object. */
public final class SettingKeys {
    /**
     * Joins manufacturer, model and release version with single spaces.
     */
    public static final ValueSupplier SYSTEM_INFO_READER = () -> Build.MANUFACTURER + " " + Build.MODEL + " " + Build.VERSION.RELEASE;
    public static final ValueSupplier WINDOW_PROPERTY_READER = () -> Build.DISPLAY;
    /**
     * Returns the default locales as language tags in priority order, for example [en-US, fr-FR],
     * in a new list on each call.
     */
    public static final ValueSupplier LOCALE_LIST_READER = () -> {
        LocaleList locales = LocaleList.getDefault();
        List<String> tags = new ArrayList<>();
        for (int i = 0; i < locales.size(); i++) {
            tags.add(locales.get(i).toLanguageTag());
        }
        return tags;
    };

    private SettingKeys() {
    }
}
