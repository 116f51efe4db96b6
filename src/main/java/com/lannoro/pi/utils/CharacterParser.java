package com.lannoro.pi.utils;

/**
 * Turns Chinese text into its pinyin spelling (through ToPinYin), for sorting by initial.
 */
public class CharacterParser {
    private static final CharacterParser INSTANCE = new CharacterParser();

    public static CharacterParser getInstance() {
        return INSTANCE;
    }

    /**
     * The pinyin of text (characters without pinyin are kept); null when it cannot be converted.
     */
    public String convert(String text) {
        if (text == null) {
            return null;
        }
        try {
            return ToPinYin.getPinYin(text);
        } catch (Exception e) {
            return null;
        }
    }
}
