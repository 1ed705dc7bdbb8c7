/*
 * Retrofit endpoints of the news server; each call returns at once and hands the parsed list or
 * the failure to its callback. Paged lists take per_page and offset as strings.
 */
package com.brirera.main.webservice;

import com.brirera.main.models.Advertisement;
import com.brirera.main.models.LNNNews;

import java.util.ArrayList;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Query;

public interface ApiService {

    @GET("/featured")
    void getFeaturedNews(@Query("per_page") String perPage, @Query("offset") String offset,
                         Callback<ArrayList<LNNNews>> callback);

    @GET("/latest")
    void getLatestNews(@Query("per_page") String perPage, @Query("offset") String offset,
                       Callback<ArrayList<LNNNews>> callback);

    @GET("/advertisements")
    void getAdvertisements(Callback<ArrayList<Advertisement>> callback);
}
