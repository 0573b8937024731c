/*
 * Drives the resend countdown on the device-initialisation screen. Once a second it posts -2 with
 * the seconds left, from 60 down to 0, which is 61 messages. It then posts -3.
 */
package com.bellarex.activity;

import android.os.Message;

class InitDeviceCountdownTask implements Runnable {

	final InitDeviceActivity activity;

	InitDeviceCountdownTask(InitDeviceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {

		for (int i = 60; i >= 0; i--) {
			// Setting proving on the activity stops the countdown early, and -3 is still posted.
			if (activity.proving) {
				break;
			}
			Message msg = activity.handler.obtainMessage();
			msg.what = -2;
			msg.arg1 = i;
			activity.handler.sendMessage(msg);
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}

		activity.handler.sendEmptyMessage(-3);

	}

}
