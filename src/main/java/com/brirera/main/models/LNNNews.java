package com.brirera.main.models;

/**
 * One news article as the server sends it in JSON.
 */
public class LNNNews {

    /**
     * Gson fills fields by name. A key absent from the JSON leaves its field null.
     */
    private String postTitle;
    private String image;
    private String postContent;

    public String getPostTitle() {
        return postTitle;
    }

    public String getImage() {
        return image;
    }

    public String getPostContent() {
        return postContent;
    }
}
