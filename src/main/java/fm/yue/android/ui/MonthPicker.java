/*
 * Number picker adapter holding the month numbers 1 to 12, each shown with the 月 suffix.
 */
package fm.yue.android.ui;

import biz.kasual.materialnumberpicker.MaterialNumberPicker;

import java.util.ArrayList;

public class MonthPicker extends ListPickerFormatter<String>
{
	public MonthPicker(MaterialNumberPicker ui)
	{
		super(ui);
		ArrayList<String> months = new ArrayList<>(12);
		// Value n holds month n, so a month can be set on the picker as it is.
		for (int i = 1; i <= 12; i++)
		{
			months.add(String.valueOf(i));
		}
		setItems(months);
	}
	
	@Override
	public String formatItem(int position, String item)
	{
		// Position 0 and null items show 无. An item of "3" shows as 3月.
		if (position == 0 || item == null)
			return "无";
		return item + "月";
	}
}
