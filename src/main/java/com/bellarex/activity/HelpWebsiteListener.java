/*
 * Opens the official website inside the app's WebViewActivity rather than an external browser.
 */
package com.bellarex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class HelpWebsiteListener implements View.OnClickListener {
    final HelpActivity activity;

    HelpWebsiteListener(HelpActivity activity) {
        this.activity = activity;
    }
    
	@Override
	public void onClick(View v) {
		String url = activity.getString(R.string.help_official_website_url);
		try {
			Intent intent = new Intent();
			// WebViewActivity reads the page title and URL from the "title" and "url" bundle
			// extras.
			intent.setClass(activity.context, WebViewActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("title", activity.getString(R.string.help_official_website));
			bundle.putString("url", url);
			intent.putExtras(bundle);
			activity.startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
