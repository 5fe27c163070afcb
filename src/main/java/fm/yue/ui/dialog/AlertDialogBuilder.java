/*
 * Collects a title, a message, button labels and listeners, list items and a custom view. create
 * then inflates one dialog layout and shows or hides its title, content, custom and button panels
 * to match what was set. Button clicks all go to one ButtonClickListener, which reads the button
 * Messages stored here. setButton builds those Messages from a handler that create makes only
 * after the ThemedDialog exists, so setupButtons must follow it. Row clicks go through
 * ItemClickListener, and both listeners read this builder's package-private fields directly.
 */
package fm.yue.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import app.base.Ids;
import app.base.LayoutRes;
import app.base.StyleRes;

public class AlertDialogBuilder {

	private Context context;

	private CharSequence title;
	private CharSequence message;
	private CharSequence positiveText;
	private CharSequence negativeText;
	private CharSequence neutralText;

	private View customView;
	private CharSequence[] items;
    private ListAdapter adapter;
	DialogInterface.OnClickListener itemListener;
    /**
     * Row passed to setItemChecked in setupList; at 0 the first row is marked when no other value
     * is set.
     */
    private int checkedItem = 0;
    /**
     * Picks the single-choice row layout and CHOICE_MODE_SINGLE in setupList, and stops
     * ItemClickListener from dismissing the dialog on a row click.
     */
    boolean singleChoice = false;

	private boolean cancelable = true;

	/**
	 * At 0, create inflates the default cad__custom_dialog layout; any other layout inflated in
	 * its place must hold every id that create and the setup methods look up.
	 */
	private int layoutResId = 0;

	private float density;

	private DialogInterface.OnClickListener positiveListener;
	private DialogInterface.OnClickListener negativeListener;
	private DialogInterface.OnClickListener neutralListener;
	private DialogInterface.OnCancelListener cancelListener;
	private boolean canceledOnTouchOutside = true;

	/**
	 * Templates that ButtonClickListener copies on each click; a null one means that button sends
	 * only the dismiss message.
	 */
	Message positiveMessage;
	Message negativeMessage;
	Message neutralMessage;

	private ListView listView;

	/**
	 * Created in create once the dialog exists and null before then, so setButton and button
	 * clicks both depend on create having run.
	 */
	Handler handler;

	/**
	 * Latest dialog built by create; the click listeners pass it to item listeners and to the
	 * dismiss message.
	 */
	ThemedDialog dialog;

	private View contentView;
	/**
	 * Assigned in setupButtonPanel; ButtonClickListener compares the clicked view with these by
	 * identity to choose which Message to send.
	 */
	Button positiveButton;
	Button negativeButton;
	Button neutralButton;

	public AlertDialogBuilder(Context context) {
		this.context = context;
		density = context.getResources().getDisplayMetrics().density;
	}

	public AlertDialogBuilder setTitle(CharSequence title) {
		this.title = title;
		return this;
	}

	public AlertDialogBuilder setTitle(int resId) {
		this.title = context.getString(resId);
		return this;
	}

	public AlertDialogBuilder setMessage(CharSequence message) {
		this.message = message;
		return this;
	}

	public AlertDialogBuilder setMessage(int resId) {
		this.message = context.getString(resId);
		return this;
	}

	/**
	 * Only stores the label and listener; the Message is built later by setupButtons, once create
	 * has made the handler.
	 */
	public AlertDialogBuilder setPositiveButton(int id, DialogInterface.OnClickListener listener) {
		positiveText = context.getString(id);
		this.positiveListener = listener;
		return this;
	}

	public AlertDialogBuilder setNegativeButton(int id, DialogInterface.OnClickListener listener) {
		negativeText = context.getString(id);
		this.negativeListener = listener;
		return this;
	}

    /**
     * Stores the Message sent on click. Without one, or with a listener and a Message of an earlier
     * dialog's handler, a Message is built from the handler with the button constant as what and the
     * listener as obj, so the handler must already exist.
     */
    public void setButton(int whichButton, DialogInterface.OnClickListener listener,
                          Message msg) {

        // Example: create passes positiveListener and a null positiveMessage, so a fresh Message
        // with what BUTTON_POSITIVE and the listener as obj is taken from the new handler. A
        // Message that already targets this handler, or any msg when the listener is null, is
        // stored as it is.
        if (listener != null && (msg == null || msg.getTarget() != handler)) {
            msg = handler.obtainMessage(whichButton, listener);
        }

        switch (whichButton) {

            case DialogInterface.BUTTON_POSITIVE:
                positiveMessage = msg;
                break;

            case DialogInterface.BUTTON_NEGATIVE:
                negativeMessage = msg;
                break;

            case DialogInterface.BUTTON_NEUTRAL:
                neutralMessage = msg;
                break;

            // Only the three DialogInterface button constants are accepted.
            default:
                throw new IllegalArgumentException("Button does not exist");
        }
    }

	public AlertDialogBuilder setCustomView(View view) {
		customView = view;
		return this;
	}

	public AlertDialogBuilder setItems(CharSequence[] items, DialogInterface.OnClickListener listener) {
		this.items = items;
		this.itemListener = listener;
		return this;
	}

	public AlertDialogBuilder setCancelable(boolean cancelable) {
		this.cancelable = cancelable;
		return this;
	}

	/**
	 * Returns null if inflation yields no view. The panel setup edits only the inflated tree, so
	 * it runs before the dialog exists; handler and button Messages come later because the handler
	 * wraps the dialog.
	 */
	public ThemedDialog create() {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(layoutResId == 0 ? LayoutRes.cad__custom_dialog : layoutResId, null);
		if (view == null) {
			return null;
		}
		contentView = view;
		setupTitle();
		setupMessage();
		boolean hasListView = setupListView();
		boolean hasButtons = setupButtonPanel();
		boolean hasCustomView = addCustomView();

		// setupMessage hides contentPanel when there is no message, so a list shows it again;
		// weight 0 on customPanel gives it no share of the leftover height the list needs.
		if (hasListView) {
			contentView.findViewById(Ids.contentPanel).setVisibility(View.VISIBLE);
			LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)contentView.findViewById(Ids.customPanel).getLayoutParams();
			layoutParams.weight = 0;
		}

		// A custom view takes precedence over both message and list: contentPanel is emptied and
		// hidden. Without a custom view, the empty customPanel is hidden instead.
		if (hasCustomView) {
			((LinearLayout)contentView.findViewById(Ids.contentPanel)).removeAllViews();
			contentView.findViewById(Ids.contentPanel).setVisibility(View.GONE);
		} else {
			contentView.findViewById(Ids.customPanel).setVisibility(View.GONE);
		}

		// With no button label set, the panel is taken out of the layout, not just hidden.
		if (!hasButtons) {
			View buttonPanel = contentView.findViewById(Ids.buttonPanel);
			buttonPanel.setVisibility(View.GONE);
			((ViewGroup) contentView).removeView(buttonPanel);
		}

		dialog = new ThemedDialog(context, StyleRes.CustomDialog);
		dialog.setContentView(contentView);
		dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
		dialog.setCancelable(cancelable);
		handler = new ButtonHandler(dialog);

		// Must come after the handler is assigned, because setButton obtains the Messages from it.
		setupButtons();

		if (cancelListener != null) {
			dialog.setOnCancelListener(cancelListener);
		}

		return dialog;
	}

    private void setupButtons() {
        setButton(DialogInterface.BUTTON_POSITIVE, positiveListener, positiveMessage);
        setButton(DialogInterface.BUTTON_NEGATIVE, negativeListener, negativeMessage);
        setButton(DialogInterface.BUTTON_NEUTRAL, neutralListener, neutralMessage);
    }

	/**
	 * Adds customView to the custom FrameLayout so that it fills the frame; true tells create to
	 * hide contentPanel.
	 */
	private boolean addCustomView() {
		if (customView == null) {
			return false;
		}

		FrameLayout frameLayout = (FrameLayout)contentView.findViewById(Ids.custom);
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
		frameLayout.addView(customView, layoutParams);
		return true;
	}

	/**
	 * One instance serves all three buttons; it exists from construction, before any button does.
	 */
	View.OnClickListener buttonClickListener = new ButtonClickListener(this);

	/**
	 * Builds a bit mask of the buttons that have text: 1 positive, 2 negative, 4 neutral. Each
	 * button gets the click listener even when hidden. Example: positive alone gives 1, and
	 * setupSingleButton centers it; positive plus neutral gives 5, and setupDividers hides
	 * divider1. Returns false when no label is set.
	 */
	private boolean setupButtonPanel() {

		int whichButtons = 0;

		positiveButton = (Button)contentView.findViewById(Ids.button1);
		positiveButton.setOnClickListener(buttonClickListener);

		if (TextUtils.isEmpty(positiveText)) {
			positiveButton.setVisibility(View.GONE);
		} else {
            positiveButton.setText(positiveText);
			positiveButton.setVisibility(View.VISIBLE);
			whichButtons |= 1;
		}

		negativeButton = (Button)contentView.findViewById(Ids.button2);
		negativeButton.setOnClickListener(buttonClickListener);
		if (TextUtils.isEmpty(negativeText)) {
			negativeButton.setVisibility(View.GONE);
		} else {
			negativeButton.setText(negativeText);
			negativeButton.setVisibility(View.VISIBLE);

			whichButtons |= 2;
		}

		neutralButton = (Button)contentView.findViewById(Ids.button3);
		neutralButton.setOnClickListener(buttonClickListener);
		if (TextUtils.isEmpty(neutralText)) {
			neutralButton.setVisibility(View.GONE);
		} else {
			neutralButton.setText(neutralText);
			neutralButton.setVisibility(View.VISIBLE);

			whichButtons |= 4;
		}

		if (whichButtons == 1) {
			setupSingleButton(positiveButton);
		} else if (whichButtons == 2) {
			setupSingleButton(negativeButton);
		} else if (whichButtons == 4) {
			setupSingleButton(neutralButton);
		} else {
			setupDividers(whichButtons);
		}

		return whichButtons != 0;
	}

	/**
	 * Centers a lone button at weight 0.5 with both spacers shown, and hides both dividers because
	 * no button sits beside it.
	 */
	private void setupSingleButton(Button button) {
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) button.getLayoutParams();
		layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
		layoutParams.weight = 0.5f;
		button.setLayoutParams(layoutParams);

		contentView.findViewById(Ids.leftSpacer).setVisibility(View.VISIBLE);
		contentView.findViewById(Ids.rightSpacer).setVisibility(View.VISIBLE);

		View divider1 = contentView.findViewById(Ids.button_divider1);
		View divider2 = contentView.findViewById(Ids.button_divider2);
		divider1.setVisibility(View.GONE);
		divider2.setVisibility(View.GONE);
	}

	/**
	 * Gets mask 0 or any mask with two or more buttons. Mask 0 hides both dividers, 3 and 6 hide
	 * divider2, 5 hides divider1, and 7 leaves both as the layout has them.
	 */
	private void setupDividers(int whichButtons) {
		View divider1 = contentView.findViewById(Ids.button_divider1);
		View divider2 = contentView.findViewById(Ids.button_divider2);

		if (whichButtons == 0) {
			divider1.setVisibility(View.GONE);
			divider2.setVisibility(View.GONE);
			return;
		}

		if (whichButtons == 3) {
			divider2.setVisibility(View.GONE);
			return;
		}

		if (whichButtons == 5) {
			divider1.setVisibility(View.GONE);
			return;
		}

		if (whichButtons == 6) {
			divider2.setVisibility(View.GONE);
			return;
		}
	}

	/**
	 * A set adapter wins over items; items are wrapped in ChoiceArrayAdapter with the
	 * single-choice or plain row layout. Returns false when neither is set, and the message panel
	 * is then left as it is.
	 */
	private boolean setupListView() {
		int layoutId = singleChoice?LayoutRes.cad__select_dialog_singlechoice:LayoutRes.cad__select_dialog_item;
		ListAdapter listAdapter;
		if (adapter == null) {
			if (items == null) {
				return false;
			} else {
				listAdapter = new ChoiceArrayAdapter(this, context, layoutId, android.R.id.text1, items);
			}
		} else {
			listAdapter = adapter;
		}

		setupList(listAdapter);
		return true;
	}

	/**
	 * Swaps the message scrollView in contentPanel for an inflated ListView, and gives
	 * contentPanel zero height with weight 1 so the list fills the height left over.
	 */
	private void setupList(ListAdapter listAdapter) {
		LinearLayout contentPanel = (LinearLayout)contentView.findViewById(Ids.contentPanel);
		contentPanel.removeView(contentView.findViewById(Ids.scrollView));

		listView = (ListView) LayoutInflater.from(context).inflate(LayoutRes.cad__custom_dialog_listview, null);

		int choiceMode = singleChoice?ListView.CHOICE_MODE_SINGLE:ListView.CHOICE_MODE_NONE;
		listView.setChoiceMode(choiceMode);
		listView.setCacheColorHint(Color.TRANSPARENT);

		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		contentPanel.addView(listView, layoutParams);
		contentPanel.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));

		listView.setAdapter(listAdapter);
		// With CHOICE_MODE_NONE, ListView keeps no checked state, so this only takes effect in
		// single-choice mode.
		listView.setItemChecked(checkedItem, true);
		// Without itemListener no click listener is attached, so a row click neither reports nor
		// dismisses.
		if (itemListener != null) {
			listView.setOnItemClickListener(new ItemClickListener(this));
		}
	}

	/**
	 * Hides contentPanel when the message is null or empty; create may show it again for a list.
	 */
	private boolean setupMessage() {
		if (!TextUtils.isEmpty(message)) {
			TextView txt = (TextView)contentView.findViewById(Ids.message);
			txt.setText(message);
			return true;
		} else {
			contentView.findViewById(Ids.contentPanel).setVisibility(View.GONE);
			return false;
		}
	}

	/**
	 * Hides the whole title panel when the title is null or empty.
	 */
	private boolean setupTitle() {
		if (!TextUtils.isEmpty(title)) {
			TextView title_message = (TextView)contentView.findViewById(Ids.title_message);
			title_message.setText(title);
			return true;
		} else {
			contentView.findViewById(Ids.title_panel).setVisibility(View.GONE);
			return false;
		}
	}

	/**
	 * Each call builds a new dialog through create, which replaces dialog and handler, and then
	 * shows it.
	 */
	public ThemedDialog show() {
		ThemedDialog dialog = create();
		dialog.show();
		return dialog;
	}
}
