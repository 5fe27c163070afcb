/*
 * Wraps a row holding a hint TextView and an EditText, taken from an existing container or
 * inflated from a layout, and exposes text access, an editable toggle and removal from the parent.
 */
package fm.yue.android.view;

import android.content.Context;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import app.util.ViewFinder;
import fm.yue.app.R;

public class EditRowHolder {

    protected TextView hintView;
    protected EditText editView;
    protected ViewGroup container;

    public EditRowHolder(ViewGroup container) {
        this.container = container;
        // Expects child 0 to be a TextView and child 1 an EditText; other views make these casts
        // throw ClassCastException.
        hintView = (TextView) this.container.getChildAt(0);
        editView = (EditText) this.container.getChildAt(1);
    }

    public EditRowHolder(Context ctx, ViewGroup parent, int layoutId) {
        // Inflated with attachToRoot false, so the caller adds getContainer() to a parent itself.
        container = (ViewGroup) LayoutInflater.from(ctx).inflate(layoutId, parent, false);
        hintView = ViewFinder.findView(container, R.id.eh_hint);
        editView = ViewFinder.findView(container, R.id.eh_edit);
    }

    public View getContainer() {
        return container;
    }

    public void setText(CharSequence text) {
        editView.setText(text);
    }

    public void setEditable(boolean editable) {
        // TYPE_NULL gives the field no input type; editable rows get plain text without
        // suggestions.
        editView.setInputType(editable ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS : InputType.TYPE_NULL);
        editView.setClickable(editable);
        editView.setFocusable(editable);
        editView.setFocusableInTouchMode(editable);
        if (editable) {
            // Posted, so FocusEditRunnable focuses the field and moves the cursor to the end on a
            // later pass of the UI thread.
            editView.post(new FocusEditRunnable(this));
        } else {
            editView.clearFocus();
        }
    }

    public EditText getEditView() {
        return editView;
    }

    public CharSequence getText() {
        return editView.getText();
    }

    public boolean removeFromParent() {
        boolean ret;
        // Returns false, and removes nothing, when the container has no parent.
        ViewGroup parent = (ViewGroup) container.getParent();
        if (parent != null) {
            parent.removeView(container);
            ret = true;
        } else {
            ret = false;
        }
        return ret;
    }
}
