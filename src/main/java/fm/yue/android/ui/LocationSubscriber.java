/*
 * Subscriber of the request that saves the location. On success it calls showModifySuccess on the
 * activity, and an API error shows a server error toast.
 */
package fm.yue.android.ui;

import fm.yue.android.api.ApiError;
import fm.yue.android.api.ApiSubscriber;
import fm.yue.android.api.ErrorToast;
import fm.yue.android.model.UserProfile;

class LocationSubscriber extends ApiSubscriber
{
	final UserInfoActivity activity;
	
	LocationSubscriber(UserInfoActivity activity)
	{
		this.activity = activity;
	}
	
	@Override public void onNext(Object object)
	{
		onUpdated((UserProfile) object);
	}
	
	/**
	 * The only update delivered on the main thread, so it reports the save and closes the screen.
	 */
	public void onUpdated(UserProfile profile)
	{
		activity.showModifySuccess();
	}
	
	/**
	 * super is not called, so the toast replaces the base class's handling of API errors.
	 */
	@Override public void onApiError(ApiError error)
	{
		ErrorToast.showServerError(activity.host, error);
	}
}
