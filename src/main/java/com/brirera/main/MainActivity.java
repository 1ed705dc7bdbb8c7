/*
 * Shows a slider of featured articles above an endlessly scrolling list of latest articles, plus
 * one banner advertisement, and listens for push registration and message broadcasts. onCreate
 * asks for featured news first, and the first page of latest news is requested only from that
 * call's success or failure callback. Later pages are requested by the scroll listener, which
 * shares the page counter with getLatestNews. The advertisement is fetched when a network is up
 * and cached as JSON in this activity's preferences, and that cache is used when offline. The
 * broadcast receiver is registered in onResume and removed in onPause.
 */
package com.brirera.main;

import android.app.ActionBar;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.TextSliderView;
import com.gc.materialdesign.views.ProgressBarCircularIndeterminate;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.brirera.main.adapter.ArticleListAdapter;
import com.brirera.main.gcm.RegistrationIntentService;
import com.brirera.main.models.Advertisement;
import com.brirera.main.models.LNNNews;
import com.brirera.main.utility.NotificationUtils;
import com.brirera.main.webservice.RestClientV2;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class MainActivity extends Activity implements View.OnClickListener{
    private ListView lvNews;
    private Context context;
    /**
     * Number of latest-news pages loaded so far; it rises only on a successful response and sets
     * the next offset as page * limit.
     */
    private int page = 0;
    /**
     * Serves as both the page size sent to the server and the scroll listener's buffer, in items,
     * from the end of the list.
     */
    private int limit = 10;
    private ArticleListAdapter articleListAdapter;
    private BrireRaApplication app;
    /**
     * The list the adapter draws from; responses are appended to it in place, and the same
     * reference is handed to the application object.
     */
    private ArrayList<LNNNews> latestNews;
    private SharedPreferences preferences;
    private LinearLayout llAd;
    private ImageButton ibAdvertisement;
    private RestClientV2 restClient;
    /**
     * Set by displayAdvertisement and read by onClick to get the banner's link.
     */
    private Advertisement adToDisplay;
    private SliderLayout sliderLayout;
    private ProgressBarCircularIndeterminate progressBar;
    private ActionBar actionBar;
    private InfiniteScrollListener scrollListener;

    private BroadcastReceiver mRegistrationBroadcastReceiver;
    private static final String TAG = "MainActivity";
    /**
     * Request code passed to the Play Services error dialog.
     */
    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Log.d("MainActivity","PUSH NOTIFICATION TOKEN ");
        Log.d("MainActivity","Main Activity ");
        initActionBar();
        context = this;
        // getPreferences gives a file private to this activity; it holds only the cached
        // advertisement under the key "advertisement".
        preferences = getPreferences(Context.MODE_PRIVATE);
        restClient = new RestClientV2();
        app = (BrireRaApplication) getApplication();
        latestNews = new ArrayList<LNNNews>();
        lvNews = (ListView) findViewById(R.id.lvNews);
        llAd = (LinearLayout) findViewById(R.id.llAd);
        ibAdvertisement = (ImageButton) findViewById(R.id.ibAdvertisement);
        ibAdvertisement.setOnClickListener(this);
        progressBar = (ProgressBarCircularIndeterminate) findViewById(R.id.progressBarCircularIndeterminate);
        articleListAdapter = new ArticleListAdapter(context, latestNews);
        articleListAdapter.notifyDataSetChanged();
        lvNews.setAdapter(articleListAdapter);

        lvNews.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent i = new Intent(MainActivity.this, ArticleDetailsActivity.class);
                // The clicked position is passed as the index into the latest list, whose order
                // matches latestNews because responses are only ever appended.
                i.putExtra("selectedSection", "latest");
                i.putExtra("currentIndex", position);
                startActivity(i);
            }
        });
        // Featured news must answer before the latest list loads, because getLatestNews is first
        // called from its callbacks.
        getFeaturedNews();

        // Passing limit as the buffer means a load fires once the last visible row comes within 10
        // items of the end.
        scrollListener = new InfiniteScrollListener(limit) {
            @Override
            public void loadMore(int nextPage, int totalItemsCount) {
                // The page number from the listener is ignored. The request starts after the
                // activity's page field, which goes up by one only when a request succeeds.
                getLatestNews(limit, page * limit);
            }
        };
        lvNews.setOnScrollListener(scrollListener);

        // One receiver handles both actions; an intent with any other action is ignored.
        mRegistrationBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equals("registrationComplete")) {
                    // Subscribes to the "global" topic each time a registration-complete broadcast
                    // arrives while the activity is resumed.
                    FirebaseMessaging.getInstance().subscribeToTopic("global");
                    Log.d(TAG, "FCM Registration Complete");
                } else if (intent.getAction().equals("pushNotification")) {
                    String message = intent.getStringExtra("message");
                    Log.d(TAG, "New Push Notification Received");
                    Toast.makeText(getApplicationContext(), "Push notification: " + message, Toast.LENGTH_LONG).show();
                }
            }
        };
        // When Play Services is missing, checkPlayServices has already shown a dialog or finished
        // the activity, so no registration is started.
        if (checkPlayServices()) {
            Intent intent = new Intent(this, RegistrationIntentService.class);
            startService(intent);
        }
        getAdvertisement();
        // Logs the token stored under "regId" in the "ah_firebase" preferences, or "NOT_SET" if
        // none has been saved yet.
        Log.d("MainActivity","PUSH NOTIFICATION TOKEN "+ getApplicationContext().getSharedPreferences("ah_firebase", Context.MODE_PRIVATE).getString("regId", "NOT_SET"));
    }

    public void displayFeaturedNews(ArrayList<LNNNews> news) {
        // The slider is cleared and rebuilt on each call, with each slide shown for 10000 ms once
        // cycling starts.
        sliderLayout = (SliderLayout) findViewById(R.id.slider);
        sliderLayout.setDuration(10000);
        sliderLayout.removeAllSliders();
        sliderLayout.stopAutoCycle();
        sliderLayout.getPagerIndicator().setDefaultIndicatorColor(Color.RED, Color.BLACK);    //  adding Indicator color. first argument selected indicator color, second is unselected indicator color

        for (LNNNews postNews : news) {
            // indexOf uses equals, so equal entries all get the index of the first one; otherwise
            // the index matches the item's place in the featured list.
            final int indexOfNews = news.indexOf(postNews);
            TextSliderView sliderView = new TextSliderView(this);
            sliderView
                    .description(postNews.getPostTitle() + "\n")
                    .setScaleType(BaseSliderView.ScaleType.CenterInside)
                    .setOnSliderClickListener(new BaseSliderView.OnSliderClickListener() {
                        @Override
                        public void onSliderClick(BaseSliderView baseSliderView) {
                            Intent i = new Intent(MainActivity.this, ArticleDetailsActivity.class);
                            i.putExtra("selectedSection", "featured");
                            i.putExtra("currentIndex", indexOfNews);
                            startActivity(i);
                        }
                    });
            // An item with a null image still gets a slide, just with no image set.
            if (postNews.getImage() != null) {
                String imageUrl = postNews.getImage();
                imageUrl = imageUrl.replace("http://", "https://");

                // An empty URL falls back to the app icon drawable.
                if (!imageUrl.isEmpty()) {
                    sliderView.image(imageUrl);
                } else {
                    sliderView.image(R.drawable.action_bar_icon);
                }
            }
            sliderLayout.addSlider(sliderView);
        }
        // Cycling is stopped above and only restarted after 85000 ms, so the first slide stays put
        // for that long.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                sliderLayout.startAutoCycle();
            }
        }, 85000);
    }

    /**
     * Inner class rather than static, because it reads the activity's app field and its loadMore
     * calls getLatestNews.
     */
    public abstract class InfiniteScrollListener implements AbsListView.OnScrollListener {
        // by default set to 25 items
        private int bufferItemCount = 25;
        private int currentPage = 0;
        private int itemCount = 0;
        /**
         * Starts true so no load fires until the first page has raised totalItemCount.
         */
        private boolean isLoading = true;

        public InfiniteScrollListener(int bufferItemCount) {
            this.bufferItemCount = bufferItemCount;
        }

        public abstract void loadMore(int page, int totalItemsCount);

        @Override
        public void onScrollStateChanged(AbsListView arg0, int arg1) {

        }

        @Override
        public void onScroll(AbsListView lw, final int firstVisibleItem, final int visibleItemCount, final int totalItemCount) {
            Log.d("MainActivity", "LOAD MORE " + page + " <===> " + totalItemCount);
            // Skips every event before the first data exists, so an empty list cannot trigger a
            // request.
            if (app.getLatestNews().size() == 0 && currentPage == 0) {
                return;
            }
            Log.d("MainActivity", "STILL LOAD MORE ");
            // if total is smaller than the number previously recorded
            // loading is possible
            if (totalItemCount < itemCount) {
                // update total & check
                this.itemCount = totalItemCount;
                // An emptied list puts the listener back into waiting for data, like its starting
                // state.
                if (totalItemCount == 0) {
                    this.isLoading = true;
                }
            }
            // if waiting for the load to finish & total > count
            // load is finished! update pages and controls
            if (isLoading && (totalItemCount > itemCount)) {
                isLoading = false;
                itemCount = totalItemCount;
                currentPage++;
            }
            // if within the buffer from the end, more can be loaded
            if (!isLoading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + bufferItemCount)) {
                // fire loading events and set flags
                loadMore(currentPage + 1, totalItemCount);
                // Set right after firing so later scroll events do nothing until totalItemCount
                // grows, or until a failed request clears it again.
                isLoading = true;
            }
        }
    }

    private void initActionBar() {
        actionBar = getActionBar();
        // Shows only the custom view, so the standard title and icon are hidden.
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setCustomView(R.layout.custom_action_bar);
        actionBar.setHomeButtonEnabled(true);
    }

    private void getFeaturedNews() {
        RestClientV2 client = new RestClientV2();
        // Asks for 5 featured items from offset 0; the counts are sent as strings.
        client.getApiService().getFeaturedNews("5", "0", new Callback<ArrayList<LNNNews>>() {
            @Override
            public void success(ArrayList<LNNNews> news, Response response) {
                displayFeaturedNews(news);
                // Stores the list on the application object, which outlives this activity.
                app.setFeaturedNews(news);
                // page is still 0 at this point, so the first latest-news request starts at offset
                // 0.
                getLatestNews(limit, page);
            }

            @Override
            public void failure(RetrofitError error) {
                Log.d("MainActivity", "ERROR " + error);
                Log.d("MainActivity", "ERROR " + error.getLocalizedMessage());
                Log.d("MainActivity", "ERROR " + (error.getResponse() == null ? null : error.getResponse().getReason()));
                Log.d("MainActivity", "ERROR " + error.getMessage());
                // A failed featured request still loads the latest list, leaving the slider empty.
                getLatestNews(limit, page);
            }
        });
    }

    private void getLatestNews(int perPage, int offset) {
        // Shown before each request and hidden in both callbacks.
        progressBar.setVisibility(View.VISIBLE);
        RestClientV2 client = new RestClientV2();
        client.getApiService().getLatestNews(perPage+"", offset+"", new Callback<ArrayList<LNNNews>>() {
            @Override
            public void success(ArrayList<LNNNews> news, Response response) {
                // page counts the loaded pages, so each later request starts at page * limit:
                // 10, 20 and so on. Both the initial load and the scroll loads read this one
                // counter.
                page++;
                progressBar.setVisibility(View.GONE);
                latestNews.addAll(news);
                // Hands over the same list object, so later appends are seen through the
                // application without a new call.
                app.setLatestNews(latestNews);
                articleListAdapter.notifyDataSetChanged();
            }

            @Override
            public void failure(RetrofitError error) {
                Log.d("MainActivity", "ERROR " + error);
                Log.d("MainActivity", "ERROR " + error.getLocalizedMessage());
                Log.d("MainActivity", "ERROR " + (error.getResponse() == null ? null : error.getResponse().getReason()));
                Log.d("MainActivity", "ERROR " + error.getMessage());
                progressBar.setVisibility(View.GONE);
                // page did not go up, so the next scroll asks for the same page again.
                scrollListener.isLoading = false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (ibAdvertisement == v) {
            // String concatenation turns a null link into the text "null" before parsing.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("" + adToDisplay.getAction_link())));
        }

    }

    /**
     * Check the device to make sure it has the Google Play Services APK. If
     * it doesn't, display a dialog that allows users to download the APK from
     * the Google Play Store or enable it in the device's system settings.
     */
    private boolean checkPlayServices() {
        int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
        // Any result other than SUCCESS returns false, whether or not the user can fix it.
        if (resultCode != ConnectionResult.SUCCESS) {
            if (GooglePlayServicesUtil.isUserRecoverableError(resultCode)) {
                GooglePlayServicesUtil.getErrorDialog(resultCode, this,
                        PLAY_SERVICES_RESOLUTION_REQUEST).show();
            } else {
                Log.i(TAG, "This device is not supported.");
                // A device that cannot get Play Services closes this activity.
                finish();
            }
            return false;
        }
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // registering the receiver for new notification
        LocalBroadcastManager.getInstance(this).registerReceiver(mRegistrationBroadcastReceiver,
                new IntentFilter("registrationComplete"));

        // The same receiver is registered a second time under another filter; the single
        // unregister in onPause removes both.
        LocalBroadcastManager.getInstance(this).registerReceiver(mRegistrationBroadcastReceiver,
                new IntentFilter("pushNotification"));

        // Clears shown notifications each time the activity comes to the front.
        NotificationUtils.clearNotifications(getApplicationContext());
    }

    @Override
    protected void onPause() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mRegistrationBroadcastReceiver);
        super.onPause();
    }

    public void getAdvertisement() {
        // Online, the server decides the banner; offline, only the cached copy can be shown.
        if (isNetworkAvailable()) {
            final Gson gson = new Gson();
            restClient.getApiService().getAdvertisements(new Callback<ArrayList<Advertisement>>() {
                @Override
                public void success(ArrayList<Advertisement> advertisement, Response response) {
                    // An empty list leaves the cache and the banner untouched.
                    if (advertisement.size() > 0) {
                        // Only the first advertisement in the response is used.
                        Advertisement latestAd = advertisement.get(0);
                        Advertisement currentAd = getCurrentActiveAdvertisement();

                        if (currentAd == null) {
                            String str = gson.toJson(latestAd, Advertisement.class);
                            SharedPreferences.Editor editor = preferences.edit();
                            editor.putString("advertisement", str);
                            // commit writes synchronously, so the cache is on disk before the
                            // banner is shown.
                            editor.commit();
                            displayAdvertisement(latestAd);
                        } else {
                            // Ids are compared ignoring case; a new id overwrites the cache, and a
                            // matching id shows the cached copy.
                            if (!latestAd.getAd_id().equalsIgnoreCase(currentAd.getAd_id())) {
                                String str = gson.toJson(latestAd, Advertisement.class);
                                SharedPreferences.Editor editor = preferences.edit();
                                editor.putString("advertisement", str);
                                editor.commit();
                                displayAdvertisement(latestAd);
                            } else {
                                displayAdvertisement(currentAd);
                            }
                        }
                    }
                }

                @Override
                public void failure(RetrofitError error) {
                }
            });
        } else {
            Advertisement currentAdvertisement = getCurrentActiveAdvertisement();
            if (currentAdvertisement == null) {
                // With no cached advertisement the banner area is hidden.
                llAd.setVisibility(View.GONE);
            } else {
                displayAdvertisement(currentAdvertisement);
            }
        }

    }

    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // Returns false when no network is active as well as when the active one is not connected.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    private void displayAdvertisement(Advertisement advertisement) {
        // Made visible before the image arrives; Picasso loads the image into the button
        // asynchronously.
        llAd.setVisibility(View.VISIBLE);
        adToDisplay = advertisement;
        Picasso
                .with(context)
                .load("" + advertisement.getImage_url())
                .into(ibAdvertisement);
    }

    public Advertisement getCurrentActiveAdvertisement() {
        String str = preferences.getString("advertisement", null);
        if (str != null) {
            Gson gson = new Gson();
            // Rebuilds the advertisement from the JSON written by getAdvertisement; returns null
            // when nothing has been cached.
            return gson.fromJson(str, Advertisement.class);
        } else {
            return null;
        }
    }
}
