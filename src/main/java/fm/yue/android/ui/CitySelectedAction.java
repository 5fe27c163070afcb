/*
 * Rx action fired with a province position. It looks up the province, cancels any city request
 * still running, and starts a new one. Its CityListSubscriber fills the city picker on the main
 * thread.
 */
package fm.yue.android.ui;

import fm.yue.android.api.ApiClient;
import fm.yue.android.api.DataExtractFunc;
import fm.yue.android.api.RetryTransformer;
import fm.yue.android.model.Province;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

class CitySelectedAction implements Action1
{
	final UserInfoActivity activity;
	final ProvincePicker provinceAdapter;
	final CityPicker cityAdapter;
	
	CitySelectedAction(UserInfoActivity activity, ProvincePicker provinceAdapter, CityPicker cityAdapter)
	{
		this.activity = activity;
		this.provinceAdapter = provinceAdapter;
		this.cityAdapter = cityAdapter;
	}
	
	@Override public void call(Object object)
	{
		loadCities((Integer) object);
	}
	
	/**
	 * The previous city request is dropped, so only the cities of the last chosen province reach
	 * the city picker. A position without a province loads nothing.
	 */
	public void loadCities(Integer value)
	{
		Province province = provinceAdapter.getItem(value);
		if (province == null)
			return;
		// The loader is null before the first selection, which is why it is checked here.
		if (activity.loader != null)
			activity.loader.unsubscribe();
		// A new subscriber is stored before the request starts, so the next selection can cancel
		// this one.
		activity.loader = new CityListSubscriber(activity, cityAdapter);
		// The response goes through RetryTransformer.forRetry and DataExtractFunc before the
		// switch to the main thread, so only the extracted data reaches the subscriber on the UI
		// thread.
		ApiClient.getService()
				.getCities(province.id)
				.compose(RetryTransformer.forRetry())
				.map(new DataExtractFunc())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(activity.loader);
	}
}
