/*
 * Subscriber of an unlike request in LikeActivity. Each value is cast to Void and passed to
 * onSuccess, which does nothing.
 */
package fm.yue.android.ui;

import fm.yue.android.api.ApiSubscriber;

class UnlikeSubscriber extends ApiSubscriber
{
	final LikeActivity activity;
	
	UnlikeSubscriber(LikeActivity activity)
	{
		this.activity = activity;
	}
	
	@Override public void onNext(Object object)
	{
		onSuccess((Void) object);
	}
	
	/**
	 * Success needs no handling here; errors go to the base subscriber.
	 */
	public void onSuccess(Void result)
	{
	
	}
}
