package com.brirera.stubs;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the device's Google Play services app, which the Robolectric device lacks: reports
 * them present unless a test sets another result. Registered in robolectric.properties.
 */
@Implements(GooglePlayServicesUtil.class)
public class ShadowGooglePlayServicesUtil {

    private static int result = ConnectionResult.SUCCESS;

    @Implementation
    public static int isGooglePlayServicesAvailable(Context context) {
        // Context ignored; the real method checks the installed services.
        return result;
    }

    public static void setResult(int connectionResult) {
        result = connectionResult;
    }
}
