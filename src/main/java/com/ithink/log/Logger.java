/*
 * Logs msg at debug level under tag; String.valueOf makes a null msg log as the text null.
 */
package com.ithink.log;

import android.util.Log;

public class Logger {
	public static void log(String tag, Object msg) {
		Log.d(tag, String.valueOf(msg));
	}
}
