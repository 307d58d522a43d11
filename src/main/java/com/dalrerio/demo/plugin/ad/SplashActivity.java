/*
 * Shows a full-screen splash ad and closes itself when the ad is dismissed or fails to load. On
 * API 23 and above, `onCreate` first runs `checkAndRequestPermissions`; the ad starts in `init`
 * only once both READ_PHONE_STATE and WRITE_EXTERNAL_STORAGE are granted. The flow runs from the
 * system request, through `onRequestPermissionsResult`, to either `init` or a dialog. That dialog
 * can send the user to app settings, and `hasDoDenied` makes `onResume` check again on return.
 * Each lifecycle and window callback is forwarded to `EaglePlatform`, and logs go to logcat.
 */
package com.dalrerio.demo.plugin.ad;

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
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.dalrerio.mixsdk.plugin.xg.R;
import com.dalrerio.mixsdk.sdk.IPlugin;
import com.dalrerio.mixsdk.sdk.platform.EaglePlatform;
import com.dalrerio.mixsdk.sdk.plugin.AdPlugin;
import com.ixtedor.sdk.base.ADListener;
import com.ixtedor.sdk.controller.SplashAd;

import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends Activity {
    private SplashAd mSplashAd;
    /**
     * Matched in `onRequestPermissionsResult`, so results of other requests are ignored.
     */
    private static final int REQUEST_PERMISSIONS_CODE = 100;
    private Handler handler = new Handler(Looper.myLooper());
    private AdPlugin adPlugin;

    /**
     * Collects the permissions found not yet granted; turned into an array for the system request.
     */
    private List<String> mNeedRequestPMSList = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eagle_ad_splash);
        // Below API 23, permissions are granted at install, so the ad is shown at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkAndRequestPermissions();
        } else {
            init();
        }
    }

    private void init() {
        // The plugin is looked up only on the first call and then kept; if it does not support
        // "ad", `init` returns without showing anything.
        if (adPlugin == null) {
            IPlugin plugin = EaglePlatform.getInstance().getPlugin(14);
            if (!plugin.isSupportMethod("ad")) {
                return;
            }
            adPlugin = (AdPlugin) plugin;
        }
        final FrameLayout container = this.findViewById(R.id.fl_splash);
        // The splash is drawn into the layout's `fl_splash` container with plugin placement id
        // "4".
        adPlugin.showSplash(this, "4", container, new ADListener() {

            @Override
            public void onAdShow() {
                printLogs("闪屏已显示");
                printLogs("" + SplashActivity.this.getClass());
            }

            @Override
            public void onAdReady() {
                printLogs("闪屏广告已准备好了");
            }

            @Override
            public void onAdFailed(String msg) {
                printLogs("闪屏加载失败 " + msg);
                // A failed load closes the activity instead of leaving an empty screen.
                finish();
            }

            @Override
            public void onAdClick() {
                printLogs("闪屏被点击");
            }

            @Override
            public void onAdClosed() {
                printLogs("闪屏广告已关闭");
                printLogs("" + SplashActivity.this.getClass());
                // Closes the activity once the ad is dismissed, returning to the screen that
                // started it.
                SplashActivity.super.finish();
            }

        });
    }

    private void printLogs(String logInfo) {
        // Logs go to logcat at error level under the "EagleSDK" tag; nothing is shown on screen.
        Log.e("EagleSDK", logInfo);
    }

    @Override
    protected void onStart() {
        super.onStart();
        EaglePlatform.getInstance().onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        EaglePlatform.getInstance().onResume();
        com.dalrerio.mixsdk.sdk.log.Log.e("EagleSDK", "onResume");
        // Back from the settings screen that 去授权 opened: check the permissions again, once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && hasDoDenied) {
            hasDoDenied = false;
            checkAndRequestPermissions();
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
        EaglePlatform.getInstance().onStop();
    }


    @Override
    protected void onDestroy() {

        EaglePlatform.getInstance().onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onRestart() {
        // Here the platform is notified before `super`, unlike most of the other forwarded
        // callbacks.
        EaglePlatform.getInstance().onRestart();
        super.onRestart();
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
    }

    @Override
    public void onWindowAttributesChanged(WindowManager.LayoutParams params) {
        super.onWindowAttributesChanged(params);
        EaglePlatform.getInstance().onWindowAttributesChanged(params);
    }

    private void checkAndRequestPermissions() {
        // Each permission not yet granted is queued for one combined system request.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            mNeedRequestPMSList.add(Manifest.permission.READ_PHONE_STATE);
        }

        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            mNeedRequestPMSList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        // With nothing missing, `init` runs immediately; otherwise the system prompt appears, and
        // its answer arrives in `onRequestPermissionsResult`.
        if (mNeedRequestPMSList.size() == 0) {
            init();
        } else {
            String[] permissions = new String[mNeedRequestPMSList.size()];
            mNeedRequestPMSList.toArray(permissions);
            ActivityCompat.requestPermissions(this, permissions, REQUEST_PERMISSIONS_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_PERMISSIONS_CODE) {
            // The real permission state is checked again rather than reading `grantResults`, so
            // the ad starts only when both permissions are held.
            if (hasNecessaryPMSGranted()) {
                init();
            } else {
                showPermissionDialog();
            }
        }
    }

    /**
     * Set when the user is sent to the settings screen, so onResume re-checks on return.
     */
    private boolean hasDoDenied;

    private boolean hasNecessaryPMSGranted() {
        // Both permissions are required; if READ_PHONE_STATE is missing, the storage check is
        // skipped and false is returned.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            return ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        } else {
            return false;
        }
    }

    private void showPermissionDialog() {
        // The dialog is not cancelable, so the user must pick one of its two buttons.
        new AlertDialog.Builder(this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT)
                .setTitle("权限申请")
                .setMessage(R.string.message_permission_detail)
                .setCancelable(false)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancelling closes the activity without showing an ad.
                        finish();
                    }
                })
                .setPositiveButton("去授权", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Opens this app's details page in system settings, where the user can
                        // grant the permissions by hand.
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.parse("package:" + getPackageName()));
                        startActivity(intent);
                        hasDoDenied = true;
                    }
                }).show();
    }

}
