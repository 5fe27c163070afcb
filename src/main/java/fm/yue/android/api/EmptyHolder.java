/*
 * Package-private class with no fields or methods.
 */
package fm.yue.android.api;

class EmptyHolder {
}
