/*
 * Contract for an ad network adapter: init reports its outcome through an ISDKListener, and
 * createAd builds ads for the types that getSupportAdType lists.
 */
package com.ixtedor.sdk.base;

import android.app.Activity;

import com.ixtedor.sdk.AdSDK;
import com.ixtedor.sdk.ad.IAd;

import java.util.Map;

/**
 * An ad network adapter: the ad types it serves and a factory for its ads.
 */
public abstract class BaseAdSDK {

    /**
     * Public and mutable; nothing shown here sets or reads it.
     */
    public String pid;

    public abstract AdSDK.AdType[] getSupportAdType();

    public abstract void init(Activity activity, Map<String, String> params, ISDKListener listener);

    /**
     * @return null when the type is not served
     */
    public abstract IAd createAd(AdSDK.AdType type, String spaceId);
}
