/*
 * Key callback; returning true consumes the key and skips BaseActivity's default handling.
 */
package app.base;

import android.view.KeyEvent;

public interface KeyHandler {

    boolean onKey(int keyCode, KeyEvent event);

}
