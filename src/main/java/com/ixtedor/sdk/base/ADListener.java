/*
 * Receives one ad's life cycle (ready, shown, clicked, closed or failed) and the start, completion
 * or error of its playback.
 */
package com.ixtedor.sdk.base;

/**
 * Events of one ad; each does nothing until overridden.
 */
public class ADListener {

    public void onAdReady() {
    }

    public void onAdShow() {
    }

    public void onAdFailed(String msg) {
    }

    public void onAdClick() {
    }

    public void onAdClosed() {
    }

    public void playStarted() {
    }

    public void playCompleted() {
    }

    public void playError(String msg) {
    }
}
