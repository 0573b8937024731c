package com.bellarex.activity;

import android.widget.Toast;

import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

/**
 * Ends the loading, then offers the update (status 0) or says this is the latest version.
 */
class AboutUpdateListener implements UmengUpdateListener {
	final AboutActivity activity;

	AboutUpdateListener(AboutActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onUpdateReturned(int updateStatus, UpdateResponse updateInfo) {
		activity.loadingDialog.dismiss();
		if (updateStatus == 0) {
			UmengUpdateAgent.showUpdateDialog(activity, updateInfo);
		} else {
			Toast.makeText(activity, R.string.about_latest_version, Toast.LENGTH_SHORT).show();
		}
	}
}
