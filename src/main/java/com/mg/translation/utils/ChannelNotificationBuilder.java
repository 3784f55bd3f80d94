/*
 * Wraps the Notification.Builder constructor that takes a channel id, which the platform provides
 * only from API 26.
 */
package com.mg.translation.utils;

import android.app.Notification;
import android.content.Context;

/**
 * 创建带通知渠道的通知构建器（Android O 及以上）。
 */
public final class ChannelNotificationBuilder {

    public static Notification.Builder createChannelBuilder(Context context, String channelId) {
        return new Notification.Builder(context, channelId);
    }
}
