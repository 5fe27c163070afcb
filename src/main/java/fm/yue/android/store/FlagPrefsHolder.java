/*
 * Holds the FlagPrefs singleton, created when this class first loads through getInstance.
 */
package fm.yue.android.store;

class FlagPrefsHolder
{
  static final FlagPrefs instance = new FlagPrefs();
}
