/*
 * Stores screen metrics in static fields on the first init with a non-null context, and converts
 * dp to pixels. dpToPx throws until init has run. The size getters skip that check and return 0
 * before init. Init also records whether the device seems to use soft navigation keys.
 */
package fm.yue.ui.display;

import android.content.Context;
import android.support.v4.view.ViewConfigurationCompat;
import android.util.DisplayMetrics;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.view.WindowManager;

public class DisplayUtils {

    public static int screenWidth;

    public static int screenHeight;

    public static float density;

    public static int dpWidth;

    public static int dpHeight;

    private static boolean hasSoftNavigation;

    private static boolean initialized = false;

    public static void init(Context context) {
        // Only the first call with a non-null context takes effect; later calls keep the first
        // metrics.
        if (!initialized && context != null) {
            initialized = true;
            DisplayMetrics dm = new DisplayMetrics();
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getMetrics(dm);
            screenWidth = dm.widthPixels;
            screenHeight = dm.heightPixels;
            density = dm.density;
            // Example: 1080 px at density 3.0 gives a dpWidth of 360; the cast truncates any
            // fraction.
            dpWidth = (int) (screenWidth / dm.density);
            dpHeight = (int) (screenHeight / dm.density);

            boolean hasPermanentMenu = ViewConfigurationCompat.hasPermanentMenuKey(ViewConfiguration.get(context));
            boolean hasBackButton = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
            //soft navigation is always there, unless with one of the above flags
            hasSoftNavigation = !hasPermanentMenu && !hasBackButton;
        }
    }

    public static int dpToPx(float dp) {
        checkInitialized();
        // Example: density 2.75 and 4 dp give 11.0, which rounds to 11 px.
        return Math.round(density * dp);
    }

    public static int getScreenWidth() {
        // Not checked, so this returns 0 before init.
        return screenWidth;
    }

    public static int getScreenHeight() {
        return screenHeight;
    }

    private static void checkInitialized() {
        if (!initialized) {
            throw new IllegalStateException("localDisplay not initialed");
        }
    }
}
