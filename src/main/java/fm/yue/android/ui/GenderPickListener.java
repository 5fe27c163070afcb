/*
 * Dialog item click handler for gender. The clicked index picks the matching string from items.
 */
package fm.yue.android.ui;

import android.content.DialogInterface;

class GenderPickListener implements DialogInterface.OnClickListener
{
	final UserInfoActivity activity;
	final String[] items;
	
	GenderPickListener(UserInfoActivity activity, String[] items)
	{
		this.activity = activity;
		this.items = items;
	}
	
	/**
	 * The picked item's text goes into the gender row, where refreshUserInfo looks up its code.
	 */
	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		// which has to be a valid index into items; a negative button value would fall outside the
		// array.
		activity.genderView.setText(items[which]);
	}
}
