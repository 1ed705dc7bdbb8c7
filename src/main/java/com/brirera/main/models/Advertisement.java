package com.brirera.main.models;

/**
 * One advertisement as the server sends it in JSON; MainActivity also stores it as Gson JSON.
 */
public class Advertisement {

    /**
     * Gson maps by field name, so these names must match the JSON keys.
     */
    private String ad_id;
    private String image_url;
    private String action_link;

    public String getAd_id() {
        return ad_id;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getAction_link() {
        return action_link;
    }
}
