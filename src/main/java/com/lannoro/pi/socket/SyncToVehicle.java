/*
 * Classifies a file for syncing by its extension: the text after the last dot is mapped to a MIME
 * type by EsnFileUtils, and the type picks a FileCategory. sendFile runs this on the caller's
 * thread, while SharedThread repeats the same steps as a Runnable. sendUrl and sendMap forward to
 * private helpers.
 */
package com.lannoro.pi.socket;

import com.lannoro.foundation.util.EsnFileUtils;
import com.lannoro.vis.common.EagvisEnum;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 同步文件、文件夹、地图、网址至车机
 */

public class SyncToVehicle {

   public void sendUrl(String url){
        sharedURL(url);
    }

  public   void sendMap(String map) {
      sharedMap(map);
  }


    /**
     * Callback through which sync results and integer progress are reported.
     */
    public interface Callback {//同步结果回调
        void onSuccess();

        void onFail();

        void onProgress(int progress);
    }

    private class SharedThread implements Runnable {
        private File file;
        private Callback callback;

        public SharedThread(File file, Callback callback) {
            this.file = file;
            this.callback = callback;
        }
        @Override
        public void run() {
            // With no dot, lastIndexOf gives -1, so the whole name is used; "a.tar.gz" yields
            // "gz".
            String extensionName = file.getName().substring(file.getName().lastIndexOf(".") + 1, file.getName().length());
            String type = EsnFileUtils.getMimeType(extensionName);
            EagvisEnum.FileCategory category;//文件分类
            // Checks run in order image, video, audio; a type containing none of these falls to
            // OTHER.
            if (type.contains("image/")) {
                category = EagvisEnum.FileCategory.PICTURES;
            } else if (type.contains("video/")) {
                category = EagvisEnum.FileCategory.MOVIES;
            } else if (type.contains("audio/")) {
                category = EagvisEnum.FileCategory.MUSIC;
            } else {
                category = EagvisEnum.FileCategory.OTHER;
            }
        }
    }
    private void sharedURL(String url) {
    }

    private void sharedMap(String map) {
    }

    public void sendFile(final File file, final Callback callback) {
        sharedFile(file, callback);
    }
    /**
     * Single-thread executor: submitted tasks run one at a time in submission order.
     */
    ExecutorService executor = Executors.newSingleThreadExecutor();
    private void sharedFile(File file, Callback callback) {
        // Same derivation as SharedThread.run: e.g. "clip.mp4" gives extension "mp4", and a type
        // containing "video/" selects MOVIES.
        String extensionName = file.getName().substring(file.getName().lastIndexOf(".") + 1, file.getName().length());
        String type = EsnFileUtils.getMimeType(extensionName);
        EagvisEnum.FileCategory category;//文件分类
        if (type.contains("image/")) {
            category = EagvisEnum.FileCategory.PICTURES;
        } else if (type.contains("video/")) {
            category = EagvisEnum.FileCategory.MOVIES;
        } else if (type.contains("audio/")) {
            category = EagvisEnum.FileCategory.MUSIC;
        } else {
            category = EagvisEnum.FileCategory.OTHER;
        }
    }
}
