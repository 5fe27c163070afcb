/*
 * Turns Handler messages into dialog actions: a message whose what is a button constant invokes
 * the OnClickListener carried in obj, and MSG_DISMISS_DIALOG dismisses the DialogInterface in obj;
 * any other what is ignored.
 */
package fm.yue.ui.dialog;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * Delivers the button messages of AlertDialogBuilder: a button constant as what calls the listener
 * held in obj with the dialog, and what 1 dismisses the dialog held in obj.
 */
class ButtonHandler extends Handler {

    /**
     * The platform button constants are negative, so 1 never collides with them.
     */
    static final int MSG_DISMISS_DIALOG = 1;

    /**
     * Weak, so the handler doesn't keep the dialog alive; once it is collected, get returns null
     * and the listener receives null as its dialog.
     */
    private final WeakReference<DialogInterface> dialog;

    ButtonHandler(DialogInterface dialog) {
        this.dialog = new WeakReference<DialogInterface>(dialog);
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {

            case DialogInterface.BUTTON_POSITIVE:
            case DialogInterface.BUTTON_NEGATIVE:
            case DialogInterface.BUTTON_NEUTRAL:
                ((DialogInterface.OnClickListener) msg.obj).onClick(dialog.get(), msg.what);
                break;

            case MSG_DISMISS_DIALOG:
                ((DialogInterface) msg.obj).dismiss();
                break;
        }
    }
}
