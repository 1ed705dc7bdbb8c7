package com.brirera.main.webservice;

import retrofit.RestAdapter;

public class RestClientV2 {

    /**
     * The news server's address; a run or a test points it elsewhere with -Dnews.endpoint.
     */
    public static final String ENDPOINT_PROPERTY = "news.endpoint";

    private ApiService apiService;

    public RestClientV2() {
        // The property is read only here, so it must be set before a client is built. Otherwise
        // localhost port 8080 is used.
        RestAdapter restAdapter = new RestAdapter.Builder()
                .setEndpoint(System.getProperty(ENDPOINT_PROPERTY, "http://localhost:8080"))
                .build();
        apiService = restAdapter.create(ApiService.class);
    }

    public ApiService getApiService() {
        return apiService;
    }
}
