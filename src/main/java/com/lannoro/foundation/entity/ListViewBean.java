/*
 * Holds one list row: a uri, an int image id, a title, a tag and an upload flag.
 */
package com.lannoro.foundation.entity;

public class ListViewBean {

    private String uri;
    private int imageId;
    private String name;
    private String status;
    /**
     * uploading is not a constructor argument; it starts false until setUploading changes it.
     */
    private boolean uploading = false;

    /**
     * The title is stored in name and the tag in status; getTitle/setTitle and getTag/setTag use
     * those same fields.
     */
    public ListViewBean(String uri, int imageId, String title, String tag) {
        this.uri = uri;
        this.imageId = imageId;
        this.name = title;
        this.status = tag;
    }

    public int getImageId() {
        return this.imageId;
    }

    public String getTag() {
        return status;
    }

    public String getTitle() {
        return name;
    }

    public String getUri() {
        return uri;
    }

    public boolean isUploading() {
        return uploading;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }

    public void setTag(String tag) {
        this.status = tag;
    }

    public void setTitle(String name) {
        this.name = name;
    }

    public void setUploading(boolean uploading) {
        this.uploading = uploading;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }
}
