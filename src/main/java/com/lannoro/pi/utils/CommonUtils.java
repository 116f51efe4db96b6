package com.lannoro.pi.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CommonUtils {

    /**
     * 使用当前时间戳拼接一个唯一的文件名
     * @return 文件名
     */
    public static String getPhotoFileName() {
        // The name has one-second resolution, so two calls within the same second return the same
        // name.
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
        return "IMG_"+dateFormat.format(date);
    }
}
