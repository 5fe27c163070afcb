/*
 * Click handler on the locked profile rows. It switches UserInfoActivity into EditMode.MODIFIED
 * and makes the gender, city, birthday and nickname rows editable.
 */
package fm.yue.android.ui;

import android.view.View;

class GroupClickListener implements View.OnClickListener
{
	final UserInfoActivity activity;
	
	GroupClickListener(UserInfoActivity activity)
	{
		this.activity = activity;
	}
	
	/**
	 * A click on a locked row unlocks all four rows and shows the finished menu item; from then on
	 * the edit views take the clicks themselves. The nickname row is unlocked last, so it keeps the
	 * focus.
	 */
	@Override
	public void onClick(View view)
	{
		// The state is set before the rows change, so the activity is already in MODIFIED when the
		// first row becomes editable.
		activity.setState(EditMode.MODIFIED);
		activity.showSaveResult(true);
		activity.genderView.setEditable(true);
		activity.cityView.setEditable(true);
		activity.birthdayView.setEditable(true);
		activity.nicknameView.setEditable(true);
	}
}
