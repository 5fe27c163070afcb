/*
 * Receives the crop result for the avatar. It passes the result back to the UserInfoActivity
 * carried inside it, which either uploads the returned data or handles the choice as cancelled.
 */
package fm.yue.android.ui;

import android.app.Activity;

import com.activityresult.rx.model.TargetResult;

import rx.Subscriber;

class AvatarCropSubscriber extends Subscriber
{
	final UserInfoActivity activity;
	
	AvatarCropSubscriber(UserInfoActivity activity)
	{
		this.activity = activity;
	}
	
	@Override public void onNext(Object object)
	{
		// Each item must be a TargetResult. The raw cast is unchecked, so a wrong type fails here.
		handleResult((TargetResult<UserInfoActivity, String>) object);
	}
	
	@Override public void onCompleted()
	{
	
	}
	
	@Override public void onError(Throwable e)
	{
	
	}
	
	public void handleResult(TargetResult<UserInfoActivity, String> result)
	{
		// Any result other than RESULT_OK, including a cancelled pick, counts as a cancelled
		// avatar choice; only RESULT_OK uploads the returned data.
		if (result.getResultCode() != Activity.RESULT_OK)
			result.getTarget().onAvatarCancelled();
		else
			result.getTarget().uploadAvatar(result.getData());
	}
}
