package app.base;

import android.support.v7.a.u;

public abstract class BaseActivityFragment extends BaseFragment {

    public u getHostActivity() {
        // Throws ClassCastException when the result of c() is not a u.
        return (u) c();
    }
}
