/*
 * Pairs the call-history view with its presenter: the presenter delivers records through
 * View.getRecordData and can attach item touch handling to a RecyclerView showing them.
 */
package com.lannoro.pi.views.record;

import androidx.recyclerview.widget.RecyclerView;

import com.lannoro.pi.base.BasePresenter;
import com.lannoro.pi.base.BaseView;
import com.lannoro.pi.bean.RecordContactData;

import java.util.List;

/**
 * 通讯录接口管理类
 */
public interface RecordContract {
    interface View extends BaseView {
        void getRecordData(List<RecordContactData> callHistoryList);
    }

    interface Presenter extends BasePresenter {
        void setItemTouchListener(RecyclerView mRecyclerView, List<RecordContactData> callHistoryList);
    }

}
