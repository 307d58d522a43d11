/*
 * Filled by EagleSDK.loadSDKParams with one entry per property, and read by the code that creates
 * the proxy, the user plugin and the ad adapter by class name.
 */
package com.dalrerio.mixsdk.sdk;

import java.util.HashMap;

/**
 * The SDK params file as a map; getString gives null for a key the file lacks.
 */
public class SDKParams extends HashMap<String, String> {

    public String getString(String key) {
        return get(key);
    }
}
