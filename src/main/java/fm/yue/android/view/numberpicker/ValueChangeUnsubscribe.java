package fm.yue.android.view.numberpicker;

class ValueChangeUnsubscribe extends rx.a.a_2 {

	final NumberPickerValueOnSubscribe outer;



	ValueChangeUnsubscribe(NumberPickerValueOnSubscribe outer) {
		this.outer = outer;
	}



	/**
	 * Clears whatever listener the picker holds at this point, which may be another
	 * subscription's.
	 */
	@Override protected void a() {
		outer.picker.setOnValueChangedListener(null);
	}

}
