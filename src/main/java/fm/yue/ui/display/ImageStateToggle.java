package fm.yue.ui.display;

import android.view.View;
import android.widget.ImageView;

/**
 * Shows one of several drawable resources on a view by index, as its image or its background.
 * setState clamps the index, redraws, and notifies a listener only on a real change.
 */
public class ImageStateToggle {

    private int[] states;
    private int state;
    private View view;
    private boolean isImageView;

    private ToggleListener listener;

    public ImageStateToggle(ImageView stateView, int[] states, boolean isImageView) {
        this.view = stateView;
        this.states = states;
        this.state = 0;
        this.isImageView = isImageView;
        // Draws state 0 at once, so the array must be non-empty.
        applyState(state);
    }

    public void setState(int nextState) {
        // Example with two states: 5 clamps to 1 and -3 clamps to 0.
        nextState = clampState(nextState);
        if (nextState != this.state) {
            int oldState = this.state;
            this.state = nextState;
            applyState(this.state);

            // The listener gets the new state and the old one; setting the same state again
            // redraws nothing and notifies nobody.
            if (listener != null) {
                listener.onStateChanged(this, view, this.state, oldState);
            }
        }
    }

    protected void applyState(int state) {
        if (!isImageView) {
            // With isImageView false, the resource goes to the background of any kind of view.
            view.setBackgroundResource(states[state]);
        } else {
            ((ImageView) view).setImageResource(states[state]);
        }
    }

    public int getState() {
        return state;
    }

    private int clampState(int next) {
        return Math.min(states.length - 1, Math.max(next, 0));
    }
}
