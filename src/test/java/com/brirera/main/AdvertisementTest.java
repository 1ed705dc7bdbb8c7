/*
 * Checks MainActivity's advertisement banner against the local news server: which ad is shown and
 * kept in the "MainActivity" preferences after a server answer, and what shows when the device is
 * offline. Each check reads the shown ad by clicking the banner and taking the link it opens.
 */
package com.brirera.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ImageButton;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class AdvertisementTest extends NewsServerTest {

    private static final String FIRST_AD_LINK = "https://example.com/offer-1";

    /** Stores an ad in MainActivity's preferences, as an earlier run would have. */
    private void store(String id, String link) {
        // The JSON uses Advertisement's field names, and the image points at the server's
        // placeholder PNG so the banner gets a drawable.
        RuntimeEnvironment.getApplication().getSharedPreferences("MainActivity", Context.MODE_PRIVATE).edit()
                .putString("advertisement", "{\"ad_id\":\"" + id + "\",\"image_url\":\"" + server.url()
                        + "/images/000000.png\",\"action_link\":\"" + link + "\"}")
                .commit();
    }

    /**
     * Waits for the banner image, then requires the banner to be visible, clicks it and returns
     * the URI of the ACTION_VIEW intent it starts.
     */
    private static String shownAd(MainActivity activity) throws InterruptedException {
        ImageButton ibAdvertisement = activity.findViewById(R.id.ibAdvertisement);
        waitFor(() -> ibAdvertisement.getDrawable() != null);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llAd).getVisibility());
        ibAdvertisement.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }

    @Test
    public void firstServerAdIsShownAndStored() throws Exception {
        MainActivity activity = startMainActivity(0);
        assertEquals(FIRST_AD_LINK, shownAd(activity));
        assertEquals("ad-1", activity.getCurrentActiveAdvertisement().getAd_id());
    }

    @Test
    public void storedAdIsReplacedByAnotherIdAndKeptForTheSameIdInAnyCase() throws Exception {
        store("ad-0", "https://example.com/old");
        MainActivity replaced = startMainActivity(0);
        assertEquals(FIRST_AD_LINK, shownAd(replaced));
        assertEquals("ad-1", replaced.getCurrentActiveAdvertisement().getAd_id());

        // This id differs from the server's "ad-1" only in case, and the stored ad is kept, so ids
        // are compared ignoring case.
        store("AD-1", "https://example.com/stored");
        MainActivity kept = startMainActivity(0);
        assertEquals("https://example.com/stored", shownAd(kept));
        assertEquals("AD-1", kept.getCurrentActiveAdvertisement().getAd_id());
    }

    @Test
    public void offlineShowsTheStoredAdWithoutARequestOrHidesTheBanner() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network makes MainActivity treat the device as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // With nothing stored, the banner is hidden.
        assertEquals(View.GONE, startMainActivity(10).findViewById(R.id.llAd).getVisibility());

        store("ad-0", "https://example.com/old");
        assertEquals("https://example.com/old", shownAd(startMainActivity(10)));
        // Offline, the stored ad is shown without asking the server.
        assertFalse(server.requests.contains("/advertisements"));
    }
}
