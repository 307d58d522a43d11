/*
 * A single shared registry: ext plugins register the method names they handle, and
 * EaglePlatform.invoke looks up each call by name.
 */
package com.dalrerio.mixsdk.sdk.plugin;

import com.dalrerio.mixsdk.sdk.IExtPlugin;

import java.util.HashMap;
import java.util.Map;

/**
 * Routes each registered method name to the ext plugin that registered it.
 */
public class EagleExtPlugin {

    private final Map<String, IExtPlugin> plugins = new HashMap<>();

    private static class SingleHolder {
        public static final EagleExtPlugin INSTANCE = new EagleExtPlugin();
    }

    public static EagleExtPlugin getInstance() {
        return SingleHolder.INSTANCE;
    }

    /**
     * A name registered twice keeps the last plugin; an empty methods list registers nothing.
     */
    public void registerExtPlugins(IExtPlugin plugin, String... methods) {
        for (String method : methods) {
            plugins.put(method, plugin);
        }
    }

    /**
     * @return false when no plugin registered the method
     */
    public boolean invoke(String method, Map<String, Object> args) {
        // HashMap accepts a null key, so a null method name is looked up like any other and
        // returns false unless something was registered under null.
        IExtPlugin plugin = plugins.get(method);
        if (plugin == null) {
            return false;
        }
        plugin.invoke(method, args);
        return true;
    }
}
