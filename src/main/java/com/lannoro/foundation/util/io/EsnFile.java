/*
 * Extends java.io.File with helpers that copy the file into the app's public cache or public
 * download folder, delete it, and share it through an Android chooser. Both copy methods use the
 * same overwrite rule before calling FileUtils.copyFile. share depends on copyToLannoroPublic: it
 * builds a send intent only once a public copy exists, so the receiving app gets the copy rather
 * than this path.
 */
package com.lannoro.foundation.util.io;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.lannoro.environment.Global;
import com.lannoro.foundation.baseclass.App;
import com.lannoro.foundation.entity.FileEntity;
import com.lannoro.foundation.util.Hex;
import com.lannoro.foundation.util.Str;
import com.lannoro.foundation.util.callback.Callback;

import java.io.File;

import org.apache.commons.io.FileUtils;

public class EsnFile extends File {
    public static String MyTag="EsnFile";

    public EsnFile(File file) {
        super(file.getAbsolutePath());
    }

    public EsnFile(String filePath){
        super(filePath);
    }

    public File copyToLannoroPublic(){
        try{
            String folderName = getParentFile().getName();
            // The target keeps the parent folder name. For photos/a.jpg the target is the result
            // of Str.endOfSeparator on the public cache path plus "photos", followed by "a.jpg".
            String copyToPath = Str.endOfSeparator(App.getAppStoragePublicCache()+folderName)+getName();
            File copyToFile = new File(copyToPath);
            // Copies when the target is missing, has the same length (overwritten again), or could
            // be deleted; if a differing target cannot be deleted, null is returned.
            if(!copyToFile.exists() || length()==copyToFile.length() || copyToFile.delete()){
                FileUtils.copyFile(this,copyToFile);
            }else{
                return null;
            }
            return copyToFile;
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * callback must be non-null. It gets onFail when a differing target cannot be deleted or the
     * copy throws, and onSuccess otherwise.
     */
    public File copyToLannoroPublicDownload(Callback callback){
        try{
            String fullFileName = getName();
            // When Hex.isHexString accepts the name, the decoded bytes become the target name
            // through new String, which uses the platform default charset. Otherwise the name is
            // kept as is.
            String fileName = Hex.isHexString(fullFileName)?new String(Hex.hexStringToByte(fullFileName)):fullFileName;
            String copyToPath = App.getAppStoragePublicDownload()+fileName;
            File copyToFile = new File(copyToPath);
            if(!copyToFile.exists() || length()==copyToFile.length() || copyToFile.delete()){
                FileUtils.copyFile(this,copyToFile);
            }else{
                callback.onFail();
                return null;
            }
            // Reports success only when the target was copied.
            callback.onSuccess();
            return copyToFile;
        }catch (Exception e){
            e.printStackTrace();
            callback.onFail();
        }
        return null;
    }

    public boolean deleteLannoroPublic(){
        try {
            // Deletes this object's own path, not a public copy. False covers both a failed delete
            // and an exception.
            if(delete()) return true;
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }

    public boolean share(Activity activity, FileEntity entity) {
        try {
            File file = copyToLannoroPublic();
            if (file == null) return false;
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri uri = Uri.fromFile(file);
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            if (entity != null) {
                if (entity.getCategory().toString().equals(Global.IO.SrcCategory.PICTURE.toString())) {
                    shareIntent.setType("image/*");
                } else if (entity.getCategory().toString().equals(Global.IO.SrcCategory.VIDEO.toString())) {
                    shareIntent.setType("video/*");
                } else {
                    shareIntent.setType("*/*");
                }
            } else {
                shareIntent.setType("*/*");
            }
            activity.startActivity(Intent.createChooser(shareIntent, "分享到："));
            return true;
        }catch (Exception e){
            e.printStackTrace();
            // Failures are logged and rethrown; false is returned only when the public copy fails.
            throw e;
        }
    }
}
