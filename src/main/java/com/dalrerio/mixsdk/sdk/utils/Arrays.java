/*
 * Linear search by equals: a null element in the array throws, and a null value never matches.
 */
package com.dalrerio.mixsdk.sdk.utils;

public class Arrays {

    public static boolean contain(String[] array, String value) {
        for (String item : array) {
            if (item.equals(value)) {
                return true;
            }
        }
        return false;
    }
}
