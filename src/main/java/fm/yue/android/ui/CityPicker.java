/*
 * Formats City entries for a number picker: a placeholder label at position 0 or for a null city,
 * otherwise the city's name.
 */
package fm.yue.android.ui;

import biz.kasual.materialnumberpicker.MaterialNumberPicker;

import fm.yue.android.model.City;

public class CityPicker extends ListPickerFormatter<City>
{
	public CityPicker(MaterialNumberPicker ui)
	{
		super(ui);
	}
	
	@Override
	public String formatItem(int position, City item)
	{
		if (position == 0 || item == null)
			return "无";
		return item.name;
	}
}
