/*
 * Number picker adapter holding the day numbers 1 to 31, each shown with the 日 suffix.
 */
package fm.yue.android.ui;

import biz.kasual.materialnumberpicker.MaterialNumberPicker;

import java.util.ArrayList;

public class DayPicker extends ListPickerFormatter<String>
{
	public DayPicker(MaterialNumberPicker ui)
	{
		super(ui);
		ArrayList<String> days = new ArrayList<>(31);
		// Value n holds day n, so a day can be set on the picker as it is.
		for (int i = 1; i <= 31; i++)
		{
			days.add(String.valueOf(i));
		}
		setItems(days);
	}
	
	@Override
	public String formatItem(int position, String item)
	{
		// As in the other pickers, position 0 and null items show 无. An item of "5" shows as 5日.
		if (position == 0 || item == null)
			return "无";
		return item + "日";
	}
}
