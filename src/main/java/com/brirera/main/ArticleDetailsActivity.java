/*
 * Shows the articles of one news section as swipeable pages, with one page per item in that
 * section's list. onCreate sets up the custom action bar and a ViewPager backed by the inner
 * FragmentStatePagerAdapter. It then reads the section name and start index from the launching
 * intent, takes the matching list from the application object, and moves the pager to that index.
 * The adapter's page count reads lnnNewsList, so the list has to be replaced before the adapter is
 * notified.
 */
package com.brirera.main;

import android.app.ActionBar;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.brirera.main.fragment.ArticleDetailsFragment;
import com.brirera.main.fragment.NewsContentFragment;
import com.brirera.main.models.LNNNews;

import java.util.ArrayList;

public class ArticleDetailsActivity extends FragmentActivity implements
        NewsContentFragment.OnFragmentInteractionListener {

	private BrireRaApplication app;
	
	/**
	 * Starts empty, so getCount returns 0 and no pages exist until onCreate assigns a section's
	 * list.
	 */
	private ArrayList<LNNNews> lnnNewsList = new ArrayList<LNNNews>();
    /**
     * The section key handed to every page fragment; it stays "" when the intent carries no
     * extras.
     */
    String selectedSection = "";
    /**
     * The pager widget, which handles animation and allows swiping horizontally to access previous
     * and next articles.
     */
    private ViewPager mPager;

    /**
     * The pager adapter, which provides the pages to the view pager widget.
     */
    private PagerAdapter mPagerAdapter;

    private ImageButton ibBack;
    
    
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article_details);
        setActionBar();
        app = (BrireRaApplication) getApplication();
        mPager = (ViewPager) findViewById(R.id.pager);
        mPagerAdapter = new ScreenSlidePagerAdapter(getSupportFragmentManager());

        mPagerAdapter.notifyDataSetChanged();
        mPager.setAdapter(mPagerAdapter);
        mPagerAdapter.notifyDataSetChanged();
        
        Bundle extras = getIntent().getExtras();
		if (extras != null) {
			selectedSection = extras.getString("selectedSection");
			// getInt yields 0 when the key is absent, so the pager then opens on the first
			// article.
			int currentIndex = extras.getInt("currentIndex");
			// Any section name other than "featured" or "latest" leaves the list empty, which
			// gives zero pages.
			if(selectedSection.equals("featured"))
			{
				// The getter returns the application's own list object, so this activity and the
				// application share one list.
				lnnNewsList =  app.getFeaturedNews();
			}
			else if(selectedSection.equals("latest"))
			{
				lnnNewsList =  app.getLatestNews();
			}
			// Refreshes the page count after the list reference changed; for example, with 5
			// latest items and currentIndex 3, the pager then shows the fourth page.
			mPagerAdapter.notifyDataSetChanged();
			mPager.setCurrentItem(currentIndex);
		}
    }

	private void setActionBar() {
  	   ActionBar actionBar = getActionBar();  
	    actionBar.setCustomView(R.layout.custom_action_bar);
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        
        ibBack = (ImageButton) actionBar.getCustomView().findViewById(R.id.ibBack);
        ibBack.setOnClickListener( new View.OnClickListener() {
			
		   @Override
		   public void onClick(View v) {
		       finish();
		   }
        });
        
        // On API levels below JELLY_BEAN_MR2 the custom back button is made visible; the two calls
        // after it run on every level.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2)
		ibBack.setVisibility(View.VISIBLE);
	        actionBar.setDisplayHomeAsUpEnabled(true);
            // Show the Up button in the action bar.
            actionBar.setHomeButtonEnabled(true);
	}
	
	 @Override
     public boolean onCreateOptionsMenu (Menu menu) {
		 // Returns true without inflating any menu, so the options menu has no items.
		 return true;
	 }
	 
	 

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // This ID represents the Home or Up button; it closes this activity.
           finish();
        }
 
        // The Home case also reaches this call after finish().
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onFragmentInteraction(Uri uri) {

    }

    /**
     * A simple pager adapter that provides one ArticleDetailsFragment per news item
     * of the selected section.
     */
    private class ScreenSlidePagerAdapter extends FragmentStatePagerAdapter {
        public ScreenSlidePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            ArticleDetailsFragment frg = new ArticleDetailsFragment();

            Bundle bundle = new Bundle();
            // The fragment receives its position and section key rather than the article itself.
            bundle.putInt("currentIndex", position);
            bundle.putString("selectedSection", selectedSection);
            frg.setArguments(bundle);
            return frg;
        }

        @Override
        public int getCount() {
            // Tracks whichever list onCreate last assigned.
            return lnnNewsList.size();
        }
    }
}
