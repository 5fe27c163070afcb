package app.base;

import android.os.Bundle;
import android.support.v4.b.u;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseFragment extends u {

    protected abstract int getLayoutId();

    public View getContentView() {
        return contentView;
    }

    protected abstract void initViews();

    private View contentView;

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layoutId = getLayoutId();
        // A layout id of zero or below inflates nothing and returns the view kept from an earlier
        // call, or null.
        if (layoutId > 0)
            contentView = inflater.inflate(layoutId, container, false);
        return contentView;
    }

    @Override
    public void a(View view, Bundle savedInstanceState) {
        super.a(view, savedInstanceState);
        // initViews runs after super, once the content view exists.
        initViews();
    }

    @Override
    public void a(boolean isVisibleToUser) {
        super.a(isVisibleToUser);
        // Every visibility change calls exactly one of the two hooks.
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
