/*
 * Wraps full-screen video ads from LGAdManager's mediation service for AdSDK. loadAd sends a
 * request and reports adLoad; the listener then reports adFailed or adReady. Only the cached
 * callback stores the ad, so play() works after that point. play() attaches callbacks that forward
 * show, click, close, completion and error to AdSDK. Each end event drops the stored ad, so every
 * play needs a fresh load. isLoadingAd blocks both a second load and play while a request is
 * pending.
 */
package com.ixtedor.sdk.privolio;

import android.app.Activity;
import android.util.Log;

import com.ixtedor.sdk.AdSDK;
import com.ixtedor.sdk.ad.IVideoAd;
import com.ixtedor.sdk.privolio.util.VideoOptionUtil;
import com.ss.union.game.sdk.ad.LGAdManager;
import com.ss.union.game.sdk.ad.ad_mediation.LGMediationAdService;
import com.ss.union.game.sdk.ad.ad_mediation.dto.LGMediationAdFullScreenVideoAdDTO;
import com.ss.union.game.sdk.ad.ad_mediation.type.LGMediationAdFullScreenVideoAd;

import java.util.Map;

public class LGFullVideoAd extends IVideoAd {

    private boolean isLoadingAd;
    private LGMediationAdFullScreenVideoAd fullScreenVideoAd;
    private Activity activity;

    public LGFullVideoAd(String pid, String spaceId) {
        super(pid, spaceId);
    }

    @Override
    public void loadAd(Activity act, Map<String, String> params) {
        // The activity is stored before the busy check, so even a refused call updates the
        // activity that play() will use.
        this.activity = act;
        if (isLoadingAd) {
            Log.e("AD_Sdk", "广告正在加载中...");
            return;
        }


        LGMediationAdFullScreenVideoAdDTO fullScreenVideoAdParam = new LGMediationAdFullScreenVideoAdDTO();
        fullScreenVideoAdParam.context = activity;
        // The slot comes from this params key, not from the constructor's spaceId.
        fullScreenVideoAdParam.codeID = params.get("oha_full_v_spaceId");
        fullScreenVideoAdParam.supDeepLink = true;
        fullScreenVideoAdParam.videoPlayOrientation = 2;
        fullScreenVideoAdParam.videoOption = VideoOptionUtil.getVideoOption();

        LGAdManager.getMediationAdService().loadFullScreenVideoAd(activity, fullScreenVideoAdParam, new LGMediationAdService.MediationFullScreenVideoAdListener() {
            @Override
            public void onError(int error, String message) {
                isLoadingAd = false;
                Log.e("AD_Sdk", "FullVideoAd onError: " + "code:" + error + ",message:" + message);
                AdSDK.getInstance().adFailed(LGFullVideoAd.this, message);
            }

            @Override
            public void onFullVideoAdLoad(LGMediationAdFullScreenVideoAd fullScreenVideoAd) {
                // Loaded but not yet cached: the ad is not stored here, so play() still refuses
                // until onFullVideoCached runs.
                isLoadingAd = false;
                Log.d("AD_Sdk", "onFullVideoAdLoad");

            }

            @Override
            public void onFullVideoCached(LGMediationAdFullScreenVideoAd fullScreenVideoAd) {
                isLoadingAd = false;
                Log.e("AD_Sdk", "onFullVideoCached");
                // Kept for play(); adReady then tells AdSDK that the ad can be shown.
                LGFullVideoAd.this.fullScreenVideoAd = fullScreenVideoAd;
                AdSDK.getInstance().adReady(LGFullVideoAd.this);
            }
        });

        isLoadingAd = true;
        // Tells AdSDK a load has begun; the flag set just above is cleared by whichever listener
        // callback comes back.
        AdSDK.getInstance().adLoad(this);
    }

    @Override
    public void play() {
        if (isLoadingAd) {
            Log.e("AD_Sdk", "广告正在加载中...");
            return;
        }
        // Covers both a load that has not finished and an ad that a previous play already used up,
        // since the callbacks set it to null.
        if (fullScreenVideoAd == null || !fullScreenVideoAd.isReady()) {
            Log.e("AD_Sdk", "请先加载广告");
            return;
        }
        // The activity is the one passed to the latest loadAd.
        if (activity == null || activity.isFinishing()) {
            Log.e("AD_Sdk", "activity is null || isFinishing");
            return;
        }
        fullScreenVideoAd.setInteractionCallback(new LGMediationAdFullScreenVideoAd.InteractionCallback() {
            @Override
            public void onFullVideoAdShow() {
                Log.e("AD_Sdk", "FullVideoAd show");
                AdSDK.getInstance().adShow(LGFullVideoAd.this);
            }

            @Override
            public void onFullVideoAdClick() {
                Log.e("AD_Sdk", "onFullVideoAdClick");
                AdSDK.getInstance().adClicked(LGFullVideoAd.this);
                // Click, close, completion and error all drop the reference, so a second play()
                // without a new load logs and returns.
                fullScreenVideoAd = null;
            }

            @Override
            public void onFullVideoAdClosed() {
                Log.e("AD_Sdk", "FullVideoAd close");
                AdSDK.getInstance().adClosed(LGFullVideoAd.this);
                fullScreenVideoAd = null;
            }

            @Override
            public void onVideoComplete() {
                Log.e("AD_Sdk", "FullVideoAd complete");
                AdSDK.getInstance().playCompleted(LGFullVideoAd.this);
                fullScreenVideoAd = null;
            }

            @Override
            public void onVideoError() {
                Log.e("AD_Sdk", "FullVideoAd error");
                AdSDK.getInstance().playError(LGFullVideoAd.this, "");
                fullScreenVideoAd = null;
            }

            @Override
            public void onSkippedVideo() {
                Log.e("AD_Sdk", "FullVideoAd skipped");
                // A skip reports nothing to AdSDK; it only drops the ad.
                fullScreenVideoAd = null;
            }
        });
        fullScreenVideoAd.showFullScreenVideoAd(activity);
    }

    @Override
    public void destroy() {
        // After play's callbacks have cleared the reference, this does nothing.
        if (fullScreenVideoAd != null) {
            fullScreenVideoAd.destroy();
            fullScreenVideoAd = null;
        }
    }
}
