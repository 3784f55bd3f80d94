/*
 * Provides a static hook with an empty body; buildNotification calls it on API 26 and later.
 */
package com.mg.translation.utils;

public final class OreoCompat {

    public static void ensureChannelSupport() {
    }
}
