/*
 * Handles the result of a register request for LoginActivity. It mirrors the login flow, showing a
 * registration success toast, opening user info, posting a LoginEvent and finishing. An API error
 * falls back to a generic server-error toast when ErrorToast shows no message.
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

class RegisterSubscriber extends ApiSubscriber
{
	final LoginActivity activity;
	
	RegisterSubscriber(LoginActivity activity)
	{
		this.activity = activity;
	}
	
	@Override public void onNext(Object object)
	{
		onRegisterSuccess((AuthToken) object);
	}
	
	@Override public void onApiError(ApiError error)
	{
		if (!ErrorToast.showErrorMessage(activity.host, error))
			activity.showToastRes(R.string.error_server_error);
	}
	
	public void onRegisterSuccess(AuthToken token)
	{
		activity.showToastRes(R.string.tip_register_success);
		// Unlike the login path, this passes false to openUserInfo.
		Navigator.openUserInfo(activity.host, false);
		EventBusHelper.getBus().post(new LoginEvent());
		activity.finish();
	}
}
