/*
 * Receives the province list and puts it into the province picker adapter. It then has
 * UserInfoActivity watch the province picker for changes, passing the city adapter along so that
 * city lists can follow.
 */
package fm.yue.android.ui;

import biz.kasual.materialnumberpicker.MaterialNumberPicker;

import fm.yue.android.api.ApiSubscriber;
import fm.yue.android.model.Province;

import java.util.List;

class ProvinceSubscriber extends ApiSubscriber
{
	final UserInfoActivity activity;
	final ProvincePicker provinceAdapter;
	final MaterialNumberPicker provincePicker;
	final CityPicker cityAdapter;
	
	ProvinceSubscriber(UserInfoActivity activity, ProvincePicker provinceAdapter, MaterialNumberPicker provincePicker, CityPicker cityAdapter)
	{
		this.activity = activity;
		this.provinceAdapter = provinceAdapter;
		this.provincePicker = provincePicker;
		this.cityAdapter = cityAdapter;
	}
	
	@Override public void onNext(Object object)
	{
		// Each value must be a List of Province. The raw cast is unchecked, so elements of the
		// wrong type fail only when they are read.
		handleProvinces((List<Province>) object);
	}
	
	/**
	 * The province picker is filled before it is watched, so the first emission already loads the
	 * cities of the first province.
	 */
	public void handleProvinces(List<Province> provinces)
	{
		provinceAdapter.setItems(provinces);
		activity.watchPickerChanges(provincePicker, provinceAdapter, cityAdapter);
	}
}
