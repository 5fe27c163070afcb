/*
 * Confirm handler of the birthday dialog. It reads each picker's current value, maps it to its
 * item through the matching adapter, and writes the three items into the birthday row, joined by
 * hyphens.
 */
package fm.yue.android.ui;

import android.content.DialogInterface;

import biz.kasual.materialnumberpicker.MaterialNumberPicker;

class BirthdayPickConfirmListener implements DialogInterface.OnClickListener
{
	final UserInfoActivity activity;
	final YearPicker yearAdapter;
	final MaterialNumberPicker yearPicker;
	final MonthPicker monthAdapter;
	final MaterialNumberPicker monthPicker;
	final DayPicker dayAdapter;
	final MaterialNumberPicker dayPicker;
	
	BirthdayPickConfirmListener(UserInfoActivity activity, YearPicker yearAdapter, MaterialNumberPicker yearPicker, MonthPicker monthAdapter, MaterialNumberPicker monthPicker, DayPicker dayAdapter, MaterialNumberPicker dayPicker)
	{
		this.activity = activity;
		this.yearAdapter = yearAdapter;
		this.yearPicker = yearPicker;
		this.monthAdapter = monthAdapter;
		this.monthPicker = monthPicker;
		this.dayAdapter = dayAdapter;
		this.dayPicker = dayPicker;
	}
	
	/**
	 * Writes the birthday as year-month-day, the form showBirthdayPicker splits on "-".
	 */
	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		// Month and day items are unpadded numbers, so a seventh of March is written as year-3-7
		// and not year-03-07. Anything that parses this text must accept one-digit parts.
		activity.birthdayView.setText(yearAdapter.getItem(yearPicker.getValue()) + "-"
				+ monthAdapter.getItem(monthPicker.getValue()) + "-"
				+ dayAdapter.getItem(dayPicker.getValue()));
	}
}
