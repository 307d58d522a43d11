/*
 * Payment handler that reports every method name as supported and leaves pay empty.
 */
package com.dalrerio.mixsdk.sdk.privolio;

import com.dalrerio.mixsdk.sdk.IPay;
import com.dalrerio.mixsdk.sdk.PayParams;

public class LGPay implements IPay {

  @Override
  public boolean isSupportMethod(String method) {
    return true;
  }

  @Override
  public void pay(PayParams params) {
  }
}
