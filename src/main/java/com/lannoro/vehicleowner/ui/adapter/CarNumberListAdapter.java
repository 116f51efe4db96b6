package com.lannoro.vehicleowner.ui.adapter;

import c.e.a.a.a.h_2;
import c.e.a.a.a.j;

import com.lannoro.tools.commonBean.CarNumber;
import com.lannoro.vehicleowner.R;

import java.util.List;

/**
 * 车牌列表适配器
 */

public class CarNumberListAdapter extends h_2<CarNumber, j> {


    public CarNumberListAdapter(List<CarNumber> data) {
        super(R.layout.item_car_number, data);
    }

    /**
     * Rebinds every row at once; no per-item change is reported.
     */
    public void DataRefresh() {
        notifyDataSetChanged();
    }

    @Override
    protected void convert(j helper, CarNumber item) {
        if (helper != null && item != null) {
            helper.a(R.id.car_number, item.getVehiclenumber());
            helper.a(R.id.car_number);
            helper.a(R.id.vehicle_details);
            helper.a(R.id.vehicle_trajectory);
            helper.a(R.id.application_management);
            helper.a(R.id.car_warning);
            helper.a(R.id.unbundle);
        }
    }

    @Override
    public int getItemCount() {
        // Counts data rows plus footer rows only; no header count is added.
        return getData().size() + getFooterLayoutCount();
    }

}
