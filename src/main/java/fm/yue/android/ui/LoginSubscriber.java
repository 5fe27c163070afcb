/*
 * Handles the result of a login request for LoginActivity. A returned AuthToken shows a success
 * toast, opens the user info screen, posts a LoginEvent and finishes the activity. An API error
 * shows the error's own message where ErrorToast can.
 */
package fm.yue.android.ui;

import fm.yue.android.Navigator;
import fm.yue.android.api.ApiError;
import fm.yue.android.api.ApiSubscriber;
import fm.yue.android.api.ErrorToast;
import fm.yue.android.event.LoginEvent;
import fm.yue.android.model.AuthToken;
import fm.yue.app.R;
import app.base.EventBusHelper;

class LoginSubscriber extends ApiSubscriber
{
	final LoginActivity activity;
	
	LoginSubscriber(LoginActivity activity)
	{
		this.activity = activity;
	}
	
	@Override public void onNext(Object object)
	{
		onLoginSuccess((AuthToken) object);
	}
	
	@Override public void onApiError(ApiError error)
	{
		// When ErrorToast shows nothing for this error, a generic server-error toast is shown
		// instead.
		if (!ErrorToast.showErrorMessage(activity.host, error))
			activity.showToastRes(R.string.error_server_error);
	}
	
	public void onLoginSuccess(AuthToken token)
	{
		// Opens user info with true, posts a LoginEvent, then finishes this screen.
		activity.showToastRes(R.string.tip_login_success);
		Navigator.openUserInfo(activity.host, true);
		EventBusHelper.getBus().post(new LoginEvent());
		activity.finish();
	}
}
