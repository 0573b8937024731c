/*
 * Set on the version label once an update is found; a click shows the Umeng update dialog for the
 * stored update response, using the help activity's context.
 */
package com.bellarex.activity;

import android.view.View;

import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UpdateResponse;

class HelpUpdateDownloadListener implements View.OnClickListener {
    final HelpUpdateListener updateListener;
    private final UpdateResponse updateInfo ;

    HelpUpdateDownloadListener(HelpUpdateListener listener, UpdateResponse updateInfo) {
    	this.updateListener = listener;
    	this.updateInfo = updateInfo ;
    }

    @Override
	public void onClick(View v) {
		UmengUpdateAgent.showUpdateDialog(updateListener.activity.context,updateInfo);		
	}
}
