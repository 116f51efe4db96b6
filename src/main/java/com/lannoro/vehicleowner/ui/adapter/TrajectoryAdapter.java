/*
 * Binds each RouteBean trip to a trajectory_item row showing its date and time, start and end
 * addresses, distance in kilometres, duration in minutes and average speed. A child click is
 * registered on item_type.
 */
package com.lannoro.vehicleowner.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.lannoro.vehicleowner.R;
import com.lannoro.pi.model.RouteBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 车辆轨迹适配器
 */

public class TrajectoryAdapter extends BaseQuickAdapter<RouteBean, BaseViewHolder> {
    /**
     * This is the same list object that is handed to the base adapter, so both see the caller's
     * later edits.
     */
    private List<RouteBean> data;

    public TrajectoryAdapter(List<RouteBean> data) {
        super(R.layout.trajectory_item, data);
        this.data = data;
    }

    /**
     * Reads time as milliseconds since the epoch and formats it in the device's default time zone;
     * a non-numeric string throws NumberFormatException.
     */
    private String getTime(String time) {
        //根据设定的格式输出
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return simpleDateFormat.format(new Date(Long.valueOf(time)));
    }

    /**
     * 四舍五入保留1位小数
     */
    private String getdoubleString(double dou) {
        // String.format uses the default locale, so some locales print a comma as the decimal
        // mark.
        return String.format("%.1f", dou);
    }

    @Override
    protected void convert(BaseViewHolder helper, RouteBean item) {
        if (item != null && helper != null) {
            helper.setText(R.id.item_time_year, item.getTimeYear());
            helper.setText(R.id.item_time_hours, item.getTimeHours());


            helper.setText(R.id.item_address_start, item.getAddressStart());
            helper.setText(R.id.item_address_end, item.getAddressEnd());
            // Distance is stored in metres: 12345 becomes 12.345, which is formatted as "12.3km".
            helper.setText(R.id.item_distance, getdoubleString(item.getDistance() / 1000.0) + "km");
            helper.setText(R.id.item_time_use, item.getTimeUse() + "min");


            helper.setText(R.id.item_speed, getdoubleString(item.getSpeed()) + "km/h");
            helper.addOnClickListener(R.id.item_type);

        }
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * Only tells the view to rebind; the rows come from whatever the shared list holds at that
     * moment.
     */
    public void setData() {
        this.notifyDataSetChanged();
    }
}
