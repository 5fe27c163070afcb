/*
 * Builds a loading-state layout whose data view is any plain View, taken from its first child or
 * inflated from the lsDataView layout attribute. inflateDataView hands that view to the base
 * class, and onFinishInflate later passes a child without a state id to setDataView.
 */
package z.hol.loadingstate.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import z.hol.loadingstate.LoadingStateAttrs;
import z.hol.loadingstate.LoadingStateIds;
import z.hol.loadingstate.LoadingStateLayout;

public class SimpleViewWithLoadingState extends LoadingStateLayout<View> {


	public SimpleViewWithLoadingState(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	public SimpleViewWithLoadingState(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SimpleViewWithLoadingState(Context context) {
		super(context);
	}

	@Override
	protected View inflateDataView(LayoutInflater inflater,
			AttributeSet attrs) {
		
		// Stays null when there are no children and lsDataView is absent or zero.
		View dataView = null;
		final int childCount = getChildCount();
		if(childCount > 0){
			dataView = getChildAt(0);
			// Leaves the taken child without a parent, which Android requires before it is added
			// again.
			removeAllViews();
		}else{
			TypedArray a = getResources().obtainAttributes(attrs,
					LoadingStateAttrs.LoadingState);
			int dataViewLayoutId = 0;
			try {
				dataViewLayoutId = a.getResourceId(
						LoadingStateAttrs.LoadingState_lsDataView, 0);
			} finally {
				// Recycled in finally so the TypedArray is released even if the read throws.
				a.recycle();
			}

			if (dataViewLayoutId != 0) {
				// With attachToRoot false, this layout's params are applied but nothing is added.
				dataView = inflater.inflate(dataViewLayoutId, this, false);
			}
		}
		return dataView;
	}
	
	@Override
	protected void onFinishInflate(){
		super.onFinishInflate();
		final int childCount = getChildCount();
		boolean set = false;
		if(childCount > 0){
			for(int i = 0; i < childCount; i++){
				final View child = getChildAt(i);
				// childCount was read before any removal, so later indexes can return null.
				if(child == null){
					continue;
				}
				int childId = child.getId();
				// Children carrying a state id stay; only the first other child becomes the data
				// view (put back at index 0), the others are dropped.
				if(childId == LoadingStateIds.ls__data
						|| childId == LoadingStateIds.ls__empty
						|| childId == LoadingStateIds.ls__error
						|| childId == LoadingStateIds.ls__loading){
					//nothing to do
				}else{
					removeView(child);
					if(!set){
						setDataView(child);
						set = true;
					}else{
						i--;
					}
				}
			}
		}
	}

}
