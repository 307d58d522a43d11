/*
 * Shows the launch splash screen. On Android 6 and later it first checks the phone-state and
 * storage permissions, then fetches plugin 14 from EaglePlatform, starts that plugin's init and
 * asks it to show a splash ad inside the inflated FrameLayout. showSplash is called at once,
 * without waiting for the init callback; isInited only stops a repeat init on a later pass. Ad
 * failure, ad close, a plugin without the "ad" method, or a return from the background all lead to
 * jump(), which opens the next activity by class name and finishes this one. hasPaused is shared
 * by onStop, onRestart and jump, and lifecycle events are forwarded to EaglePlatform.
 */
package com.dalrerio.mixsdk.sdk.plugin.ad;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.doraemon.util.ResourceUtils;
import com.dalrerio.mixsdk.sdk.EagleSDK;
import com.dalrerio.mixsdk.sdk.IPlugin;
import com.dalrerio.mixsdk.sdk.platform.EaglePlatform;
import com.dalrerio.mixsdk.sdk.plugin.AdPlugin;
import com.ixtedor.sdk.base.ADListener;
import com.ixtedor.sdk.base.ISDKListener;
import com.ixtedor.sdk.controller.SplashAd;

import java.util.ArrayList;
import java.util.List;

/**
 * 随包一起打的闪屏界面
 */
public class SplashActivity extends Activity {


    private static final int REQUEST_PERMISSIONS_CODE = 100;
    private Handler handler = new Handler(Looper.myLooper());
    /**
     * Loaded by name on the first jump() and reused by later calls; cleared in onDestroy.
     */
    private Class<?> mainClass;
    private boolean isInited = false;
    /**
     * True after onStop or after jump has run; while it is true, jump() returns at once.
     */
    private boolean hasPaused = false;
    private List<String> mNeedRequestPMSList = new ArrayList<>();
    /**
     * Set by the dialog's settings button so the next onResume asks for the permissions again.
     */
    private boolean hasDoDenied;
    private SplashAd mSplashAd;
    private AdPlugin adPlugin;
    private FrameLayout mView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final int flags = getIntent().getFlags();
        // The intent carries this flag when an existing task is brought forward, so the splash
        // closes instead of showing a second time.
        if ((flags & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            System.out.println(getClass().getSimpleName() + " 已启动，无需再次启动");
            finish();
            return;
        }

        // The layout is found by name through ResourceUtils. Its root must be a FrameLayout or
        // this cast throws, because the ad is drawn into mView.
        mView = (FrameLayout) View.inflate(this, ResourceUtils.getLayoutIdByName("activity_splash"), null);
        setContentView(mView);
        // Runtime permissions exist from API 23 (M). Below that they are granted at install, so
        // init runs straight away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkAndRequestPermissions();
        } else {
            init();
        }

    }

    private void init() {

        if (adPlugin == null) {
            IPlugin plugin = EaglePlatform.getInstance().getPlugin(14);
            // adPlugin stays null here, so the next init() call repeats this lookup. With no ad
            // to show, the splash moves on at once.
            if (!plugin.isSupportMethod("ad")) {
                jump();
                return;
            }
            // The cast holds only when the plugin with the "ad" method is an AdPlugin; after this,
            // later init() calls skip the lookup.
            adPlugin = (AdPlugin) plugin;
        }

        if (!isInited) {
            // Captured as a final local so the anonymous listener can log the elapsed milliseconds
            // on success.
            final long startTime = System.currentTimeMillis();
            printLogs("正在初始化。。");

            adPlugin.init(this, new ISDKListener() {
                @Override
                public void onSuccess() {
                    long endTime = System.currentTimeMillis();
                    Log.w("EagleSDK", "AdPlugin init success !! ");
                    printLogs("初始化成功~" + (endTime - startTime));
                    // Set only from this callback, so a failed init is tried again on the next
                    // init() call.
                    isInited = true;
                }

                @Override
                public void onFailed(String message) {
                    Log.w("EagleSDK", "AdPlugin init fail " + message);
                    printLogs("初始化失败: " + message);
                    isInited = false;
                }
            });
        }

        // The slot comes from the SDK params under "SplashId". Both failure and close go to
        // jump(), and jump's guard keeps a second event from starting the next screen twice.
        adPlugin.showSplash(this, EagleSDK.getInstance().getSDKParams().getString("SplashId"), mView, new ADListener() {
            @Override
            public void onAdFailed(String message) {
                super.onAdFailed(message);
                jump();
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                jump();
            }
        });
    }


    private void printLogs(String message) {
        Log.e("EagleSDK", message);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key, so back does not close the splash while the ad runs.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Each lifecycle callback below passes the event on to EaglePlatform after or before
        // super, as written, so the platform's plugins see the same events as this activity.
        EaglePlatform.getInstance().onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        EaglePlatform.getInstance().onResume();
        com.dalrerio.mixsdk.sdk.log.Log.e("EagleSDK", "onResume");
        //权限申请被拒绝后点击去授权，返回时重新请求
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && hasDoDenied) {
            checkAndRequestPermissions();
            hasDoDenied = false;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        EaglePlatform.getInstance().onPause();
        com.dalrerio.mixsdk.sdk.log.Log.e("EagleSDK", "onPause");
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Marks the screen as hidden, so an ad closing while the app is in the background does not
        // start the next activity; onRestart clears this and calls jump itself.
        hasPaused = true;
        EaglePlatform.getInstance().onStop();
    }

    @Override
    protected void onDestroy() {
        EaglePlatform.getInstance().onDestroy();
        super.onDestroy();
        mainClass = null;
    }

    @Override
    protected void onRestart() {
        EaglePlatform.getInstance().onRestart();
        super.onRestart();
        hasPaused = false;
        // A return from the background goes straight to the main activity once init has run.
        // Before that the permissions are still pending, as on a return from the settings screen,
        // where onResume re-checks them.
        if (adPlugin != null) {
            jump();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        EaglePlatform.getInstance().onNewIntent(intent);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        EaglePlatform.getInstance().onConfigurationChanged(newConfig);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        EaglePlatform.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        EaglePlatform.getInstance().onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        EaglePlatform.getInstance().onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        EaglePlatform.getInstance().onWindowFocusChanged(hasFocus);
        hideBottomUIMenu();
    }

    @Override
    public void onWindowAttributesChanged(WindowManager.LayoutParams params) {
        super.onWindowAttributesChanged(params);
        EaglePlatform.getInstance().onWindowAttributesChanged(params);
    }

    private void jump() {
        if (hasPaused) {
            return;
        }
        // The flag is set before the activity starts. For example, onAdFailed followed by
        // onAdClosed starts the next screen once, because the second call finds hasPaused true and
        // returns.
        hasPaused = true;
        try {
            if (mainClass == null) {
                // If the class is not present, the exception is caught below, only its stack trace
                // is printed, and the splash stays open.
                mainClass = Class.forName("com.dalrerio.cocos.game.PermissionActivity");
            }
            Intent intent = new Intent(SplashActivity.this, mainClass);
            // On API 19 and below this finishes first and then starts the intent; on newer
            // versions it starts first and then finishes.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
                finish();
                startActivity(intent);
            } else {
                startActivity(intent);
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Every finish, including the one from jump and the dialog's cancel button, uses the
        // "anim_no" animation for both enter and exit. A missing resource gives 0, which means no
        // animation.
        overridePendingTransition(getAnimResID("anim_no"), getAnimResID("anim_no"));
    }

    private int getAnimResID(String name) {
        int id;
        try {
            // getIdentifier returns 0 when no resource has that name. Any exception, and any value
            // at or below 0, is also mapped to 0.
            id = getResources().getIdentifier(name, "anim", getPackageName());
        } catch (Exception e) {
            id = 0;
        }
        if (id <= 0) {
            id = 0;
        }
        return id;
    }


    /**
     * 隐藏底部导航栏
     */
    protected void hideBottomUIMenu() {
        // Immersive sticky mode needs API 19 (KitKat), so older devices only hide the navigation
        // bar. This runs on every focus change because the system can show the bars again.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) { // lower api
            View v = this.getWindow().getDecorView();
            v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //for new api versions.
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }

    private void checkAndRequestPermissions() {
        // Only the permissions that are missing are queued. If both are already granted, the list
        // stays empty and init runs directly.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            mNeedRequestPMSList.add(Manifest.permission.READ_PHONE_STATE);
        }
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            mNeedRequestPMSList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        if (mNeedRequestPMSList.size() == 0) {
            init();
        } else {
            String[] temp = new String[mNeedRequestPMSList.size()];
            mNeedRequestPMSList.toArray(temp);
            // The answer comes back in onRequestPermissionsResult under REQUEST_PERMISSIONS_CODE.
            ActivityCompat.requestPermissions(this, temp, REQUEST_PERMISSIONS_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_PERMISSIONS_CODE) {
            // Both permissions are checked again rather than reading grantResults, so init runs
            // only when both are granted.
            if (hasNecessaryPMSGranted()) {
                init();
            } else {
                showPermissionDialog();
            }
        }
    }

    private boolean hasNecessaryPMSGranted() {
        return ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }

    private void showPermissionDialog() {
        // The dialog cannot be cancelled, so the user must press one of its buttons. "取消" closes
        // the splash, and "去授权" opens this app's settings page and sets hasDoDenied, so onResume
        // re-checks the permissions on return.
        new AlertDialog.Builder(this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT)
                .setTitle("权限申请")
                .setMessage(ResourceUtils.getStringIdByName("message_permission_detail"))
                .setCancelable(false)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .setPositiveButton("去授权", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.parse("package:" + getPackageName()));
                        startActivity(intent);
                        hasDoDenied = true;
                    }
                })
                .show();
    }

}
