/*
 * Computes the device id once per process by hashing ANDROID_ID, then serves the cached value.
 */
package fm.yue.device;

import android.content.Context;
import android.text.TextUtils;

import z.hol.utils.hash.HashUtils;

public final class DeviceIdCache {

    private static String cachedDeviceId = null;

    public static String getDeviceId(Context context) {
        if (TextUtils.isEmpty(cachedDeviceId)) {
            // String concatenation turns a null ANDROID_ID into the text "null" before hashing.
            cachedDeviceId = HashUtils.hash("" + DeviceIdUtils.getAndroidId(context));
        }
        return cachedDeviceId;
    }
}
