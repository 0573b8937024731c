/*
 * Click handler on the about screen that closes the update dialog, shows the loading indicator and
 * starts the update check on a new thread.
 */
package com.bellarex.activity;

import android.view.View;

class AboutCheckUpdateListener implements View.OnClickListener {
    final AboutActivity activity;

    AboutCheckUpdateListener(AboutActivity activity) {
    	this.activity = activity;
    }
    
    @Override
	public void onClick(View v) {
    	activity.updateDialog.dismiss();
		activity.showLoading();
		new Thread(activity.checkUpdateTask).start();
	}
}
