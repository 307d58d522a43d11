/*
 * Singleton between the plugin layer and one ad adapter. Its constructor reads Eagle_Ad_Sdk and
 * Eagle_Ad_Pid from the SDK params, so first use must come after EagleApplication has loaded them.
 * loadAd creates and caches one IAd per space id and records its listener. The adapter's ads then
 * report through adReady, adFailed and the other event methods, which look up that listener.
 */
package com.ixtedor.sdk;

import android.app.Activity;

import com.dalrerio.mixsdk.sdk.EagleSDK;
import com.dalrerio.mixsdk.sdk.SDKParams;
import com.ixtedor.sdk.ad.IAd;
import com.ixtedor.sdk.ad.IVideoAd;
import com.ixtedor.sdk.base.ADListener;
import com.ixtedor.sdk.base.BaseAdSDK;
import com.ixtedor.sdk.base.ISDKListener;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the ad adapter that the SDK params name, one ad for each space id, and the listener of
 * each ad's latest load or show, which its events reach.
 */
public class AdSDK {

    public enum AdType {
        BANNER, INTERSTITIAL, SPLASH, VIDEO
    }

    private BaseAdSDK adSDK;
    /**
     * Space id to ad: an id keeps its first ad, and that ad's type, until destroyAd removes it.
     */
    private final Map<String, IAd> ads = new HashMap<>();
    /**
     * Keyed by the ad object, so repeated loads of one id share one entry and the newest listener
     * wins.
     */
    private final Map<IAd, ADListener> listeners = new HashMap<>();

    private static class SingleHolder {
        public static final AdSDK INSTANCE = new AdSDK();
    }

    public static AdSDK getInstance() {
        return SingleHolder.INSTANCE;
    }

    private AdSDK() {
        SDKParams params = EagleSDK.getInstance().getSDKParams();
        try {
            adSDK = (BaseAdSDK) Class.forName(params.getString("Eagle_Ad_Sdk")).newInstance();
            adSDK.pid = params.getString("Eagle_Ad_Pid");
        } catch (Exception e) {
            android.util.Log.e("AD_Sdk", "create ad sdk failed: " + e);
        }
    }

    public boolean isSupport(AdType type) {
        // Linear scan of the types the adapter lists; for example, a list of VIDEO and BANNER
        // gives true for BANNER and false for SPLASH.
        for (AdType supported : adSDK.getSupportAdType()) {
            if (supported == type) {
                return true;
            }
        }
        return false;
    }

    public boolean isSupportAny() {
        return adSDK.getSupportAdType().length > 0;
    }

    public void init(Activity activity, ISDKListener listener) {
        adSDK.init(activity, EagleSDK.getInstance().getSDKParams(), listener);
    }

    /**
     * Creates the ad of the space id on its first load; a type the adapter does not serve fails.
     */
    public void loadAd(Activity activity, AdType type, String spaceId, ADListener listener) {
        IAd ad = ads.get(spaceId);
        if (ad == null) {
            // The adapter returns null for a type it does not serve. The ad is then not cached, so
            // a later load tries creating it again.
            ad = adSDK.createAd(type, spaceId);
            if (ad == null) {
                listener.onAdFailed(type + " 广告不支持: " + spaceId);
                return;
            }
            ads.put(spaceId, ad);
        }
        // Replaces any earlier listener for this ad before loading, so this load's events go to
        // the newest caller.
        listeners.put(ad, listener);
        ad.loadAd(activity, EagleSDK.getInstance().getSDKParams());
    }

    public void showAd(String spaceId) {
        IAd ad = ads.get(spaceId);
        // An unknown id gives null, which instanceof rejects, so it is logged like an ad that is
        // not a video.
        if (ad instanceof IVideoAd) {
            ((IVideoAd) ad).play();
        } else {
            android.util.Log.e("AD_Sdk", "no ad to show: " + spaceId);
        }
    }

    public void destroyAd(String spaceId) {
        // Removes the ad and its listener before destroy, so any events the ad sends afterwards go
        // to a fresh listener.
        IAd ad = ads.remove(spaceId);
        if (ad != null) {
            listeners.remove(ad);
            ad.destroy();
        }
    }

    public void adLoad(IAd ad) {
        android.util.Log.d("AD_Sdk", "adLoad " + ad.getClass().getSimpleName());
    }

    public void adReady(IAd ad) {
        listener(ad).onAdReady();
    }

    public void adFailed(IAd ad, String msg) {
        listener(ad).onAdFailed(msg);
    }

    public void adShow(IAd ad) {
        listener(ad).onAdShow();
    }

    public void adClicked(IAd ad) {
        listener(ad).onAdClick();
    }

    public void adClosed(IAd ad) {
        listener(ad).onAdClosed();
    }

    public void playStarted(IAd ad) {
        listener(ad).playStarted();
    }

    public void playCompleted(IAd ad) {
        listener(ad).playCompleted();
    }

    public void playError(IAd ad, String msg) {
        listener(ad).playError(msg);
    }

    private ADListener listener(IAd ad) {
        ADListener listener = listeners.get(ad);
        // Events from an ad with no recorded listener go to a new ADListener instead of a null
        // reference.
        return listener == null ? new ADListener() : listener;
    }
}
