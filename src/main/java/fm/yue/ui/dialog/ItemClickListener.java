/*
 * Passes a list row click to the builder's itemListener along with the dialog and row index, then
 * dismisses the dialog unless single choice is on.
 */
package fm.yue.ui.dialog;

import android.view.View;
import android.widget.AdapterView;

class ItemClickListener implements AdapterView.OnItemClickListener {

    final AlertDialogBuilder builder;

    ItemClickListener(AlertDialogBuilder builder) {
        this.builder = builder;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int index, long id) {
        builder.itemListener.onClick(builder.dialog, index);

        if (!builder.singleChoice) {
            builder.dialog.dismiss();
        }
    }
}
