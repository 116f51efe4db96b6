/*
 * Holds the attributes of one file or directory as a mutable record: name, path, size,
 * modification time, directory flag, read, write and hidden flags, child count, an icon, two
 * independent selection flags and a database id. Every field is public and also has a matching
 * getter and setter, so either route reads and writes the same state. toString prints only a
 * subset of these fields.
 */
package com.lannoro.foundation.util.share;

import android.graphics.drawable.Drawable;

public class FileInfo {

    public String fileName; //文件名
    public String filePath; //文件路径 DIR/文件名
    public long fileSize; //文件大小

    /**
     * Stored exactly as passed to setModifiedDate, with no unit conversion here, and stays 0 until
     * set.
     */
    public long ModifiedDate;
    public boolean IsDir;

    /**
     * Kept apart from Selected: setChecked and setSelected write different fields, so setting one
     * leaves the other unchanged.
     */
    public boolean isChecked;
    public boolean canRead;
    public boolean canWrite;
    public boolean isHidden;
    public int Count; //文件夹中目录或文件的个数

    public Drawable icon;
    public boolean Selected;
    /**
     * Stays 0 until setDbId is called.
     */
    public long dbId;

    public boolean isCanRead() {
        return canRead;
    }

    public boolean isCanWrite() {
        return canWrite;
    }

    public int getCount() {
        return Count;
    }

    public long getDbId() {
        return dbId;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public long getFileSize() {
        return fileSize;
    }

    public Drawable getIcon() {
        return icon;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public boolean isDir() {
        return IsDir;
    }

    public boolean isHidden() {
        return isHidden;
    }

    public boolean isSelected() {
        return Selected;
    }

    public long getModifiedDate() {
        return ModifiedDate;
    }

    public void setCanRead(boolean canRead) {
        this.canRead = canRead;
    }

    public void setCanWrite(boolean canWrite) {
        this.canWrite = canWrite;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setCount(int count) {
        Count = count;
    }

    public void setDbId(long dbId) {
        this.dbId = dbId;
    }

    public void setDir(boolean dir) {
        IsDir = dir;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public void setHidden(boolean hidden) {
        isHidden = hidden;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public void setModifiedDate(long modifiedDate) {
        ModifiedDate = modifiedDate;
    }

    public void setSelected(boolean selected) {
        Selected = selected;
    }

    @Override
    public String toString() {
        // Only name, path, size, IsDir and Count appear, each on its own line. The three trailing
        // newlines leave blank lines between entries when several results are joined, e.g. a file
        // named a.txt prints as fileName='  a.txt'.
        return "FileInfo{" +
                "fileName='  " + fileName + '\'' + "\n" +
                ", filePath='" + filePath +'\'' + "\n" +
                ", fileSize= " + fileSize + "" + "\n" +
                ", IsDir=    " + IsDir +  "\n" +
                ", Count=    " + Count +  "\n" +
                "}\n\n\n";
    }
}
