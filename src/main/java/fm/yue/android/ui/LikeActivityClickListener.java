/*
 * Click listener that closes the LikeActivity screen through closeScreen, whichever view was
 * clicked.
 */
package fm.yue.android.ui;

import android.view.View;

class LikeActivityClickListener implements View.OnClickListener
{
	final LikeActivity activity;
	
	LikeActivityClickListener(LikeActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view)
	{
		activity.closeScreen();
	}
}
