package com.lannoro.pi;

import com.lannoro.pi.model.SortModel;

import java.util.List;

/** Hands the filtered contacts to DataSendReceive.getContactData for the car. */
public interface CallBack {
    List<SortModel> getFilterData();
}
