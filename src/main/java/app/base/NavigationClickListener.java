/*
 * Click listener that sends every click to its activity's onHomePressed; ToolbarActivity attaches
 * it to the home title.
 */
package app.base;

import android.view.View;

class NavigationClickListener implements View.OnClickListener {
    final ToolbarActivity activity;

    NavigationClickListener(ToolbarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onHomePressed();
    }
}
