package com.bellarex.activity;

import android.view.View;

/**
 * Stops the countdown and sends the typed code to reset the device on a new thread.
 */
class InitDeviceConfirmListener implements View.OnClickListener {
	final InitDeviceActivity activity;

	InitDeviceConfirmListener(InitDeviceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.code = activity.codeInput.getText().toString().trim();
		activity.proving = true;
		new Thread(new InitDeviceResetTask(activity)).start();
	}
}
