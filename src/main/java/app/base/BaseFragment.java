/*
 * Base fragment that inflates the layout named by getLayoutId, then calls initViews once the view
 * exists. It turns visibility-hint changes into onFragmentShown and onFragmentHidden hooks for
 * subclasses.
 */
package app.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseFragment extends Fragment {

    protected abstract int getLayoutId();

    public View getContentView() {
        return contentView;
    }

    protected abstract void initViews();

    private View contentView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layoutId = getLayoutId();
        // When getLayoutId returns 0 or less, nothing is inflated and onCreateView returns null,
        // so the fragment gets no view and onViewCreated, and with it initViews, is not called.
        if (layoutId > 0)
            contentView = inflater.inflate(layoutId, container, false);
        return contentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Fires on every hint change, including any made before the view exists, so the hooks must
        // not assume getContentView() is non-null.
        if (isVisibleToUser)
            onFragmentShown();
        else
            onFragmentHidden();
    }

    public void onFragmentHidden() {
    }

    public void onFragmentShown() {
    }

}
