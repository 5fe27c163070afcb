/*
 * Looks up the running package's PackageInfo with no extra flags and reads its versionName or
 * versionCode; each public call queries the package manager anew.
 */
package z.hol.app.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Version name and code of the running package, read from the package manager.
 */
public final class AppVersion {

    private AppVersion() {
    }

    /**
     * Returns null when the package info can't be read.
     */
    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info != null ? info.versionName : null;
    }

    /**
     * Returns 0 when the package info can't be read.
     */
    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info != null ? info.versionCode : 0;
    }

    /**
     * NameNotFoundException is printed and swallowed, so this returns null and the public methods
     * turn that into their null or 0 fallbacks.
     */
    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }
}
