/*
 * Both lookups go through Resources.getIdentifier with the type layout or string and the app's
 * package name, so they need EagleApplication attached; name is the bare resource name.
 */
package com.doraemon.util;

import android.app.Application;

import com.dalrerio.mixsdk.sdk.EagleApplication;

/**
 * Resource ids looked up by name in the app's package; 0 when there is none.
 */
public class ResourceUtils {

    public static int getLayoutIdByName(String name) {
        return getIdByName(name, "layout");
    }

    public static int getStringIdByName(String name) {
        return getIdByName(name, "string");
    }

    private static int getIdByName(String name, String type) {
        Application app = EagleApplication.getApp();
        return app.getResources().getIdentifier(name, type, app.getPackageName());
    }
}
