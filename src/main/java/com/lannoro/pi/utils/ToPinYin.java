/*
 * Converts text to pinyin with pinyin4j one character at a time, in uppercase without tone marks;
 * characters with no reading pass through unchanged.
 */
package com.lannoro.pi.utils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 简述: pinyin4j 工具
 */
public class ToPinYin {
    /**
     * 默认格式
     */
    private static HanyuPinyinOutputFormat getDefaultOutputFormat() {
        // 定义中国汉字拼音的格式化类
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        // 设定字符的大小写，这里设定为大写
        format.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        // 设定是否有音调，这里设定为都不要
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        // 设定 ü 的输出形式，这里为 "u:"
        format.setVCharType(HanyuPinyinVCharType.WITH_U_AND_COLON);
        // With these settings 女 yields "NU:" and 中 yields "ZHONG".
        return format;
    }

    /**
     * 中文转拼音
     */
    public static String getPinYin(String str) throws BadHanyuPinyinOutputFormatCombination {
        // An empty string gives an empty result; a null one throws at toCharArray.
        char[] chars = str.toCharArray();
        String pinyinString = "";
        for (int i = 0; i < chars.length; i++) {
            // A new format is built for each character, and for a character with several readings
            // only the first is kept, so "中A" becomes "ZHONGA".
            String[] strings = PinyinHelper.toHanyuPinyinStringArray(chars[i], getDefaultOutputFormat());
            // 无法转换为拼音的字符原样保留
            if (strings != null && strings.length > 0) {
                pinyinString += strings[0];
            } else {
                pinyinString += chars[i];
            }
        }
        return pinyinString;
    }
}
