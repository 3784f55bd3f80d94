/*
 * Sets up two silent, hidden, minimum-importance notification channels and builds a notification
 * whose tap opens the activity returned by AppRouteUtils. On API 26 and later a notification
 * posted to a channel id that has not been created is not shown, so createChannels should run
 * before anything returned by buildNotification is posted. Both methods share the
 * NotificationManager, which getNotificationManager fetches lazily.
 */
package com.mg.translation.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;

import com.mg.translation.R;

public class NotificationHelper {

    /**
     * buildNotification accepts any channel id, so a caller's id must equal one of these constants
     * to hit a channel created by createChannels.
     */
    public static final String FOREGROUND_CHANNEL_ID = "com.mg.chat.FOREGROUND";
    public static final String FOREGROUND_CHANNEL_NAME = "FOREGROUND";

    public static final String NOTICE_CHANNEL_ID = "com.mg.chat.NOTICE";
    public static final String NOTICE_CHANNEL_NAME = "NOTICE";

    /**
     * Null until the first getNotificationManager call, so code should go through that getter
     * rather than this field.
     */
    private NotificationManager mNotificationManager;
    private Context context;

    public NotificationHelper(Context context) {
        this.context = context;
    }

    public void createChannels() {

        // create foreground channel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Calling createNotificationChannel again with an existing id does not override the
            // importance or sound settings already stored for it. Edits to these settings
            // therefore do not reach installs where the channel already exists.
            NotificationChannel mChannel = new NotificationChannel(FOREGROUND_CHANNEL_ID, FOREGROUND_CHANNEL_NAME, NotificationManager.IMPORTANCE_MIN);
            // Configure the notification channel.
            mChannel.enableLights(false);
            mChannel.setLightColor(Color.GRAY);
            mChannel.enableVibration(false);
            mChannel.setSound(null, null);
            mChannel.setShowBadge(false);
            // VISIBILITY_SECRET keeps the notification off the secure lock screen entirely.
            mChannel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
            getNotificationManager().createNotificationChannel(mChannel);

            // create notice channel
            NotificationChannel chanel2 = new NotificationChannel(NOTICE_CHANNEL_ID, NOTICE_CHANNEL_NAME, NotificationManager.IMPORTANCE_MIN);
            // Configure the notification channel.
            chanel2.enableLights(false);
            // Unlike the foreground channel, no sound is cleared here, but at IMPORTANCE_MIN the
            // channel plays no sound either way.
            chanel2.enableVibration(false);
            chanel2.setLightColor(Color.GRAY);
            chanel2.setShowBadge(false);
            chanel2.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
            getNotificationManager().createNotificationChannel(chanel2);
        }
    }

    /**
     * Title comes from the app label resource, text comes from chat_content_str, and the small
     * icon is the app icon. On pre-O devices the channel id is ignored and the deprecated builder
     * is used.
     */
    public Notification buildNotification(String channelId) {
        Notification notification;
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // This hook has an empty body, so the call has no effect on the builder.
            OreoCompat.ensureChannelSupport();
            builder = ChannelNotificationBuilder.createChannelBuilder(context, channelId);
        } else {
            //noinspection deprecation
            builder = new Notification.Builder(context);
        }

        builder.setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(context.getString(context.getApplicationInfo().labelRes))
                .setContentText(context.getString(R.string.chat_content_str))
                .setWhen(System.currentTimeMillis());

        builder.setDefaults(8);

        notification = builder.build();
        Intent notificationIntent = new Intent(AppRouteUtils.getMainActivity(context));
        // NEW_TASK is required because the context may not be an Activity, and starting an
        // activity from a non-activity context needs it.
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Passing request code 0 without an update flag means that if an equal PendingIntent
        // already exists, it is returned unchanged. An explicit mutability flag is required when
        // targeting API 31 and later.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE);
        // Set through the public field after build, which has the same effect as calling
        // setContentIntent on the builder beforehand.
        notification.contentIntent = pendingIntent;
        return notification;
    }

    /**
     * Fetches the system service once and caches it; later calls return the cached instance.
     */
    public NotificationManager getNotificationManager() {
        if (mNotificationManager == null) {
            mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return mNotificationManager;
    }
}
