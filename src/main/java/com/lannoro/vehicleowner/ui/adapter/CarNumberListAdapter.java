/*
 * Shows each CarNumber's plate in an item_car_number row and registers child clicks on the plate
 * and on five action views. One child-click listener on the adapter then handles selection,
 * details, trajectory, app management, warnings and unbinding.
 */
package com.lannoro.vehicleowner.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.lannoro.tools.commonbean.CarNumber;
import com.lannoro.vehicleowner.R;

import java.util.List;

/**
 * 车牌列表适配器
 */

public class CarNumberListAdapter extends BaseQuickAdapter<CarNumber, BaseViewHolder> {


    public CarNumberListAdapter(List<CarNumber> data) {
        super(R.layout.item_car_number, data);
    }

    /**
     * Rebinds every row from the current list; it does not replace the data.
     */
    public void DataRefresh() {
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, CarNumber item) {
        if (helper != null && item != null) {
            helper.setText(R.id.car_number, item.getVehiclenumber());
            helper.addOnClickListener(R.id.car_number);
            helper.addOnClickListener(R.id.vehicle_details);
            helper.addOnClickListener(R.id.vehicle_trajectory);
            helper.addOnClickListener(R.id.application_management);
            helper.addOnClickListener(R.id.car_warning);
            helper.addOnClickListener(R.id.unbundle);
        }
    }

    /**
     * Counts only data rows and footers, so 3 plates and 1 footer give 4; header, empty and
     * load-more views are left out of the count.
     */
    @Override
    public int getItemCount() {
        return getData().size() + getFooterLayoutCount();
    }

}
