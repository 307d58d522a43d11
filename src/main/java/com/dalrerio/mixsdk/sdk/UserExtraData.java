/*
 * Argument of EagleUserAdapter.submitExtraData; dataType has only a getter and keeps its default
 * of 0.
 */
package com.dalrerio.mixsdk.sdk;

public class UserExtraData {
    private int dataType;

    public int getDataType() {
        return dataType;
    }
}
