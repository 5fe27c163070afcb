/*
 * RecyclerView holder used by BaseListAdapter; its final public field exposes the item view again.
 */
package fm.yue.ui.display.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ItemViewHolder extends RecyclerView.ViewHolder {

    public final View itemView;

    public ItemViewHolder(View v) {
        super(v);
        itemView = v;
    }
}
