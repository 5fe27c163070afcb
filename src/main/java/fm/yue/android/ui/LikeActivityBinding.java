/*
 * View binding for LikeActivity. On creation it looks up the list and the toolbar by id and stores
 * them in the activity's fields; on unbind it clears them. findRequiredViewAsType fails, naming
 * the field, when a view is missing or has the wrong type.
 */
package fm.yue.android.ui;

import android.support.v7.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import fm.yue.app.R;

import z.hol.loadingstate.view.SimpleViewWithLoadingState;

public class LikeActivityBinding<T extends LikeActivity> implements Unbinder
{
	protected T target;
	
	public LikeActivityBinding(T target, Finder finder, Object source)
	{
		this.target = target;
		
		target.mLoading = finder.findRequiredViewAsType(source, R.id.list, "field 'mLoading'", SimpleViewWithLoadingState.class);
		target.mToolbar = finder.findRequiredViewAsType(source, R.id.base_toolbar, "field 'mToolbar'", Toolbar.class);
	}
	
	@Override
	public void unbind()
	{
		// Clearing the view fields and the target leaves the binding holding no references to the
		// activity or its views.
		target.mLoading = null;
		target.mToolbar = null;
		target = null;
	}
}
