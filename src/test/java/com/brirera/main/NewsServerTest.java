package com.brirera.main;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;

import com.brirera.main.models.LNNNews;
import com.brirera.main.webservice.RestClientV2;
import com.brirera.stubs.NewsServer;
import com.daimajia.slider.library.SliderAdapter;
import com.daimajia.slider.library.Tricks.InfinitePagerAdapter;
import com.daimajia.slider.library.Tricks.ViewPagerEx;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Runs each test against the news server replacement on this machine, started on the sample data.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class NewsServerTest {

    /**
     * The running server serves this very object, so a test may change it to alter later answers.
     */
    protected JsonObject data;
    protected NewsServer server;

    @Before
    public void startServer() throws IOException {
        data = NewsServer.read("stubs/news.json");
        startServer(data);
    }

    protected void startServer(JsonObject data) throws IOException {
        // Stops a server already running, so a test can restart on changed data.
        stopServer();
        // Port 0 takes any free port. The property then points clients built afterwards at it.
        server = NewsServer.start(0, data);
        System.setProperty(RestClientV2.ENDPOINT_PROPERTY, server.url());
    }

    @After
    public void stopServer() {
        // server stays null only if the first start failed.
        if (server != null) {
            server.stop();
        }
    }

    /** The sample data's titles of one list. */
    protected List<String> titles(String list) {
        List<String> titles = new ArrayList<>();
        for (JsonElement news : data.getAsJsonArray(list)) {
            titles.add(news.getAsJsonObject().get("postTitle").getAsString());
        }
        return titles;
    }

    /** Starts MainActivity and waits until its list holds at least that many rows. */
    protected static MainActivity startMainActivity(int rows) throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView lvNews = activity.findViewById(R.id.lvNews);
        // With 0 rows this returns once the activity is set up.
        waitFor(() -> lvNews.getCount() >= rows);
        return activity;
    }

    /** The titles of the rows that a news list holds. */
    protected static List<String> rows(ListView lvNews) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < lvNews.getCount(); i++) {
            rows.add(((LNNNews) lvNews.getItemAtPosition(i)).getPostTitle());
        }
        return rows;
    }

    /** The slides of MainActivity's featured slider. */
    protected static SliderAdapter slides(MainActivity activity) {
        // The slider's pager wraps the real adapter to loop endlessly. Slides are counted and
        // fetched in the wrapped one.
        ViewPagerEx pager = activity.findViewById(com.daimajia.slider.library.R.id.daimajia_slider_viewpager);
        return ((InfinitePagerAdapter) pager.getAdapter()).getRealAdapter();
    }

    /** Runs the main looper and its clock until the condition holds, for at most ten seconds. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // 500 rounds of 20 ms is ten seconds. Idling advances the main looper's clock for delayed
        // UI work, and sleeping gives the server and network threads real time.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        // Fails the test if the condition still does not hold after the last round.
        assertTrue(condition.getAsBoolean());
    }
}
