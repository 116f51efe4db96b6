/*
 * Supplies a list of SortModel items to a caller through getFilterData.
 */
package com.lannoro.tools.communication.interfaces;

import com.lannoro.pi.model.SortModel;

import java.util.List;

public interface CallBack {
    List<SortModel> getFilterData();

}
