package com.lannoro.pi.sina.bean;

/** A Weibo status of the home timeline (the fields of statuses[] the focus list shows). */
public class FocusBen {
    private String created_at;
    private String text;
    private User user;
    private PicUrl[] pic_urls;

    public String getCreated_at() { return created_at; }
    public String getText() { return text; }
    public User getUser() { return user; }
    public PicUrl[] getPic_urls() { return pic_urls; }

    public static class User {
        private String name;
        private String avatar_large;

        public String getName() { return name; }
        public String getAvatar_large() { return avatar_large; }
    }

    public static class PicUrl {
        private String thumbnail_pic;

        public String getThumbnail_pic() { return thumbnail_pic; }
    }
}
