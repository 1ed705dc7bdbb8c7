/*
 * Holds the featured and latest news lists at the application level so that activities can share
 * them. The getters return the stored list objects themselves, and the setters replace them.
 */
package com.brirera.main;

import android.app.Application;

import com.brirera.main.models.LNNNews;

import java.util.ArrayList;

public class BrireRaApplication extends Application {


    private ArrayList<LNNNews> featuredNews = new ArrayList<LNNNews>();
    private ArrayList<LNNNews> latestNews = new ArrayList<LNNNews>();

	@Override
    public void onCreate() {
        super.onCreate();
    }
	

    public ArrayList<LNNNews> getFeaturedNews() {
		return featuredNews;
	}


	public void setFeaturedNews(ArrayList<LNNNews> featuredNews) {
		this.featuredNews = featuredNews;
	}


	public ArrayList<LNNNews> getLatestNews() {
		return latestNews;
	}


	public void setLatestNews(ArrayList<LNNNews> latestNews) {
		this.latestNews = latestNews;
	}
    

}
