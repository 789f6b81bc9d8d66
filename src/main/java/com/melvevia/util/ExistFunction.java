/*
 * Builds and shows the exit confirmation on the given activity; only Yes calls
 * RegisterActivities.removeAllActivities.
 */
package com.melvevia.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * The Exit button's confirm dialog: Yes finishes every registered screen, No only dismisses it.
 */
public class ExistFunction
{
	/**
	 * Returns as soon as the dialog is shown; the answer arrives later on the main thread.
	 */
	public static void getDialogue(Activity activity)
	{
		new AlertDialog.Builder(activity)
		.setIcon(android.R.drawable.ic_dialog_alert)
		.setMessage("DO YOU WISH TO EXIT ?")
		.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				RegisterActivities.removeAllActivities();
			}
		})
		.setNegativeButton("No", null)
		.show();
	}
}
