// Stand-in for the Umeng share SDK's WeChat handler (not served by any registry).
package com.umeng.socialize.weixin.controller;

import android.content.Context;
import android.content.pm.PackageManager;

public class UMWXHandler {
	private final Context context;

	public UMWXHandler(Context context) {
		this.context = context;
	}

	/** True when the WeChat client is installed. */
	public boolean isClientInstalled() {
		try {
			context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}
}
