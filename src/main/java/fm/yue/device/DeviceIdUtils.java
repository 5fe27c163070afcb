/*
 * Reads Settings.Secure ANDROID_ID through the given context's content resolver; the result may be
 * null.
 */
package fm.yue.device;

import android.content.Context;
import android.provider.Settings;

public class DeviceIdUtils {

    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
