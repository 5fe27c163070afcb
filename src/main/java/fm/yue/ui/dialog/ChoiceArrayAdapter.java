package fm.yue.ui.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

/**
 * Row adapter for items; the layout chosen by the builder must contain the given text view id,
 * which receives each item's text.
 */
class ChoiceArrayAdapter extends ArrayAdapter<CharSequence> {

	final AlertDialogBuilder builder;



	/**
	 * @param context        The current context.
	 * @param resource       The resource ID for a layout file containing a TextView to use when instantiating views.
	 * @param textViewResourceId The id of the TextView within the layout resource to be populated
	 * @param objects        The objects to represent in the ListView.
	 */
	ChoiceArrayAdapter(AlertDialogBuilder builder, Context context, int resource, int textViewResourceId, CharSequence[] objects) {
		super(context, resource, textViewResourceId, objects);
		this.builder = builder;
	}


	/**
	 * Returns the superclass row unchanged.
	 */
	@Override public View getView(int position, View convertView, ViewGroup parent) {

		return super.getView(position, convertView, parent);
	}



}
