/*
 * Confirm handler of the location dialog. It reads the province and city at the pickers' current
 * values and writes them into the city row.
 */
package fm.yue.android.ui;

import android.content.DialogInterface;

import biz.kasual.materialnumberpicker.MaterialNumberPicker;

import fm.yue.android.model.City;
import fm.yue.android.model.Province;

class LocationPickConfirmListener implements DialogInterface.OnClickListener
{
	final UserInfoActivity activity;
	final ProvincePicker provinceAdapter;
	final MaterialNumberPicker provincePicker;
	final CityPicker cityAdapter;
	final MaterialNumberPicker cityPicker;
	
	LocationPickConfirmListener(UserInfoActivity activity, ProvincePicker provinceAdapter, MaterialNumberPicker provincePicker, CityPicker cityAdapter, MaterialNumberPicker cityPicker)
	{
		this.activity = activity;
		this.provinceAdapter = provinceAdapter;
		this.provincePicker = provincePicker;
		this.cityAdapter = cityAdapter;
		this.cityPicker = cityPicker;
	}
	
	/**
	 * The city row gets "province city", or the province alone when no city is loaded; without a
	 * province it keeps its text.
	 */
	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		Province province = provinceAdapter.getItem(provincePicker.getValue());
		// The city is looked up before the province check, but it is only used once a province
		// exists.
		City city = cityAdapter.getItem(cityPicker.getValue());
		if (province == null)
			return;
		// A province named P with a city named C gives "P C". If there is no city item at the
		// picker's value, the row reads just "P".
		activity.cityView.setText(city == null ? province.name : province.name + " " + city.name);
	}
}
