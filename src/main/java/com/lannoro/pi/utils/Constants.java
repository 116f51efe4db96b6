package com.lannoro.pi.utils;

public class Constants {

    /**
     * This holds the extension only, with its leading dot, not a full file name.
     */
    public  static  final  String PICTURE_NAME = ".jpg";
    /**
     * 权限
     */
    public  static  final  String DATA_PERMISSIONS = "data_permissions";
    /**
     * 权限类型
     */
    public  static  final  String DATA_PERMISSION_TYPE = "data_permission_type";
    /**
     * 权限名称
     */
    public  static  final  String DATA_PERMISSION_TITLE_NAME = "data_permission_title_name";

    /**
     * 标题
     */
    public static final String DATA_TITLE = "data_title";
    /**
     * 消息
     */
    public static final String DATA_MSG = "data_msg";

    /**
     * These are key strings only, and each must stay distinct from the other keys.
     */
    public static final String DATA_STYLE_ID = "data_style_id";

    public static final String DATA_ANIM_STYLE = "data_anim_style";

    public static final String DATA_FILTER_COLOR = "data_color_filter";
}
