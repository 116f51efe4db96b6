/*
 * File helpers that format a byte count as a readable size, delete the entries directly inside a
 * directory, and concatenate files into one. The methods share no state and can be called in any
 * order.
 */
package com.lannoro.pi.utils;

import com.lannoro.vis.utils.EagLog;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DecimalFormat;

public class FileManage {


    /**
     * The unit is chosen by powers of 1024: 1536 is under 1048576, so 1536/1024 = 1.5 gives
     * "1.50K", and 512 gives "512.00B". With the "#.00" pattern, 0 gives ".00B".
     */
    public static String FormetFileSize(long fileS) {
        DecimalFormat df = new DecimalFormat("#.00");
        String fileSizeString="";
        if (fileS < 1024) {
            fileSizeString = df.format((double) fileS) + "B";
        } else if (fileS < 1048576) {
            fileSizeString = df.format((double) fileS / 1024) + "K";
        } else if (fileS < 1073741824) {
            fileSizeString = df.format((double) fileS / 1048576) + "M";
        } else {
            fileSizeString = df.format((double) fileS / 1073741824) + "G";
        }
        return fileSizeString;
    }


    // 删除文件夹下的文件（先重命名再删除）
    public static boolean deleteDir(File dir) {
        // A non-directory argument returns true without deleting anything. Only direct children
        // are handled, and a child that is a non-empty directory fails to delete, returning false
        // and leaving the later children in place.
        if (dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                File f = new File(dir, children[i]);
                // Each child is renamed to its path plus the current millis before deletion; the
                // rename result is not checked, so if it fails, `to` does not exist and delete
                // returns false.
                File to = new File(f.getAbsolutePath()+System.currentTimeMillis());
                f.renameTo(to);
                boolean success = to.delete();
                if (!success) {
                    return false;
                }
            }
        }
        return true;
    }


    /**
     * 合并文件
     * @param result 合并后的文件路径
     * @param modules 待合并的文件路径
     *
     */
    public static void merge(String result, String... modules) {
        // These checks only log; execution continues past them.
        if(result==null || "".equals(result) || modules==null){
            EagLog.i("merge", "合并失败");
        }
        for (String s : modules) {
            if("".equals(s) || s==null ){
                EagLog.i("merge", "合并失败");
            }
        }
        File resultFile = new File(result);
        OutputStream os = null;
        BufferedOutputStream bos = null;
        try {
            // Opening the result file truncates any existing content; modules are then appended in
            // argument order through a 1 MiB buffer.
            os = new FileOutputStream(resultFile);
            bos = new BufferedOutputStream(os);
            for (String module : modules) {
                File file = new File(module);
                InputStream is = new FileInputStream(file);
                BufferedInputStream bis = new BufferedInputStream(is);
                try {
                    byte[] buf = new byte[1024*1024];
                    int len;
                    while ((len = bis.read(buf)) != -1) {
                        bos.write(buf, 0, len);
                    }
                } finally {
                    bis.close();
                    is.close();
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (bos != null) {
                    // Closing the buffered stream first flushes its remaining bytes into os.
                    bos.close();
                }
                if (os != null) {
                    os.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

}
