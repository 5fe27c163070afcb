/*
 * Runs once for each subscription. It installs a listener on the picker, registers its removal for
 * unsubscribe, and then emits the picker's current value, so each subscriber gets a starting value
 * before any change.
 */
package fm.yue.android.view.numberpicker;

import android.widget.NumberPicker;

import rx.Observable;
import rx.Subscriber;

/**
 * On-subscribe for picker change events
 */
class NumberPickerValueOnSubscribe implements Observable.OnSubscribe {

	NumberPicker picker;



	public NumberPickerValueOnSubscribe(NumberPicker picker) {
		this.picker = picker;
	}



	@Override public void call(Object o) {
		subscribe((Subscriber) o);
	}



	public void subscribe(final Subscriber<? super Integer> subscriber) {
		com.jakewharton.rxbinding.internal.Preconditions.checkUiThread();
		final NumberPickerValueListener listener = new NumberPickerValueListener(this, subscriber);
		// Replaces any listener set earlier, so a newer subscription takes the picker over from an
		// older one.
		picker.setOnValueChangedListener(listener);

		subscriber.add(new ValueChangeUnsubscribe(this));

		// Emit initial value.
		if (!subscriber.isUnsubscribed())
			subscriber.onNext(picker.getValue());
	}

}
