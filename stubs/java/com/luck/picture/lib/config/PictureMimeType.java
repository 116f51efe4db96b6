// Stand-in for PictureSelector (io.github.lucksiege:pictureselector is served, but its v3 moved or dropped most classes this app calls, and v2.7.3-rc10's ImageEngine has four abstract methods where the app's implements one): the system picker stands in for its gallery; only the members this app calls.
package com.luck.picture.lib.config;

public final class PictureMimeType {
    private PictureMimeType() {}

    public static int ofAll() { return 0; }

    public static int ofImage() { return 1; }

    public static int ofVideo() { return 2; }

    public static String mimeOf(int chooseMode) {
        return chooseMode == 1 ? "image/*" : chooseMode == 2 ? "video/*" : "*/*";
    }
}
