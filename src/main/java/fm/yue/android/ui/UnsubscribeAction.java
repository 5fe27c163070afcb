/*
 * Rx action that unsubscribes the given UserInfoResultSubscriber, whatever value it receives.
 */
package fm.yue.android.ui;

import rx.functions.Action1;

class UnsubscribeAction implements Action1
{
	final UserInfoActivity activity;
	final UserInfoResultSubscriber subscriber;
	
	UnsubscribeAction(UserInfoActivity activity, UserInfoResultSubscriber subscriber)
	{
		this.activity = activity;
		this.subscriber = subscriber;
	}
	
	/**
	 * Once the fresh profile arrives, the stored one can no longer overwrite it.
	 */
	@Override public void call(Object object)
	{
		// A second call changes nothing, because an RxJava Subscriber unsubscribes only once.
		subscriber.unsubscribe();
	}
}
