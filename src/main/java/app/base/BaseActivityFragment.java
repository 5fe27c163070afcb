package app.base;

import android.support.v7.app.AppCompatActivity;

public abstract class BaseActivityFragment extends BaseFragment {

    public AppCompatActivity getHostActivity() {
        // Throws ClassCastException when the result of getActivity() is not an AppCompatActivity.
        return (AppCompatActivity) getActivity();
    }
}
