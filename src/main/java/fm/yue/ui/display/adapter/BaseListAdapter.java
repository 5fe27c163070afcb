package fm.yue.ui.display.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;

import java.util.List;

/**
 * RecyclerView adapter over a caller-supplied list that it changes in place. A null list counts as
 * empty for getItemCount and getItem.
 */
public abstract class BaseListAdapter<Holder extends ItemViewHolder, T> extends RecyclerView.Adapter<Holder> {

    public List<T> items;

    public Context context;

    protected LayoutInflater inflater;

    public BaseListAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public boolean isEmpty() {
        return getItemCount() == 0;
    }

    /**
     * Returns null for a null list or an out-of-range position instead of throwing.
     */
    public T getItem(int position) {
        if (items != null && position >= 0 && position < items.size()) {
            return items.get(position);
        }
        return null;
    }

    /**
     * The old list, unless null or the new list itself, is cleared before the new one replaces it,
     * so any other holder of the old list sees it emptied.
     */
    public void setItems(List<T> newItems) {
        if (items != null && items != newItems) items.clear();
        items = newItems;
        notifyDataSetChanged();
    }

    public void addItems(List<T> newItems) {
        int start = items.size();
        items.addAll(newItems);
        notifyItemRangeInserted(start, newItems.size());
    }

    /**
     * Throws IndexOutOfBoundsException for an invalid pos, unlike getItem.
     */
    public T removeItem(int pos) {
        T item = items.get(pos);
        items.remove(pos);
        notifyItemRemoved(pos);
        return item;
    }
}
