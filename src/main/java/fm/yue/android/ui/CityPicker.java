package fm.yue.android.ui;

import biz.kasual.materialnumberpicker.MaterialNumberPicker;

import fm.yue.android.model.Category;

public class CityPicker extends ListPickerFormatter<Category>
{
	public CityPicker(MaterialNumberPicker ui)
	{
		super(ui);
	}
	
	@Override
	public String formatItem(int position, Category item)
	{
		// Position 0 shows 无 regardless of the item stored there.
		if (position == 0 || item == null)
			return "无";
		return item.name;
	}
}
