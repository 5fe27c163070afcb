package fm.yue.android.ui;

import android.view.Gravity;

import fm.yue.android.MainActivity;

/**
 * A Runnable that calls dragLayout.settleDrawer(Gravity.RIGHT, false), then asks the host
 * MainActivity to reload the pager articles.
 */
class MainFragmentRefresher implements Runnable {
    final MainFragment fragment;

    MainFragmentRefresher(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.dragLayout.settleDrawer(Gravity.RIGHT, false);
        MainActivity activity = (MainActivity) fragment.getActivity();
        // Skipped when getActivity() returns null; otherwise getActivity() must return a MainActivity
        // for the cast to succeed.
        if (activity != null) {
            activity.loadPagerArticle();
        }
    }
}
