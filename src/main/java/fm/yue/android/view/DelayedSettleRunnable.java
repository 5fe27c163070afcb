/*
 * Runs DrawerDragCallback.settleCapturedView with the stored position when the delayed post fires.
 */
package fm.yue.android.view;

class DelayedSettleRunnable implements Runnable {

    final DrawerDragCallback owner;

    int position;

    DelayedSettleRunnable(DrawerDragCallback owner) {
        this.owner = owner;
    }


    @Override
    public void run() {
        owner.settleCapturedView(position);
    }
}
