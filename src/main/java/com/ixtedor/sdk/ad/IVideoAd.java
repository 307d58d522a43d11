/*
 * An IAd that is started through play(); subclasses implement the playback.
 */
package com.ixtedor.sdk.ad;

public abstract class IVideoAd extends IAd {

    public IVideoAd(String pid, String spaceId) {
        super(pid, spaceId);
    }

    public abstract void play();
}
