package com.bellarex.activity;

import android.view.View;

/**
 * Asks whether to check for a new version.
 */
class AboutShowUpdateDialogListener implements View.OnClickListener {
	final AboutActivity activity;

	AboutShowUpdateDialogListener(AboutActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.updateDialog.show();
	}
}
