// Stand-in for the swipe-actions library, which no registry serves: hands the rows of a list to
// the support library's ItemTouchHelper with the swipe-action callback l.
package a.a;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

public class c_2 {
    private final l callback;
    private final ItemTouchHelper helper;

    public c_2(l callback) {
        this.callback = callback;
        this.helper = new ItemTouchHelper(callback);
    }

    /** Attaches to the list. */
    public void a(RecyclerView recyclerView) {
        helper.attachToRecyclerView(recyclerView);
    }

    /** Turns swiping on or off. */
    public void a(boolean enabled) {
        callback.enabled = enabled;
    }

    /** Closes the open row, if any. */
    public void a() {
        callback.a();
    }
}
