/*
 * Hides the activity's bottom bar with GONE once a hide animation finishes. Start and cancel leave
 * its visibility as it was.
 */
package fm.yue.android;

import android.support.v4.view.ViewPropertyAnimatorListener;
import android.view.View;

class BottomHideListener implements ViewPropertyAnimatorListener {
    final MainActivity activity;

    BottomHideListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(View v) {

    }

    @Override
    public void onAnimationEnd(View v) {
        activity.mBottom.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationCancel(View v) {

    }

}
