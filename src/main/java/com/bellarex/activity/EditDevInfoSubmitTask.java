/*
 * Builds the form for editDevInfo.do from the chosen device's sid and the activity's fields. It
 * posts the form with ApiClient on the calling worker thread and reports back only through
 * activity.handler.
 */
package com.bellarex.activity;

import com.ithink.bean.IthinkJsonBean;
import com.ithink.bean.UserInfoBean;
import com.ithink.network.ApiClient;
import com.ithink.util.TokenUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends the new name to editDevInfo.do: 0 for OK, 1 for any other status, -1 for no response.
 */
class EditDevInfoSubmitTask implements Runnable {
	final EditDevInfoActivity activity;

	EditDevInfoSubmitTask(EditDevInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		String sid = UserInfoBean.getInstance().getDevSid();
		// The token signs the sid followed by the name, so sid DEV001 and name Bedroom sign the
		// string DEV001Bedroom; it covers both fields.
		String token = TokenUtil.createToken("TOKEN_SECRET_PLACEHOLDER", sid + activity.name);

		Map<String, String> params = new HashMap<String, String>();
		params.put("sid", sid);
		params.put("name", activity.name);
		params.put("operationType", String.valueOf(activity.operationType));
		params.put("token", token);

		IthinkJsonBean response = ApiClient.request(activity.context, "editDevInfo.do", params);
		// A null reply means no response came. Otherwise the status is compared after trimming and
		// ignoring case, so " ok " counts as success.
		if (response == null) {
			activity.handler.sendEmptyMessage(-1);
		} else if (response.getStatus().trim().equalsIgnoreCase("OK")) {
			activity.handler.sendEmptyMessage(0);
		} else {
			activity.handler.sendEmptyMessage(1);
		}
	}
}
