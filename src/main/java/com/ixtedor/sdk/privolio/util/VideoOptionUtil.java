/*
 * Builds the video playback options passed to the ad mediation layer by nesting a GDT option set
 * inside the mediation option. Both methods keep no state, build new objects on every call, and
 * currently return identical settings, so editing one leaves the other unchanged.
 */
package com.ixtedor.sdk.privolio.util;

import com.bytedance.msdk.api.GDTExtraOption;
import com.ss.union.game.sdk.ad.ad_mediation.video.LGMediationAdVideoOption;

public class VideoOptionUtil {
    public static LGMediationAdVideoOption getVideoOption() {
        // The GDT options are built first because the outer builder takes the finished object.
        // Clips are limited to 5 to 15 seconds.
        GDTExtraOption gdtExtraOption = new GDTExtraOption.Builder()
                .setGDTAutoPlayMuted(false) //设置视频自动播放时是否静音
                .setGDTDetailPageMuted(false) //设置视频点击后，详情页面播放是否静音
                .setGDTEnableDetailPage(true) //设置是否允许视频点击后，跳转广告详情页
                .setGDTEnableUserControl(false) //设置是否允许用户控制video播放
                .setGDTMaxVideoDuration(15) //设置最大的视频时长
                .setGDTMinVideoDuration(5) //设置最小的视频时长
                .setAutoPlayPolicy(0)//设置广点通视频播放策略
                .build();

        // The GDT settings reach the mediation layer only through this outer builder.
        return new LGMediationAdVideoOption.Builder()
                .setMuted(false) //设置Admob视频 默认播放是否静音
                .setAdMobAppVolume(1.0f) //设置Admob视频 播放音量
                .setGDTExtraOption(gdtExtraOption) //广点通视频相关参数
                .build();
    }

    /**
     * Used for rewarded video. Its values must be edited here to differ from getVideoOption.
     */
    public static LGMediationAdVideoOption getRewardVideoOption() {
        GDTExtraOption gdtExtraOption = new GDTExtraOption.Builder()
                .setGDTAutoPlayMuted(false) //设置视频自动播放时是否静音
                .setGDTDetailPageMuted(false) //设置视频点击后，详情页面播放是否静音
                .setGDTEnableDetailPage(true) //设置是否允许视频点击后，跳转广告详情页
                .setGDTEnableUserControl(false) //设置是否允许用户控制video播放
                .setGDTMaxVideoDuration(15) //设置最大的视频时长
                .setGDTMinVideoDuration(5) //设置最小的视频时长
                .setAutoPlayPolicy(0)//设置广点通视频播放策略
                .build();

        return new LGMediationAdVideoOption.Builder()
                .setMuted(false) //设置Admob视频 默认播放是否静音
                .setAdMobAppVolume(1.0f) //设置Admob视频 播放音量
                .setGDTExtraOption(gdtExtraOption) //广点通视频相关参数
                .build();
    }
}
