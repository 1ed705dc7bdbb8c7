/*
 * Static helpers that post a notification opening MainActivity and clear all of the app's
 * notifications. Posting picks the builder by platform version: from Android O it first registers
 * the "push" channel, named after the title, and builds on that channel.
 */
package com.brirera.main.utility;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.brirera.main.MainActivity;
import com.brirera.main.R;

public class NotificationUtils {

    private static final String CHANNEL_ID = "push";

    /**
     * Posts a notification that opens MainActivity.
     */
    public static void showNotificationMessage(Context context, String title, String message) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder = new Notification.Builder(context);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, title, NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL_ID);
        }
        // Request code 0 with FLAG_UPDATE_CURRENT makes every notification share one PendingIntent
        // to MainActivity; newer Android versions require FLAG_IMMUTABLE or FLAG_MUTABLE.
        PendingIntent intent = PendingIntent.getActivity(context, 0, new Intent(context, MainActivity.class),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // The id is the current time in milliseconds cut to int, so each post gets its own id
        // unless two land in the same millisecond, when the later one replaces the earlier.
        manager.notify((int) System.currentTimeMillis(), builder
                .setSmallIcon(R.drawable.action_bar_icon)
                .setContentTitle(title)
                .setContentText(message)
                .setContentIntent(intent)
                .setAutoCancel(true)
                .build());
    }

    public static void clearNotifications(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancelAll();
    }
}
