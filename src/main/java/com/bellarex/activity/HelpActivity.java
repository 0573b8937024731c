/*
 * Fills the help screen: the version label, one click listener per contact button, a call dialog
 * whose only content is a cancel button, and an update check started while the screen is created.
 * HelpUpdateListener is registered before update is called, so the agent's reply reaches it.
 */
package com.bellarex.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.umeng.update.UmengUpdateAgent;

/**
 * The app's version and the ways to reach the maker; checks for an update on opening.
 */
public class HelpActivity extends Activity {
	Context context = this;
	TextView versionText;
	String versionName;
	Dialog callDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.help);
		try {
			// Flag 0 asks for no extra package details; only versionName is read.
			versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			// If the package is not found, the label reads just "V".
			versionName = "";
		}
		versionText = (TextView) findViewById(R.id.versionText);
		// A versionName of 1.0 shows as V1.0.
		versionText.setText("V" + versionName);
		findViewById(R.id.closeButton).setOnClickListener(new HelpCloseListener(this));
		findViewById(R.id.agreementButton).setOnClickListener(new HelpAgreementListener(this));
		findViewById(R.id.emailButton).setOnClickListener(new HelpEmailListener(this));
		findViewById(R.id.websiteButton).setOnClickListener(new HelpWebsiteListener(this));
		findViewById(R.id.weiboButton).setOnClickListener(new HelpWeiboListener(this));
		findViewById(R.id.callButton).setOnClickListener(new HelpDialogShowListener(this));

		callDialog = new Dialog(this);
		callDialog.setTitle(R.string.help_hotline);
		Button cancel = new Button(this);
		cancel.setText(android.R.string.cancel);
		cancel.setOnClickListener(new HelpDialogDismissListener(this));
		callDialog.setContentView(cancel);

		UmengUpdateAgent.setUpdateListener(new HelpUpdateListener(this));
		UmengUpdateAgent.update(this);
	}
}
