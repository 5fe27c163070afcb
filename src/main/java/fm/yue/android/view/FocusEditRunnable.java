/*
 * Focuses the holder's EditText and puts the cursor after its last character; posted by
 * EditRowHolder.setEditable(true).
 */
package fm.yue.android.view;

class FocusEditRunnable implements Runnable {
    final EditRowHolder owner;

    FocusEditRunnable(EditRowHolder owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.editView.requestFocus();
        owner.editView.setSelection(owner.editView.getText().length());
    }
}
