/*
 * Holds the SettingsPrefs singleton, created when this class first loads through getInstance.
 */
package fm.yue.android.store;

class SettingsPrefsHolder
{
  static final SettingsPrefs instance = new SettingsPrefs();
}
