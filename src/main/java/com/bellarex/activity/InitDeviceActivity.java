/*
 * Holds the state of the device reset screen. The get-code and confirm listeners start worker
 * tasks, and InitDeviceHandler applies their results on the UI thread. proving is the flag shared
 * with those threads, hence volatile; code is copied from codeInput before the reset task starts.
 */
package com.bellarex.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;

/**
 * Resets the chosen device after a code sent to the user's phone.
 */
public class InitDeviceActivity extends Activity {
	Context context = this;
	Handler handler = new InitDeviceHandler(this);
	volatile boolean proving;
	String code;
	EditText codeInput;
	Button getCodeButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.init_device);
		codeInput = (EditText) findViewById(R.id.codeInput);
		getCodeButton = (Button) findViewById(R.id.getCodeButton);
		getCodeButton.setOnClickListener(new InitDeviceGetCodeListener(this));
		findViewById(R.id.confirmButton).setOnClickListener(new InitDeviceConfirmListener(this));
	}
}
