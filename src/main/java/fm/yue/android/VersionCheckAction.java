/*
 * Handles a fetched app update by saving the current time as the last update check and storing the
 * update's CSS in render preferences. No other AppUpdate field is read here.
 */
package fm.yue.android;

import fm.yue.android.model.AppUpdate;
import fm.yue.android.store.RenderPrefs;
import fm.yue.android.store.SettingsPrefs;

import rx.functions.Action1;

class VersionCheckAction implements Action1<AppUpdate> {
    final MainActivity activity;

    VersionCheckAction(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(AppUpdate update) {
        handleVersion(update);
    }

    public void handleVersion(AppUpdate update) {
        SettingsPrefs.getInstance().setLastUpdateCheckTime(System.currentTimeMillis());

        RenderPrefs.getInstance().setCss(update.css);
    }

}
