/*
 * Groups fixed time spans in milliseconds, where one day is 86,400,000 and fits in an int, a zero
 * result code and three casings of the platform name.
 */
package com.mg.base;

public class TimeConstants {

    // 时间间隔，5分钟
    public static final int TIMEOUT_MILLIS = 300000;

    // 一天的时间
    public static final int ONE_DAY_MILLIS = 24 * 60 * 60 * 1000;

    public interface ResultCodes {
        int OK = 0;
    }

    public interface PlatformNames {
        String PLATFORM_NAME = "Android";
        String PLATFORM_UPPER = "ANDROID";
        String PLATFORM_LOWER = "android";
    }
}
