/*
 * Maps four extension method names to web-page dialogs. init registers this plugin with
 * EagleExtPlugin under those names. invoke turns each name into a key, reads a URL from the SDK
 * parameters under that key, and shows it in a web view dialog through EaglePlatform. init must
 * run before any dispatch reaches invoke.
 */
package com.dalrerio.mixsdk.sdk.privolio;

import android.text.TextUtils;

import com.dalrerio.mixsdk.sdk.EagleSDK;
import com.dalrerio.mixsdk.sdk.IExtPlugin;
import com.dalrerio.mixsdk.sdk.log.Log;
import com.dalrerio.mixsdk.sdk.platform.EaglePlatform;
import com.dalrerio.mixsdk.sdk.plugin.EagleExtPlugin;

import java.util.Map;

public class LGExt implements IExtPlugin {
  private final String Method_AuthServer = "showPrivoLioAuthServer";
  private final String Method_ThirdSDK = "showPrivoLioThirdSDK";
  private final String Method_System = "showPrivoLioSystem";
  private final String Method_PersonalInfo = "showPrivoLioPersonalInfo";

  public void init() {
    EagleExtPlugin.getInstance().registerExtPlugins(this, Method_AuthServer, Method_ThirdSDK, Method_System, Method_PersonalInfo);
  }

  @Override
  public void invoke(String method, Map<String, Object> args) {

    // Any name other than the four registered ones throws IllegalStateException rather than being
    // ignored.
    switch (method) {
      case Method_AuthServer:
      {
        showWebViewDialog("PrivoLio_AuthService");
        break;
      }
      case Method_ThirdSDK:
      {
        showWebViewDialog("PrivoLio_ThirdSDK");
        break;
      }
      case Method_System:
      {
        showWebViewDialog("PrivoLio_System");
        break;
      }
      case Method_PersonalInfo:
      {
        showWebViewDialog("PrivoLio_PersonalInfo");
        break;
      }
      default:
      {
        throw new IllegalStateException("Unexpected value: " + method);
      }
    }

  }

  private void showWebViewDialog(String key)
  {
    String url = EagleSDK.getInstance().getSDKParams().getString(key);
    // A missing or empty URL for the key only logs an error and shows no dialog.
    if(TextUtils.isEmpty(url))
    {
      Log.e("showWebViewDialog fail with url isEmpty in LGExt");
      return;
    }

    EaglePlatform.getInstance().showWebViewDialog(EagleSDK.getInstance().getContext(), url);
  }
}
