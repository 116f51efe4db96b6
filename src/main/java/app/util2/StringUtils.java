/*
 * Static string helpers: hex encoding and decoding, path and file-name handling, URL extraction,
 * random strings, and format checks such as email, phone number, hex and digits. hexToBytes
 * depends on hexValue for each character, and getLeadingDigits and isDigits build on isEmpty.
 */
package app.util2;

import java.io.File;
import java.util.HashSet;
import java.util.Random;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StringUtils {

    /**
     * 字节数组转成16进制字符串
     */
    public static final String toHexString(byte[] b) {
        StringBuffer buffer = new StringBuffer(b.length);
        for (int i = 0; i < b.length; i++) {
            // Masking with 0xFF turns a signed byte into 0 to 255, so -1 becomes "ff" rather than
            // "ffffffff".
            String s = Integer.toHexString(b[i] & 0xFF);
            // Single-digit values get a leading zero: 10 becomes "A" and is written as "0A".
            if (s.length() < 2) {
                buffer.append(0);
            }
            buffer.append(s.toUpperCase());
        }
        return buffer.toString();
    }  


    /**
     * 添加路径分隔符
     */
    public static String addTrailingSeparator(String path) {
        if (path == null) {
            path = "";
        }

        String sep = File.separator;

        // Appends unless the path already ends with the separator; for the empty path both sides
        // are -1, so "" is returned unchanged, while "a" becomes "a" plus the separator.
        if (path.lastIndexOf(sep) < path.length() - 1) {
            path = new StringBuilder(path).append(sep).toString();
        }

        return path;

    }

    /**
     * 提取网址
     */
    public static Set<String> extractUrls(String orginURL) {
        try {
            // 返回来的地址
            String newURL = null;
            Set<String> sets = new HashSet<String>();
            if (orginURL.indexOf("http://") > -1) {
                newURL = orginURL.substring(orginURL.indexOf("http://"));

                if (newURL != null && !newURL.equals("")) {
                    sets.add(newURL);
                }

            }

            if (orginURL.indexOf("https://") > -1) {
                newURL = orginURL.substring(orginURL.indexOf("https://"));

                if (newURL != null && !newURL.equals("")) {
                    sets.add(newURL);
                }

            }
            return sets;
        } catch (Exception e) {
            e.printStackTrace();

        }

        return null;

    }

    /**
     * 文件后缀
     */
    public static String getFileExtension(String filename) {
        // Uses the last dot, so "a.tar.gz" gives "gz" and a name without a dot gives "".
        int index = filename.lastIndexOf('.');
        return (index != -1) ? filename.substring(index + 1) : "";
    }

    /**
     * 移除后缀
     */
    public static String removeExtension(String filename) {
        int index = filename.lastIndexOf('.');
        // "a.tar.gz" becomes "a.tar"; a name without a dot is returned as is.
        return (index != -1) ? filename.substring(0, index) : filename;
    }
    /**
     * 前置数字字符串
     */
    public static String getLeadingDigits(final String s) {
        String ret = "";
        for (int i = 0; i < s.length(); i++) {
            String t = s.substring(i, i + 1);
            // Checks one character at a time and stops at the first non-digit, so "123abc" gives
            // "123" and "abc1" gives "".
            if (isDigits(t)) {
                ret += t;
            } else {
                break;
            }
        }

        return ret;
    }

    /**
     * 由随机字符串
     * @param chars 随机字符
     * @param length 生成长度
     */
    public static String randomString(String chars, int length) {
        try {
            Random rand = new Random();
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < length; i++) {
                // An empty chars string makes nextInt(0) throw, and a null one throws too; both
                // are caught and the method returns null.
                sb.append(chars.charAt(rand.nextInt(chars.length())));
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();

        }
        return null;

    }

    /** 
     * 随机数字
     * @param length 生成长度
     */  
    public static String randomDigits(int length) {  
        StringBuilder ret = new StringBuilder();  
        Random rand = new Random();  
        for (int i = 0; i < length; i++) {  
            // Each position is an independent 0 to 9 digit, so the result may start with 0.
            ret.append(rand.nextInt(10));  
        }  
        return ret.toString();  
    }  
 
    /**
     * 转换成字节
     */
    public static byte[] hexToBytes(String s) {
        // Integer division ignores a trailing odd character: "0A1" yields one byte.
        byte[] ret = new byte[s.length() / 2];
        char[] t = s.toCharArray();
        for (int i = 0; i < ret.length; i++) {
            // The high nibble is shifted left four bits and OR-ed with the low one, so "FF" gives
            // 255, stored as byte -1; characters must be valid hex because hexValue gives -1
            // otherwise.
            ret[i] = (byte) (hexValue(t[2 * i]) << 4 | hexValue(t[2 * i + 1]));
        }
        return ret;
    }


    /**
     * 合并数组
     */
    public static String[] concat(String[] a, String[] b) {
        final String[] c = new String[a.length + b.length];
        System.arraycopy(a, 0, c, 0, a.length);
        System.arraycopy(b, 0, c, a.length, b.length);
        return c;
    }



    /**
     * 判断是否是邮箱
     */
    public static boolean isEmail(String val) {
        Pattern p = Pattern
                .compile("^\\s*\\w+(?:\\.{0,1}[\\w-]+)*@[a-zA-Z0-9]+(?:[-.][a-zA-Z0-9]+)*\\.[a-zA-Z]+\\s*$");
        Matcher m = p.matcher(val);
        return m.matches();
    }


    /**
     * 是否为16进制
     */
    public static boolean isHex(String s) {
        // The + requires at least one character, so the empty string is not hex; a null argument
        // throws.
        String test = "^[A-Fa-f0-9]+$";
        if (s.matches(test)) {

            return true;
        } else {
            return false;
        }
    }

    /**
     * 是否为空
     */
    public static boolean isEmpty(String s) {
        // A string of spaces counts as non-empty.
        return s == null || s.equals("");
    }

    /**
     * 是否不为空
     */
    public static boolean isNotEmpty(String s) {
        return !isEmpty(s);
    }

    /**
     * 是否是数字
     */
    public static boolean isDigits(String s) {
        if (isEmpty(s)) {
            return false;
        }

        for (int i = s.length(); --i >= 0;) {
            char c = s.charAt(i);
            // Character.isDigit also accepts non-ASCII Unicode digits.
            if (Character.isDigit(c)) {
                continue;
            }
            return false;
        }
        return true;
    }

    /**
     * 是否是手机号码
     */
    public static boolean isPhoneNumber(String val) {
        String numbers = null;

        if (val == null || val.equals("")) {
            return false;

        }
        // matches() requires the whole value to fit: 11 digits, starting with 1 and then a digit
        // from 3 to 8.
        Pattern p = Pattern.compile("1[345678][0-9]{9}");
        Matcher m;

        m = p.matcher(val);
        if (m.matches()) {
            numbers = val;
        }
        if (numbers == null) {
            return false;
        }
        return true;
    }

    /**
     * 16进制字符的值，非16进制字符返回-1
     */
    public static int hexValue(char c) {
        final String HEX = "0123456789ABCDEF";
        // Upper-casing first lets lowercase hex letters map to the same values; indexOf's -1
        // survives the byte cast.
        byte ret = (byte) HEX.indexOf(Character.toUpperCase(c));
        return ret;
    }
 
    
}
