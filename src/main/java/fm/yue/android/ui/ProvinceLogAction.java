/*
 * Rx action that writes the formatted province at a picker position to the debug log.
 */
package fm.yue.android.ui;

import app.util.Logger;

import rx.functions.Action1;

class ProvinceLogAction implements Action1
{
	final UserInfoActivity activity;
	final ProvincePicker provinceAdapter;
	
	ProvinceLogAction(UserInfoActivity activity, ProvincePicker provinceAdapter)
	{
		this.activity = activity;
		this.provinceAdapter = provinceAdapter;
	}
	
	@Override public void call(Object object)
	{
		logProvince((Integer) object);
	}
	
	public void logProvince(Integer value)
	{
		// The check comes first, so the format call and string building are skipped when logging
		// is off.
		if (Logger.isEnabled())
			Logger.getInstance().debug("province:" + provinceAdapter.format(value));
	}
}
