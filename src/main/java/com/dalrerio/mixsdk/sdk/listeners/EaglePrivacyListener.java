/*
 * Called by EaglePlatform.showPrivacyDialog once consent is known, whether it was stored earlier
 * or just given.
 */
package com.dalrerio.mixsdk.sdk.listeners;

public interface EaglePrivacyListener {
    void onUserAgreed();
}
