/*
 * Wraps findViewById with an unchecked generic cast, so callers get the view type they assign to.
 */
package app.util;

import android.app.Activity;
import android.view.View;

public final class ViewFinder {

    @SuppressWarnings("unchecked")
    public static <T extends View> T findView(View view, int id) {
        // If T doesn't match the real view class, the ClassCastException surfaces at the caller's
        // assignment.
        return (T) view.findViewById(id);
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T findView(Activity activity, int id) {
        return (T) activity.findViewById(id);
    }
}
