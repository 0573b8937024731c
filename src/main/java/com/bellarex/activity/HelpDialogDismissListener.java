/*
 * Help screen button that dismisses the activity's call dialog.
 */
package com.bellarex.activity;

import android.view.View;

class HelpDialogDismissListener implements View.OnClickListener {
    final HelpActivity activity;

    HelpDialogDismissListener(HelpActivity activity) {
    	this.activity = activity;
    }

    @Override
	public void onClick(View v) {
		activity.callDialog.dismiss();
	}
}
