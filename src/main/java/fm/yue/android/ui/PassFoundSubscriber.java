/*
 * Handles the result of PassFoundActivity's password request. On success it re-enables the modify
 * button, shows a success toast, posts PasswordChangeEvent and finishes the activity. On failure
 * it re-enables the button, and API errors also show the server's message or a generic
 * server-error toast.
 */
package fm.yue.android.ui;

import fm.yue.android.api.ApiError;
import fm.yue.android.api.ApiSubscriber;
import fm.yue.android.api.ErrorToast;
import fm.yue.android.event.PasswordChangeEvent;

import app.base.EventBusHelper;

import fm.yue.app.R;

class PassFoundSubscriber extends ApiSubscriber {
    final PassFoundActivity activity;

    PassFoundSubscriber(PassFoundActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onNext(Object data) {
        // Void has no instances, so data can only be null here.
        onModifySuccess((Void) data);
    }

    public void onModifySuccess(Void tag) {
        activity.mModifyAction.setEnabled(true);
        activity.showToast(activity.getString(R.string.tip_passwd_modify_success));
        // PasswordChangeEvent closes screens that listen for it, such as UserInfoActivity, before this one
        // finishes.
        EventBusHelper.getBus().post(new PasswordChangeEvent());
        activity.finish();
    }

    @Override
    public void onError(Throwable t) {
        super.onError(t);
        // The button is re-enabled after the inherited error handling so the user can submit
        // again.
        activity.mModifyAction.setEnabled(true);
    }

    @Override
    public void onApiError(ApiError error) {
        super.onApiError(error);

        // showErrorMessage reports whether it displayed anything. false falls back to the generic
        // R.string.error_server_error toast.
        boolean showed = ErrorToast.showErrorMessage(activity.host,
                error);
        if (!showed) {
            activity.showToastRes(R.string.error_server_error);
        }
    }
}
