/*
 * Describes one upload task. It is either a file given by Uri and split into 128 KiB blocks, or a
 * text or URL string sent as one unit with zero blocks. Per-block state lives in blocksStatus: 0
 * means not started or failed, 1 means started and -1 means uploaded. uploadTotal counts every
 * reported outcome and successTimes counts first-time completions. Tags start from TagManager's
 * default set, and adding a tag whose creator is not Auto saves the current set back as the new
 * defaults.
 */
package com.lannoro.tools.upload;

import android.net.Uri;

import com.lannoro.environment.Global;
import com.lannoro.foundation.entity.TagEntity;
import com.lannoro.foundation.util.EsnFileUtils;
import com.lannoro.foundation.util.Hex;
import com.lannoro.foundation.util.Str;
import com.lannoro.foundation.util.io.EsnFile;

import java.io.File;
import java.io.Serializable;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;

public class UploadObject implements Cloneable, Serializable {

    private long created = System.currentTimeMillis();
    private Set<TagEntity> tags = new HashSet<>();
    private File file;
    /**
     * Length of blocksStatus for file tasks. It is zero for text tasks, so checkUploads finds
     * nothing pending.
     */
    private long blocks = 0;
    /**
     * Counts every uploaded and onFailure call, plus the initial 1 set for text tasks.
     */
    private volatile long uploadTotal = 0;
    private int[] blocksStatus;
    private boolean autoDeleting = false;
    private String handle = "";
    private String text = "";
    private long successTimes = 0;
    private Global.IO.SrcCategory category = Global.IO.SrcCategory.OTHER;
    private String taskId = "";
    private Global.TaskStatus status = Global.TaskStatus.Queuing;

    private boolean autoEncrypt = true;

    private UploadObject() {
        // The random UUID with dashes removed gives a 32-character hex task id.
        taskId = UUID.randomUUID().toString().replaceAll("-", "");
    }

    public UploadObject(Uri realPath) {
        this();
        handle = realPath.toString();
        String path = EsnFileUtils.getFilePath(realPath);
        file = new EsnFile(path);
        // Block size is 128 * 1024 = 131072 bytes. The count is cast to int to size the status
        // array, whose entries start at 0.
        blocks = EsnFileUtils.getFileBlocks(file, 128 * 1024);
        blocksStatus = new int[(int) blocks];

        // Runs after file is assigned, because the fallback tag is named after the file's parent
        // folder.
        setDefaultTag();

        category = EsnFileUtils.getCategory(file);
    }

    /**
     * Any URL found by Str.findUrl makes the category URL, otherwise TEXT.
     */
    public UploadObject(String url) {
        this();

        Set<String> urls = Str.findUrl(url);

        if (urls != null && urls.size() > 0) {
            category = Global.IO.SrcCategory.URL;

        } else {
            category = Global.IO.SrcCategory.TEXT;
        }

        text = url;

        blocks = 0;
        uploadTotal = 1;

        // handle is the hex MD5 of the trimmed text, encoded with the platform default charset.
        // Text longer than 255 characters is cut to substring(0, 254), so a 300-character text
        // hashes its first 254 characters.
        try {
            String text2 = url.trim();

            if (text2.length() > 255)
                text2 = text2.substring(0, 255 - 1);

            byte[] bytes = MessageDigest.getInstance("MD5").digest(text2.getBytes());
            handle = Hex.bytesToHexString(bytes);
        } catch (NoSuchAlgorithmException e) {
            // Without MD5 the handle stays "".
            e.printStackTrace();

        }

        // file is null here, so only stored defaults can apply. With no defaults the task starts
        // with no tags.
        setDefaultTag();
    }

    /**
     * Removes every existing tag created by Auto before adding, so an Auto tag survives only until
     * another tag is added. Adding a tag whose creator is not Auto saves the whole current set as
     * TagManager's defaults for later tasks.
     */
    public boolean addTag(TagEntity tag) {

        try {
            if (tags == null)
                tags = new HashSet<>();

            if (tags.size() > 0) {
                for (Iterator<TagEntity> it = tags.iterator(); it.hasNext(); ) {
                    TagEntity oldTag = it.next();
                    if (Global.Creator.Auto.toString().equals(oldTag.getCreator()))
                        it.remove();
                }
            }

            tags.add(tag);
            if (!Global.Creator.Auto.toString().equals(tag.getCreator())) {
                TagManager.getInstance().setDefault(tags);
            }

            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * True only when every block is -1. A task with zero blocks returns true at once.
     */
    public boolean checkUploads() {
        for (int i = 0; i < getBlocks(); i++) {
            if (blocksStatus[i] != -1)
                return false;
        }

        return true;
    }

    public boolean clearTags() {
        try {
            tags.clear();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Shallow copy: the clone shares the tags set, blocksStatus array and taskId with the
     * original.
     */
    @Override
    public UploadObject clone() {
        UploadObject o = null;
        try {
            o = (UploadObject) super.clone();

        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return o;
    }

    @Override
    public boolean equals(Object o) {

        if (this == o)
            return true;

        if (o == null || UploadObject.class != o.getClass())
            return false;

        UploadObject that = (UploadObject) o;

        // taskId, status, autoDeleting and autoEncrypt are left out of the comparison.
        return created == that.created && blocks == that.blocks
                && uploadTotal == that.uploadTotal
                && successTimes == that.successTimes
                && Objects.equals(tags, that.tags)
                && Objects.equals(file, that.file)
                && Objects.equals(handle, that.handle)
                && Arrays.equals(blocksStatus, that.blocksStatus)
                && Objects.equals(text, that.text)
                && category == that.category;

    }

    public long getBlocks() {
        return blocks;
    }

    /**
     * Returns the live array, not a copy.
     */
    public synchronized int[] getBlocksStatus() {
        return blocksStatus;
    }

    public Global.IO.SrcCategory getCategory() {
        return category;
    }

    public File getFile() {
        return file;
    }

    public String getHandle() {
        return handle;
    }

    public Global.TaskStatus getStatus() {
        return status;
    }

    public synchronized long getSuccessTimes() {
        return successTimes;
    }

    /**
     * An empty tag set on a file task is filled on demand with an Auto tag named after the parent
     * folder.
     */
    public Set<TagEntity> getTags() {
        if (tags == null || tags.size() <= 0) {
            if (getFile() != null) {

                String folderName = getFile().getParentFile().getName();

                TagEntity tagEntity = new TagEntity();

                tagEntity.setName(folderName);

                tagEntity.setCreator(Global.Creator.Auto.toString());

                addTag(tagEntity);
            }

        }

        return this.tags;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getText() {
        return text;
    }

    public synchronized long getUploadTimes() {
        return uploadTotal;
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals. blocksStatus is hashed by content through
        // Arrays.hashCode.
        int result = Objects.hash(created, tags, file, blocks, uploadTotal,
                handle, text, successTimes, category);
        result = 31 * result + Arrays.hashCode(blocksStatus);
        return result;
    }

    public boolean isAutoDeleting() {
        return autoDeleting;
    }

    public boolean isAutoEncrypt() {
        return autoEncrypt;
    }

    /**
     * Resets the block to 0 and counts the attempt, without touching successTimes.
     */
    public synchronized void onFailure(long index) {
        blocksStatus[(int) index] = 0;
        uploadTotal++;
    }

    /**
     * Clears both counters but leaves blocksStatus unchanged.
     */
    public void reSetSuccessTimes() {
        uploadTotal = 0;
        successTimes = 0;
    }

    public void reSetUploadTimes() {
        // Drops failed attempts from the total: 5 successes plus 3 failures gives 8, which becomes
        // 5.
        uploadTotal = successTimes;
    }

    public boolean removeTag(TagEntity tag) {
        try {
            tags.remove(tag);

            return true;

        } catch (Exception e) {
            return false;
        }
    }

    public void setAutoDeleting(boolean autoDeleting) {
        this.autoDeleting = autoDeleting;
    }

    public void setAutoEncrypt(boolean autoEncrypt) {
        this.autoEncrypt = autoEncrypt;
    }

    public void setBlocksStatus(int[] blocksStatus) {
        this.blocksStatus = blocksStatus;
    }

    /**
     * Copies stored defaults through setTags. When there are none, a file task gets an Auto tag
     * named after its folder.
     */
    public void setDefaultTag() {
        Set<TagEntity> defaultTags = TagManager.getInstance().getDefault();

        if (defaultTags != null && defaultTags.size() > 0) {
            setTags(defaultTags);
        } else {
            if (getFile() != null) {

                String folderName = getFile().getParentFile().getName();

                TagEntity tagEntity = new TagEntity();

                tagEntity.setName(folderName);

                tagEntity.setCreator(Global.Creator.Auto.toString());

                addTag(tagEntity);
            }
        }
    }

    public void setStatus(Global.TaskStatus status) {
        this.status = status;
    }

    /**
     * Each addTag call removes earlier Auto tags, so when several are passed only the last one
     * iterated can remain. A null or empty set writes the defaults instead. A null set makes
     * setDefault throw, and false is returned.
     */
    public boolean setTags(Set<TagEntity> tags) {

        try {
            clearTags();

            if (tags != null && tags.size() > 0) {
                for (TagEntity tagEntity : tags) {
                    addTag(tagEntity);
                }
            } else {
                TagManager.getInstance().setDefault(tags);
            }

            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public void setText(String text) {
        this.text = text;
    }

    public synchronized void startUpload(int index) {
        blocksStatus[index] = 1;
    }

    /**
     * successTimes rises only the first time a block turns -1, while uploadTotal rises on every
     * call. Calling uploaded(2) twice adds 1 and 2 respectively.
     */
    public synchronized void uploaded(int index) {
        if (blocksStatus[index] != -1) {
            blocksStatus[index] = -1;
            successTimes++;
        }

        uploadTotal++;
    }

}
