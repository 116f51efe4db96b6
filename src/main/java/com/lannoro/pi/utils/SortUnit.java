/*
 * Groups songs by the first letter of their file name into 27 buckets, A to Z plus one for
 * everything else, and returns them joined in that order. Within each group the songs keep their
 * input order. The bucket list is shared instance state, cleared at the start of each sortMusic
 * call.
 */
package com.lannoro.pi.utils;

import com.lannoro.pi.bean.MusicBean;

import java.util.ArrayList;
import java.util.List;

public class SortUnit {
    private static final String TAG = "SortUnit";
    static SortUnit mSortUnit;
    List<ArrayList<MusicBean>> list_27 = new ArrayList<>();
    private CharacterParser characterParser;

    private SortUnit() {
        characterParser = CharacterParser.getInstance();
        init();

    }

    /**
     * Turns the first character into a one-letter key. A character of two or more bytes goes
     * through CharacterParser, and a null result becomes "unknown", giving "U". After uppercasing,
     * anything not A to Z becomes "#". Examples: "love.mp3" gives "L", "7 days.mp3" gives "#".
     */
    private String filledData(String string) {
        String sortString = string.substring(0, 1);
        if (sortString.getBytes().length >= 2) {
            sortString = characterParser.convert(sortString);
            if (sortString == null) {
                sortString = "unknown";
            }
        }
        sortString = "" + sortString.toUpperCase().charAt(0);
        String sortKey = sortString.matches("[A-Z]") ? sortString.toUpperCase() : "#";
        return sortKey;
    }





    public static SortUnit getInstance() {
        if (mSortUnit == null) {
            mSortUnit = new SortUnit();
        }
        return mSortUnit;
    }

    private void init() {
        list_27.clear();
        for (int i = 0; i < 27; i++) {
            list_27.add(new ArrayList<MusicBean>());
        }
    }

    public List<MusicBean> sortMusic(List<MusicBean> list) {
        init();
        int index = 0;
        try {
            for (MusicBean musicBean : list) {
                // A song with no file name is left out of the result, and the songs after it are
                // still sorted.
                if (musicBean.fileName == null || musicBean.fileName.equals("") || musicBean.fileName.length() < 1) {
                    continue;
                }
                String result = filledData(musicBean.fileName);
                char headChar = result.charAt(0);
                // '#' sorts below 'A', so its index is negative and the song lands in bucket 26;
                // "C" gives index 2.
                index = headChar - 'A';
                if (index < 0) {
                    if (list_27.size() >= 26)
                        list_27.get(26).add(musicBean);
                } else {
                    list_27.get(index).add(musicBean);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        List<MusicBean> backList = new ArrayList<>();
        for (List<MusicBean> temp : list_27) {
            backList.addAll(temp);
        }

        return backList;
    }
}
