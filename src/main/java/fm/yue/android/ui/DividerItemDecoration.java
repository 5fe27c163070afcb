/*
 * Draws a one-pixel line in a fixed opaque colour under each visible child of a RecyclerView, on
 * top of the items. No item offsets are reserved, so each line is drawn over whatever lies
 * directly below the child. The Rect and the drawable are created once and reused on every draw.
 */
package fm.yue.android.ui;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class DividerItemDecoration extends RecyclerView.ItemDecoration
{
	private Drawable divider;
	private Rect bounds;
	
	public DividerItemDecoration()
	{
		bounds = new Rect();
		divider = new ColorDrawable(0xFF222222);
	}
	
	// draws a 1px line right below each child
	@Override
	public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state)
	{
		int childCount = parent.getChildCount();
		for (int i = 0; i < childCount; i++)
		{
			View child = parent.getChildAt(i);
			child.getHitRect(bounds);
			// The hit rect, in the RecyclerView's coordinates, is collapsed to the single row at
			// its bottom edge: a bottom of 120 gives top 120 and bottom 121.
			bounds.top = bounds.bottom;
			bounds.bottom = bounds.top + 1;
			divider.setBounds(bounds);
			divider.draw(c);
		}
	}
}
