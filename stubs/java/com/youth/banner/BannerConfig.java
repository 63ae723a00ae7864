// Stand-in for youth Banner 1.4 (com.youth.banner): the indicator styles and gravity the app sets.
package com.youth.banner;

public class BannerConfig {
    /** Indicator styles (setBannerStyle). */
    public static final int NOT_INDICATOR = 0;
    public static final int NUM_INDICATOR = 2;
    public static final int CIRCLE_INDICATOR_TITLE = 4;
    /** Indicator position (setIndicatorGravity). */
    public static final int CENTER = 6;
}
