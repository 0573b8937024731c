/*
 * Help screen click listener that reads the weibo_url string resource from the activity.
 */
package com.bellarex.activity;

import android.view.View;

class HelpWeiboListener implements View.OnClickListener {
    final HelpActivity activity;

    HelpWeiboListener(HelpActivity activity) {
        this.activity = activity;
    }

    @Override
	public void onClick(View v) {
		activity.getResources().getString(R.string.weibo_url);
	}
}
