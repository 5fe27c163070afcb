/*
 * Holds a single compile-time int constant that callers read as Menus.mj__base_menu.
 */
package app.base;

public final class Menus {

    public static final int mj__base_menu = 2131623937;
}
