/*
 * Backs a list view of MusicBean tracks; each row shows the file name, the artist and a formatted
 * duration. The list is held by reference. setDatas swaps it without refreshing, so shuaXin, which
 * only calls notifyDataSetChanged, must follow for the view to update.
 */
package com.lannoro.pi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lannoro.common.entity.MusicBean;
import com.lannoro.pi.R;

import java.util.List;

public class MusicLastAdapter extends BaseAdapter {

    private List<MusicBean> datas;

    private Context context;

    public List<MusicBean> getDatas() {
        return datas;
    }

    public void setDatas(List<MusicBean> datas) {
        this.datas = datas;
    }

    public MusicLastAdapter(List<MusicBean> datas, Context context) {
        this.datas = datas;

        this.context = context;
    }

    public void shuaXin() {
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // datas must be non-null here; the constructor and setDatas store whatever they are given.
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_music_last, null);
            holder = new MyViewHolder();
            holder.tv = (TextView) convertView.findViewById(R.id.music_name);
            holder.tv2 = (TextView) convertView.findViewById(R.id.music_author_time);
            holder.tv3 = (TextView) convertView.findViewById(R.id.music_time);
            // The holder kept in the tag lets a recycled row reuse its three TextViews.
            convertView.setTag(holder);
        } else
            holder = (MyViewHolder) convertView.getTag();
        MusicBean bean = datas.get(position);
        holder.tv.setText(bean.mFileName);
        holder.tv2.setText(bean.mArtist);
        // mDuration is treated as milliseconds, since formatTime divides it by 1000.
        holder.tv3.setText(formatTime(bean.mDuration));
        return convertView;
    }

    /**
     * Turns a millisecond duration into mm:ss text. Seconds are truncated, then the modulo 3600
     * drops whole hours, so minutes stay within 0 to 59. Example: 125000 gives 125 seconds, m "02"
     * and s "05", so the result is "02:05"; 3725000 also gives "02:05". Both branches of the
     * minutes check produce the same two-digit minutes prefix.
     */
    public String formatTime(float totalSecond) {
        String time;
        int length = (int) (totalSecond / 1000);
        length = length % 3600;//重置
        String h = "";
        String m = "" + (length / 60);
        String s = "" + (length % 60);
        // Pads single digits to two places, e.g. 5 becomes "05".
        if (m.length() < 2) {
            m = "0" + m;
        }
        if (s.length() < 2) {
            s = "0" + s;
        }

        if (!m.equals("00")) {
            time = m + ":";
        } else {
            time = h + "00:";
        }
        time = time + s;

        return time;
    }


    class MyViewHolder {
        TextView tv;
        TextView tv2;
        TextView tv3;
    }
}
