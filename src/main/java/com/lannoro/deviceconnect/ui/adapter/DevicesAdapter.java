/*
 * Each EagvisBean in the list becomes one row of the item_devices layout. BaseQuickAdapter
 * inflates that layout for every row and calls convert with the row's holder and bean, and convert
 * fills three text views.
 */
package com.lannoro.deviceconnect.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lannoro.deviceconnect.R;
import com.lannoro.tools.commonbean.EagvisBean;

import java.util.List;

/** Head units found on the LAN (DeviceFragment): name, address and link state a row. */
public class DevicesAdapter extends BaseQuickAdapter<EagvisBean, BaseViewHolder> {

    private final Context context;

    public DevicesAdapter(List<EagvisBean> data, Context context) {
        super(R.layout.item_devices, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, EagvisBean item) {
        helper.setText(R.id.item_device_name, item.getName());
        helper.setText(R.id.item_device_ip, item.getIpAddress());
        // A null state is shown as empty text, so setText is never given null here.
        helper.setText(R.id.item_device_state, item.getStrState() == null ? "" : item.getStrState());
    }
}
