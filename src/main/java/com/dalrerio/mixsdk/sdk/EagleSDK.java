/*
 * Process-wide singleton holding the state other classes share: the params map read from an asset,
 * the game Activity given to setContext, and the init listener. It also offers helpers that post
 * to the main thread, record privacy consent and end the game. EagleApplication calls
 * loadSDKParams first thing in attachBaseContext, and getSDKParams holds keys only after that.
 */
package com.dalrerio.mixsdk.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.view.View;

import com.dalrerio.mixsdk.sdk.dialog.CommonDialog;
import com.dalrerio.mixsdk.sdk.listeners.EagleInitListener;
import com.dalrerio.mixsdk.sdk.log.Log;
import com.doraemon.eg.SPUtils;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Properties;

public class EagleSDK {

    /**
     * SPUtils key, set once the user agreed to the privacy terms.
     */
    public static final String KEY_USER_AGREED = "eagle_user_agreed";
    private static final String SDK_PARAMS_FILE = "eagle_sdk_params.properties";

    /**
     * Starts as an empty map, and loadSDKParams always assigns a non-null one, so getSDKParams
     * never returns null.
     */
    private SDKParams sdkParams = new SDKParams();
    private Activity context;
    private EagleInitListener initListener;

    private static class SingleHolder {
        public static final EagleSDK INSTANCE = new EagleSDK();
    }

    public static EagleSDK getInstance() {
        return SingleHolder.INSTANCE;
    }

    void loadSDKParams(Context base) {
        // Filled as a fresh map and swapped in at the end, so a missing or unreadable asset is
        // logged and leaves an empty map, not the previous params.
        SDKParams params = new SDKParams();
        try (InputStream in = base.getAssets().open(SDK_PARAMS_FILE)) {
            Properties properties = new Properties();
            // Read as UTF-8 so non-ASCII values survive; Properties.load on a bare stream would
            // assume ISO-8859-1.
            properties.load(new InputStreamReader(in, "UTF-8"));
            for (String key : properties.stringPropertyNames()) {
                params.put(key, properties.getProperty(key));
            }
        } catch (Exception e) {
            Log.e("load " + SDK_PARAMS_FILE + " failed: " + e);
        }
        sdkParams = params;
    }

    public SDKParams getSDKParams() {
        return sdkParams;
    }

    public void setContext(Activity context) {
        this.context = context;
    }

    public Activity getContext() {
        return context;
    }

    public void setInitListener(EagleInitListener listener) {
        initListener = listener;
    }

    public void onInitSuc() {
        if (initListener != null) {
            initListener.onSuccess();
        }
    }

    public void onInitFail(String error) {
        if (initListener != null) {
            initListener.onFailed(error);
        }
    }

    public void runOnMainThread(Runnable runnable) {
        // Creates a new Handler on the main looper on each call; the runnable runs later on the UI
        // thread, even when this is called from that thread.
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public void onUserAgreed() {
        // Any non-empty stored value counts as agreed, because EaglePlatform.showPrivacyDialog
        // only tests for emptiness.
        SPUtils.put(KEY_USER_AGREED, "1");
    }

    public void exitDialog() {
        // Builds the dialog on the Activity given to setContext. Only the positive button ends the
        // game; the negative one only closes the dialog.
        new CommonDialog.Builder(context)
                .setMessage("确定要退出游戏吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("退出", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        exitGame();
                    }
                })
                .builder()
                .show();
    }

    /**
     * Finishes the stored Activity if one was set, then kills this process.
     */
    public void exitGame() {
        if (context != null) {
            context.finish();
        }
        Process.killProcess(Process.myPid());
    }
}
