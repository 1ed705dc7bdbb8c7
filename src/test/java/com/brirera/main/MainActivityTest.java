/*
 * Drives MainActivity against the local news server with the sample data: featured slides, the
 * first latest page, paging on scroll, opening an article from a row or a slide, and recovery from
 * failed requests. data is the same JsonObject the server reads from, so removing or re-adding a
 * list changes the server's answers at once.
 */
package com.brirera.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonElement;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MainActivityTest extends NewsServerTest {

    private MainActivity activity;
    private ListView lvNews;

    private void start(int rows) throws InterruptedException {
        activity = startMainActivity(rows);
        lvNews = activity.findViewById(R.id.lvNews);
    }

    /** Opens the article that MainActivity asked for, as Android would, and returns its shown title. */
    private String openedArticle(String section, int index, int pages) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ArticleDetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(section, intent.getStringExtra("selectedSection"));
        // Building the detail activity from the very intent MainActivity started mirrors what a
        // real tap opens.
        ArticleDetailsActivity details = Robolectric.buildActivity(ArticleDetailsActivity.class, intent).setup().get();
        ViewPager pager = details.findViewById(R.id.pager);
        assertEquals(index, pager.getCurrentItem());
        assertEquals(pages, pager.getAdapter().getCount());
        // instantiateItem creates the page's fragment, so its title view can be read.
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, index);
        return ((TextView) page.getView().findViewById(R.id.tvTitle)).getText().toString();
    }

    @Test
    public void startShowsFeaturedSlidesThenLatestList() throws Exception {
        start(10);
        List<String> featured = titles("featured");
        assertEquals(featured.size(), slides(activity).getCount());
        for (int i = 0; i < featured.size(); i++) {
            // Each slide's description is the title followed by a newline.
            assertEquals(featured.get(i) + "\n", slides(activity).getSliderView(i).getDescription());
        }
        // The sample's third featured article has the image "".
        assertEquals(R.drawable.action_bar_icon, (int) ReflectionHelpers.getField(slides(activity).getSliderView(2), "mRes"));
        // The first page holds ten rows, and only those are compared.
        assertEquals(titles("latest").subList(0, 10), rows(lvNews).subList(0, 10));
        // The progress spinner is hidden once loading ends.
        waitFor(() -> activity.findViewById(R.id.progressBarCircularIndeterminate).getVisibility() == View.GONE);
        assertEquals(View.GONE, activity.findViewById(R.id.progressBarCircularIndeterminate).getVisibility());
    }

    @Test
    public void scrollingToTheEndLoadsEveryLatestPageOnceInOrder() throws Exception {
        start(20);
        // Selecting the last row scrolls to the end, which asks for the next page.
        lvNews.setSelection(lvNews.getCount() - 1);
        // The sample's latest list has 23 articles: pages at offsets 0, 10 and 20 fill the list,
        // and the request at offset 30 gets an empty page.
        waitFor(() -> lvNews.getCount() == 23 && server.requests.contains("/latest?per_page=10&offset=30"));
        assertEquals(titles("latest"), rows(lvNews));
        List<String> offsets = new ArrayList<>();
        for (String request : server.requests) {
            if (request.startsWith("/latest")) {
                offsets.add(request.substring(request.indexOf("offset=") + 7));
            }
        }
        // Each offset is asked for exactly once and in increasing order, with no repeat from
        // further scroll events.
        assertEquals(Arrays.asList("0", "10", "20", "30"), offsets);
    }

    @Test
    public void rowTapOpensThatLatestArticleInAPagerOfAllLoaded() throws Exception {
        start(20);
        // Taps row 3; its position and id are both 3.
        lvNews.performItemClick(null, 3, 3);
        // The pager opens at the tapped index and holds a page for every loaded row.
        assertEquals(titles("latest").get(3), openedArticle("latest", 3, lvNews.getCount()));
    }

    @Test
    public void slideTapOpensThatFeaturedArticle() throws Exception {
        start(10);
        slides(activity).getSliderView(1).getView().performClick();
        // The sample's featured list has five articles, so the pager has five pages.
        assertEquals(titles("featured").get(1), openedArticle("featured", 1, 5));
    }

    @Test
    public void failedFeaturedRequestStillLoadsLatest() throws Exception {
        // Without this list the server answers /featured with 404.
        data.remove("featured");
        startServer(data);
        start(10);
        assertEquals(titles("latest").subList(0, 10), rows(lvNews).subList(0, 10));
        // The failed featured request leaves the slider empty while the latest list still loads.
        assertEquals(0, slides(activity).getCount());
    }

    @Test
    public void failedLatestPageHidesProgressAndNextScrollRetriesIt() throws Exception {
        start(20);
        View progress = activity.findViewById(R.id.progressBarCircularIndeterminate);
        // Removing the list from the shared data makes the next /latest request fail with 404.
        JsonElement latest = data.remove("latest");
        lvNews.setSelection(lvNews.getCount() - 1);
        // Waits until the failed request for offset 20 has been made and the spinner is hidden
        // again.
        waitFor(() -> server.requests.contains("/latest?per_page=10&offset=20") && progress.getVisibility() == View.GONE);
        data.add("latest", latest);
        // The next scroll to the end asks for offset 20 again and now gets the missing rows.
        lvNews.setSelection(lvNews.getCount() - 1);
        waitFor(() -> lvNews.getCount() == 23);
        assertEquals(titles("latest"), rows(lvNews));
    }
}
