/*
 * Background request that resets the current device with the code the user entered. It signs the
 * device sid and code, calls reset.do and posts a result code to the activity's handler. On
 * success it also opens the device list, passing the shared user info.
 */
package com.bellarex.activity;

import android.content.Intent;
import android.os.Bundle;

import com.ithink.bean.IthinkJsonBean;
import com.ithink.bean.UserInfoBean;
import com.ithink.network.ApiClient;
import com.ithink.util.TokenUtil;

import java.util.HashMap;
import java.util.Map;

class InitDeviceResetTask implements Runnable {

	final InitDeviceActivity activity;

	InitDeviceResetTask(InitDeviceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {

		UserInfoBean userInfo = UserInfoBean.getInstance();
		String sid = userInfo.getDevSid();
		// The token is signed over the device sid followed by the code, with no separator.
		String stringToSign = sid + activity.code;
		String token = TokenUtil.createToken("TOKEN_SECRET_PLACEHOLDER", stringToSign);

		Map<String, String> params = new HashMap<String, String>();
		params.put("sid", sid);
		params.put("code", activity.code);
		params.put("token", token);

		IthinkJsonBean response = ApiClient.request(activity.context, "reset.do", params);

		if (response == null) {
			activity.handler.sendEmptyMessage(-1);
		} else {

			// OK posts 2 and then starts DeviceListActivity with the user info bean as a
			// serializable extra.
			if (response.getStatus().trim().equalsIgnoreCase("OK")) {
				activity.handler.sendEmptyMessage(2);

				Intent intent = new Intent();
				Bundle bundle = new Bundle();
				bundle.putSerializable("userInfoBean", userInfo);
				intent.putExtras(bundle);
				intent.setClass(activity,
						DeviceListActivity.class);
				activity.startActivity(intent);
			} else if (response.getStatus().trim().equalsIgnoreCase("ERROR")) {
				activity.handler.sendEmptyMessage(3);
			} else {
				activity.handler.sendEmptyMessage(4);
			}
		}

	}

}
