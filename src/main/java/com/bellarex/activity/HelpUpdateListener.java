/*
 * Receives the Umeng update-check result for the help screen and turns the version label into a
 * clickable update prompt.
 */
package com.bellarex.activity;

import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

class HelpUpdateListener implements UmengUpdateListener {
    final HelpActivity activity;

    HelpUpdateListener(HelpActivity activity) {
    	this.activity = activity;
    }
    
    @Override
	public void onUpdateReturned(int updateStatus, UpdateResponse updateInfo) {
		switch (updateStatus) {
		// Only status 0 changes the label, which then shows the version name above a new-version
		// notice; every other status leaves the label as it was.
		case 0: // has update
			activity.versionText.setText("V" + activity.versionName + "\n" + "检测到新版本，点击更新");
			activity.versionText.setOnClickListener(new HelpUpdateDownloadListener(this,updateInfo));
			break;
		default:
			break;
		}
	}
}
