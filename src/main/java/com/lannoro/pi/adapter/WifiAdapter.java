/*
 * Shows Wi-Fi entries from an EagMap as list rows with the network's name, a connection state line
 * and a fixed "connectable" label. The map's values are copied into a list in the map's iteration
 * order, both at construction and in setData, and rows are indexed into that list. updateState
 * compares the entry's state string against localized string resources to decide which status
 * views to show.
 */
package com.lannoro.pi.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lannoro.tools.commonbean.EagvisBean;
import com.lannoro.foundation.classes.EagMap;
import com.lannoro.pi.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class WifiAdapter extends BaseAdapter {
    private static final String TAG = "AutoAdapter";
    private Context context;
    private List<EagvisBean> wifiInfo = new ArrayList<>();

    public WifiAdapter(Context context, EagMap<String, EagvisBean> map) {
        this.context = context;
        Collection<EagvisBean> nameSet = map.values();
        // A snapshot of the current values; later changes to the map are not seen until setData is
        // called.
        wifiInfo = new ArrayList<>(nameSet);
    }

    @Override
    public int getCount() {
        return wifiInfo.size();
    }

    @Override
    public Object getItem(int position) {
        return wifiInfo.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates a fresh row on every call and ignores convertView, so status views always start
        // from the layout's defaults.
        convertView = View.inflate(parent.getContext(), R.layout.item_auto_list, null);
        Holder holder = new Holder();
        holder.apImg = (ImageView) convertView.findViewById(R.id.auto_list_ap_img);
        holder.nameText = (TextView) convertView.findViewById(R.id.auto_list_name);
        holder.statusText = (TextView) convertView.findViewById(R.id.auto_list_status);
        holder.typeText = (TextView) convertView.findViewById(R.id.wifi_type);
        holder.statusText3 = (TextView) convertView.findViewById(R.id.auto_list_status3);

        EagvisBean apBean = wifiInfo.get(position);
        // A null entry leaves the freshly inflated row unfilled.
        if (apBean == null) {
            return convertView;
        }

        final String name = apBean.getName();
        holder.nameText.setText(name);

        final String strState = apBean.getStrState();
        //更新WiFi连接状态
        updateState(holder, strState);
        holder.typeText.setText(context.getString(R.string.connectable));
        return convertView;
    }

    public List<EagvisBean> getWifiList() {
        // Returns the adapter's own list, not a copy; the list returned before a setData call is
        // emptied by that call's clear.
        return wifiInfo;
    }

    public void setData(EagMap<String, EagvisBean> map) {
        wifiInfo.clear();
        Collection<EagvisBean> nameSet = map.values();
        // Builds a new list from the map rather than refilling the cleared one, so the old list
        // object stays empty.
        wifiInfo = new ArrayList<>(nameSet);
        notifyDataSetChanged();
    }

    private void updateState(Holder holder, String strState) {
        if (!TextUtils.isEmpty(strState)) {
            // The state must equal the localized resource text exactly; a value built from other
            // text falls to the last branch and is shown as is.
            if (strState.equals(context.getString(R.string.alread_connect))) {
                holder.statusText3.setVisibility(View.VISIBLE);
                holder.statusText.setVisibility(View.GONE);
            } else if (strState.equals(context.getString(R.string.connection_failed))) {//连接失败
                // Only the connected indicator is hidden here; statusText keeps whatever
                // visibility the layout gives it.
                holder.statusText3.setVisibility(View.GONE);
            } else {
                holder.statusText.setText(strState);
                holder.statusText.setVisibility(View.VISIBLE);
            }
        } else {
            holder.statusText.setVisibility(View.GONE);
            holder.statusText3.setVisibility(View.GONE);
        }
    }

    private final class Holder {
        ImageView apImg;
        TextView nameText;
        TextView statusText;
        TextView typeText;
        TextView statusText3;
    }

}
