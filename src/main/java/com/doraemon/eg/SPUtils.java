/*
 * Each call fetches the preferences file named after the package through EagleApplication.getApp,
 * so it works only after the application has attached. put uses apply, which updates memory at
 * once and writes to disk in the background.
 */
package com.doraemon.eg;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalrerio.mixsdk.sdk.EagleApplication;

/**
 * String values in the app's own SharedPreferences file.
 */
public class SPUtils {

    private static SharedPreferences getPreferences() {
        return EagleApplication.getApp().getSharedPreferences(CommonUtil.getAppPackageName(), Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defaultValue) {
        return getPreferences().getString(key, defaultValue);
    }

    public static void put(String key, String value) {
        getPreferences().edit().putString(key, value).apply();
    }
}
