/*
 * Builds a content-scheme Uri from an authority alone, with no path or query.
 */
package app.core;

import android.net.Uri;

public final class UriFactory {
    private UriFactory() {
    }

    public static Uri contentUri(String authority) {
        return new Uri.Builder().scheme("content").authority(authority).build();
    }
}
