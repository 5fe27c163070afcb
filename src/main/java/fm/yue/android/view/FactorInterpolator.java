package fm.yue.android.view;

import android.animation.TimeInterpolator;

class FactorInterpolator implements TimeInterpolator {

    final DragPageTransformer owner;
    float factor;

    public FactorInterpolator(DragPageTransformer owner) {
        this.owner = owner;
        this.factor = 0.6f;
    }

    @Override
    public float getInterpolation(float input) {
        // Piecewise linear: reaches factor at a quarter of the way, then rises linearly to 1.
        float ret;
        // Both pieces meet at input 0.25: with factor 0.6 each gives 0.6, and input 1 gives
        // exactly 1.
        if (input >= 0.25f) {
            ret = input + (4 * factor - 1) * (1 - input) / 3;
        } else if (input >= 1) {
            ret = 1;
        } else {
            ret = 4 * factor * input;
        }
        return ret;
    }
}
