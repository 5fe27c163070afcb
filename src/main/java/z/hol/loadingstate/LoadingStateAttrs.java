/*
 * Re-exports the app's R.styleable entries for the LoadingState attributes so the loadingstate
 * package can refer to them by these names.
 */
package z.hol.loadingstate;

import fm.yue.app.R;

/**
 * The LoadingState styleable: the attribute array and the index of lsDataView in it.
 */
public final class LoadingStateAttrs {
	public static final int[] LoadingState = R.styleable.LoadingState;

	public static final int LoadingState_lsDataView = R.styleable.LoadingState_lsDataView;
}
