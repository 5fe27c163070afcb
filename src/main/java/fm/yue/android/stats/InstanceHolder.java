/*
 * Holds the single StatsTracker, which is created when INSTANCE is first read through getInstance.
 */
package fm.yue.android.stats;

final class InstanceHolder {
    static final StatsTracker INSTANCE = new StatsTracker();
}
