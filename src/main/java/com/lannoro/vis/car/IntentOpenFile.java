/*
 * Builds ACTION_VIEW intents that hand a local file to another app for viewing, and starts them.
 * getIntent checks that the file exists and takes the lowercased text after the last dot of its
 * name. It then calls the builder for that type (audio, video, image, apk, ppt, xls, doc, pdf,
 * chm, txt), or getAllIntent with a wildcard type. On API 24 and above, the path-based builders
 * wrap the file in a FileProvider content URI under the authority "<package>.fileprovider" and
 * grant read access; below that they use a file URI. When no Activity is given, NEW_TASK is added
 * and the intent is started from the application instance.
 */
package com.lannoro.vis.car;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.lannoro.vis.common.EagvisConstants;
import com.lannoro.vis.utils.EagLog;
import com.lannoro.vis.utils.MapUtils;

import java.io.File;

/**
 * Stateless holder of static methods. The FileProvider builders take their Context from
 * EagvisApplication.getInstance() rather than from aty, so aty only decides whether NEW_TASK is
 * added.
 */
public class IntentOpenFile {

    /**
     * 打开指定文件
     */
    public static Intent getAllIntent(Activity aty,String param) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        File file = new File(param);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The authority is the package name plus ".fileprovider", e.g. package a.b gives
            // a.b.fileprovider. It has to equal the authority of the declared FileProvider.
            uri= FileProvider.getUriForFile(EagvisApplication.getInstance(),
                    EagvisApplication.getInstance().getPackageName()+".fileprovider", file);
            // Without an Activity the intent is started from the application context, and a
            // non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity.
            if (aty==null)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            //添加这一句表示对目标应用临时授权该Uri所代表的文件
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            //(2)设置intent的data和Type属性
            intent.setDataAndType(uri, "*/*");
        } else {
            if (aty==null)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Intent.ACTION_VIEW);
            //(2)设置intent的data和Type属性
            intent.setDataAndType(Uri.fromFile(file), "*/*");
        }
        return intent;
    }

    /**
     * 打开指定文件apk
     */
    public static Intent getApkFileIntent(Activity aty,String param) {
        // Same steps as getAllIntent, but the package-archive MIME type directs the file to a
        // package installer.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        File file = new File(param);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(EagvisApplication.getInstance(),
                    EagvisApplication.getInstance().getPackageName()+".fileprovider", file);
            if (aty==null)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            //添加这一句表示对目标应用临时授权该Uri所代表的文件
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            //(2)设置intent的data和Type属性
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
        } else {
            if (aty==null)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Intent.ACTION_VIEW);
            //(2)设置intent的data和Type属性
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        return intent;
    }

    /**
     * 打开指定文件m4a,mp3,mid,flac,xmf,ogg,wav
     */
    public static Intent getAudioFileIntent(Activity aty,String param) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        File file = new File(param);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(EagvisApplication.getInstance(),
                    EagvisApplication.getInstance().getPackageName()+".fileprovider", file);
            if (aty==null)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            //添加这一句表示对目标应用临时授权该Uri所代表的文件
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // These extras travel to whichever player receives the intent. url carries the raw
            // path next to the content URI.
            intent.putExtra("oneshot", 0);
            intent.putExtra("configchange", 0);
            intent.putExtra("url", param);

            //(2)设置intent的data和Type属性
            intent.setDataAndType(uri, "audio/*");
            // On API 24+ the audio intent is wrapped in a system chooser titled "请选择", so the user
            // picks a player. The chooser is the intent actually started, so it needs its own
            // NEW_TASK when there is no Activity.
            Intent chooser = Intent.createChooser(intent, "请选择");
            if (aty==null)
                chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            return chooser;
        } else {
            // The pre-N branch adds CATEGORY_DEFAULT and the url extra, but builds no chooser and
            // returns the plain intent.
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            if (aty==null)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            //(2)设置intent的data和Type属性
            intent.setDataAndType(Uri.fromFile(file), "audio/*");
            intent.putExtra("url", param);
        }
        return intent;
    }

    /**
     * 打开指定文件chm
     */
    public static Intent getChmFileIntent(Activity aty,String param) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        File file = new File(param);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(EagvisApplication.getInstance(),
                    EagvisApplication.getInstance().getPackageName()+".fileprovider", file);
            // Here NEW_TASK is added whether or not aty is null, unlike the API 24+ branches of
            // the other builders.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            //添加这一句表示对目标应用临时授权该Uri所代表的文件
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            //(2)设置intent的data和Type属性
            intent.setDataAndType(uri, "application/x-chm");
        } else {
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            if (aty==null)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            //(2)设置intent的data和Type属性
            intent.setDataAndType(Uri.fromFile(file), "application/x-chm");
        }
        return intent;
    }

    /**
     * 打开指定文件excel
     */
    public static Intent getExcelFileIntent(Activity aty,String param) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        File file = new File(param);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(EagvisApplication.getInstance(),
                    EagvisApplication.getInstance().getPackageName()+".fileprovider", file);
            if (aty==null)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            //添加这一句表示对目标应用临时授权该Uri所代表的文件
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            //(2)设置intent的data和Type属性
            intent.setDataAndType(uri, "application/vnd.ms-excel");
        } else {
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            if (aty==null)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            //(2)设置intent的data和Type属性
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.ms-excel");
        }
        return intent;
    }

    /**
     * 打开指定文件html
     */
    public static Intent getHtmlFileIntent(Activity aty,String param) {
        Uri uri = Uri.parse(param).buildUpon().encodedAuthority(
                "com.android.htmlfileprovider").scheme("content").encodedPath(
                param).build();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "text/html");
        return intent;
    }

    /**
     * 打开指定文件png,jpg,jpeg,gif
     */
    public static Intent getImageFileIntent(Activity aty,String param) {
        // getIntent routes jpg, jpeg, gif, png and bmp here.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        File file = new File(param);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(EagvisApplication.getInstance(),
                    EagvisApplication.getInstance().getPackageName()+".fileprovider", file);
            if (aty==null)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            //添加这一句表示对目标应用临时授权该Uri所代表的文件
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            //(2)设置intent的data和Type属性
            intent.setDataAndType(uri, "image/*");
        } else {
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            if (aty==null)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            //(2)设置intent的data和Type属性
            intent.setDataAndType(Uri.fromFile(file), "image/*");
        }
        return intent;
    }

    /**
     * Logs and returns null when nothing exists at param. Both open methods skip startActivity on
     * null.
     */
    private static Intent getIntent(Activity aty,String param) {
        File file = new File(param);
        //首先判断文件是否存在
        if (!file.exists()){
            EagLog.e(EagvisConstants.TAG_(IntentOpenFile.class),"文件不存在："+param);
            return null;
        }
        // The extension is the text after the last '.', lowercased, e.g. "/x/Song.MP3" gives "mp3"
        // and "a.tar.gz" gives "gz". With no dot, lastIndexOf returns -1, so the whole name is
        // used: "README" becomes "readme" and falls through to getAllIntent.
        String end = file.getName().substring(file.getName().lastIndexOf(".") + 1, file.getName().length()).toLowerCase();
        // Matching is exact, so names such as "docx", "xlsx" or "pptx" match no branch and reach
        // getAllIntent.
        if (end.equals("m4a") || end.equals("mp3") || end.equals("mid") || end.equals("flac")
                || end.equals("xmf") || end.equals("ogg") || end.equals("wav")) {
            return getAudioFileIntent(aty,param);
        } else if (end.equals("3gp") || end.equals("mp4") || end.equals("mov")) {
            return getVideoFileIntent(aty,param);
        } else if (end.equals("jpg") || end.equals("gif") || end.equals("png") || end.equals("jpeg")
                || end.equals("bmp")) {
            return getImageFileIntent(aty,param);
        } else if (end.equals("apk")) {
            return getApkFileIntent(aty,param);
        } else if (end.equals("ppt")) {
            return getPptFileIntent(aty,param);
        } else if (end.equals("xls")) {
            return getExcelFileIntent(aty,param);
        } else if (end.equals("doc")) {
            return getWordFileIntent(aty,param);
        } else if (end.equals("pdf")) {
            return getPdfFileIntent(aty,param);
        } else if (end.equals("chm")) {
            return getChmFileIntent(aty,param);
        } else if (end.equals("txt")) {
            // Always passes isUri=false, so a .txt path is wrapped like any other file.
            return getTextFileIntent(aty,param, false);
        } else {
            return getAllIntent(aty,param);
        }
    }

    /**
     * 打开指定文件pdf
     */
    public static Intent getPdfFileIntent(Activity aty,String param) {
        // getIntent routes only "pdf" here.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        File file = new File(param);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(EagvisApplication.getInstance(),
                    EagvisApplication.getInstance().getPackageName()+".fileprovider", file);
            if (aty==null)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            //添加这一句表示对目标应用临时授权该Uri所代表的文件
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            //(2)设置intent的data和Type属性
            intent.setDataAndType(uri, "application/pdf");
        } else {
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            if (aty==null)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            //(2)设置intent的data和Type属性
            intent.setDataAndType(Uri.fromFile(file), "application/pdf");
        }
        return intent;
    }

    /**
     * 打开指定文件ppt
     */
    public static Intent getPptFileIntent(Activity aty,String param) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        File file = new File(param);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(EagvisApplication.getInstance(),
                    EagvisApplication.getInstance().getPackageName()+".fileprovider", file);
            if (aty==null)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            //添加这一句表示对目标应用临时授权该Uri所代表的文件
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            //(2)设置intent的data和Type属性
            intent.setDataAndType(uri, "application/vnd.ms-powerpoint");
        } else {
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            if (aty==null)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            //(2)设置intent的data和Type属性
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.ms-powerpoint");
        }
        return intent;
    }

    /**
     * 打开指定文件txt
     */
    public static Intent getTextFileIntent(Activity aty,String param, boolean isUri) {
        // isUri chooses whether param is a path or a URI string. On API 24+, getUriForFile still
        // runs on new File(param) before isUri is read, in both cases.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        File file = new File(param);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(EagvisApplication.getInstance(),
                    EagvisApplication.getInstance().getPackageName()+".fileprovider", file);
            if (aty==null)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            //添加这一句表示对目标应用临时授权该Uri所代表的文件
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (isUri) {
                Uri uri1 = Uri.parse(param);
                intent.setDataAndType(uri1, "text/plain");
            } else {
                //(2)设置intent的data和Type属性
                intent.setDataAndType(uri, "text/plain");
            }
        } else {
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            if (aty==null)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (isUri) {
                Uri uri1 = Uri.parse(param);
                intent.setDataAndType(uri1, "text/plain");
            } else {
                //(2)设置intent的data和Type属性
                intent.setDataAndType(Uri.fromFile(file), "text/plain");
            }
        }
        return intent;
    }


    /**
     * 打开指定文件mp4,3gp
     */
    public static Intent getVideoFileIntent(Activity aty,String param) {
        // getIntent routes 3gp, mp4 and mov here.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        File file = new File(param);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(EagvisApplication.getInstance(),
                    EagvisApplication.getInstance().getPackageName()+".fileprovider", file);
            if (aty==null)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            //添加这一句表示对目标应用临时授权该Uri所代表的文件
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            //(2)设置intent的data和Type属性
            intent.setDataAndType(uri, "video/*");
        } else {
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            if (aty==null)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            //(2)设置intent的data和Type属性
            intent.setDataAndType(Uri.fromFile(file), "video/*");
        }
        return intent;
    }

    /**
     * 打开指定文件word
     */
    public static Intent getWordFileIntent(Activity aty,String param) {
        // Only "doc" reaches this builder from getIntent.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        File file = new File(param);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(EagvisApplication.getInstance(),
                    EagvisApplication.getInstance().getPackageName()+".fileprovider", file);
            if (aty==null)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            //添加这一句表示对目标应用临时授权该Uri所代表的文件
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            //(2)设置intent的data和Type属性
            intent.setDataAndType(uri, "application/msword");
        } else {
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            if (aty==null)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            //(2)设置intent的data和Type属性
            intent.setDataAndType(Uri.fromFile(file), "application/msword");
        }
        return intent;
    }

    /**
     * aty must be non-null: getIntent receives it, so no NEW_TASK is added, and then
     * aty.startActivity is called. If no app matches the type, the ActivityNotFoundException from
     * startActivity reaches the caller.
     */
    public static void open(Activity aty, String text) {
        Intent intent = getIntent(aty,text);
        if (intent != null)
            aty.startActivity(intent);
    }

    /**
     * Hands the text to MapUtils.amapautoKeywords; no intent is built here.
     */
    public static void openKeywords(String text) {
        MapUtils.amapautoKeywords(text);
    }

    /**
     * The scheme inside url decides which apps can take the VIEW action. The string is parsed
     * as-is without checks.
     */
    public static void openUrl(Activity aty,String url){
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);
        if (aty==null)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Started from aty when given; otherwise through the application context, with NEW_TASK
        // added.
        if (aty!=null)
            aty.startActivity(intent);
        else
            EagvisApplication.getInstance().startActivity(intent);
    }

    /**
     * Passes null for aty, so every builder getIntent can reach adds NEW_TASK. On API 24+ the
     * audio chooser gets it too, which startActivity on the application instance needs.
     */
    public static void open(String text) {
        Intent intent = getIntent(null,text);
        if (intent != null)
            EagvisApplication.getInstance().startActivity(intent);
    }

}
