/*
 * A FrameLayout holding one data view and up to three state views, where applyState makes the view
 * that matches the current state VISIBLE and sets the rest GONE. The data view can come from the
 * subclass during construction or, failing that, from the ls__data child once inflation ends. The
 * state views are found by id in onFinishInflate. Every mutator ends in applyState, so visibility
 * is recomputed after each change of state or views.
 */
package z.hol.loadingstate;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Wraps a data view together with loading, empty and error views and shows one of them at a time,
 * by state. The state views are the children carrying the ids ls__loading, ls__empty and
 * ls__error; a child with id ls__data is the data view unless a subclass sets another.
 */
public abstract class LoadingStateLayout<V extends View> extends FrameLayout {

	private V dataView;
	private View loadingView;
	private View emptyView;
	private View errorView;

	/**
	 * Starts at NORMAL, so the data view shows until one of the show methods is called.
	 */
	private LoadingState state = LoadingState.NORMAL;

	public LoadingStateLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs);
	}

	public LoadingStateLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	public LoadingStateLayout(Context context) {
		super(context);
		init(context, null);
	}

	/**
	 * Runs from the constructors, before any XML children exist, so only the data view can be set
	 * here; the state views are picked up later.
	 */
	private void init(Context context, AttributeSet attrs) {
		// Without attributes there is nothing to read the data view from.
		if (attrs != null) {
			V view = inflateDataView(LayoutInflater.from(context), attrs);
			if (view != null) {
				setDataView(view);
			}
		}
	}

	/**
	 * Gives the data view while the layout is being built; null leaves it to be set later.
	 */
	protected abstract V inflateDataView(LayoutInflater inflater, AttributeSet attrs);

	@SuppressWarnings("unchecked")
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		loadingView = findViewById(LoadingStateIds.ls__loading);
		emptyView = findViewById(LoadingStateIds.ls__empty);
		errorView = findViewById(LoadingStateIds.ls__error);
		// A data view supplied by inflateDataView wins over an ls__data child.
		if (dataView == null) {
			dataView = (V) findViewById(LoadingStateIds.ls__data);
		}
		applyState();
	}

	public V getDataView() {
		return dataView;
	}

	/**
	 * Replaces the data view; it goes below the state views, at index 0.
	 */
	public void setDataView(V view) {
		if (dataView != null && dataView != view) {
			removeView(dataView);
		}
		dataView = view;
		// A view that already has a parent, such as the ls__data child itself, is not added again.
		if (view != null && view.getParent() == null) {
			addView(view, 0);
		}
		applyState();
	}

	public LoadingState getState() {
		return state;
	}

	public void showLoading() {
		setState(LoadingState.LOADING);
	}

	/**
	 * Loading is over: the data view is shown.
	 */
	public void finishLoading() {
		setState(LoadingState.NORMAL);
	}

	public void showEmpty() {
		setState(LoadingState.EMPTY);
	}

	public void showError() {
		setState(LoadingState.ERROR);
	}

	private void setState(LoadingState state) {
		this.state = state;
		applyState();
	}

	private void applyState() {
		setVisible(dataView, state == LoadingState.NORMAL);
		setVisible(loadingView, state == LoadingState.LOADING);
		setVisible(emptyView, state == LoadingState.EMPTY);
		setVisible(errorView, state == LoadingState.ERROR);
	}

	/**
	 * Null views are skipped, so a layout without some state view simply shows nothing for that
	 * state.
	 */
	private static void setVisible(View view, boolean visible) {
		if (view != null) {
			view.setVisibility(visible ? View.VISIBLE : View.GONE);
		}
	}
}
