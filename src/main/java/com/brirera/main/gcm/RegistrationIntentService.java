/*
 * Runs on the IntentService worker thread, so it may block: it waits for the push token, writes it
 * to preferences, then broadcasts "registrationComplete" inside the app.
 */
package com.brirera.main.gcm;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.concurrent.ExecutionException;

/**
 * Gets the push token, stores it under "ah_firebase"/"regId" and tells MainActivity that
 * registration is complete.
 */
public class RegistrationIntentService extends IntentService {

    private static final String TAG = "RegIntentService";

    public RegistrationIntentService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        try {
            String token = Tasks.await(FirebaseMessaging.getInstance().getToken());
            // commit writes synchronously, so the token is stored before the completion broadcast
            // goes out.
            getSharedPreferences("ah_firebase", Context.MODE_PRIVATE).edit().putString("regId", token).commit();
            LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("registrationComplete"));
        } catch (ExecutionException | InterruptedException e) {
            // On failure nothing is stored and no completion broadcast is sent.
            Log.d(TAG, "Failed to get the push token", e);
        }
    }
}
