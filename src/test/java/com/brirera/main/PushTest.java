/*
 * Covers push setup and delivery around MainActivity: starting RegistrationIntentService, the Play
 * services check with its dialog or finish, and a push message that is toasted while the screen is
 * open and whose notification is cleared on resume. ShadowGooglePlayServicesUtil sets the Play
 * services result that MainActivity sees.
 */
package com.brirera.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.brirera.main.gcm.MyFirebaseMessagingService;
import com.brirera.main.gcm.RegistrationIntentService;
import com.brirera.stubs.ShadowGooglePlayServicesUtil;
import com.google.android.gms.common.ConnectionResult;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class PushTest extends NewsServerTest {

    /**
     * Restores the success result after each test, so a failure result set here does not carry
     * into later tests.
     */
    @After
    public void playServicesPresent() {
        ShadowGooglePlayServicesUtil.setResult(ConnectionResult.SUCCESS);
    }

    /**
     * Registration counts as complete once MainActivity has logged this message under its tag.
     */
    private static boolean registrationComplete() {
        return ShadowLog.getLogsForTag("MainActivity").stream()
                .anyMatch(log -> log.msg.equals("FCM Registration Complete"));
    }

    @Test
    public void registrationStoresTheTokenAndSubscribes() throws Exception {
        MainActivity activity = startMainActivity(0);
        // MainActivity asks for the registration service; the test reads that request and runs the
        // service itself.
        Intent started = shadowOf(activity).getNextStartedService();
        assertEquals(RegistrationIntentService.class.getName(), started.getComponent().getClassName());
        // Robolectric only records started services, so the service is built and given the start
        // command here.
        Robolectric.buildService(RegistrationIntentService.class, started).create().startCommand(0, 1);
        waitFor(PushTest::registrationComplete);
        assertTrue(registrationComplete());
        // The stored token is the one Firebase hands out.
        assertEquals(FirebaseMessaging.getInstance().getToken().getResult(),
                activity.getSharedPreferences("ah_firebase", Context.MODE_PRIVATE).getString("regId", null));
    }

    @Test
    public void missingPlayServicesShowTheirDialogOrEndTheApp() throws Exception {
        // A recoverable result shows Play services' dialog, and registration is not started.
        ShadowGooglePlayServicesUtil.setResult(ConnectionResult.SERVICE_INVALID);
        MainActivity recoverable = startMainActivity(0);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(recoverable).getNextStartedService());

        // A result that can't be resolved makes MainActivity finish.
        ShadowGooglePlayServicesUtil.setResult(ConnectionResult.DEVELOPER_ERROR);
        assertTrue(startMainActivity(0).isFinishing());
    }

    @Test
    public void messageIsToastedWhileOpenAndItsNotificationClearedOnResume() throws Exception {
        // setup leaves the activity resumed, so the local broadcast reaches it.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        Bundle data = new Bundle();
        data.putString("message", "Hello");
        // Delivers the message directly, as Firebase would.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(data));
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Push notification: Hello", ShadowToast.getTextOfLatestToast());
        NotificationManager notifications = (NotificationManager) controller.get().getSystemService(Context.NOTIFICATION_SERVICE);
        // The service posted exactly one notification.
        assertEquals(1, shadowOf(notifications).size());

        // Pausing and resuming clears every notification.
        controller.pause().resume();
        assertEquals(0, shadowOf(notifications).size());
    }
}
