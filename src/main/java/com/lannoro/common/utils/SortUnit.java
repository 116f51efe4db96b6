/*
 * Sorts songs into 27 buckets and joins them.
 */
package com.lannoro.common.utils;

import com.lannoro.common.entity.MusicBean;
import com.lannoro.pi.utils.ToPinYin;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** Orders songs A-Z by the pinyin of their name's first letter; other names ("#") go last. */
public class SortUnit {

    private static final SortUnit instance = new SortUnit();

    public static SortUnit getInstance() {
        return instance;
    }

    public List<MusicBean> sortMusic(List<MusicBean> list) {
        List<List<MusicBean>> buckets = new ArrayList<>();
        // Buckets 0 to 25 hold the letters A to Z; bucket 26 holds "#".
        for (int i = 0; i < 27; i++) buckets.add(new ArrayList<>());
        for (MusicBean bean : list) {
            int index = 26;
            try {
                String pinyin = bean.mFileName == null ? "" : ToPinYin.getPinYin(bean.mFileName).toUpperCase(Locale.ROOT);
                // "Apple" starts with 'A' and goes to bucket 0. A null name, a first character
                // outside A to Z, or a pinyin conversion that throws all leave the song in bucket
                // 26.
                if (!pinyin.isEmpty() && pinyin.charAt(0) >= 'A' && pinyin.charAt(0) <= 'Z') index = pinyin.charAt(0) - 'A';
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Songs keep their input order within a bucket, so the result is ordered by first
            // letter only.
            buckets.get(index).add(bean);
        }
        List<MusicBean> sorted = new ArrayList<>();
        for (List<MusicBean> bucket : buckets) sorted.addAll(bucket);
        return sorted;
    }
}
