/*
 * Holds the RenderPrefs singleton, created when this class first loads through getInstance.
 */
package fm.yue.android.store;

class RenderPrefsHolder
{
  static final RenderPrefs instance = new RenderPrefs();
}
