/*
 * Opens an app chooser for composing an email to the official support address from string
 * resources.
 */
package com.bellarex.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class HelpEmailListener implements View.OnClickListener {
    final HelpActivity activity;

    HelpEmailListener(HelpActivity activity) {
        this.activity = activity;
    }

    @Override
	public void onClick(View v) {
		Uri uri = Uri.parse("mailto:"
				+ activity.getString(R.string.help_official_email_adr));
		// The same address is also put in CC, and the subject and body start empty.
		String[] email = { activity.getString(R.string.help_official_email_adr) };
		Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
		intent.putExtra(Intent.EXTRA_CC, email);
		intent.putExtra(Intent.EXTRA_SUBJECT, ""); // 这一行代码来设置主题内容
		intent.putExtra(Intent.EXTRA_TEXT, ""); // 这一行代码来设置邮件内容
		activity.startActivity(Intent.createChooser(intent, activity
				.getString(R.string.select_email_app)));
	}
}
