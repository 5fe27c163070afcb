/*
 * Callbacks a listener receives as a drawer panel slides, changes state, opens or closes.
 */
package fm.yue.android.view;

import android.view.View;

public interface DrawerListener {

    /**
     * 抽屉滑动
     */
    void onPanelSlide(View drawerView, float slideOffset, int side);

    /**
     * 抽屉滑动中，并触发了状态变化
     */
    void onPanelStateChanged(int newState);

    /**
     * 抽屉打开
     */
    void onPagerOpened(View drawerView);

    /**
     * 抽屉关闭
     */
    void onPagerClosed(View drawerView);
}
