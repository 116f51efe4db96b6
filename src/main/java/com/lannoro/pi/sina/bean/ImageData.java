/*
 * Holds one image's small-picture address string behind a plain getter and setter.
 */
package com.lannoro.pi.sina.bean;

/**
 * 图片数据
 */

public class ImageData {
    String thumbnail_pic;//小图地址

    public String getThumbnail_pic() {
        return thumbnail_pic;
    }

    public void setThumbnail_pic(String thumbnail_pic) {
        this.thumbnail_pic = thumbnail_pic;
    }
}
