/*
 * Builds the FileEntity that describes a local file. createFileEntity fills in size, times, name,
 * extension and category. It then passes the same entity to getMusicInfo or getVideoInfo, or
 * decodes a picture, to add media properties in place. Last, it attaches an AES-encrypted, Base64
 * thumbnail. Errors are caught at each level, so callers always get an entity, possibly only
 * partly filled, and never an exception.
 */
package com.lannoro.tools.upload;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.util.Base64;

import com.lannoro.environment.Global;
import com.lannoro.foundation.baseclass.App;
import com.lannoro.foundation.entity.FileEntity;
import com.lannoro.foundation.util.EsnFileUtils;
import com.lannoro.foundation.util.ImageUtils;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

public class Factory{
    /**
     * 创建文件对象
     * @param file 本地文件
     * @param key AES 加密秘钥
     * @return FileEntity 文件信息实体
     */
    public static FileEntity createFileEntity(File file, byte[] key) {
        // Returned as is when the file does not exist or any step throws.
        FileEntity fileEntity = new FileEntity();
        try {
            if (file.exists()) {
                // java.io.File exposes no creation time, so the last-modified time fills both
                // create and edit time.
                fileEntity.setCreateTime(file.lastModified());
                fileEntity.setSize(file.length());
                fileEntity.setName(file.getName());
                fileEntity.setEditTime(file.lastModified());
                String path = file.getPath();
                String[] split = file.getName().split("\\.");
                // The extension is the text after the last dot, e.g. "clip.tar.gz" gives "gz"; a
                // name with no dot yields the whole name.
                String type = split[split.length - 1];
                String fileType = EsnFileUtils.getType(file);
                // Both branches store the name's extension: when it differs from EsnFileUtils'
                // type the extension is chosen, and when they match they are equal strings.
                fileEntity.setType(!type.equals(fileType) ? type : fileType);
                Enum category = EsnFileUtils.getCategory(file);
                fileEntity.setCategory(category.toString());
                //获取媒体属性
                if (category.toString().equals(Global.IO.SrcCategory.AUDIO.toString())) {
                    getMusicInfo(path, fileEntity);
                } else if (category.toString().equals(Global.IO.SrcCategory.VIDEO.toString())) {
                    getVideoInfo(path, fileEntity);
                } else if (category.toString().equals(Global.IO.SrcCategory.PICTURE.toString())) {
                    Bitmap bitmap = BitmapFactory.decodeFile(path);
                    fileEntity.setWidth(bitmap.getWidth());
                    fileEntity.setHeight(bitmap.getHeight());
                }
                // Every category reaches this step. A null or empty compressed thumbnail leaves
                // the thumbnail unset.
                byte[] compressImage = ImageUtils.compressImage(ImageUtils.getThumbnail(file));
                if (compressImage != null && compressImage.length > 0) {
                    // AESEncoder pads or cuts the key to 16 bytes and uses ECB with PKCS5 padding,
                    // so the ciphertext grows to the next multiple of 16 above the input size,
                    // e.g. 1000 bytes become 1008 and 1008 become 1024.
                    compressImage = AESEncoder.encrypt(compressImage.clone(), key);
                    // Base64.DEFAULT wraps the output with line breaks, so the stored string
                    // contains newlines.
                    fileEntity.setThumbnail(Base64.encodeToString(compressImage, 0, compressImage.length, Base64.DEFAULT));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return fileEntity;
    }

    /**
     * @param path 音频本地绝对路径
     * @param fileEntity 音频文件信息实体
     * @return fileEntity
     */
    private static FileEntity getMusicInfo(String path, FileEntity fileEntity) {
        // Reads only track 0. Bit rate is always stored as 0. Duration comes in microseconds. A
        // missing key throws out of the sequence, leaving the remaining fields unset.
        MediaExtractor mediaExtractor = new MediaExtractor();
        try {
            mediaExtractor.setDataSource(path);
            MediaFormat mediaFormat = mediaExtractor.getTrackFormat(0);
            fileEntity.setBitRate(0);
            fileEntity.setChannel(mediaFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT));
            fileEntity.setSampleRate(mediaFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE));
            fileEntity.setDuration(mediaFormat.getLong(MediaFormat.KEY_DURATION));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Released in finally so the native extractor is freed even when reading the format
            // fails.
            mediaExtractor.release();
        }
        return fileEntity;
    }

    /**
     * @param path 视频本地绝对路径
     * @return fileEntity
     */
    private static FileEntity getVideoInfo(String path, FileEntity fileEntity) throws IOException {
        // Duration here is in milliseconds, unlike the microseconds of the audio path.
        // Integer.parseInt on an absent value throws, which skips every field after it, so the
        // order of the setters decides which fields survive.
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        try {
            if (path != null) {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("User-Agent", "Mozilla/5.0 (Linux; U; Android 4.4.2; zh-CN; MW-KW-001 Build/JRO03C) AppleWebKit/533.1 (KHTML, like Gecko) Version/4.0 UCBrowser/1.0.0.001 U4/0.8.0 Mobile Safari/533.1");
                mediaMetadataRetriever.setDataSource(App.getContext(), Uri.fromFile(new File(path)));
            }
            fileEntity.setDuration(Integer.parseInt(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)));
            fileEntity.setAuthor(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_AUTHOR));
            fileEntity.setTotalBitRate(Integer.parseInt(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE)));
            String frameRate = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_CAPTURE_FRAMERATE);
            if (frameRate != null) {
                // The capture rate may be fractional and is truncated, e.g. "29.97" becomes 29.
                fileEntity.setFrameRate((int) Float.parseFloat(frameRate));
            }
            fileEntity.setFrameWidth(Integer.parseInt(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)));
            fileEntity.setFrameHeight(Integer.parseInt(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            mediaMetadataRetriever.release();
        }
        return fileEntity;
    }
}
