/*
 * Logging facade with a tag prefix, fixed message texts and a public enabled flag; each log method
 * takes a tag and has an empty body.
 */
package com.mg.base;

public class Logger {

    private static final String LOG_PREFIX = "SAMPLE APP ";

    private static final String CALLED_MESSAGE = "has be called";

    private static final String EXCEPTION_MESSAGE = "Exception==============";

    public static boolean enabled = true;

    public static void logInfo(String tag) {
    }

    public static void logDebug(String tag) {
    }

    public static void logWarn(String tag) {
    }

    public static void logError(String tag) {
    }
    public static void logVerbose(String tag) {
    }



}
