/*
 * Holds the MainHandler singleton, which the JVM builds on first access to this class.
 */
package app.util;

import android.os.Looper;

final class MainHandlerHolder {

    static final MainHandler instance = new MainHandler(Looper.getMainLooper());
}
