/*
 * Argument type of IPay.pay; it declares no fields.
 */
package com.dalrerio.mixsdk.sdk;

public class PayParams {
}
