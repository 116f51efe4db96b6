/*
 * Shows call history in a RecyclerView, using a presenter that loads the records synchronously
 * while the view is being created. The presenter calls getRecordData before onCreateView returns,
 * so the list is stored before the first onResume, which then builds a RecordAdapter over it.
 * Views are bound with ButterKnife; onDestroyView unbinds them and detaches the presenter.
 */
package com.lannoro.pi.views.record;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lannoro.foundation.baseclass.App;
import com.lannoro.pi.R;
import com.lannoro.pi.adapter.RecordAdapter;
import com.lannoro.pi.bean.RecordContactData;
import com.lannoro.pi.views.BaseFragment;

import java.util.List;

public class RecordFragment extends BaseFragment implements RecordContract.View {

    Unbinder unbinder;
    private RecordContract.Presenter recordPresenter;//控制器
    private List<RecordContactData> recordContactDatas;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_record, container, false);
        unbinder = ButterKnife.bind(this, view);
        //初始化控制器
        recordPresenter = new RecordPresenter(this);
        recordPresenter.subscribe();

        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
        // A new adapter is created on each resume; with no stored records nothing is set and the
        // list stays empty.
        if (null != recordContactDatas && recordContactDatas.size() > 0) {
            RecordAdapter recordAdapter = new RecordAdapter(App.getContext(), recordContactDatas);
            ((RecyclerView) getView().findViewById(R.id.record_list)).setAdapter(recordAdapter);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        recordPresenter.unSubscribe();
    }

    @Override
    public void getRecordData(List<RecordContactData> callHistoryList) {
        if (null != callHistoryList && callHistoryList.size() > 0) {
            this.recordContactDatas = callHistoryList;
        } else {
            Toast.makeText(App.getContext(), "您当前还没有通话记录", Toast.LENGTH_SHORT).show();
        }
    }
}
