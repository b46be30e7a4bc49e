package com.almetix.acseeresults.models;

/**
 * A child of the "post" node: its title, the text of its logo drawable and the url it opens.
 */
public class Post {
    private String title;
    private String logo;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getLogo() {
        return logo;
    }

    public String getUrl() {
        return url;
    }
}
