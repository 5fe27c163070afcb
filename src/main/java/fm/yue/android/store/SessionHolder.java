/*
 * Empty package-private class with no fields or methods.
 */
package fm.yue.android.store;

class SessionHolder
{
}
