package com.meldelia.elnetor.football.pay;

import android.app.ProgressDialog;
import android.content.Context;

public class BaseHelper {
	/**
	 * Shows a progress dialog and returns it, so the caller can dismiss it.
	 */
	public static ProgressDialog showProgress(Context context, CharSequence title, CharSequence message,
			boolean indeterminate, boolean cancelable) {
		// Creates and shows a dialog, so it must be called on the activity's main thread.
		return ProgressDialog.show(context, title, message, indeterminate, cancelable);
	}
}
