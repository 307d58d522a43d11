/*
 * Each lifecycle callback runs the platform's own handling first and then forwards to one proxy
 * object. attachBaseContext must run first, because it sets the static app field that getApp
 * returns and loads the SDK params that name the proxy class. Every later hook checks that the
 * proxy was created before calling it.
 */
package com.dalrerio.mixsdk.sdk;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.dalrerio.mixsdk.sdk.log.Log;

/**
 * Starts the SDK: loads the SDK params, keeps the app for the com.doraemon utilities and hands
 * its hooks to the application proxy that the params name.
 */
public class EagleApplication extends Application {

    /**
     * Set in attachBaseContext, so getApp returns null to any caller that runs before the
     * framework attaches this application.
     */
    private static Application app;
    private IApplicationListener proxyApplication;

    public static Application getApp() {
        return app;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        app = this;
        EagleSDK.getInstance().loadSDKParams(base);
        try {
            // A missing Eagle_Application_Proxy key passes null to Class.forName, which throws;
            // the catch logs it, the proxy stays null, and the later hooks then do nothing.
            proxyApplication = (IApplicationListener) Class.forName(EagleSDK.getInstance().getSDKParams()
                    .getString("Eagle_Application_Proxy")).newInstance();
            proxyApplication.onProxyAttachBaseContext(base);
        } catch (Exception e) {
            Log.e("create application proxy failed: " + e);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (proxyApplication != null) {
            proxyApplication.onProxyCreate();
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        if (proxyApplication != null) {
            proxyApplication.onProxyTerminate();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (proxyApplication != null) {
            proxyApplication.onProxyConfigurationChanged(newConfig);
        }
    }
}
