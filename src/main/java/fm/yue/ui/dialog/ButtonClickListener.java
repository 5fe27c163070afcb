/*
 * Handles clicks on all three dialog buttons. It sends a copy of the clicked button's stored
 * Message, if there is one, and then always posts MSG_DISMISS_DIALOG with the dialog to the
 * builder's handler.
 */
package fm.yue.ui.dialog;

import android.os.Message;
import android.view.View;

class ButtonClickListener implements View.OnClickListener {

    final AlertDialogBuilder builder;

    ButtonClickListener(AlertDialogBuilder dialogBuilder) {
        this.builder = dialogBuilder;
    }

    @Override
    public void onClick(View v) {
        Message m = null;
        // Message.obtain copies the template, so the stored Message stays reusable across clicks
        // after each copy is sent.
        if ((v == builder.positiveButton) && builder.positiveMessage != null) {
            m = Message.obtain(builder.positiveMessage);
        } else if ((v == builder.negativeButton) && builder.negativeMessage != null) {
            m = Message.obtain(builder.negativeMessage);
        } else if ((v == builder.neutralButton) && builder.neutralMessage != null) {
            m = Message.obtain(builder.neutralMessage);
        }
        if (m != null) {
            m.sendToTarget();
        }

        builder.handler.obtainMessage(ButtonHandler.MSG_DISMISS_DIALOG, builder.dialog)
                .sendToTarget();
    }
}
