/*
 * Turns EaglePlatform's ad calls into AdSDK calls. Load methods pass an ad type and a space id,
 * while show and hide pass only the id, so an ad must be loaded under an id before it can be shown
 * or hidden. isSupportMethod maps method names to the ad types the configured adapter serves.
 */
package com.dalrerio.mixsdk.sdk.plugin;

import android.app.Activity;
import android.view.ViewGroup;

import com.dalrerio.mixsdk.sdk.IPlugin;
import com.ixtedor.sdk.AdSDK;
import com.ixtedor.sdk.base.ADListener;
import com.ixtedor.sdk.base.ISDKListener;

/**
 * The ad plugin (type 14) of EaglePlatform, over AdSDK.
 */
public class AdPlugin implements IPlugin {

    /**
     * An unknown name, including one that differs only in case, returns false; a null name throws,
     * as a switch on a String does.
     */
    @Override
    public boolean isSupportMethod(String method) {
        switch (method) {
            case "ad":
                // True when the adapter serves at least one ad type.
                return AdSDK.getInstance().isSupportAny();
            case "video":
                return AdSDK.getInstance().isSupport(AdSDK.AdType.VIDEO);
            case "banner":
                return AdSDK.getInstance().isSupport(AdSDK.AdType.BANNER);
            case "interstitial":
                return AdSDK.getInstance().isSupport(AdSDK.AdType.INTERSTITIAL);
            case "splash":
                return AdSDK.getInstance().isSupport(AdSDK.AdType.SPLASH);
            default:
                return false;
        }
    }

    public void init(Activity activity, ISDKListener listener) {
        AdSDK.getInstance().init(activity, listener);
    }

    public void loadVideo(Activity activity, String videoId, ADListener listener) {
        AdSDK.getInstance().loadAd(activity, AdSDK.AdType.VIDEO, videoId, listener);
    }

    public void showVideo(String videoId) {
        AdSDK.getInstance().showAd(videoId);
    }

    public void showSplash(Activity activity, String splashId, ViewGroup container, ADListener listener) {
        AdSDK.getInstance().loadAd(activity, AdSDK.AdType.SPLASH, splashId, listener);
    }

    public void showBanner(Activity activity, String bannerId, ViewGroup container, ADListener listener) {
        AdSDK.getInstance().loadAd(activity, AdSDK.AdType.BANNER, bannerId, listener);
    }

    /**
     * Destroys the ad and forgets both it and its listener, so showing this id again needs a new
     * load.
     */
    public void hideBanner(String bannerId) {
        AdSDK.getInstance().destroyAd(bannerId);
    }

    public void loadInterstitial(Activity activity, String interstitialId, ADListener listener) {
        AdSDK.getInstance().loadAd(activity, AdSDK.AdType.INTERSTITIAL, interstitialId, listener);
    }

    public void showInterstitial(String interstitialId) {
        AdSDK.getInstance().showAd(interstitialId);
    }
}
