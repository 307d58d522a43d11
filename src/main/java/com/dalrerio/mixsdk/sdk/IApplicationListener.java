/*
 * Implemented by the class named in the Eagle_Application_Proxy param, which EagleApplication
 * creates and calls from its matching lifecycle callbacks.
 */
package com.dalrerio.mixsdk.sdk;

import android.content.Context;
import android.content.res.Configuration;

public interface IApplicationListener {
    void onProxyAttachBaseContext(Context base);

    void onProxyCreate();

    void onProxyTerminate();

    void onProxyConfigurationChanged(Configuration newConfig);
}
