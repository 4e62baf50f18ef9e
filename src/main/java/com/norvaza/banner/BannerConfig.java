package com.norvaza.banner;

/**
 * Constants of Banner: indicator gravity values and the auto-advance delay.
 */
public class BannerConfig {
    public static final int LEFT = 5;
    public static final int CENTER = 6;
    public static final int RIGHT = 7;

    /**自动翻页间隔(毫秒)*/
    public static final int TIME = 3000;
}
