/*
 * Callback for ImageStateToggle changes, given the new and the old state.
 */
package fm.yue.ui.display;

import android.view.View;

public interface ToggleListener {

    void onStateChanged(ImageStateToggle toggle, View view, int state, int oldState);
}
