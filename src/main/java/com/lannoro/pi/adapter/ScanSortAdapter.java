/*
 * Backs a list view of T9ContactInfo contacts grouped by the first letter of their pinyin, with a
 * letter header above the first row of each group. The SectionIndexer section number is the
 * letter's char code: getSectionForPosition gives a row's letter, and getPositionForSection scans
 * for the first row with that letter. Headers come out right only if the list is already sorted so
 * that each letter's rows are contiguous; the adapter does no sorting. updateListView swaps in a
 * new list and redraws.
 */
package com.lannoro.pi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.lannoro.common.entity.T9ContactInfo;
import com.lannoro.pi.R;

import java.util.List;

public class ScanSortAdapter extends BaseAdapter implements SectionIndexer {
    private Context mContext;
    /**
     * Held by reference and must not be null; getCount calls size on it.
     */
    List<T9ContactInfo> list = null;

    public ScanSortAdapter(Context mContext, List<T9ContactInfo> list) {
        this.mContext = mContext;
        this.list = list;
    }

    public void updateListView(List<T9ContactInfo> list) {
        this.list = list;

        notifyDataSetChanged();

    }



    public int getCount() {
        return this.list.size();
    }

    public Object getItem(int position) {
        return list.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View view, ViewGroup arg2) {
        ViewHolder viewHolder = null;
        final T9ContactInfo mContent = list.get(position);
        if (view == null) {
            viewHolder = new ViewHolder();
            // 根据自定义的Item布局加载布局
            view = LayoutInflater.from(mContext).inflate(R.layout.item_ren_scan,
                    null);
            viewHolder.headImg = (ImageView) view.findViewById(R.id.media_item_scan_img);
            //名字
            viewHolder.tvTitle = (TextView) view.findViewById(R.id.auto_list_name);
            viewHolder.tvLetter = (TextView) view.findViewById(R.id.catalog);
            //联系方式
            viewHolder.tvNumber = (TextView) view.findViewById(R.id.scan_list_num);
            // The tag keeps the holder so recycled rows skip the view lookups.
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        // 根据position获取分类的首字母的Char ascii值
        int section = getSectionForPosition(position);

        // 如果当前位置等于该分类首字母的Char的位置 ，则认为是第一次出现
        if (position == getPositionForSection(section)) {
            // The header shows only on the first row of its group. For a sorted list "Chen",
            // "Cui", the header C appears above "Chen" only. Both visibility branches are needed
            // because rows are recycled.
            viewHolder.tvLetter.setVisibility(View.VISIBLE);
            viewHolder.tvLetter.setText(getAlpha(mContent.getPinyin()));
        } else {
            viewHolder.tvLetter.setVisibility(View.GONE);
        }

        viewHolder.tvTitle.setText(this.list.get(position).getName());
        String phoneNum = mContent.getPhoneNum();

        viewHolder.tvNumber.setText(phoneNum);
        // The avatar is picked by position modulo 4, e.g. position 5 gives 1 and so head_logo_1,
        // while 0 maps to head_logo_4; it is set as the background, not the image.
        int S = Integer.valueOf(position) % 4;
        if (S == 1) {
            viewHolder.headImg.setBackgroundResource(R.drawable.head_logo_1);
        } else if (S == 2) {
            viewHolder.headImg.setBackgroundResource(R.drawable.head_logo_2);
        } else if (S == 3) {
            viewHolder.headImg.setBackgroundResource(R.drawable.head_logo_3);
        } else {
            viewHolder.headImg.setBackgroundResource(R.drawable.head_logo_4);
        }
        return view;

    }

    @Override
    public Object[] getSections() {
        return null;
    }

    @Override
    public int getSectionForPosition(int position) {
        // Returns the char code of the letter mapped by getAlpha, e.g. 'Z' for "Zhang" and '#'
        // for "1abc".
        return getAlpha(list.get(position).getPinyin()).charAt(0);
    }

    /**
     * Scans every row on each call and returns the first match or -1. Because getView calls it
     * once per row, each bind costs time in proportion to the list size. Section '#' matches the
     * first row whose pinyin starts with a non-letter.
     */
    @Override
    public int getPositionForSection(int section) {
        for (int i = 0; i < getCount(); i++) {
            String sortStr = getAlpha(list.get(i).getPinyin());
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Trims the pinyin, uppercases its first character, and returns it when it is A to Z or "#"
     * otherwise, e.g. " li" gives "L". The trimmed pinyin must be non-empty or substring throws,
     * and a null pinyin throws on trim.
     */
    private String getAlpha(String str) {
        String sortStr = str.trim().substring(0, 1).toUpperCase();
        // 正则表达式，判断首字母是否是英文字母
        if (sortStr.matches("[A-Z]")) {
            return sortStr;
        } else {
            return "#";
        }
    }

    static final class ViewHolder {
        ImageView headImg;
        //分组的首字母
        TextView tvLetter;
        //名字
        TextView tvTitle;
        //联系方式
        TextView tvNumber;
    }

}
