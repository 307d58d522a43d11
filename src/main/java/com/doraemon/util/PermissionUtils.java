/*
 * A request is built with permission, callback and rationale; request() then checks each
 * permission against the application context. If none are missing, the callback runs at once.
 * Otherwise the request is parked in the static sRequest and PermissionActivity starts, consults
 * the rationale listener, asks the system, and on the answer calls onResult, which clears
 * sRequest, finishes the activity and reports. Only one request can be pending, since a second
 * request() replaces sRequest.
 */
package com.doraemon.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.dalrerio.mixsdk.sdk.EagleApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permission request. The permissions not yet granted are asked for from a transparent
 * PermissionActivity put in front, which receives the system's answer.
 */
public final class PermissionUtils {

    /**
     * The code that PermissionActivity passes to requestPermissions and checks in
     * onRequestPermissionsResult.
     */
    private static final int REQUEST_CODE = 1;
    /**
     * The activity reads the pending request from here because it is started by an Intent and gets
     * no reference.
     */
    private static PermissionUtils sRequest;

    private final String[] mPermissions;
    /**
     * The permissions not granted when request() ran; only these are asked for and rechecked.
     */
    private final List<String> mDenied = new ArrayList<>();
    private SimpleCallback mSimpleCallback;
    private OnRationaleListener mOnRationaleListener;

    private PermissionUtils(String... permissions) {
        mPermissions = permissions;
    }

    public static PermissionUtils permission(String... permissions) {
        return new PermissionUtils(permissions);
    }

    public PermissionUtils callback(SimpleCallback callback) {
        mSimpleCallback = callback;
        return this;
    }

    public PermissionUtils rationale(OnRationaleListener listener) {
        mOnRationaleListener = listener;
        return this;
    }

    public void request() {
        Context app = EagleApplication.getApp();
        // Cleared so that calling request() again on the same object starts from a fresh check.
        mDenied.clear();
        for (String permission : mPermissions) {
            if (ContextCompat.checkSelfPermission(app, permission) != PackageManager.PERMISSION_GRANTED) {
                mDenied.add(permission);
            }
        }
        if (mDenied.isEmpty()) {
            if (mSimpleCallback != null) {
                mSimpleCallback.onGranted();
            }
            return;
        }
        sRequest = this;
        // NEW_TASK is needed because the application context is not an Activity.
        app.startActivity(new Intent(app, PermissionActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    private void onResult(Activity activity) {
        // Cleared first, so a system result that arrives late finds null and is ignored.
        sRequest = null;
        activity.finish();
        if (mSimpleCallback == null) {
            return;
        }
        // Rechecks each permission instead of reading grantResults. For example, two permissions
        // asked with one granted and one refused gives onDenied; onGranted needs all of them.
        for (String permission : mDenied) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                mSimpleCallback.onDenied();
                return;
            }
        }
        mSimpleCallback.onGranted();
    }

    public interface SimpleCallback {
        void onGranted();

        void onDenied();
    }

    public interface OnRationaleListener {
        void rationale(ShouldRequest shouldRequest);

        interface ShouldRequest {
            /**
             * true asks the system now, false ends the request as it stands.
             */
            void again(boolean again);
        }
    }

    public static class PermissionActivity extends Activity {

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            final PermissionUtils request = sRequest;
            if (request == null) {
                finish();
                return;
            }
            // The rationale listener is consulted at most once, for the first denied permission
            // for which shouldShowRequestPermissionRationale is true.
            if (request.mOnRationaleListener != null) {
                for (String permission : request.mDenied) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                        request.mOnRationaleListener.rationale(new OnRationaleListener.ShouldRequest() {
                            @Override
                            public void again(boolean again) {
                                if (again) {
                                    requestDenied(request);
                                } else {
                                    request.onResult(PermissionActivity.this);
                                }
                            }
                        });
                        // The system prompt waits for the listener: again(true) asks, and
                        // again(false) reports the current state through onResult.
                        return;
                    }
                }
            }
            requestDenied(request);
        }

        private void requestDenied(PermissionUtils request) {
            ActivityCompat.requestPermissions(this, request.mDenied.toArray(new String[0]), REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            // A result for another code, or one that arrives after onResult already ran, is
            // dropped.
            if (requestCode == REQUEST_CODE && sRequest != null) {
                sRequest.onResult(this);
            }
        }
    }
}
