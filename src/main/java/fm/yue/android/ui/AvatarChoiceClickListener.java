/*
 * Dialog click handler that starts the crop flow on UserInfoActivity that matches the chosen
 * avatar source.
 */
package fm.yue.android.ui;

import android.content.DialogInterface;

class AvatarChoiceClickListener implements DialogInterface.OnClickListener
{
	final UserInfoActivity activity;
	
	AvatarChoiceClickListener(UserInfoActivity activity)
	{
		this.activity = activity;
	}
	
	/**
	 * Item 0 is the camera, item 1 the gallery, in the order UserInfoActivity lists them.
	 */
	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		// Any other value of which, such as a negative button index, starts nothing.
		if (which == 0)
			activity.startImageCrop();
		else if (which == 1)
			activity.startTintedImageCrop();
	}
}
