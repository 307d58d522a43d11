/*
 * Application lifecycle listener whose attach, create, terminate and configuration-change hooks
 * are all empty, so this channel does no application-level work.
 */
package com.dalrerio.mixsdk.sdk.privolio;

import android.content.Context;
import android.content.res.Configuration;

import com.dalrerio.mixsdk.sdk.IApplicationListener;

public class OhaProxyApplication implements IApplicationListener {
    @Override
    public void onProxyAttachBaseContext(Context base) {

    }

    @Override
    public void onProxyCreate() {

    }

    @Override
    public void onProxyTerminate() {

    }

    @Override
    public void onProxyConfigurationChanged(Configuration newConfig) {

    }
}
