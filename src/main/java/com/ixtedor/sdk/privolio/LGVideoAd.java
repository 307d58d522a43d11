/*
 * Wraps rewarded video ads from LGAdManager's mediation service for AdSDK, in the same load, ready
 * and play pattern as the full-screen wrapper. loadAd reports adLoad, then adFailed or adReady
 * when the ad is cached. play() attaches callbacks that turn show, click, close, error and reward
 * verification into AdSDK events. Most end events clear the stored ad, so each load is shown once.
 * isLoadingAd blocks new loads and play while a request is pending.
 */
package com.ixtedor.sdk.privolio;

import android.app.Activity;
import android.support.annotation.MainThread;
import android.util.Log;

import com.ixtedor.sdk.AdSDK;
import com.ixtedor.sdk.ad.IVideoAd;
import com.ixtedor.sdk.privolio.util.VideoOptionUtil;
import com.ss.union.game.sdk.ad.LGAdManager;
import com.ss.union.game.sdk.ad.ad_mediation.LGMediationAdService;
import com.ss.union.game.sdk.ad.ad_mediation.dto.LGMediationAdRewardVideoAdDTO;
import com.ss.union.game.sdk.ad.ad_mediation.type.LGMediationAdRewardVideoAd;

import java.util.Map;

public class LGVideoAd extends IVideoAd {

    private boolean isLoadingAd;
    private Activity activity;
    private LGMediationAdRewardVideoAd rewardVideoAd;

    public LGVideoAd(String pid, String spaceId) {
        super(pid, spaceId);
    }

    @Override
    public void loadAd(Activity act, Map<String, String> params) {
        if (isLoadingAd) {
            Log.e("AD_Sdk", "广告正在加载中..");
            return;
        }
        // Unlike the full-screen wrapper, the activity is updated only when a load really starts.
        this.activity = act;
        LGMediationAdRewardVideoAdDTO rewardVideoAdParam = new LGMediationAdRewardVideoAdDTO();
        rewardVideoAdParam.context = activity;
        // The slot id is read from the params key "oha_v_spaceId"; the spaceId given to the
        // constructor is not used here.
        rewardVideoAdParam.codeID = params.get("oha_v_spaceId");
        rewardVideoAdParam.videoPlayOrientation = 2;
        rewardVideoAdParam.videoOption = VideoOptionUtil.getRewardVideoOption();
        rewardVideoAdParam.supDeepLink = true;

        LGAdManager.getMediationAdService().loadRewardVideoAd(activity, rewardVideoAdParam, new LGMediationAdService.MediationRewardVideoAdListener() {

            @Override
            public void onError(int error, String message) {
                isLoadingAd = false;
                Log.w("AD_Sdk", "RewardVideoAd code:" + error + ",message:" + message);
                AdSDK.getInstance().adFailed(LGVideoAd.this, message);
            }

            @Override
            @MainThread
            public void onRewardVideoAdLoad(LGMediationAdRewardVideoAd rewardVideoAd) {
                isLoadingAd = false;
                // Stored as soon as it loads, so play() can go ahead before caching if isReady()
                // already reports true; adReady waits for the cached callback.
                LGVideoAd.this.rewardVideoAd = rewardVideoAd;

            }

            @Override
            @MainThread
            public void onRewardVideoCached(LGMediationAdRewardVideoAd rewardVideoAd) {
                isLoadingAd = false;
                LGVideoAd.this.rewardVideoAd = rewardVideoAd;
                AdSDK.getInstance().adReady(LGVideoAd.this);

            }
        });

        isLoadingAd = true;
        AdSDK.getInstance().adLoad(this);
    }

    @Override
    public void destroy() {
        // Frees an ad that is still held. Once a callback has cleared it, there is nothing to
        // free.
        if (rewardVideoAd != null) {
            rewardVideoAd.destroy();
            rewardVideoAd = null;
        }
    }

    @Override
    public void play() {
        if (isLoadingAd) {
            Log.e("AD_Sdk", "广告正在加载中..");
            return;
        }
        if (rewardVideoAd == null || !rewardVideoAd.isReady()) {
            Log.e("AD_Sdk", "请先加载广告");
            return;
        }
        if (activity == null || activity.isFinishing()) {
            Log.e("AD_Sdk", "activity is null || isFinishing");
            return;
        }

        rewardVideoAd.setInteractionCallback(new LGMediationAdRewardVideoAd.InteractionCallback() {

            @Override
            public void onRewardedAdShow() {
                AdSDK.getInstance().adShow(LGVideoAd.this);
                // One show event produces two AdSDK notices: shown and play started.
                AdSDK.getInstance().playStarted(LGVideoAd.this);
            }

            @Override
            public void onRewardClick() {
                AdSDK.getInstance().adClicked(LGVideoAd.this);
            }

            @Override
            public void onRewardedAdClosed() {
                AdSDK.getInstance().adClosed(LGVideoAd.this);
                rewardVideoAd = null;
            }

            @Override
            public void onVideoComplete() {
                Log.e("AD_Sdk", "RewardVideoAd complete");
                // Completion only drops the ad; playCompleted is sent from onRewardVerify instead.
                rewardVideoAd = null;
            }

            @Override
            public void onVideoError() {
                // The reference is cleared before playError is reported.
                rewardVideoAd = null;
                AdSDK.getInstance().playError(LGVideoAd.this, "");
            }

            @Override
            public void onRewardVerify(boolean isRewardValid, float rewardAmount, String rewardName) {
                Log.e("AD_Sdk", "RewardVideoAd verify:" + isRewardValid + " amount:" + rewardAmount + " name:" + rewardName);
                // playCompleted is sent whether isRewardValid is true or false; the amount and
                // name are only logged.
                AdSDK.getInstance().playCompleted(LGVideoAd.this);
                rewardVideoAd = null;
            }

            @Override
            public void onSkippedVideo() {
                Log.e("AD_Sdk", "RewardVideoAd onSkippedVideo");
                // A skip sends no AdSDK event; it only drops the ad.
                rewardVideoAd = null;
            }

        });

        rewardVideoAd.showRewardVideoAd(activity);
    }
}
