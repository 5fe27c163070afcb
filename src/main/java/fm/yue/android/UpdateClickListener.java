/*
 * Positive-button listener of the update dialog; it opens the update's url through Navigator,
 * using the checker's activity as host.
 */
package fm.yue.android;

import android.content.DialogInterface;
import android.text.TextUtils;

import fm.yue.android.model.AppUpdate;

class UpdateClickListener implements DialogInterface.OnClickListener {

    final UpdateChecker subscriber;
    final AppUpdate updateInfo;

    UpdateClickListener(UpdateChecker subscriber, AppUpdate updateInfo) {

        this.subscriber = subscriber;
        this.updateInfo = updateInfo;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String url = updateInfo.url;
        // A null or empty url falls back to a fixed default address.
        Navigator.openUrl(subscriber.activity.host, TextUtils.isEmpty(url) ? "http://reader.example" : url);
    }
}
