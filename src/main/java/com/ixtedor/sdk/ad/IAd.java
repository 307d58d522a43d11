/*
 * Subclasses receive the pid and space id at creation; AdSDK calls loadAd with the SDK params on
 * each load, and destroy when destroyAd drops the id.
 */
package com.ixtedor.sdk.ad;

import android.app.Activity;

import java.util.Map;

/**
 * One ad of an adapter, for one space id. Its events go to AdSDK.
 */
public abstract class IAd {

    protected String pid;
    protected String spaceId;

    public IAd(String pid, String spaceId) {
        this.pid = pid;
        this.spaceId = spaceId;
    }

    public abstract void loadAd(Activity activity, Map<String, String> params);

    public abstract void destroy();
}
