package com.bellarex.activity;

import android.view.View;

/**
 * Disables the button and asks for a code on a new thread.
 */
class InitDeviceGetCodeListener implements View.OnClickListener {
	final InitDeviceActivity activity;

	InitDeviceGetCodeListener(InitDeviceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.getCodeButton.setEnabled(false);
		new Thread(new InitDeviceCodeRequestTask(activity)).start();
	}
}
