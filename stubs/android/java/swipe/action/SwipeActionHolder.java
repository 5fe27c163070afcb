// Stand-in for the swipe-actions library, which no registry serves: a list row whose content view
// slides aside to show two action panels (the first to the right of a swipe toward the end, the
// second to the left of a swipe toward the start).
package swipe.action;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public interface SwipeActionHolder {
    void onFirstActionShown();

    void onSecondActionShown();

    float getFirstActionWidth();

    float getSecondActionWidth();

    RecyclerView.ViewHolder getViewHolder();

    View getContentView();
}
