/*
 * One-method callback carrying a single string: scripts or signals.
 */
package com.dalrerio.cocos.game;

public interface SdkObserver {


    void update(String message);
}
