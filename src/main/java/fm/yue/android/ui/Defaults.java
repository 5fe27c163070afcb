/*
 * Empty final class that declares no members.
 */
package fm.yue.android.ui;

public final class Defaults
{
}
