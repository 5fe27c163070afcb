/*
 * Receives the version-check result on the main thread. It shows an update dialog only when the
 * result says an update is needed, and logs the version and css fields while logging is on.
 */
package fm.yue.android;

import android.text.TextUtils;

import fm.yue.app.R;
import app.util.Logger;
import fm.yue.android.api.ApiSubscriber;
import fm.yue.android.model.AppUpdate;
import fm.yue.ui.dialog.AlertDialogBuilder;

class UpdateChecker extends ApiSubscriber {

    final MainActivity activity;

    UpdateChecker(MainActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onNext(Object input) {
        showUpdateDialog((AppUpdate) input);
    }

    public void showUpdateDialog(AppUpdate updateInfo) {
        // A result that needs no update shows nothing, but it is still logged below.
        if (updateInfo.updateNeeded) {
            AlertDialogBuilder alertDialog = new AlertDialogBuilder(activity.host);
            alertDialog.setTitle(R.string.title_update);
            String description = updateInfo.description;
            // A null or empty description falls back to a fixed message.
            alertDialog.setMessage(TextUtils.isEmpty(description) ? "有新测试版!" : description);
            alertDialog.setPositiveButton(R.string.action_update, new UpdateClickListener(this, updateInfo));
            // Both button listeners hold this checker, which gives them access to its activity.
            alertDialog.setNegativeButton(R.string.action_cancel, new CancelClickListener(this));
            alertDialog.show();
        }

        // Logging runs whether or not the dialog was shown.
        if (Logger.isEnabled()) {
            Logger.getInstance().debug("uv: " + updateInfo.version);
            Logger.getInstance().debug(" -- css --: " + updateInfo.css);
        }
    }
}
