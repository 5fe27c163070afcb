/*
 * NumberPicker value change listener whose callback is empty, so registering it adds no reaction
 * to value changes.
 */
package fm.yue.android.ui;

import android.widget.NumberPicker;

/**
 * Does nothing on a change; the day picker keeps 31 days whatever the year and month.
 */
class EmptyValueChangeListener implements NumberPicker.OnValueChangeListener
{
	final UserInfoActivity activity;
	
	EmptyValueChangeListener(UserInfoActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onValueChange(NumberPicker picker, int oldVal, int newVal)
	{
	
	}
}
