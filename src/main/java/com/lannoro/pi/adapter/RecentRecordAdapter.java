/*
 * Backs a list view of ContactRecord call-log entries. Each row shows a name, a number, a time, a
 * direction icon and an avatar chosen by row position. The list is held by reference and replaced
 * by setData, which also refreshes the view. getView reuses row views through the Holder tag and
 * sets every shown field on each call, so recycled rows keep no stale values.
 */
package com.lannoro.pi.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lannoro.common.telephone.ContactRecord;
import com.lannoro.pi.R;

import java.util.List;

public class RecentRecordAdapter extends BaseAdapter {

    private List<ContactRecord> mCurList;
    private Context mContext;

    public RecentRecordAdapter(Context context, List<ContactRecord> mCalllogs) {
        mContext = context;
        mCurList = mCalllogs;

    }

    @Override
    public int getCount() {

        // mCurList must not be null; the constructor and setData store whatever they are given.
        return mCurList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        //保存控件
        Holder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_record_call, parent, false);
            holder = new Holder();
            holder.headImg = (ImageView) convertView.findViewById(R.id.record_list_img);
            //联系人
            holder.nameText = (TextView) convertView.findViewById(R.id.record_list_name);
            //手机号
            holder.phoneText = (TextView) convertView.findViewById(R.id.record_list_num);
            //通话类型
            holder.typeText = (TextView) convertView.findViewById(R.id.record_list_type);
            //日期
            holder.dateText = (TextView) convertView.findViewById(R.id.record_list_time);

            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        // The name 未知联系人 is shown in red and every other name in black; both branches are needed
        // because rows are recycled.
        if ("未知联系人".equals(mCurList.get(position).getName())) {
            holder.nameText.setTextColor(Color.RED);
        } else {
            holder.nameText.setTextColor(Color.BLACK);
        }
        String names = mCurList.get(position).getName();
        holder.nameText.setText(names);
        holder.phoneText.setText(mCurList.get(position).getNumber());
        holder.dateText.setText(mCurList.get(position).getTime());
        // Only a type of exactly 呼入 gets the car_in background; any other value, including null,
        // gets car_out.
        if ("呼入".equals(mCurList.get(position).getType())) {
            holder.typeText.setBackgroundResource(R.drawable.car_in);
        } else {
            holder.typeText.setBackgroundResource(R.drawable.car_out);
        }
        // The avatar is picked by position modulo 4: 1, 2 and 3 map to head_logo_1 to head_logo_3,
        // and 0 maps to head_logo_4. For example, position 6 gives 2 and so head_logo_2. The
        // avatar follows the row position rather than the contact, and the bitmap is decoded again
        // on every bind.
        int S = Integer.valueOf(position) % 4;
        if (S == 1) {
            holder.headImg.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.drawable.head_logo_1));
        } else if (S == 2) {
            holder.headImg.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.drawable.head_logo_2));
        } else if (S == 3) {
            holder.headImg.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.drawable.head_logo_3));
        } else {
            holder.headImg.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.drawable.head_logo_4));
        }

        return convertView;
    }


    /**
     * Swaps in the new list reference and redraws every row.
     */
    public void setData(List<ContactRecord> list) {
        mCurList = list;
        notifyDataSetChanged();
    }

    private final class Holder {
        ImageView headImg;
        TextView nameText;
        TextView phoneText;
        TextView typeText;
        TextView dateText;
        TextView longText;
    }
}
