/*
 * Background request asking the server for a device-initialisation code for the logged-in phone
 * number. It posts 0 on success, 1 on any other status, and -1 when there is no response.
 */
package com.bellarex.activity;

import com.ithink.bean.IthinkJsonBean;
import com.ithink.bean.UserInfoBean;
import com.ithink.network.ApiClient;
import com.ithink.util.TokenUtil;

import java.util.HashMap;
import java.util.Map;

class InitDeviceCodeRequestTask implements Runnable {

	final InitDeviceActivity activity;

	InitDeviceCodeRequestTask(InitDeviceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {

		String uid = UserInfoBean.getInstance().getPhoneNumber().trim();

		// The token is signed with a fixed key over the trimmed phone number alone, which is also
		// sent as uid.
		String token = TokenUtil.createToken("TOKEN_SECRET_PLACEHOLDER",
				uid);

		String mac = UserInfoBean.getInstance().getMacAddress();

		Map<String, String> params = new HashMap<String, String>();
		params.put("uid", uid);
		params.put("mac", mac);
		params.put("token", token);

		IthinkJsonBean response = ApiClient.request(activity.context, "getCode.do", params);

		if (response == null) {
			activity.handler.sendEmptyMessage(-1);
		} else {

			if (response.getStatus().trim().equalsIgnoreCase("OK")) {
				activity.handler.sendEmptyMessage(0);
			} else {
				activity.handler.sendEmptyMessage(1);
			}
		}

	}

}
