/*
 * Empty package-private class with no members or behavior.
 */
package fm.yue.android.view;

class Placeholder {
}
