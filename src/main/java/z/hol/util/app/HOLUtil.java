/*
 * Forwards version name and code lookups to AppVersion, passing through its null and 0 fallbacks.
 */
package z.hol.util.app;

import android.content.Context;

import z.hol.app.util.AppVersion;

public final class HOLUtil {

    private HOLUtil() {
    }

    public static String getVersionName(Context context) {
        return AppVersion.getVersionName(context);
    }

    public static int getVersionCode(Context context) {
        return AppVersion.getVersionCode(context);
    }
}
