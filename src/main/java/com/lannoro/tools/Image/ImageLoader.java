/*
 * Static helpers that load images into views with Glide, each using one drawable as placeholder,
 * error and fallback image. Some overloads load a path directly. The others first pass the path
 * through setArtwork, which maps an audio file to a sibling .png. If that file is missing,
 * setArtwork tries to pull the embedded cover from the audio's metadata and write it there, so
 * later loads find the saved image.
 */
package com.lannoro.tools.Image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.io.IOException;
import java.util.Random;

import org.apache.commons.io.FileUtils;

public class ImageLoader {
    /**
     * 加载图片，使用头像占位图
     *
     * @param mContext
     * @param imageView
     * @param path
     */
    public static void loadImageView(Context mContext, ImageView imageView, String path) {
        // The same avatar drawable serves as placeholder, error and fallback, so a null path and a
        // failed load both show it.
        Glide.with(mContext).load(path)
                .placeholder(com.lannoro.tools.R.mipmap.ic_avatar_placeholder)
                .error(com.lannoro.tools.R.mipmap.ic_avatar_placeholder)
                .fallback(com.lannoro.tools.R.mipmap.ic_avatar_placeholder)
                .into(imageView);
    }
    public static void loadImageView(Context mContext, ImageView imageView, String path, int defaultuIcon) {
        int music_ss = defaultuIcon;
        Glide.with(mContext).load(path)
                .placeholder(music_ss)
                .error(music_ss)
                .fallback(music_ss)
                .into(imageView);
    }

    /**
     * Differs from the first overload only in argument order (path before view); it picks a random
     * music drawable and loads cover art through setArtwork.
     */
    public static void loadImageView(Context mContext, String path, ImageView imageView) {
        int music_ss = com.lannoro.tools.R.mipmap.music_ss;
        // nextInt(7) yields 0 to 6, selecting one of the seven drawables ic_music0 to ic_music6.
        int i = new Random().nextInt(7);
        switch (i) {
            case 0:
                music_ss = com.lannoro.tools.R.mipmap.ic_music0;
                break;
            case 1:
                music_ss = com.lannoro.tools.R.mipmap.ic_music1;
                break;
            case 2:
                music_ss = com.lannoro.tools.R.mipmap.ic_music2;
                break;
            case 3:
                music_ss = com.lannoro.tools.R.mipmap.ic_music3;
                break;
            case 4:
                music_ss = com.lannoro.tools.R.mipmap.ic_music4;
                break;
            case 5:
                music_ss = com.lannoro.tools.R.mipmap.ic_music5;
                break;
            case 6:
                music_ss = com.lannoro.tools.R.mipmap.ic_music6;
                break;
            case 7:
                music_ss = com.lannoro.tools.R.mipmap.ic_music7;
                break;

        }
        if (mContext == null){
            return;
        }
        // setArtwork runs on the calling thread and may read metadata and write a file before
        // Glide starts; a null return shows the fallback drawable.
        Glide.with(mContext).load(setArtwork(mContext, path))
                .placeholder(music_ss)
                .error(music_ss)
                .fallback(music_ss)
                .into(imageView);
    }

    public static void loadImageView(Context mContext, String path, ImageView imageView, int defaultuIcon) {
        Glide.with(mContext).load(setArtwork(mContext, path))
                .placeholder(defaultuIcon)
                .error(defaultuIcon)
                .fallback(defaultuIcon)
                .into(imageView);
    }

    /**
     * 加载图片到View
     *
     * @param mContext
     * @param path
     * @param mView
     */
    public static void loadView(Context mContext, String path, int defaultuIcon, final View mView) {
        // A SimpleTarget is used because the image becomes the view's background, which
        // into(ImageView) cannot set.
        SimpleTarget<Drawable> target = new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                mView.setBackground(resource);
            }
        };
        Glide.with(mContext).load(setArtwork(mContext, path))
                .placeholder(defaultuIcon)
                .error(defaultuIcon)
                .fallback(defaultuIcon)
                .into(target);
    }

    /**
     * Returns null for an empty path; otherwise it always returns the .png candidate File, whether
     * or not that file exists afterwards.
     */
    public static File setArtwork(Context context, String filepath) {
        if (TextUtils.isEmpty(filepath)) {
            return null;
        }
        // literal replacement, so "." is not treated as a regex wildcard
        File file = new File(filepath.replace(".mp3", ".png").replace(".aac", ".png"));
        // For /music/song.mp3 the candidate is /music/song.png. A path without .mp3 or .aac keeps
        // its name, so the candidate is the original file and is returned as is if it exists.
        if (file.exists()) {
            return file;
        }
        Uri uri = Uri.parse(filepath);
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        byte[] art;
        try {
            // If reading the source throws a RuntimeException, the candidate File is returned even
            // though it does not exist.
            mediaMetadataRetriever.setDataSource(context, uri);
            art = mediaMetadataRetriever.getEmbeddedPicture();
        } catch (RuntimeException e) {
            e.printStackTrace();
            return file;
        } finally {
            try {
                // release runs in finally, so the retriever's resources are freed on both the
                // success and the failure path; a failure in release itself is only logged.
                mediaMetadataRetriever.release();
            } catch (Exception releaseError) {
                releaseError.printStackTrace();
            }
        }
        // Nothing is written when the audio has no embedded picture, so the next call repeats the
        // metadata read.
        if (null != art && art.length > 0) {
            try {
                // writeByteArrayToFile creates missing parent directories; a write failure is only
                // logged and the path is still returned.
                FileUtils.writeByteArrayToFile(file, art);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return file;
    }


}
