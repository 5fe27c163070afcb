/*
 * A Dialog that only forwards the context and theme resource to the platform constructor.
 */
package fm.yue.ui.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * The dialog AlertDialogBuilder creates, with the theme it is given.
 */
public class ThemedDialog extends Dialog {

    public ThemedDialog(Context context, int theme) {
        super(context, theme);
    }
}
