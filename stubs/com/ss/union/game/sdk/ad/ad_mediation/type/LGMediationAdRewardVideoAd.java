/** Stand-in for the LG game SDK (an outside ad and sign-in service): a loaded rewarded video ad that plays once. */
package com.ss.union.game.sdk.ad.ad_mediation.type;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class LGMediationAdRewardVideoAd {
    private boolean ready = true;
    private InteractionCallback callback;

    public interface InteractionCallback {
        void onRewardedAdShow();

        void onRewardClick();

        void onRewardedAdClosed();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean isRewardValid, float rewardAmount, String rewardName);

        void onSkippedVideo();
    }

    public boolean isReady() {
        return ready;
    }

    public void setInteractionCallback(InteractionCallback callback) {
        this.callback = callback;
    }

    /** A ready ad plays through (show, complete, reward, close); any other answers onVideoError. */
    public void showRewardVideoAd(Activity activity) {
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
                cb.onRewardedAdShow();
                cb.onVideoComplete();
                cb.onRewardVerify(true, 1f, "reward");
                cb.onRewardedAdClosed();
            }
        });
    }

    public void destroy() {
        ready = false;
    }
}
