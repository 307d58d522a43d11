/*
 * Singleton facade that the game calls. init creates the user plugin named by Eagle_User_Plugin,
 * ad calls go to one AdPlugin, unregistered method names go through EagleExtPlugin, and exit uses
 * either the user plugin or EagleSDK's dialog. The privacy dialog reads and stores consent through
 * SPUtils, so it needs EagleApplication to have attached first.
 */
package com.dalrerio.mixsdk.sdk.platform;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import com.dalrerio.mixsdk.sdk.EagleSDK;
import com.dalrerio.mixsdk.sdk.EagleUserAdapter;
import com.dalrerio.mixsdk.sdk.IPlugin;
import com.dalrerio.mixsdk.sdk.dialog.CommonDialog;
import com.dalrerio.mixsdk.sdk.listeners.EagleInitListener;
import com.dalrerio.mixsdk.sdk.listeners.EaglePrivacyListener;
import com.dalrerio.mixsdk.sdk.log.Log;
import com.dalrerio.mixsdk.sdk.plugin.AdPlugin;
import com.dalrerio.mixsdk.sdk.plugin.EagleExtPlugin;
import com.dalrerio.mixsdk.sdk.plugin.xg.XGListener;
import com.doraemon.eg.SPUtils;

import java.util.Map;

/**
 * The SDK's entry point for the game: channel init, plugins, dialogs and lifecycle hooks.
 */
public class EaglePlatform {

    /**
     * getPlugin matches only this type value; every other type gets null.
     */
    private static final int PLUGIN_TYPE_AD = 14;

    /**
     * AdPlugin has no fields, so this one instance only forwards to the AdSDK singleton.
     */
    private final AdPlugin adPlugin = new AdPlugin();
    /**
     * Stays null until init manages to create the plugin; exitSDK checks for that.
     */
    private EagleUserAdapter userPlugin;

    private static class SingleHolder {
        public static final EaglePlatform INSTANCE = new EaglePlatform();
    }

    public static EaglePlatform getInstance() {
        return SingleHolder.INSTANCE;
    }

    /**
     * Creates the user plugin that the SDK params name; the channel's init starts with it and its
     * result reaches the listener.
     */
    public void init(Context context, EagleInitListener listener) {
        // Stored before the plugin is created, so any init result the channel reports through
        // EagleSDK finds the listener.
        EagleSDK.getInstance().setInitListener(listener);
        try {
            userPlugin = (EagleUserAdapter) Class.forName(EagleSDK.getInstance().getSDKParams()
                    .getString("Eagle_User_Plugin")).newInstance();
        } catch (Exception e) {
            // Only creation failures are reported here, straight to the listener; a missing key
            // makes Class.forName throw and also lands here. This method never reports success.
            listener.onFailed("create user plugin failed: " + e);
        }
    }

    public IPlugin getPlugin(int type) {
        return type == PLUGIN_TYPE_AD ? adPlugin : null;
    }

    public boolean isSupportMethod(String method) {
        return adPlugin.isSupportMethod(method);
    }

    public void loadVideo(Context context, String videoId, XGListener listener) {
        // The cast needs an Activity. loadAd records the listener under this video id, and
        // showVideo later plays the ad with the same id.
        adPlugin.loadVideo((Activity) context, videoId, listener);
    }

    public void showVideo(String videoId) {
        adPlugin.showVideo(videoId);
    }

    public void showWebViewDialog(Context context, String url) {
        // A full-screen dialog with a close button on top and a WebView below it that fills the
        // remaining height; the WebView loads url as soon as it is created.
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        Button close = new Button(context);
        close.setText("关闭");
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        root.addView(close);
        WebView webView = new WebView(context);
        root.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        webView.loadUrl(url);
        dialog.setContentView(root);
        dialog.show();
    }

    /**
     * Asks once: after the user agreed, later calls tell the listener at once.
     */
    public void showPrivacyDialog(final Activity activity, final EaglePrivacyListener listener) {
        // Any non-empty stored value counts as consent. No dialog is then built, and the listener
        // runs at once on the caller's thread.
        if (!TextUtils.isEmpty(SPUtils.getString(EagleSDK.KEY_USER_AGREED, ""))) {
            listener.onUserAgreed();
            return;
        }
        new CommonDialog.Builder(activity)
                .setMessage("请阅读并同意《用户协议》和《隐私政策》，我们将按其保护你的个人信息。")
                .setCancelable(false)
                .setNegativeButton("不同意", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Declining finishes the given activity; exitGame then finishes EagleSDK's
                        // stored activity and kills the process.
                        activity.finish();
                        EagleSDK.getInstance().exitGame();
                    }
                })
                .setPositiveButton("同意", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Consent is saved before the listener runs, so the next call skips the
                        // dialog.
                        EagleSDK.getInstance().onUserAgreed();
                        listener.onUserAgreed();
                    }
                })
                .builder()
                .show();
    }

    public void invoke(Context context, String method, Map<String, Object> params) {
        // Only names registered with EagleExtPlugin are dispatched; any other name is logged as a
        // warning and otherwise ignored.
        if (!EagleExtPlugin.getInstance().invoke(method, params)) {
            Log.w("EaglePlatform", "invoke unsupported method: " + method);
        }
    }

    public void exitSDK() {
        // Without a user plugin, or when the plugin does not claim exit, EagleSDK's confirm dialog
        // is shown on its stored activity.
        if (userPlugin != null && userPlugin.isSupportMethod("exit")) {
            userPlugin.exit();
        } else {
            EagleSDK.getInstance().exitDialog();
        }
    }

    // This channel needs none of the lifecycle hooks below.

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onStart() {
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onNewIntent(Intent intent) {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void onRestart() {
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }

    public void onWindowAttributesChanged(WindowManager.LayoutParams params) {
    }

    public void onWindowFocusChanged(boolean hasFocus) {
    }
}
