/*
 * User adapter that starts the core SDK as soon as it is constructed. It forwards login,
 * switch-login, extra-data, logout and exit calls to the LGSdk singleton.
 */
package com.dalrerio.mixsdk.sdk.privolio;

import com.dalrerio.mixsdk.sdk.EagleUserAdapter;
import com.dalrerio.mixsdk.sdk.UserExtraData;
import com.dalrerio.mixsdk.sdk.utils.Arrays;

public class LGUser extends EagleUserAdapter {

  public LGUser() {
    LGSdk.getInstance().initSDK();
  }

  /**
   * isSupportMethod checks names against this list, so a newly forwarded method also needs its
   * name added here.
   */
  private String[] supportedMethods = new String[]{ "login", "logout", "switchLogin", "submitExtraData", "exit"};

  @Override
  public void login() {
    LGSdk.getInstance().login();
  }

  @Override
  public void switchLogin() {
    LGSdk.getInstance().switchLogin();
  }

  @Override
  public void submitExtraData(UserExtraData params) {
    LGSdk.getInstance().submitExtraData(params);
  }

  @Override
  public void logout() {
    LGSdk.getInstance().logout();
  }

  @Override
  public void exit() {
    LGSdk.getInstance().exit();
  }

  @Override
  public boolean isSupportMethod(String method) {
    return Arrays.contain(supportedMethods,method);
  }

  @Override
  public String getJsonExt() {
    return super.getJsonExt();
  }
}
