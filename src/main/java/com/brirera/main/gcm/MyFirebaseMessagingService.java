/*
 * For each push message, broadcasts its "message" text inside the app under the action
 * "pushNotification", then posts the text as a system notification titled with the app's name;
 * both happen whether or not a screen is listening.
 */
package com.brirera.main.gcm;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.brirera.main.R;
import com.brirera.main.utility.NotificationUtils;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

/**
 * Hands each push message to an open MainActivity and posts it as a notification.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // A message without this key gives null, which then goes into both the broadcast and the
        // notification.
        String message = remoteMessage.getData().get("message");
        Intent pushNotification = new Intent("pushNotification");
        pushNotification.putExtra("message", message);
        LocalBroadcastManager.getInstance(this).sendBroadcast(pushNotification);
        NotificationUtils.showNotificationMessage(getApplicationContext(), getString(R.string.app_name), message);
    }
}
