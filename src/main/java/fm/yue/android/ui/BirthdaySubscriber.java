/*
 * Subscriber of the request that saves the birthday. Each emitted value is cast to UserProfile and
 * handed to onUpdated, which shows nothing.
 */
package fm.yue.android.ui;

import fm.yue.android.api.ApiSubscriber;
import fm.yue.android.model.UserProfile;

class BirthdaySubscriber extends ApiSubscriber
{
	final UserInfoActivity activity;
	
	BirthdaySubscriber(UserInfoActivity activity)
	{
		this.activity = activity;
	}
	
	@Override public void onNext(Object object)
	{
		onUpdated((UserProfile) object);
	}
	
	/**
	 * Delivered off the main thread, so nothing is shown here; errors go to the base subscriber.
	 */
	public void onUpdated(UserProfile profile)
	{
	
	}
}
