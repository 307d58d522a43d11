/*
 * Returns the package name of the application held by EagleApplication, which must already have
 * attached.
 */
package com.doraemon.eg;

import com.dalrerio.mixsdk.sdk.EagleApplication;

public class CommonUtil {

    public static String getAppPackageName() {
        return EagleApplication.getApp().getPackageName();
    }
}
