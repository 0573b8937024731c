/*
 * Receives result codes from the worker tasks and turns them into toasts and button states. Only
 * case 0 starts the countdown thread, and only case 2 closes the screen.
 */
package com.bellarex.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * Applies the results of the code request, countdown and reset tasks on the UI thread.
 */
class InitDeviceHandler extends Handler {
	final InitDeviceActivity activity;

	InitDeviceHandler(InitDeviceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			toast(R.string.init_code_sent);
			// proving is cleared before the countdown thread starts, so that thread begins with
			// the flag false.
			activity.proving = false;
			new Thread(new InitDeviceCountdownTask(activity)).start();
			break;
		case 1:
			toast(R.string.init_code_failed);
			activity.getCodeButton.setEnabled(true);
			break;
		case -1:
			toast(R.string.normal_network_anomalies);
			activity.getCodeButton.setEnabled(true);
			break;
		case -2:
			activity.getCodeButton.setEnabled(false);
			// arg1 carries the seconds left, so 45 shows as 45s.
			activity.getCodeButton.setText(msg.arg1 + "s");
			break;
		case -3:
			activity.getCodeButton.setEnabled(true);
			// When the countdown ends, the label is restored and the user can ask again.
			activity.getCodeButton.setText(R.string.get_code);
			break;
		case 2:
			toast(R.string.init_reset_ok);
			activity.finish();
			break;
		case 3:
			toast(R.string.init_code_error);
			break;
		case 4:
			toast(R.string.init_reset_failed);
			break;
		}
	}

	private void toast(int resId) {
		Toast.makeText(activity.context, resId, Toast.LENGTH_SHORT).show();
	}
}
