/*
 * Help screen button that shows the activity's call dialog.
 */
package com.bellarex.activity;

import android.view.View;

class HelpDialogShowListener implements View.OnClickListener {
    final HelpActivity activity;

    HelpDialogShowListener(HelpActivity activity) {
    	this.activity = activity;
    }

    @Override
	public void onClick(View v) {
    	activity.callDialog.show();
	}
	
}
