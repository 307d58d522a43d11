/** Stand-in for the LG game SDK (an outside ad and sign-in service): a loaded full-screen video ad that plays once. */
package com.ss.union.game.sdk.ad.ad_mediation.type;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class LGMediationAdFullScreenVideoAd {
    private boolean ready = true;
    private InteractionCallback callback;

    public interface InteractionCallback {
        void onFullVideoAdShow();

        void onFullVideoAdClick();

        void onFullVideoAdClosed();

        void onVideoComplete();

        void onVideoError();

        void onSkippedVideo();
    }

    public boolean isReady() {
        return ready;
    }

    public void setInteractionCallback(InteractionCallback callback) {
        this.callback = callback;
    }

    /** A ready ad plays through (show, complete, close); any other answers onVideoError. */
    public void showFullScreenVideoAd(Activity activity) {
        final boolean played = ready;
        final InteractionCallback cb = callback;
        ready = false;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (cb == null) {
                    return;
                }
                if (!played) {
                    cb.onVideoError();
                    return;
                }
                cb.onFullVideoAdShow();
                cb.onVideoComplete();
                cb.onFullVideoAdClosed();
            }
        });
    }

    public void destroy() {
        ready = false;
    }
}
