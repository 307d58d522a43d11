/*
 * Plugin type with a pay call that takes PayParams, plus IPlugin's method-support query.
 */
package com.dalrerio.mixsdk.sdk;

public interface IPay extends IPlugin {
    void pay(PayParams params);
}
