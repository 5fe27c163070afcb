package fm.yue.android.view;

/**
 * Receives the new position each time the index changes.
 */
public interface OnIndexChangeListener {
    void onIndexChanged(int position);
}
