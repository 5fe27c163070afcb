/*
 * Rx action that posts an AvatarChangeEvent on the shared event bus and ignores the value it
 * receives.
 */
package fm.yue.android.ui;

import app.base.EventBusHelper;

import fm.yue.android.event.AvatarChangeEvent;

import rx.functions.Action1;

class AvatarChangeAction implements Action1
{
	final UserInfoActivity activity;
	
	AvatarChangeAction(UserInfoActivity activity)
	{
		this.activity = activity;
	}
	
	/**
	 * The new profile is already saved, so the main screen reloads its avatar from it on
	 * AvatarChangeEvent.
	 */
	@Override public void call(Object object)
	{
		// A new event is made on every call.
		EventBusHelper.getBus().post(new AvatarChangeEvent());
	}
}
