/*
 * Hidden debug-info trigger on a view. The first seven clicks only raise a counter; each click
 * after that shows a one-line build summary in a Snackbar and writes it to the log. The summary is
 * built on first use from the version name, the version code, a channel entry in the manifest
 * metadata and a release/debug flag, then cached.
 */
package fm.yue.android.ui;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.util.Log;
import android.view.View;

import app.util.Logger;

import z.hol.util.app.HOLUtil;

/**
 * 显示调试级别的信息
 */
public final class DebugInfoClickListener implements View.OnClickListener
{
	private int clickCount = 0;
	private Context context;
	private View view;
	private String info;
	
	public DebugInfoClickListener(Context context, View view)
	{
		// Holds the application context rather than the one passed in, so the listener keeps no
		// reference to an activity.
		this.context = context.getApplicationContext();
		this.view = view;
		this.info = null;
	}
	
	@Override
	public void onClick(View v)
	{
		// Clicks one to seven raise the count from 0 to 7; from the eighth click on, every click
		// shows the info.
		if (clickCount >= 7)
		{
			// Built once; later clicks reuse the cached string, even if the logger state has
			// changed since.
			if (info == null)
			{
				StringBuilder s = new StringBuilder(48);
				s.append("Yue! vn:").append(HOLUtil.getVersionName(context));
				s.append(" vc:").append(HOLUtil.getVersionCode(context));
				String channel = getMetaDataOrDefault(context, "UMENG_CHANNEL", null);
				s.append(" ch:").append(channel);
				// [r] is appended when logging is disabled, [d] when it is enabled.
				if (!Logger.isEnabled())
				{
					s.append(" ,[r]");
				}
				else
				{
					s.append(" ,[d]");
				}
				info = s.toString();
			}
			// Without an anchor view no Snackbar appears, but the line is still logged.
			if (view != null)
				Snackbar.make(view, info, Snackbar.LENGTH_LONG).show();
			Log.i(Logger.getInstance().getTag(), info);
		}
		else
		{
			clickCount++;
		}
	}
	
	/**
	 * Reads a string from the application's manifest metadata. It returns def when there is no
	 * metadata bundle, when the key is absent or not a string, or when the lookup throws.
	 */
	public static String getMetaDataOrDefault(Context ctx, String name, String def)
	{
		try
		{
			ApplicationInfo appi = ctx.getPackageManager().getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA);
			Bundle bundle = appi.metaData;
			if (bundle != null)
			{
				String result = bundle.getString(name);
				if (result != null)
					return result;
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return def;
	}
}
