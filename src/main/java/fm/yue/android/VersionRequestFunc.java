/*
 * Maps a version code string to the latest-version request, pairing it with the cached device id
 * and the fixed pack value "app".
 */
package fm.yue.android;

import android.content.Context;

import fm.yue.android.api.ApiClient;
import fm.yue.android.api.ApiResponse;
import fm.yue.android.model.AppUpdate;
import fm.yue.device.DeviceIdCache;

import rx.Observable;
import rx.functions.Func1;

class VersionRequestFunc implements Func1<String, Observable<ApiResponse<AppUpdate>>> {
    final MainActivity activity;
    final Context context;

    VersionRequestFunc(MainActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public Observable<ApiResponse<AppUpdate>> call(String s) {
        return requestVersion(s);
    }

    /**
     * The request is built on each call, so the device id is read fresh every time. Nothing is
     * sent until the returned observable is subscribed.
     */
    public Observable<ApiResponse<AppUpdate>> requestVersion(String versionCode) {
        String deviceId = DeviceIdCache.getDeviceId(context);
        return ApiClient.getService().getLatestVersion(
                versionCode, deviceId, "app"
        );
    }

}
