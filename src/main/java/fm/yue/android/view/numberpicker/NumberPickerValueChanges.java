package fm.yue.android.view.numberpicker;

import android.widget.NumberPicker;

import rx.Observable;

/**
 * Rx wrapper for when {@link NumberPicker} values change.
 */
public class NumberPickerValueChanges {

	/**
	 * Create an observable of value changes for a {@link NumberPicker}.
	 * <p>
	 * <em>Warning:</em> The created observable keeps a strong reference to {@code view}. Unsubscribe to free this reference.
	 * <p>
	 * <em>Warning:</em> The created observable uses {@linkplain NumberPicker#setOnValueChangedListener} to observe values.
	 * Only one observable can be used for a picker at a time.
	 *
	 * @param view The view to observe
	 * @return An observable of value changes on {@code view}.
	 */
	public static Observable<Integer> changes(NumberPicker view) {
		com.jakewharton.rxbinding.internal.Preconditions.checkNotNull(view, "view == null");
		// Each subscription installs its own listener on this picker, and its first emission is
		// the picker's current value.
		return Observable.create(new NumberPickerValueOnSubscribe(view));
	}

}
