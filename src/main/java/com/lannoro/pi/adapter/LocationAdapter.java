/*
 * Feeds a list view with location-sharing entries, one row per LocationSharedBean, showing a
 * contact label and either a distance or a sharing status. The adapter keeps its own copy of the
 * entries, filled in the constructor and replaced as a whole by addData, so later edits to the
 * caller's list have no effect until addData is called. getView reuses rows through a Holder tag,
 * resolves a display name from the phone number, and turns the share state into Chinese status
 * text.
 */
package com.lannoro.pi.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lannoro.common.contact.Contact;
import com.lannoro.common.thirdparth.rong.LocationSharedBean;
import com.lannoro.foundation.baseclass.App;
import com.lannoro.pi.R;

import java.util.ArrayList;
import java.util.List;

public class LocationAdapter extends BaseAdapter {

    /**
     * The adapter's own copy of the entries; it is only cleared and refilled, never reassigned.
     */
    private List<LocationSharedBean> mCurList = new ArrayList<>();


    public LocationAdapter(List<LocationSharedBean> locationBeenList) {
        mCurList.addAll(locationBeenList);
    }

    /**
     * Replaces rather than appends: the old entries are cleared before the new ones are copied in,
     * and then the view refreshes.
     */
    public void addData(List<LocationSharedBean> locationBeenList) {
        mCurList.clear();
        mCurList.addAll(locationBeenList);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mCurList == null ? 0 : mCurList.size();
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
            convertView = View.inflate(parent.getContext(), R.layout.item_auto_list_car, null);
            holder = new Holder();
            //分享状态
            holder.statusText = (TextView) convertView.findViewById(R.id.auto_list_loc);
            //联系人
            holder.contactText = (TextView) convertView.findViewById(R.id.auto_list_name_contact);
            //位置距离
            holder.disText = (TextView) convertView.findViewById(R.id.auto_list_loc2);

            // The Holder stored as the tag lets recycled rows skip the findViewById calls.
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        // The status colour is set again on every bind, so it holds whatever a reused row carried
        // before.
        holder.statusText.setTextColor(Color.parseColor("#ffc128"));

        LocationSharedBean locationBean = mCurList.get(position);

        String distance = locationBean.getDistance();
        // Distance and status take turns. With no distance, the status shows and the distance view
        // is hidden but keeps its space (INVISIBLE). With a distance, the reverse happens.
        if (TextUtils.isEmpty(distance)) {
            holder.disText.setVisibility(View.INVISIBLE);
            holder.statusText.setVisibility(View.VISIBLE);
        } else {
            holder.disText.setVisibility(View.VISIBLE);
            holder.disText.setText(locationBean.getDistance());
            holder.statusText.setVisibility(View.INVISIBLE);
        }


        // Every non-digit is removed before the contacts lookup, e.g. "+1 555-0100" becomes
        // "15550100"; the unstripped number is still used for display as a fallback.
        String phoneNum = locationBean.getPhoneNumber().replaceAll("\\D", "");

        String name = Contact.queryNameByNum(phoneNum, App.getContext());
        // When the user name contains 车机, the suffix "(车机)" is added to the contact name, or to
        // the raw phone number if no name was found.
        if (!TextUtils.isEmpty(locationBean.getUserName()) && locationBean.getUserName().contains("车机")) {
            name = (TextUtils.isEmpty(name) ? locationBean.getPhoneNumber() : name) + "(车机)";
        }
        // With no contact name, the raw phone number is shown.
        String contact = TextUtils.isEmpty(name) ? locationBean.getPhoneNumber() : name;

        //设置联系人
        holder.contactText.setText(contact);

        //设置分享状态
        String state = locationBean.getState();
        int stateInt = -1;
        // A switch on a String throws NullPointerException when state is null. An unknown string
        // leaves stateInt at -1, so the second switch changes nothing and the raw state value is
        // displayed.
        switch (state) {
            case "AGREE":
                stateInt = 0;
                break;
            case "SHARE":
                stateInt = 1;
                break;
            case "REFUSE":
                stateInt = 2;
                break;
            case "FAIL":
                stateInt = 3;
                break;
            case "REQUEST":
                stateInt = 4;
                break;
            case "CANCEL":
                stateInt = 5;
                break;
        }
        // Maps the state index to its displayed text, e.g. "SHARE" gives 1 and then 正在分享位置.
        switch (stateInt) {
            case 0:
                state = "已同意位置分享";
                break;
            case 1:
                state = "正在分享位置";
                break;
            case 2:
                state = "拒绝位置分享";
                break;
            case 3:
                state = "请求失败";
                break;
            case 4:
                state = "对方正在请求位置";
                break;
            case 5:
                state = "位置分享已取消";
                break;
        }

        // isShared overrides whatever text the state produced.
        if (locationBean.isShared()) {
            state = "正在请求对方位置";
        }

        holder.statusText.setText(state);

        return convertView;
    }


    private class Holder {
        private TextView statusText;
        private TextView contactText;
        private TextView disText;

    }
}
