/*
 * Shows a paged list of recommended news items with pull-to-refresh and load-more, and opens a
 * tapped item in FoundWebActivity. getDate runs each request on a new thread and passes the reply
 * or the failure to handler as messages. The handler parses the reply, updates listNewsBean and
 * refreshes the adapter. listNewsBean is shared with MainFoundAdapter, and the page counter is
 * shared by getDate, handler and onLoadingMore. Page 1 replaces the list and is cached through
 * SpUtil, while later pages append.
 */
package com.lannoro.pi.views.found;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.lannoro.common.net.API;
import com.lannoro.common.net.NetCallback;
import com.lannoro.common.preferences.SpUtil;
import com.lannoro.pi.R;
import com.lannoro.pi.sina.json.GsonUtil;
import com.lannoro.pi.views.BaseFragment;
import com.lannoro.pi.views.found.adapter.MainFoundAdapter;
import com.lannoro.tools.communication.interfaces.OnRefreshListener;
import com.lannoro.pi.views.found.tools.RefreshListView;
import com.lannoro.pi.views.set.LoginActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MainFoundFragment extends BaseFragment implements OnRefreshListener {

    TextView text_tv ;
    RefreshListView list_found;
    /**
     * After the adapter is built, this list is changed only in place through clear and addAll,
     * because MainFoundAdapter keeps this same object; assigning a new list later would leave the
     * adapter showing the old one.
     */
    List<NewsBean> listNewsBean = new ArrayList<NewsBean>();
    MainFoundAdapter mainFoundAdapter;
    /**
     * Last page requested: load-more raises it, and a failed later page lowers it again in the
     * handler.
     */
    int page = 0;
    private SwipeRefreshLayout swip_found;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.activity_found, container, false);
        swip_found = (SwipeRefreshLayout) root.findViewById(R.id.swip_found);
        list_found = (RefreshListView) root.findViewById(R.id.list_found);
        text_tv = (TextView)root.findViewById(R.id.text_tv);

        // The first page cached by the last successful refresh is shown at once, before any
        // network reply; the field is reassigned here, before the adapter takes its reference.
        List<NewsBean> listGson = (List<NewsBean>) SpUtil.getList(getActivity(), "listNewsBean");
        if (listGson != null) {
            listNewsBean.clear();
            listNewsBean = SpUtil.getList(getActivity(), "listNewsBean");
        }
        getDate(1);

        mainFoundAdapter = new MainFoundAdapter(getActivity(), listNewsBean);
        list_found.setAdapter(mainFoundAdapter);
        list_found.setOnRefreshListener(this);
        list_found.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions past the end of listNewsBean have no item to open and are ignored.
                if (position < listNewsBean.size()) {
                    Intent intent = new Intent(getActivity(), FoundWebActivity.class);
                    intent.putExtra("url", listNewsBean.get(position).getUrl());
                    startActivity(intent);
                }

            }
        });

        /**
         * 下拉刷新容器
         */
        swip_found.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getDate(1);
                // The spinner stops right away, not when the reply arrives; the list changes later
                // through handler.
                swip_found.setRefreshing(false);
            }
        });

        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (listNewsBean == null || listNewsBean.isEmpty()) {
            text_tv.setVisibility(View.VISIBLE);
        } else {
            text_tv.setVisibility(View.GONE);
        }
    }

    private void getDate(final int pages) {

        /**
         * 发现推荐
         */
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Keeps the load-more counter in step with the requested page.
                page = pages;
                API.getFoundJson("top", pages, 10, new NetCallback() {
                    @Override
                    public void onSucceed(String json) {
                        try {
                            Message msg = new Message();
                            Bundle bundle = new Bundle();
                            bundle.putString("params", json);
                            msg.setData(bundle);
                            // Message 2 carries the raw reply in the "params" key of its bundle,
                            // and the requested page in arg1.
                            msg.what = 2;
                            msg.arg1 = pages;
                            handler.sendMessage(msg);

                            // The handler saves the page-1 result. Other pages just hide the footer.
                            if (pages != 1) {
                                handler.sendEmptyMessage(1);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        // Unlike the empty message 1 sent on success, this one carries the failed
                        // page in arg1 so handler case 1 can undo the counter. For example, a
                        // failed page 3 while page is still 3 sets page back to 2, so the next
                        // load-more asks for page 3 again.
                        handler.obtainMessage(1, pages, 0).sendToTarget();
                        // Code 8001 also opens LoginActivity; the toast after this block is shown
                        // for every failure code.
                        if (8001 == code) {
                            showToast(message);
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                        }
                        showToast(message);
                    }
                });
            }
        }).start();

    }

    /**
     * handler里解析数据  设置数据
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    list_found.hideFooterView();
                    // Page 1 (arg1 1) and the success path's empty message (arg1 0) never roll
                    // back, and the page == arg1 check skips the rollback when a newer request has
                    // already moved page on.
                    if (msg.arg1 > 1 && page == msg.arg1) page--;
                    break;
                case 2:
                    String params = "";
                    JSONArray data = null;
                    try {
                        params = msg.getData().getString("params");
                        JSONObject jsonObject = new JSONObject(params);
                        // If the reply has no "list" array, data is null and data.toString()
                        // throws; the catch below absorbs it, leaving the list and adapter
                        // unchanged.
                        data = jsonObject.optJSONArray("list");
                        List<NewsBean> parsed = GsonUtil.stringToList(data.toString(), NewsBean.class);
                        // Page 1 clears the list so a refresh replaces the content, while any
                        // other page appends after the existing items.
                        if (msg.arg1 == 1) {
                            /**
                             * 进行数据的清除
                             */
                            if (listNewsBean != null) listNewsBean.clear();
                        }
                        listNewsBean.addAll(parsed);

                        mainFoundAdapter.notifyDataSetChanged();
                        // Only a page-1 result is written to SpUtil, so the cache holds just the
                        // first page, which onCreateView reads back.
                        if (msg.arg1 == 1) {
                            SpUtil.putList(getActivity(), "listNewsBean", listNewsBean);
                        }

                        if (listNewsBean == null || listNewsBean.isEmpty()) {
                            text_tv.setVisibility(View.VISIBLE);
                        } else {
                            text_tv.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };

    @Override
    public void onDownPullRefresh() {
        Log.i("newClient", "onDownPullRefresh: 下拉刷新");
        getDate(1);
    }

    @Override
    public void onLoadingMore() {
        Log.i("newClient", "onDownPullRefresh: 上拉加载");
        // The counter is raised before the request, so after a first load at page 1 a load-more
        // asks for page 2.
        page++ ;
        getDate(page);
    }
}
