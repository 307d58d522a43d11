/*
 * A demo screen that drives ad plugin calls from buttons and writes each callback into an
 * on-screen log. `onCreate` inflates the layout, wires the clear button and runs `init`, which
 * fetches the plugin and disables both "show" buttons. `adClick` routes each button by view id.
 * Load callbacks enable a show button when the ad is ready and disable it again on close, failure
 * or end of play, so a show is only offered between one ready and the next end. Banner and splash
 * share the screen: showing either hides the other's container. Video goes through
 * `EaglePlatform`, using an id read from the SDK params, while banner, interstitial and splash go
 * through `adPlugin` with fixed ids.
 */
package com.dalrerio.demo.plugin.ad;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dalrerio.mixsdk.plugin.xg.R;
import com.dalrerio.mixsdk.sdk.EagleSDK;
import com.dalrerio.mixsdk.sdk.log.Log;
import com.dalrerio.mixsdk.sdk.platform.EaglePlatform;
import com.dalrerio.mixsdk.sdk.plugin.AdPlugin;
import com.dalrerio.mixsdk.sdk.plugin.xg.XGListener;
import com.ixtedor.sdk.base.ADListener;

public class AdTestActivity extends Activity {

    /**
     * Set at the end of `init`; while false, `adClick` shows a toast and runs no ad call.
     */
    private boolean isInited;

    private Button showInterAd, showVideoAd;
    /**
     * Fetched once in `init`; each banner, interstitial and splash action first asks it whether
     * the feature is supported.
     */
    private AdPlugin adPlugin;

    private TextView logTv;
    /**
     * Holds every log line shown in `logTv`; clearing replaces it with a new builder instead of
     * emptying it.
     */
    private StringBuilder stringBuilder = new StringBuilder();

    private RelativeLayout bannerView;
    private FrameLayout splashView;
    private String Tag = getClass().getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eagle_ad_main);
        logTv = findViewById(R.id.tv_loading);
        findViewById(R.id.btn_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both the builder and the view must be reset, because `printLogs` rebuilds the
                // whole text from the builder and would otherwise bring the old lines back.
                stringBuilder = new StringBuilder();
                logTv.setText("");
            }
        });
        init();
    }

    private void init() {
        // Cast without a feature check; each action checks its own feature name ("banner",
        // "interstitial", "splash") before using the plugin.
        adPlugin = (AdPlugin) EaglePlatform.getInstance().getPlugin(14);
        bannerView = findViewById(R.id.banner_layout);
        splashView = findViewById(R.id.splash_layout);

        showInterAd = findViewById(R.id.interstitial_ad_show);
        // The show buttons start disabled; only an ad-ready callback enables them.
        showInterAd.setEnabled(false);

        showVideoAd = findViewById(R.id.video_ad_show);
        showVideoAd.setEnabled(false);

        // Set last, so the click gate opens only after every view field above is assigned.
        isInited = true;
    }

    private void hideBanner() {
        // Returns without logging when banners are unsupported, unlike `showBanner`, which reports
        // it.
        if (!adPlugin.isSupportMethod("banner")) {
            return;
        }
        adPlugin.hideBanner("7");
    }

    private void showBanner() {
        if (!adPlugin.isSupportMethod("banner")) {
            printLogs("banner 不支持");
            return;
        }
        Log.w("EagleSDK", adPlugin.getClass().getName());

        // The banner and splash containers share the screen, so the splash container is hidden
        // before the banner is shown.
        bannerView.setVisibility(View.VISIBLE);
        splashView.setVisibility(View.GONE);
        // `bannerView` is handed to the plugin as the banner's host; `onAdClosed` hides it again.
        adPlugin.showBanner(this, "7", bannerView, new ADListener() {
            @Override
            public void onAdReady() {
            }

            @Override
            public void onAdShow() {
                printLogs("Banner广告已显示");
            }

            @Override
            public void onAdFailed(String msg) {
                printLogs("Banner广告加载失败：msg=" + msg);
            }

            @Override
            public void onAdClick() {

            }

            @Override
            public void onAdClosed() {
                printLogs("Banner广告已关闭");
                bannerView.setVisibility(View.GONE);
            }
        });
    }

    private void playVideo() {
        // Reads the same "RewardVideoId" param as `loadVideo`, so it plays the ad that was loaded;
        // it checks neither support nor readiness and relies on the button being enabled only
        // after `onXGReady`.
        String videoId = EagleSDK.getInstance().getSDKParams().getString("RewardVideoId");
        EaglePlatform.getInstance().showVideo(videoId);
    }

    private void loadVideo() {
        // Video support is asked of `EaglePlatform` here, not of `adPlugin`.
        if (!EaglePlatform.getInstance().isSupportMethod("video")) {
            printLogs("video 不支持");
            return;
        }

        String videoId = EagleSDK.getInstance().getSDKParams().getString("RewardVideoId");
        // `onXGReady` enables the show button; close, load failure, play completion and play error
        // all disable it, so each load allows at most one play.
        EaglePlatform.getInstance().loadVideo(this, videoId, new XGListener() {
            @Override
            public void onXGReady() {
                printLogs("视频广告已准备好了");
                showVideoAd.setEnabled(true);
            }

            @Override
            public void onXGShow() {
            }

            @Override
            public void onXGClick() {
            }

            @Override
            public void onXGClosed() {
                printLogs("视频广告已关闭");
                showVideoAd.setEnabled(false);

            }

            @Override
            public void onXGFailed(String msg) {
                printLogs("视频广告加载失败：msg=" + msg);
                showVideoAd.setEnabled(false);
            }

            @Override
            public void playCompleted() {
                showVideoAd.setEnabled(false);
                printLogs("视频广告已播放完成");
            }

            @Override
            public void playError(String msg) {
                printLogs("视频广告播放失败：msg=" + msg);
                showVideoAd.setEnabled(false);
            }

            @Override
            public void playStarted() {
                printLogs("视频广告开始播放啦");
            }
        });
    }

    private void loadVideoAd() {
        // Plugin-based variant of `loadVideo`, with the same enable/disable pattern on the show
        // button.
        if (!adPlugin.isSupportMethod("video")) {
            printLogs("video 不支持");
            return;
        }
        adPlugin.loadVideo(this, "5", new ADListener() {

            @Override
            public void onAdClick() {

            }

            @Override
            public void onAdReady() {
                printLogs("视频广告已准备好了");
                showVideoAd.setEnabled(true);
            }

            @Override
            public void onAdShow() {

            }

            @Override
            public void onAdClosed() {
                printLogs("视频广告已关闭");
                showVideoAd.setEnabled(false);
            }

            @Override
            public void onAdFailed(String msg) {
                printLogs("视频广告加载失败：msg=" + msg);
                showVideoAd.setEnabled(false);
            }

            @Override
            public void playCompleted() {
                showVideoAd.setEnabled(false);
                printLogs("视频广告已播放完成");
            }

            @Override
            public void playError(String msg) {
                printLogs("视频广告播放失败：msg=" + msg);
                showVideoAd.setEnabled(false);
            }

            @Override
            public void playStarted() {
                printLogs("视频广告开始播放啦");
            }
        });
    }

    private void loadInterstitial() {
        if (!adPlugin.isSupportMethod("interstitial")) {
            printLogs("插屏 不支持");
            return;
        }
        // Ready enables the show button; close or failure disables it, so every show needs a fresh
        // load first.
        adPlugin.loadInterstitial(this, "6", new ADListener() {
            @Override
            public void onAdReady() {
                printLogs("插屏广告已准备好了");
                showInterAd.setEnabled(true);
            }

            @Override
            public void onAdShow() {
                printLogs("插屏广告已显示");
            }

            @Override
            public void onAdClick() {

            }

            @Override
            public void onAdClosed() {
                printLogs("插屏广告已关闭");
                showInterAd.setEnabled(false);
            }

            @Override
            public void onAdFailed(String msg) {
                printLogs("插屏广告加载失败：msg=" + msg);
                showInterAd.setEnabled(false);
            }
        });
    }

    private void showInterstitial() {
        if (!adPlugin.isSupportMethod("interstitial")) {
            printLogs("插屏 不支持");
            return;
        }
        // No readiness check here; the guard is that the show button is enabled only after
        // `onAdReady`.
        adPlugin.showInterstitial("6");
    }

    private void showSplash() {
        if (!adPlugin.isSupportMethod("splash")) {
            printLogs("闪屏 不支持");
            return;
        }
        // Makes the splash container visible, hides the banner, and clears old children so a
        // previous splash's views do not stack under the new one.
        splashView.setVisibility(View.VISIBLE);
        bannerView.setVisibility(View.GONE);
        splashView.removeAllViews();

        adPlugin.showSplash(this, "4", splashView, new ADListener() {
            @Override
            public void onAdReady() {
                printLogs("闪屏广告已准备好了");
            }

            @Override
            public void onAdClick() {
                printLogs("闪屏被点击");
            }

            @Override
            public void onAdClosed() {
                printLogs("闪屏广告已关闭");
                System.out.println("闪屏广告已关闭");
                splashView.setVisibility(View.GONE);
            }

            @Override
            public void onAdFailed(String msg) {
                // A failed splash only hides its container; nothing is logged.
                splashView.setVisibility(View.GONE);
            }

            @Override
            public void onAdShow() {
                printLogs("闪屏已显示");
            }
        });
    }

    public void adClick(View view) {
        if (!isInited) {
            Toast.makeText(this, "还没初始化完成~", Toast.LENGTH_SHORT).show();
            return;
        }
        // Any exception thrown by a plugin call is caught and printed, so a click does not crash
        // the activity.
        try {
            int viewId = view.getId();
            if (viewId == R.id.displayAD) {
                printLogs("加载banner");
                showBanner();
            } else if (viewId == R.id.closeAD) {
                printLogs("隐藏banner");
                hideBanner();
            } else if (viewId == R.id.interstitial_ad_load) {
                printLogs("加载插屏");
                loadInterstitial();
            } else if (viewId == R.id.interstitial_ad_show) {
                printLogs("显示插屏");
                showInterstitial();
            } else if (viewId == R.id.video_ad_load) {
                printLogs("加载视频");
                loadVideo();
            } else if (viewId == R.id.video_ad_show) {
                printLogs("播放视频");
                playVideo();
            } else if (viewId == R.id.splash_ad_show) {
                printLogs("加载闪屏");
                // The splash button opens `SplashActivity` rather than calling `showSplash` in
                // this screen.
                startActivity(new Intent(this, SplashActivity.class));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // The platform is notified before `super.onDestroy()`, while the activity is still alive.
        EaglePlatform.getInstance().onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        EaglePlatform.getInstance().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        EaglePlatform.getInstance().onPause();
    }


    private void printLogs(String logInfo) {
        // Every entry gets a "...\n" suffix and the whole text is reset each time. For example,
        // the logs "A" and then "B" make the view show "A...\nB...\n".
        stringBuilder.append(logInfo).append("...\n");
        logTv.setText(stringBuilder.toString());
    }
}
