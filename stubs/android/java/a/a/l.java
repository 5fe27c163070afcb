// Stand-in for the swipe-actions library, which no registry serves: the support library's
// ItemTouchHelper callback for rows that are SwipeActionHolders. A swipe in the given directions
// slides the row's content view (not the row) by up to the width of the action it uncovers; let go
// past half that width the row stays open, else it closes. A swipe never removes the row.
package a.a;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;

import swipe.action.SwipeActionHolder;

public class l extends ItemTouchHelper.SimpleCallback {
    boolean enabled;
    private SwipeActionHolder open;
    private SwipeActionHolder swiping;
    private float start;
    private float offset;

    public l(int swipeDirs) {
        super(0, swipeDirs);
    }

    /** Closes the open row, if any. */
    void a() {
        if (open != null) {
            open.getContentView().setTranslationX(0);
            open = null;
        }
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return enabled;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public float getSwipeThreshold(RecyclerView.ViewHolder viewHolder) {
        return Float.MAX_VALUE;
    }

    @Override
    public float getSwipeEscapeVelocity(float defaultValue) {
        return Float.MAX_VALUE;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            SwipeActionHolder holder = (SwipeActionHolder) viewHolder;
            if (open != holder) {
                a();
            }
            swiping = holder;
            start = holder.getContentView().getTranslationX();
            offset = start;
        }
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        SwipeActionHolder holder = (SwipeActionHolder) viewHolder;
        // Only the row last picked up moves; a row still settling when another is picked up was
        // closed then.
        if (holder != swiping) {
            return;
        }
        View content = holder.getContentView();
        float first = holder.getFirstActionWidth();
        float second = holder.getSecondActionWidth();
        if (isCurrentlyActive) {
            offset = Math.max(-second, Math.min(first, start + dX));
        } else if (offset > first / 2) {
            offset = first;
        } else if (offset < -second / 2) {
            offset = -second;
        } else {
            offset = 0;
        }
        if (offset > 0 && content.getTranslationX() <= 0) {
            holder.onFirstActionShown();
        } else if (offset < 0 && content.getTranslationX() >= 0) {
            holder.onSecondActionShown();
        }
        content.setTranslationX(offset);
        if (!isCurrentlyActive) {
            open = offset != 0 ? holder : null;
        }
    }
}
