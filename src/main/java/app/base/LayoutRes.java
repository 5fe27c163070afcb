/*
 * Copies layout ids from the app's generated R class into constants of app.base, so code in this
 * package names the base screens and dialog layouts through these fields.
 */
package app.base;

import fm.yue.app.R;

/**
 * Layout resource ids of the base toolbar screens and the custom alert dialog.
 */
public final class LayoutRes {
    public static final int mj__layout_base = R.layout.mj__layout_base;

    public static final int mj__layout_base_overlay = R.layout.mj__layout_base_overlay;

    public static final int cad__custom_dialog = R.layout.cad__custom_dialog;

    public static final int cad__custom_dialog_listview = R.layout.cad__custom_dialog_listview;

    public static final int cad__select_dialog_item = R.layout.cad__select_dialog_item;

    public static final int cad__select_dialog_singlechoice = R.layout.cad__select_dialog_singlechoice;
}
