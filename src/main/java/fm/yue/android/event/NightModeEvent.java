/*
 * Carries the new night-mode state; ThemeUtils posts it after toggling, with true meaning night.
 */
package fm.yue.android.event;

public class NightModeEvent
{
  public final boolean nightMode;

  public NightModeEvent(boolean nightMode)
  {
    this.nightMode = nightMode;
  }
}
