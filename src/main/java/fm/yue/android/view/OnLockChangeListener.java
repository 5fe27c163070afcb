/*
 * Receives the new lock state from DrawerLockHelper when it changes.
 */
package fm.yue.android.view;

/**
 * 侧滑模式监听，供上层做状态改变处理
 */
public interface OnLockChangeListener {
    void onLockChanged(boolean isLocked);
}
