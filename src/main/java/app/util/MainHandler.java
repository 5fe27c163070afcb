/*
 * Provides a Handler singleton bound to the main looper, which posted Runnables use to reach the
 * UI thread. Its handleMessage body is empty.
 */
package app.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class MainHandler extends Handler {

    public static MainHandler getInstance() {
        return MainHandlerHolder.instance;
    }

    private MainHandler() {
    }

    /**
     * Used by MainHandlerHolder to bind the instance to the main looper.
     */
    MainHandler(Looper looper) {
        super(looper);
    }

    @Override
    public void handleMessage(Message msg) {

    }
}
