/*
 * First screen of the launch flow. A blank white full-screen window shows the SDK privacy dialog;
 * once the user agrees, it requests storage and phone-state permissions, then opens GameActivity
 * and finishes itself. The permission outcome does not hold back the launch, since granted, denied
 * and the rationale step each make the same launch call.
 */
package com.dalrerio.cocos.game;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.doraemon.eg.CommonUtil;
import com.doraemon.util.PermissionUtils;
import com.dalrerio.mixsdk.sdk.listeners.EaglePrivacyListener;
import com.dalrerio.mixsdk.sdk.platform.EaglePlatform;

public class PermissionActivity extends FragmentActivity {

    private String[] permissions = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Placed before super.onCreate and setContentView, because Android throws when a window
        // feature is requested after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        LinearLayout contentView = new LinearLayout(this);
        contentView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        contentView.setBackgroundColor(Color.WHITE);
        setContentView(contentView);


        EaglePlatform.getInstance().showPrivacyDialog(this, new EaglePrivacyListener() {
            @Override
            public void onUserAgreed() {
                checkPermission();
            }
        });
    }

    private void checkPermission() {
        PermissionUtils.permission(permissions).callback(new PermissionUtils.SimpleCallback() {
            @Override
            public void onGranted() {
                initSDK();
            }

            @Override
            public void onDenied() {
                initSDK();
            }
        }).rationale(new PermissionUtils.OnRationaleListener() {
            @Override
            public void rationale(final PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
                initSDK();
            }
        }).request();
    }

    private void initSDK() {
        Intent i = new Intent();
        // Targets the activity by class name inside this app's own package. finish() then removes
        // this screen, so back does not return to it.
        i.setComponent(new ComponentName(CommonUtil.getAppPackageName(), "com.cocos.game.GameActivity"));
        startActivity(i);
        finish();
    }


}
