/*
 * Number picker adapter over Province items, each shown by its name. It starts without items;
 * ProvinceSubscriber fills it from the server list.
 */
package fm.yue.android.ui;

import biz.kasual.materialnumberpicker.MaterialNumberPicker;

import fm.yue.android.model.Province;

public class ProvincePicker extends ListPickerFormatter<Province>
{
	public ProvincePicker(MaterialNumberPicker ui)
	{
		super(ui);
	}
	
	@Override
	public String formatItem(int position, Province item)
	{
		// As in the other pickers, position 0 and null items show 无.
		if (position == 0 || item == null)
			return "无";
		return item.name;
	}
}
