/*
 * Outcome of an adapter's init: success, or failure with a message.
 */
package com.ixtedor.sdk.base;

public interface ISDKListener {
    void onSuccess();

    void onFailed(String message);
}
