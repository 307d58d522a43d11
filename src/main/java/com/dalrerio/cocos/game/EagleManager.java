/*
 * Singleton that sits between the game script and EaglePlatform: it runs SDK init, loads and shows
 * video ads, opens agreement pages in a web-view dialog, and forwards any other named call.
 * Results travel back as JS source strings, for example
 * window.adVideoAndroid.callbackJs('APP_AD_VEDIO_CLOSE',''), handed to the registered JS observer.
 * Init readiness rests on two shared fields: mSdkState, written by the init listener, and
 * isGameOk, set when the script calls checkInitStatus. notifyInitResult sends the init message
 * only when both are set. The ad slot ids and agreement links are read once from the SDK params
 * when the instance is built.
 */
package com.dalrerio.cocos.game;

import android.util.Log;
import android.view.View;

import com.doraemon.eg.SPUtils;
import com.dalrerio.mixsdk.sdk.EagleSDK;
import com.dalrerio.mixsdk.sdk.dialog.CommonDialog;
import com.dalrerio.mixsdk.sdk.listeners.EagleInitListener;
import com.dalrerio.mixsdk.sdk.platform.EaglePlatform;
import com.dalrerio.mixsdk.sdk.plugin.xg.XGListener;
import com.mix.app.Config;

import java.util.HashMap;
import java.util.Map;

public class EagleManager {

    private static final String TAG = "EagleManager";
    // SDK初始化状态
    private volatile int mSdkState = 0;
    // JS回调监听
    private SdkObserver mJsObserver;

    /**
     * Set by checkInitStatus and cleared by notifyInitResult once the init message is sent, so one
     * readiness report yields at most one message.
     */
    private boolean isGameOk;

    /**
     * 启动界面监听
     */
    private SdkObserver mSplashObserver;

    /**
     * 激励式广告广告位id
     */
    private static String rewardVideoId;

    /**
     * 插屏广告广告位id
     */
    private static String fullVideoId;

    /**
     * The holder class is loaded on the first call, so the JVM builds the instance lazily and only
     * once, without explicit locking.
     */
    public static EagleManager getInstance() {
        return SingleHolder.INSTANCE;
    }

    /**
     * Reads four values from the SDK params into static fields. They are read only here, so later
     * changes to the params are not picked up.
     */
    private EagleManager() {
        rewardVideoId = EagleSDK.getInstance().getSDKParams().getString("RewardVideoId");
        fullVideoId = EagleSDK.getInstance().getSDKParams().getString("FullVideoId");
        userAgreementUrl = EagleSDK.getInstance().getSDKParams().getString("Eagle_UserAgreement_Url");
        privacyUrl = EagleSDK.getInstance().getSDKParams().getString("Eagle_Privacy_Url");
    }

    private static final String APP_AD_INT_SUC = "APP_AD_VEDIO_Init_SUCCESS";
    private static final String APP_AD_VEDIO_REWARD_DID_SUCCESS = "APP_AD_VEDIO_REWARD_DID_SUCCESS";
    private static final String APP_AD_VEDIO_ON_SHOW = "APP_AD_VEDIO_ON_SHOW";//广告开始播放
    private static final String APP_AD_VEDIO_PLAY_FINISH = "APP_AD_VEDIO_PLAY_FINISH";//广告结束播放
    private static final String APP_AD_VEDIO_CLOSE = "APP_AD_VEDIO_CLOSE";
    private static final String APP_AD_VEDIO_ERROR = "APP_AD_VEDIO_ERROR";
    private static final String APP_AD_VEDIO_LOAD_SUCCESS = "APP_AD_VEDIO_LOAD_SUCCESS";
    private static final String APP_AD_VEDIO_SKIP = "APP_AD_VEDIO_SKIP";

    /**
     * 监听JS回调消息
     *
     * @param observer 观察者
     */
    public void registerJsObserver(SdkObserver observer) {
        mJsObserver = observer;
    }

    /**
     * 注册开始界面回调
     *
     * @param observer
     */
    public void registerSplashObserver(SdkObserver observer) {
        mSplashObserver = observer;
    }

    /**
     * Each call starts a fresh EaglePlatform.init with a new listener. The retry button below
     * calls this again, so dialog and retry repeat until init succeeds or the user picks exit.
     */
    public void initSdk() {
        EaglePlatform.getInstance().init(EagleSDK.getInstance().getContext(), new EagleInitListener() {
            @Override
            public void onSuccess() {
                mSdkState = 1;
                notifyInitResult();
            }

            @Override
            public void onFailed(String error) {
                mSdkState = -1;
                // The dialog cannot be cancelled, so the user must choose exit or retry, and retry
                // puts the state back to pending before starting again.
                new CommonDialog.Builder(EagleSDK.getInstance().getContext())
                        .setMessage(error)
                        .setCancelable(false)
                        .setNegativeButton("退出", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                EagleSDK.getInstance().exitGame();
                            }
                        })
                        .setPositiveButton("重试", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mSdkState = 0;
                                initSdk();
                            }
                        })
                        .builder()
                        .show();
            }
        });
    }

    /**
     * JS侧调用初始化消息
     */
    public void checkInitStatus() {
        // The splash is hidden as soon as the script reports in, whether or not SDK init has
        // finished.
        if (mSplashObserver != null) {
            mSplashObserver.update("");
        }
        isGameOk = true;
        notifyInitResult();
    }

    /**
     * Fires only when JS is ready and the SDK has succeeded, and is called from both sides, so
     * whichever arrives second sends it. Example: init succeeds first → state 1, flag false →
     * returns. The later checkInitStatus sets the flag → sends. With state -1 the flag is kept,
     * so the success of a retry still sends.
     */
    private void notifyInitResult() {
        if (!isGameOk || mSdkState != 1) {
            return;
        }
        isGameOk = false;
        if (mSdkState == 1) {
            // Sent through getJsNotify, so with no registered observer the message is logged
            // rather than dropped. The second argument is the string SPUtils returns for oha_did,
            // with an empty string as the default.
            getJsNotify().update(String.format("window.LoadScene.callbackJs('%s','%s')", APP_AD_INT_SUC, SPUtils.getString("oha_did", "")));
        }
    }

    /*******************************************广告****************************************************/

    /**
     * 加载激励式视频广告
     */
    public void loadRewardVideo() {
        // Type "1" marks the rewarded video; loadFullVideo passes "0" for the full-screen one.
        loadVideo(rewardVideoId, "1");
    }

    /**
     * 加载插屏广告
     */
    public void loadFullVideo() {
        loadVideo(fullVideoId, "0");
    }

    /**
     * A load here also leads to display, because onXGReady calls showVideo for the same id; the
     * script needs no separate show call.
     */
    private void loadVideo(final String videoId, String videoType) {
        // The type is written to the shared Config before the load request, so it is already set
        // when EaglePlatform starts loading.
        Config.getConfig().setProperty("VIDEO_TYPE", videoType);
        // Listener events become JS callbacks: a load or play failure sends APP_AD_VEDIO_ERROR
        // with the error text, play start sends ON_SHOW, play end sends PLAY_FINISH and close
        // sends CLOSE; show and click only run the base behaviour.
        EaglePlatform.getInstance().loadVideo(EagleSDK.getInstance().getContext(), videoId, new XGListener() {

            @Override
            public void onXGShow() {
                super.onXGShow();
            }

            @Override
            public void onXGFailed(String error) {
                super.onXGFailed(error);
                notifyJs(APP_AD_VEDIO_ERROR, error);
            }

            @Override
            public void onXGReady() {
                super.onXGReady();
                EaglePlatform.getInstance().showVideo(videoId);
            }

            @Override
            public void onXGClick() {
                super.onXGClick();
            }

            @Override
            public void onXGClosed() {
                super.onXGClosed();
                notifyJs(APP_AD_VEDIO_CLOSE);
            }

            @Override
            public void playStarted() {
                super.playStarted();
                notifyJs(APP_AD_VEDIO_ON_SHOW);
            }

            @Override
            public void playCompleted() {
                super.playCompleted();
                notifyJs(APP_AD_VEDIO_PLAY_FINISH);
            }

            @Override
            public void playError(String error) {
                super.playError(error);
                notifyJs(APP_AD_VEDIO_ERROR, error);
            }
        });
    }


    /*********************************************** 用户协议页面 ***************************************************/

    private static String userAgreementUrl;
    /**
     * Both links are filled in by the constructor from the SDK params keys Eagle_UserAgreement_Url
     * and Eagle_Privacy_Url.
     */
    private static String privacyUrl;

    /**
     * 用户协议页面
     */
    public void showUserAgreement() {
        showWebViewDialog(userAgreementUrl);
    }

    /**
     * 隐私协议页面
     */
    public void showPrivacyAgreement() {
        showWebViewDialog(privacyUrl);
    }

    /**
     * 显示webview
     *
     * @param url
     */
    public void showWebViewDialog(String url) {
        EaglePlatform.getInstance().showWebViewDialog(EagleSDK.getInstance().getContext(), url);
    }

    private void notifyJs(String methodName) {
        notifyJs(methodName, "");
    }

    private void notifyJs(String methodName, String param) {
        // With no observer the event is dropped, unlike getJsNotify, which installs a logging
        // default; once that default exists, events here go to the logger.
        if (mJsObserver == null) {
            return;
        }
        // 转义参数, 避免破坏JS字符串字面量
        String safeParam = param == null ? null : param.replace("\\", "\\\\").replace("'", "\\'")
                .replace("\n", "\\n").replace("\r", "\\r");
        // Backslashes are doubled before quotes are escaped, so the backslash added for each quote
        // is not doubled again: x\y' becomes x\\y\' and a newline becomes the two characters \n. A
        // null param is formatted as the text null.
        mJsObserver.update(String.format("window.adVideoAndroid.callbackJs('%s','%s')",
                methodName, safeParam));
    }

    private static class SingleHolder {
        public static final EagleManager INSTANCE = new EagleManager();
    }

    /**
     * Never returns null. With nothing registered, it installs a logger and keeps it in
     * mJsObserver until registerJsObserver replaces it.
     */
    public SdkObserver getJsNotify() {
        if (mJsObserver == null) {
            mJsObserver = new SdkObserver() {
                @Override
                public void update(String message) {
                    Log.e(TAG, "onNotifyJs on default impl:" + message);
                }
            };
        }
        return mJsObserver;
    }


    /**
     * Wraps the raw param under the single key params and passes the method name unchanged to
     * EaglePlatform.invoke; this is the path for names that callAndroidMethod does not handle
     * itself.
     */
    public void dispatchJsEvent(String methodName, String param) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("params",param);
        EaglePlatform.getInstance().invoke(EagleSDK.getInstance().getContext(), methodName, paramMap);
    }
}
