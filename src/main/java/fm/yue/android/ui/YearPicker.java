/*
 * Number-picker formatter filled with the years 1960 to 2016 as strings, each shown with a year
 * suffix. Position 0, which holds 1960, shows the placeholder label instead of the year.
 */
package fm.yue.android.ui;

import biz.kasual.materialnumberpicker.MaterialNumberPicker;

import java.util.ArrayList;

public class YearPicker extends ListPickerFormatter<String>
{
	public YearPicker(MaterialNumberPicker ui)
	{
		super(ui);
		// The capacity of 57 matches the inclusive range: 2016 - 1960 + 1.
		ArrayList<String> years = new ArrayList<>(57);
		for (int i = 1960; i <= 2016; i++)
		{
			years.add(String.valueOf(i));
		}
		setItems(years);
	}
	
	@Override
	public String formatItem(int position, String item)
	{
		// Position 0 or a null item gets the placeholder label whatever the year.
		if (position == 0 || item == null)
			return "无";
		return item + "年";
	}
}
