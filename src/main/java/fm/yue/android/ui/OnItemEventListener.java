/*
 * Callback contract for row events. Both methods identify the row by its position, not by the item
 * itself.
 */
package fm.yue.android.ui;

import android.view.View;

/**
 * Receives the row events of ArticleAdapter: a content click is offered to onItemChecked first,
 * and an action panel click reports its action number to onItemClick.
 */
public interface OnItemEventListener
{
	boolean onItemChecked(int position, boolean longPressed);
	
	void onItemClick(int position, int action, View anchor);
}
