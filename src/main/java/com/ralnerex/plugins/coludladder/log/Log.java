/*
 * Sends every log call to SimpleLogUtil only when one static debug flag is set. The flag stays
 * false, so all output is dropped, until init is called.
 */
package com.ralnerex.plugins.coludladder.log;

import com.doraemon.util.SimpleLogUtil;

public class Log {

	public static String TAG = "CloudLadder";
	private static boolean isDebug = false;

	public static void d(String tag, String msg) {
		if (isDebug) {
			SimpleLogUtil.d(tag, msg);
		}
	}

	public static void i(String tag, String msg) {
		if (isDebug) {
			SimpleLogUtil.i(tag, msg);
		}
	}

	public static void w(String tag, String msg) {
		if (isDebug) {
			SimpleLogUtil.w(tag, msg);
		}
	}

	public static void e(String tag, String msg) {
		if (isDebug) {
			SimpleLogUtil.e(tag, msg);
		}
	}


	public static void init(boolean isDebug) {
		Log.isDebug = isDebug;
		if (!Log.isDebug) {
			// When debug is off, the system log level for the CloudLadder tag can still turn
			// logging on.
			Log.isDebug = android.util.Log.isLoggable(TAG, android.util.Log.DEBUG);
		}
		System.out.println(TAG + " " + Log.isDebug);
	}

}
