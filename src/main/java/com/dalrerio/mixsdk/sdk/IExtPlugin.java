/*
 * Handler registered with EagleExtPlugin under one or more method names; it receives the name and
 * its argument map.
 */
package com.dalrerio.mixsdk.sdk;

import java.util.Map;

public interface IExtPlugin {
    void invoke(String method, Map<String, Object> args);
}
