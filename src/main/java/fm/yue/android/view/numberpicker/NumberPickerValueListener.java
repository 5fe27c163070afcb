/*
 * Forwards each NumberPicker value change to one subscriber as the new value and ignores the old
 * value; after that subscriber unsubscribes, changes are dropped.
 */
package fm.yue.android.view.numberpicker;

import android.widget.NumberPicker;

import rx.Subscriber;

class NumberPickerValueListener implements NumberPicker.OnValueChangeListener {

	final NumberPickerValueOnSubscribe outer;

	final Subscriber<? super Integer> subscriber;



	NumberPickerValueListener(NumberPickerValueOnSubscribe outer, Subscriber<? super Integer> subscriber) {
		this.outer = outer;
		this.subscriber = subscriber;
	}



	@Override public void onValueChange(NumberPicker view, int oldVal, int newVal) {
		if (!subscriber.isUnsubscribed())
			subscriber.onNext(newVal);
	}

}
