/*
 * Fills UserInfoActivity's views from a fetched UserProfile and handles API errors by HTTP status.
 * A 401 sends the user to log in and closes the screen, a 500 shows the relogin prompt, and any
 * other error shows a data error.
 */
package fm.yue.android.ui;

import fm.yue.android.Navigator;
import fm.yue.android.api.ApiError;
import fm.yue.android.api.ApiSubscriber;
import fm.yue.android.api.ErrorToast;
import fm.yue.android.model.UserProfile;
import fm.yue.app.R;

public class UserInfoResultSubscriber extends ApiSubscriber
{
	final UserInfoActivity activity;
	
	public UserInfoResultSubscriber(UserInfoActivity activity)
	{
		this.activity = activity;
	}
	
	@Override public void onNext(Object object)
	{
		handleUserInfo((UserProfile) object);
	}
	
	@Override public void onApiError(ApiError error)
	{
		// A null error is ignored entirely.
		if (error == null)
			return;
		if (error.httpStatus == 401)
		{
			Navigator.openLogin(activity.host);
			activity.finish();
		}
		else if (error.httpStatus == 500)
			Navigator.showRelogin(activity.host, true);
		else
			ErrorToast.showDataError(activity.host, error);
	}
	
	public void handleUserInfo(UserProfile profile)
	{
		activity.nicknameView.setText(profile.nickname);
		// Gender "1" shows the male label and "0" the female label; any other value leaves the
		// gender view unchanged.
		if ("1".equals(profile.gender))
			activity.genderView.setText(activity.getString(R.string.gender_male));
		else if ("0".equals(profile.gender))
			activity.genderView.setText(activity.getString(R.string.gender_famle));
		activity.cityView.setText(profile.location);
		activity.birthdayView.setText(profile.birthday);
		// The avatar is loaded through the activity rather than set directly.
		activity.loadAvatar(profile.avatar);
	}
}
