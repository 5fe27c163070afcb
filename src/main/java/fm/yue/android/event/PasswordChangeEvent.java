/*
 * Empty class with no fields or methods; its type is its only content.
 */
package fm.yue.android.event;

public class PasswordChangeEvent
{
}
