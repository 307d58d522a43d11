/*
 * Thin wrappers over android.util.Log. d and the one-argument e use the fixed EagleSDK tag; the
 * other methods take the caller's tag.
 */
package com.dalrerio.mixsdk.sdk.log;

public class Log {

    private static final String TAG = "EagleSDK";

    public static void d(String msg) {
        android.util.Log.d(TAG, msg);
    }

    public static void e(String msg) {
        android.util.Log.e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        android.util.Log.e(tag, msg);
    }

    public static void i(String tag, String msg) {
        android.util.Log.i(tag, msg);
    }

    public static void w(String tag, String msg) {
        android.util.Log.w(tag, msg);
    }
}
