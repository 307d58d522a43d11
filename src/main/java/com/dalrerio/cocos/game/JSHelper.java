/*
 * Static entry points for the game script. Each named helper logs and posts its work to the main
 * thread through EagleSDK.runOnMainThread before calling EagleManager, so view work such as hiding
 * the splash or showing dialogs and ads runs there, whatever thread the call came in on.
 * callAndroidMethod is a string-keyed dispatcher: five names map to those helpers, and any other
 * non-empty name is posted to the main thread and handed to EagleManager.dispatchJsEvent with its
 * param.
 */
package com.dalrerio.cocos.game;

import android.text.TextUtils;

import com.dalrerio.mixsdk.sdk.EagleSDK;
import com.dalrerio.mixsdk.sdk.log.Log;

public class JSHelper {

    /**
     * 检测SDK状态
     */
    public static void checkSDKState() {
        // checkInitStatus changes the splash view's visibility, which Android allows only on the
        // main thread, hence the post.
        EagleSDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                Log.i("JSHelper","checkSDKState");
                EagleManager.getInstance().checkInitStatus();
            }
        });
    }

    /**
     * 显示激励广告
     */
    public static void showRewardVideo() {
        EagleSDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                Log.i("JSHelper","showRewardVideo");
                EagleManager.getInstance().loadRewardVideo();
            }
        });
    }

    /**
     * 显示插屏广告
     */
    public static void showFullVideo() {
        EagleSDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                Log.i("JSHelper","showFullVideo");
                EagleManager.getInstance().loadFullVideo();
            }
        });
    }

    @Deprecated
    public static void showVideo() {
        // Same effect as showRewardVideo but logged at error level; callAndroidMethod has no case
        // for it.
        EagleSDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                Log.e("JSHelper","showVideo");
                EagleManager.getInstance().loadRewardVideo();
            }
        });
    }

    public static void showUserAgreement() {
        EagleSDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                Log.i("JSHelper","showUserAgreement");
                EagleManager.getInstance().showUserAgreement();
            }
        });
    }

    public static void showPrivacyAgreement() {
        EagleSDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                Log.i("JSHelper","showPrivacyAgreement");
                EagleManager.getInstance().showPrivacyAgreement();
            }
        });
    }

    public static void showWebViewDialog(final String url) {
        // The url is not checked here and goes unchanged to EaglePlatform.showWebViewDialog.
        EagleSDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                Log.i("JSHelper","showWebViewDialog");
                EagleManager.getInstance().showWebViewDialog(url);
            }
        });
    }

    /**
     * 通用接口
     *
     * @param methodName
     * @param param
     */
    public static void callAndroidMethod(final String methodName, final String param) {
        // Both arguments are logged before the check, so even an empty name leaves log lines.
        Log.i("JSHelper","callAndroidMethod:"+methodName);
        Log.i("JSHelper","callAndroidMethod:"+param);
        // TextUtils.isEmpty covers both null and empty names, which are ignored.
        if(TextUtils.isEmpty(methodName)){
            return;
        }
        switch (methodName){
            case "checkSDKState":
                checkSDKState();
                break;
            case "showFullVideo":
                showFullVideo();
                break;
            case "showRewardVideo":
                showRewardVideo();
                break;
            case "showUserAgreement":
                showUserAgreement();
                break;
            case "showPrivacyAgreement":
                showPrivacyAgreement();
                break;
            default:
                // Unlisted names go on as they are: a name someMethod with param x reaches
                // EaglePlatform.invoke as someMethod with the map {params=x}.
                EagleSDK.getInstance().runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        EagleManager.getInstance().dispatchJsEvent(methodName,param);
                    }
                });
                break;
        }
    }
}
