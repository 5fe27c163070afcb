package fm.yue.android.view.numberpicker;

import android.widget.NumberPicker;

import rx.ae;
import rx.r;

/**
 * On-subscribe for picker change events
 */
class NumberPickerValueOnSubscribe implements r {

	NumberPicker picker;



	public NumberPickerValueOnSubscribe(NumberPicker picker) {
		this.picker = picker;
	}



	/**
	 * Untyped entry point: the argument is cast to the subscriber type, so any other object throws
	 * ClassCastException.
	 */
	@Override public void call(Object o) {
		subscribe((ae) o);
	}



	public void subscribe(final ae<? super Integer> subscriber) {
		com.d.a.a.a_2.a();
		final NumberPickerValueListener listener = new NumberPickerValueListener(this, subscriber);
		// Replaces any listener already set on the picker, so only the latest subscription
		// receives changes.
		picker.setOnValueChangedListener(listener);

		subscriber.add(new ValueChangeUnsubscribe(this));

		// Emit initial value.
		if (!subscriber.isUnsubscribed())
			subscriber.onNext(picker.getValue());
	}

}
