// Stand-in for the MaterialNumberPicker library, which no registry serves: a plain
// android.widget.NumberPicker, inflated from the pick layouts.
package biz.kasual.materialnumberpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

public class MaterialNumberPicker extends NumberPicker {
    public MaterialNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
