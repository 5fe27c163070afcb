/*
 * On unsubscribe, removes the picker's value-change listener no matter which subscription
 * installed it; MainThreadSubscription runs this on the main thread.
 */
package fm.yue.android.view.numberpicker;

class ValueChangeUnsubscribe extends rx.android.MainThreadSubscription {

	final NumberPickerValueOnSubscribe outer;



	ValueChangeUnsubscribe(NumberPickerValueOnSubscribe outer) {
		this.outer = outer;
	}



	@Override protected void onUnsubscribe() {
		outer.picker.setOnValueChangedListener(null);
	}

}
