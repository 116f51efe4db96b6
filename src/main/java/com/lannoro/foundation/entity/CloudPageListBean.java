/*
 * Describes one cloud file entry through a thumbnail bitmap, an icon, a file name, a cloud address
 * and a note. The File constructor fills these from the first entry of a folder; otherwise
 * everything is set through the setters.
 */
package com.lannoro.foundation.entity;

import android.graphics.Bitmap;
import android.graphics.drawable.Icon;

import com.lannoro.foundation.util.EsnFileUtils;
import com.lannoro.foundation.util.ImageUtils;

import java.io.File;
import java.io.IOException;

public class CloudPageListBean {

    private Bitmap thumbnail;//缩略图
    private Icon icon;//文件初始图标
    private String fileName;//文件名
    private String cloudUri;//接口返回的地址

    public String getCloudUri() {
        return cloudUri;
    }

    public void setCloudUri(String cloudUri) {
        this.cloudUri = cloudUri;
    }

    private String note;//文件描述

    public CloudPageListBean() {
    }

    /**
     * Takes a directory and looks only at the first element that listFiles returns. listFiles
     * gives null for a non-directory or on a read error, and a null or empty listing leaves every
     * field null.
     */
    public CloudPageListBean(File file) {
        File[] fs = file.listFiles();
        if (fs != null && fs.length > 0) {
            File f = fs[0];
            // The extension is lower-cased before comparing, so "cover.PNG" also takes this branch
            // and is itself decoded as the thumbnail.
            if(EsnFileUtils.getExtensionName(f.getName()).toLowerCase().equals("png")){
                //方法1  如果是Png认为是缩略图文件
                setFileName(file.getName());
                setCloudUri(EsnFileUtils.getMainName(f.getName()));
                setNote("测试缩略图文件");
                setThumbnail(ImageUtils.toBitmap(f));
            }else{
                //方法2  不是Png认为是普通文件
                setFileName(file.getName());
                // This branch never sets cloudUri, so it stays null.
                setNote("测试普通文件");
                /// 尝试自己 生成缩略图
                try {
                    // If making the thumbnail throws, the stack trace is printed and thumbnail
                    // stays null, but the bean is still built.
                    setThumbnail(ImageUtils.getThumbnail(f));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
    }

    public Bitmap getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(Bitmap thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public Icon getIcon() {
        return icon;
    }

    public void setIcon(Icon icon) {
        this.icon = icon;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
