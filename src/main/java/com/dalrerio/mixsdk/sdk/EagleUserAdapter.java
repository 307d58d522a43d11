/*
 * Channel user plugins extend this class and override the calls they handle. isSupportMethod
 * returns false here, so EaglePlatform.exitSDK shows its own exit dialog unless a subclass claims
 * exit.
 */
package com.dalrerio.mixsdk.sdk;

/**
 * Base of the channel user plugins: every call does nothing until a channel overrides it.
 */
public abstract class EagleUserAdapter implements IPlugin {

    public void login() {
    }

    public void switchLogin() {
    }

    public void submitExtraData(UserExtraData extraData) {
    }

    public void logout() {
    }

    public void exit() {
    }

    @Override
    public boolean isSupportMethod(String method) {
        return false;
    }

    public String getJsonExt() {
        return "";
    }
}
