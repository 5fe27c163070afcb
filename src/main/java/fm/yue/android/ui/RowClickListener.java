/*
 * Click handler on the rows' edit views. It opens the picker dialog that belongs to the clicked
 * row.
 */
package fm.yue.android.ui;

import android.view.View;

class RowClickListener implements View.OnClickListener
{
	final UserInfoActivity activity;
	
	RowClickListener(UserInfoActivity activity)
	{
		this.activity = activity;
	}
	
	/**
	 * Gender, city and birthday are picked from dialogs; the nickname is typed, so its click opens
	 * nothing.
	 */
	@Override
	public void onClick(View view)
	{
		// Views are compared by identity with each row's edit view, so a view that matches none of
		// them is ignored.
		if (view == activity.genderView.getEditView())
			activity.showGenderPicker();
		else if (view == activity.cityView.getEditView())
			activity.showLocationPicker();
		else if (view == activity.birthdayView.getEditView())
			activity.showBirthdayPicker();
	}
}
