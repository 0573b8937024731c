/*
 * Turns the result code that EditDevInfoSubmitTask posts into a toast on the handler's thread, and
 * closes the activity only on success.
 */
package com.bellarex.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * Reports the result of EditDevInfoSubmitTask; a saved name closes the screen.
 */
class EditDevInfoHandler extends Handler {
	final EditDevInfoActivity activity;

	EditDevInfoHandler(EditDevInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			Toast.makeText(activity.context, R.string.edit_dev_saved, Toast.LENGTH_SHORT).show();
			activity.finish();
			break;
		case 1:
			Toast.makeText(activity.context, R.string.edit_dev_failed, Toast.LENGTH_SHORT).show();
			break;
		// Any code other than 0 and 1, such as the -1 the task sends when no reply came, is
		// treated as a network error.
		default:
			Toast.makeText(activity.context, R.string.normal_network_anomalies, Toast.LENGTH_SHORT).show();
			break;
		}
	}
}
