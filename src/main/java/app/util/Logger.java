/*
 * Holds one shared Logger instance whose tag and on/off switch are set together by init. The debug
 * and warn methods write to the platform log under that tag, but only while the static switch is
 * on.
 */
package app.util;

import android.util.Log;

public final class Logger {

    private String tag;

    /**
     * Starts true, so messages are logged even before init is called; init(false, ...) turns off
     * both debug and warn.
     */
    private static boolean isEnabled = true;
    private static Logger instance = new Logger();

    public static boolean isEnabled() {
        return isEnabled;
    }

    public static Logger getInstance() {
        return instance;
    }

    public static void init(boolean isLogEnabled, String loggerTag) {
        isEnabled = isLogEnabled;
        // The tag lives on the single instance, so every caller of getInstance logs under the same
        // tag from then on.
        getInstance().setTag(loggerTag);
    }

    private Logger() {
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void debug(String msg) {
        if (isEnabled) {
            Log.d(tag, msg);
        }
    }

    public void warn(String msg) {
        if (isEnabled) {
            Log.w(tag, msg);
        }
    }
}
