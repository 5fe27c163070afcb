/*
 * Takes the city list emitted by an API call, hands it to the CityPicker for display and, when
 * logging is on, logs the first city's name.
 */
package fm.yue.android.ui;

import fm.yue.android.api.ApiSubscriber;
import fm.yue.android.model.City;
import app.util.Logger;

import java.util.List;

class CityListSubscriber extends ApiSubscriber
{
	final UserInfoActivity activity;
	CityPicker adapter;
	
	public CityListSubscriber(UserInfoActivity activity, CityPicker adapter)
	{
		this.activity = activity;
		this.adapter = adapter;
	}
	
	/**
	 *{@inheritDoc}
	 */
	@Override
	public void onNext(Object object)
	{
		// Unchecked cast: the stream must emit a List of City.
		handleCities((List<City>) object);
	}
	
	public void handleCities(List<City> items)
	{
		adapter.setItems(items);
		// The emptiness check keeps get(0) from failing when the list has no cities.
		if (Logger.isEnabled() && !items.isEmpty())
			Logger.getInstance().debug("city list:" + items.get(0).name);
	}
}
