/*
 * Adapts ADListener for EaglePlatform.loadVideo: each of the five ad events calls its onXG
 * counterpart, which does nothing until a subclass overrides it. The play events are not mapped
 * and keep ADListener's behaviour.
 */
package com.dalrerio.mixsdk.sdk.plugin.xg;

import com.ixtedor.sdk.base.ADListener;

/**
 * The video listener of EaglePlatform: the ad events arrive as their onXG forms.
 */
public class XGListener extends ADListener {

    @Override
    public void onAdReady() {
        onXGReady();
    }

    @Override
    public void onAdShow() {
        onXGShow();
    }

    @Override
    public void onAdFailed(String msg) {
        onXGFailed(msg);
    }

    @Override
    public void onAdClick() {
        onXGClick();
    }

    @Override
    public void onAdClosed() {
        onXGClosed();
    }

    public void onXGReady() {
    }

    public void onXGShow() {
    }

    public void onXGClick() {
    }

    public void onXGClosed() {
    }

    public void onXGFailed(String error) {
    }
}
