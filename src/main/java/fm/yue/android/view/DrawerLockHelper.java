/*
 * Holds a locked flag for YueDragLayout's drawers and tells layout.extModeListener only when lock
 * or unlock actually changes it.
 */
package fm.yue.android.view;

class DrawerLockHelper {

    private boolean locked;

    final YueDragLayout layout;

    DrawerLockHelper(YueDragLayout layout) {
        this.layout = layout;
        // Starts locked, so the first unlock notifies the listener.
        this.locked = true;
    }

    /**
     * 强制锁住抽屉
     */
    public void forceLock() {
        // Sets the flag without notifying, so a following lock() call sends nothing.
        locked = true;
    }

    /**
     * 解锁抽屉
     */
    public void unlock() {
        if (locked) {
            locked = false;
            if (layout.extModeListener != null) {
                layout.extModeListener.onLockChanged(false);
            }
        }
    }

    /**
     * 锁抽屉
     */
    public void lock() {
        if (!locked) {
            locked = true;
            if (layout.extModeListener != null) {
                layout.extModeListener.onLockChanged(true);
            }
        }
    }
}
