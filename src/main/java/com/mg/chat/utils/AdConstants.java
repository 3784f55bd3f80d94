/*
 * Holds fixed event-name strings for ad impressions, one per ad format, grouped in the nested
 * AdShowEvents class.
 */
package com.mg.chat.utils;

public class AdConstants {
    // 广告展示事件名常量
    public static class AdShowEvents {
        public static final String splashAdShow = "splash_ad_show_1";
        public static final String interstitialAdShow = "interstitial_ad_show_1";
        public static final String nativeAdShow = "native_ad_show_1";
        public static final String bannerAdShow = "banner_ad_show_1";
        public static final String rewardVideoAdShow = "reward_video_ad_show_1";
    }
}
