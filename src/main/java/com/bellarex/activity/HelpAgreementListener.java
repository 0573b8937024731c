/*
 * Opens the user-agreement URL from string resources in whatever app handles ACTION_VIEW for it.
 */
package com.bellarex.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class HelpAgreementListener implements View.OnClickListener {
    final HelpActivity activity;

    HelpAgreementListener(HelpActivity activity) {
        this.activity = activity;
    }

    @Override
	public void onClick(View v) {
		String url = activity.getResources().getString(
				R.string.help_user_agreement_url);
		try {
			Uri uri = Uri.parse(url);
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			activity.startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
