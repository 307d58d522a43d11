/*
 * Hosts the Cocos game screen and connects it to the Eagle SDK layer. onCreate shows an icon
 * splash, gives EagleSDK this activity as its context, and registers a JS observer that runs each
 * script string it receives through Cocos2dxJavascriptJavaBridge.evalString on the GL thread. It
 * then starts SDK init through EagleManager. The splash stays until EagleManager fires its splash
 * observer, which happens when the game script reports readiness through checkInitStatus. The
 * other overrides, apart from onKeyDown, pass their arguments on to EaglePlatform, and the back
 * key becomes an SDK exit request.
 */
package com.cocos.game;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dalrerio.cocos.game.EagleManager;
import com.dalrerio.cocos.game.SdkObserver;
import com.dalrerio.mixsdk.sdk.EagleSDK;
import com.dalrerio.mixsdk.sdk.log.Log;
import com.dalrerio.mixsdk.sdk.platform.EaglePlatform;

import privolio.game.WarriorCharge.R;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class GameActivity extends AppActivity {
    private ImageView mSplashIv;

    private String[] permissions = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The superclass runs first, and showSplash then uses addContentView, which adds the
        // splash on top of the content already in the window instead of replacing it.
        super.onCreate(savedInstanceState);
        showSplash();
        // Must come before initSDK, because EaglePlatform.init and the failure dialog read the
        // context back through EagleSDK.getInstance().getContext().
        EagleSDK.getInstance().setContext(this);

        EagleManager.getInstance().registerJsObserver(new SdkObserver() {
            @Override
            public void update(final String message) {
                // EagleManager calls the observer from SDK listener callbacks and from main-thread
                // posts, so evaluation is moved onto the GL thread before the JS bridge is
                // touched.
                runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.e("evalString-->" + message);
                        Cocos2dxJavascriptJavaBridge.evalString(message);
                    }
                });

            }
        });

        initSDK();
    }

    // 显示启动屏
    public void showSplash() {
        // The icon is wrapped in a full-window layout so it can be centred, and hiding that layout
        // later hides the icon with it.
        final LinearLayout linearLayout = new LinearLayout(this);
        mSplashIv = new ImageView(this);
        mSplashIv.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon));
        mSplashIv.setScaleType(ImageView.ScaleType.FIT_XY);
        // The icon keeps its own size and is centred by the parent's gravity.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        mSplashIv.setLayoutParams(params);

        linearLayout.setGravity(Gravity.CENTER);
        linearLayout.addView(mSplashIv);

        // MATCH_PARENT on both axes makes the splash cover the whole window, so the game behind it
        // stays hidden until the splash closes.
        addContentView(linearLayout, new WindowManager.LayoutParams(
                        WindowManager.LayoutParams.MATCH_PARENT,
                        WindowManager.LayoutParams.MATCH_PARENT
                )
        );
        // 关闭启动屏
        EagleManager.getInstance().registerSplashObserver(new SdkObserver() {
            @Override
            public void update(String message) {
                if (linearLayout != null) {
                    linearLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Starts the init, but its result only reaches the game after the script has also called
     * checkSDKState, because notifyInitResult waits for both.
     */
    private void initSDK() {

        EagleManager.getInstance().initSdk();

    }

    /**
     * Each override from here down calls super before EaglePlatform, so the platform sees the
     * activity after the framework has handled the same event.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        EaglePlatform.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onStart() {
        super.onStart();
        EaglePlatform.getInstance().onStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
        EaglePlatform.getInstance().onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        EaglePlatform.getInstance().onResume();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        EaglePlatform.getInstance().onNewIntent(intent);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EaglePlatform.getInstance().onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EaglePlatform.getInstance().onDestroy();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        EaglePlatform.getInstance().onRestart();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EaglePlatform.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        EaglePlatform.getInstance().onSaveInstanceState(savedInstanceState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        EaglePlatform.getInstance().onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        EaglePlatform.getInstance().onConfigurationChanged(newConfig);
    }

    @Override
    public void onWindowAttributesChanged(WindowManager.LayoutParams params) {
        super.onWindowAttributesChanged(params);
        EaglePlatform.getInstance().onWindowAttributesChanged(params);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        EaglePlatform.getInstance().onWindowFocusChanged(hasFocus);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key never reaches the superclass; it is handed to exitSDK and reported as
        // consumed, so the default back handling is skipped and exitSDK decides what happens next.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            EaglePlatform.getInstance().exitSDK();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }
}
