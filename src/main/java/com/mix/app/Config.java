/*
 * One shared Properties store, reached through getConfig(), that keeps values as strings and reads
 * them back as int on request.
 */
package com.mix.app;

import java.util.Properties;

/**
 * Process-wide properties shared between the game and the ad adapters.
 */
public class Config {

    /**
     * Created when the class loads, so getConfig() never returns null.
     */
    private static final Config INSTANCE = new Config();
    private final Properties properties = new Properties();

    public static Config getConfig() {
        return INSTANCE;
    }

    public void setProperty(String key, String value) {
        properties.setProperty(key, value);
    }

    /**
     * 0 when the property is missing or not a number.
     */
    public int getInt(String key) {
        try {
            // Integer.parseInt throws NumberFormatException for null as well, so both a missing
            // key and a value such as "12a" end in the catch.
            return Integer.parseInt(properties.getProperty(key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
