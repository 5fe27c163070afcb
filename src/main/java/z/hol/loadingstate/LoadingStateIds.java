/*
 * Re-exports the app's R.id values that LoadingStateLayout looks up among its children to find
 * each state's view.
 */
package z.hol.loadingstate;

import fm.yue.app.R;

/**
 * View ids of the data, empty, error and loading views in a loading state layout.
 */
public final class LoadingStateIds {
	public static final int ls__data = R.id.ls__data;

	public static final int ls__empty = R.id.ls__empty;

	public static final int ls__error = R.id.ls__error;

	public static final int ls__loading = R.id.ls__loading;
}
