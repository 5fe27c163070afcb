/*
 * Ties a MaterialNumberPicker to a list, so picker value 1 is the first item and value size() is
 * the last. format turns each value into a label through formatItem, which subclasses can
 * override. setItems resets the picker range whenever a different list instance is passed. A null
 * or empty list collapses the range to the single value 0, which maps to no item.
 */
package fm.yue.android.ui;

import android.widget.NumberPicker;

import biz.kasual.materialnumberpicker.MaterialNumberPicker;

import java.util.Collections;
import java.util.List;

public class ListPickerFormatter<T> implements NumberPicker.Formatter {
    private List<T> items;
    private MaterialNumberPicker picker;

    public ListPickerFormatter(MaterialNumberPicker picker) {
        this.picker = picker;
        // Registering as formatter before setItems means the range set below is already drawn
        // through format.
        this.picker.setFormatter(this);
        // items is still null here, so the reference check in setItems passes and the picker
        // starts at range 0..0.
        setItems(Collections.EMPTY_LIST);
    }

    @Override
    public String format(int value) {
        T item = getItem(value);
        return formatItem(value, item);
    }

    public void setItems(List<T> newItems) {
        // The check compares references, so passing the same list object again after changing its
        // contents does not update the range.
        if (this.items != newItems) {
            this.items = newItems;
            if (this.items != null && !this.items.isEmpty()) {
                // The picker is reset to 0..0 before the new range is set. Example: a three-item
                // list ends with min 1, max 3 and value 1.
                resetPicker();
                picker.setMinValue(1);
                picker.setMaxValue(this.items.size());
                picker.setValue(1);
            } else {
                picker.setDisplayedValues(null);
                picker.setMinValue(0);
                picker.setMaxValue(0);
                picker.setValue(0);
            }
        }
    }

    public void resetPicker() {
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(0);
        picker.setValue(0);
    }

    public String formatItem(int pos, T item) {
        StringBuilder builder = new StringBuilder();
        builder.append(item).append(" -- ").append(pos);
        return builder.toString();
    }

    public T getItem(int pos) {
        int index = toIndex(pos);
        return itemAt(index);
    }

    // picker values start at 1, list indices at 0
    public int toIndex(int pos) {
        // Example: value 3 gives index 2, and value 0 gives -1, which itemAt turns into null.
        return pos - 1;
    }

    public T itemAt(int index) {
        // A null list or an out-of-range index returns null, and formatItem then prints "null --
        // pos" through StringBuilder.append.
        if (items == null || index < 0 || index >= items.size()) {
            return null;
        } else {
            return items.get(index);
        }
    }
}
