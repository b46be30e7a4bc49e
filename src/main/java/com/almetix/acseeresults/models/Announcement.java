package com.almetix.acseeresults.models;

/**
 * A child of the "pdf" node: its title and the url it opens.
 */
public class Announcement {
    private String title;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
