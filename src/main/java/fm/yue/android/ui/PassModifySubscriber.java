/*
 * Handles the result of PassModifyActivity's password change. On success it re-enables the button,
 * shows a success toast and asks the activity for its relogin prompt. On error it re-enables the
 * button, and API errors show the server's message or a generic fallback.
 */
package fm.yue.android.ui;

import fm.yue.android.api.ApiError;
import fm.yue.android.api.ApiSubscriber;
import fm.yue.android.api.ErrorToast;

import fm.yue.app.R;

class PassModifySubscriber extends ApiSubscriber {
    final PassModifyActivity activity;

    PassModifySubscriber(PassModifyActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onNext(Object data) {
        onModifySuccess((Void) data);
    }

    public void onModifySuccess(Void tag) {
        // This subscriber does not finish the activity on success; showRelogin handles what comes
        // next.
        activity.mModifyAction.setEnabled(true);
        activity.showToastRes(R.string.tip_passwd_modify_success);
        activity.showRelogin();
    }

    @Override
    public void onError(Throwable t) {
        super.onError(t);
        activity.mModifyAction.setEnabled(true);
    }

    @Override
    public void onApiError(ApiError error) {
        super.onApiError(error);

        boolean showed = ErrorToast.showErrorMessage(activity.host, error);
        // Falls back to R.string.error_server_error when ErrorToast showed nothing.
        if (!showed) {
            activity.showToastRes(R.string.error_server_error);
        }
    }
}
