/*
 * Shows one check-for-update button, which opens updateDialog; the dialog's confirm button is
 * handled by AboutCheckUpdateListener. checkUpdateTask registers AboutUpdateListener with the
 * update agent and then requests a check. That listener dismisses loadingDialog, so showLoading
 * has to run before the reply arrives.
 */
package com.bellarex.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.Button;

/**
 * Checks for a new version on request.
 */
public class AboutActivity extends Activity {
	Dialog updateDialog;
	ProgressDialog loadingDialog;
	Runnable checkUpdateTask = new AboutCheckUpdateTask(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Button check = new Button(this);
		check.setText(R.string.check_update);
		check.setOnClickListener(new AboutShowUpdateDialogListener(this));
		setContentView(check);

		updateDialog = new Dialog(this);
		updateDialog.setTitle(R.string.about_check_prompt);
		Button confirm = new Button(this);
		confirm.setText(R.string.confirm);
		confirm.setOnClickListener(new AboutCheckUpdateListener(this));
		updateDialog.setContentView(confirm);
	}

	void showLoading() {
		loadingDialog = ProgressDialog.show(this, null, getString(R.string.about_checking));
	}
}
