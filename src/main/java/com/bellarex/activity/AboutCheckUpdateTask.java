package com.bellarex.activity;

import com.umeng.update.UmengUpdateAgent;

/**
 * Asks the update service for a new version; AboutUpdateListener gets the answer.
 */
class AboutCheckUpdateTask implements Runnable {
	final AboutActivity activity;

	AboutCheckUpdateTask(AboutActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		UmengUpdateAgent.setUpdateListener(new AboutUpdateListener(activity));
		UmengUpdateAgent.update(activity);
	}
}
