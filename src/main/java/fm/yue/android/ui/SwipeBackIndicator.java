/*
 * Adds a swipe-back icon to the activity's content frame, placed by FrameLayout gravity.
 */
package fm.yue.android.ui;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import fm.yue.app.R;

/**
 * Marks a screen that is left by swiping back: an icon at the middle of its left edge, over the
 * content.
 */
public class SwipeBackIndicator
{
	final Activity activity;
	
	public SwipeBackIndicator(Activity activity)
	{
		this.activity = activity;
	}
	
	public void addSwipeIcon()
	{
		ImageView icon = new ImageView(activity);
		icon.setImageResource(R.mipmap.ic_swipe_back);
		// setContentView clears this frame, so the icon has to be added after it. Added as the
		// last child, the icon draws over the layout.
		ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
		// Each call adds another icon; nothing removes an earlier one.
		content.addView(icon, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.LEFT | Gravity.CENTER_VERTICAL));
	}
}
