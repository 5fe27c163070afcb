/*
 * Copies the MajorTheme styleable array and its attribute indexes from the app's generated R
 * class, for lookups with obtainStyledAttributes.
 */
package app.base;

import fm.yue.app.R;

/**
 * The MajorTheme styleable: the attribute array for obtainStyledAttributes and the index of each
 * attribute in it.
 */
public final class ThemeAttrs {
    /**
     * Holds the same array object as R.styleable.MajorTheme, so changing an element here changes
     * it there too.
     */
    public static final int[] MajorTheme = R.styleable.MajorTheme;

    public static final int MajorTheme_windowToolBar = R.styleable.MajorTheme_windowToolBar;

    public static final int MajorTheme_toolBarOverlay = R.styleable.MajorTheme_toolBarOverlay;

    public static final int MajorTheme_showToolBarHomeTitle = R.styleable.MajorTheme_showToolBarHomeTitle;
}
