package com.lannoro.pi.views.found;

import java.io.Serializable;

/** One article of the discover feed (getFoundJson "list" item); thumbnailPics is a comma-separated list. */
public class NewsBean implements Serializable {
    private String title;
    private String url;
    private String authorName;
    private String date;
    private String urlFavicon;
    private String thumbnailPics;

    public String getTitle() { return title; }
    public String getUrl() { return url; }
    public String getAuthorName() { return authorName; }
    public String getDate() { return date; }
    public String getUrlFavicon() { return urlFavicon; }
    public String getThumbnailPics() { return thumbnailPics; }
}
