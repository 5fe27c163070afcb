/*
 * Copies the CustomDialog style id from the app's generated R class.
 */
package app.base;

import fm.yue.app.R;

/**
 * Style resource ids.
 */
public final class StyleRes {
    public static final int CustomDialog = R.style.CustomDialog;
}
