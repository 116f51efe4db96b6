/*
 * Holds one contact for the address book list and lets contacts be sorted by a one-character index
 * key. setName derives that key from the first letter of the name's pinyin, so the key is set only
 * once setName or setInitial runs. compareTo orders letter keys alphabetically and places "#"
 * after all of them.
 */
package com.lannoro.pi.ui.address.book.list;

import com.lannoro.pi.utils.ToPinYin;

import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 联系人数据实体类
 */
public class ContactEntry implements Comparable<ContactEntry> {

    // 首字母
    public String initial;

    // 头像uri
    public String avatar;

    // 联系人姓名
    public String name;

    public String phone;

    // 是否是星标联系人
    public boolean isStarred;

    public String getInitial() {
        return initial;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public boolean isStarred() {
        return isStarred;
    }

    /**
     * Overwrites the key directly; a later setName computes it again from the name.
     */
    public void setInitial(String initial) {
        this.initial = initial;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setName(String name) {
        this.name = name;
        try {
            // For example, a pinyin result of "wang" gives the key "W", while a result starting
            // with a digit or a symbol gives "#".
            String pinyin = ToPinYin.getPinYin(name);
            String sortString = pinyin.substring(0, 1).toUpperCase();
            if (sortString.matches("[A-Z]")) {
                initial = sortString.toUpperCase();
            } else {
                initial = "#";
            }
        } catch (BadHanyuPinyinOutputFormatCombination badHanyuPinyinOutputFormatCombination) {
            // On this exception the initial keeps its previous value, which is null for a new
            // entry.
            badHanyuPinyinOutputFormatCombination.printStackTrace();
        }
    }

    public void setStarred(boolean starred) {
        isStarred = starred;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    @Override
    public int compareTo(ContactEntry o) {
        // "#" entries sort after every letter key, two "#" entries compare as equal, and letter
        // keys compare without regard to case.
        if (initial.equals("#") && !o.getInitial().equals("#")) {
            return 1;
        } else if (!initial.equals("#") && o.getInitial().equals("#")) {
            return -1;
        } else {
            return initial.compareToIgnoreCase(o.getInitial());
        }
    }
}
