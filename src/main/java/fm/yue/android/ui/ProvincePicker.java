package fm.yue.android.ui;

import biz.kasual.materialnumberpicker.MaterialNumberPicker;

import fm.yue.android.model.Channel;

public class ProvincePicker extends ListPickerFormatter<Channel>
{
	public ProvincePicker(MaterialNumberPicker ui)
	{
		super(ui);
	}
	
	@Override
	public String formatItem(int position, Channel item)
	{
		// As in the other pickers, position 0 and null items show 无.
		if (position == 0 || item == null)
			return "无";
		return item.channelName;
	}
}
