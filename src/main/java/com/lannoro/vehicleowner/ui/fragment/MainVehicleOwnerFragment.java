/*
 * Shows the signed-in owner's header and the list of bound vehicles, each with its last reported
 * address, and lets the user open per-vehicle screens, unbind a vehicle or scan to add one. The
 * car list is loaded from the server, then one location request per vehicle fills in the
 * addresses, which are kept both on the shared list and in a TreeMap keyed by plate. Network
 * callbacks do not change views themselves: they send numbered messages to the handler, which
 * refreshes the adapter, toggles the empty view and rebroadcasts the list. EventBus strings from
 * other screens (login, logout, car changes) trigger reloads, and the fragment is registered for
 * them from onCreateView until onDestroyView.
 */
package com.lannoro.vehicleowner.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.lannoro.foundation.entity.UserBean;
import com.lannoro.foundation.manager.UserMgr;
import com.lannoro.foundation.util.net.interfaces.NetCallback;
import com.lannoro.tools.Image.ImageLoader;
import com.lannoro.vis.utils.JsonOwnUtil;
import com.lannoro.tools.toast.ActionSheetDialog;
import com.lannoro.tools.toast.EagToast;
import com.lannoro.tools.base.BaseFragment;
import com.lannoro.tools.base.ClassTools;
import com.lannoro.tools.commonbean.CarNumber;
import com.lannoro.tools.networkinterface.RequestVehicleOwner;
import com.lannoro.vehicleowner.R;
import com.lannoro.vehicleowner.bean.CarLoationInfo;
import com.lannoro.pi.model.CarLocation;
import com.lannoro.vehicleowner.ui.activity.CarApplicationManagement;
import com.lannoro.vehicleowner.ui.activity.CarWarningActivity;
import com.lannoro.pi.views.tdc.MipcaCaptureActivity;
import com.lannoro.vehicleowner.ui.activity.VehicleTrajectoryActivity;
import com.lannoro.vehicleowner.ui.adapter.CarNumberListAdapter;
import com.lannoro.vehicleowner.ui.view.MineDialog;
import com.lannoro.pi.widget.RoundImageView;
import com.lannoro.vis.phone.ClientUtils;
import com.lannoro.vis.utils.EagLog;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class MainVehicleOwnerFragment extends BaseFragment {
    private static final String TAG = "MainVehicleOwnerFragment";
    private View rootView;
    private CarNumberListAdapter carNumberListAdapter;
    private SwipeRefreshLayout mRefreshLayout;
    private RecyclerView swipeRecyclerViewl;
    private RelativeLayout userLL;
    private LinearLayout noCar;
    private MineDialog dialog;
    /**
     * Shared by the adapter, the handler and every network callback; it is cleared and refilled in
     * place rather than replaced, so the adapter keeps working on the instance it was given.
     */
    private List<CarNumber> list = new ArrayList<>();
    /**
     * Last known location per plate, created in initListView and written only through upMaplist;
     * as a TreeMap it keeps plates in sorted order.
     */
    private TreeMap<String, CarLoationInfo> maplist;
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                switch (msg.what) {
                    // 200: the list contents changed, so redraw the rows and broadcast the new
                    // list.
                    case 200:
                        carNumberListAdapter.DataRefresh();
                        setAppEvntbus();
                        break;
                    case 300:
                        getUserCarRequest();
                        break;
                    case 400:
                        // 400: show the no-car view only when the list is empty, for example after
                        // a failed or empty load.
                        noCar.setVisibility(list.size() > 0 ? View.GONE : View.VISIBLE);
                        break;
                    case 500:
                        noCar.setVisibility(View.GONE);
                        break;
                    // 600: after a login, redraw the header before loading that user's cars.
                    case 600:
                        userView();
                        getUserCarRequest();
                        break;
                    // 700: the cars changed elsewhere, so reload them and notify listeners of the
                    // change.
                    case 700:
                        getUserCarRequest();
                        //更新服务
                        EventBus.getDefault().post("UserCarChange");
                        break;
                    case 800:
                        setAppEvntbus();
                        break;

                }
            } catch (Exception e) {
                // Any exception raised while handling a message is printed and dropped, so the
                // handler keeps processing later messages.
                e.printStackTrace();
            }
        }
    };


    //解除绑定
    private void RequestCancelBind(final int postion) {
        beginLoading("正在解绑中，请稍等");
        RequestVehicleOwner.cancelBind(list.get(postion).getVehiclenumber(), new NetCallback() {
            @Override
            public void onSucceed(String params) {
                try {
                    endLoading();
                    if ((postion + 1) > list.size())
                        return;
                    list.remove(postion);
                    //更新服务
                    EventBus.getDefault().post("UserCarChange");
                } catch (Exception e) {

                } finally {
                    handler.sendEmptyMessage(300);
                }
            }

            @Override
            public void onFailure(int errCode, String msg) {
                endLoading();
            }
        });
    }

    //获取车辆位置信息
    private void getCarLocationRequest(final int i, final String carNuber) {
        EagLog.i(TAG, "getCarLocationRequest请求：" + carNuber);
        RequestVehicleOwner.getCarLocation(carNuber, new NetCallback() {
            @Override
            public void onSucceed(String params) {
                EagLog.i(TAG, "getCarLocationRequest请求成功：" + params);
                CarLoationInfo bean;
                CarLocation carLocation = JsonOwnUtil.toBeanFromJson(CarLocation.class, params);
                if (carLocation != null) {
                    bean = JsonOwnUtil.toBeanFromJson(CarLoationInfo.class, JsonOwnUtil.toJsonString(carLocation.getVehiclePositionInfo()));
                    if (bean != null) {
                        bean.setUpdateTime(carLocation.getUpdateTime());
                        upMaplist(carNuber, bean);
                        if (i < list.size() && TextUtils.equals(carNuber, list.get(i).getVehiclenumber()))
                            dateUp(i, bean.getAddress());
                    }
                }
            }

            @Override
            public void onFailure(int errCode, String msg) {
                EagLog.i(TAG, "getCarLocationRequest请求失败：" + "errCode:" + errCode + "message:" + msg);
            }
        });
    }


    //获取车辆列表
    private void getUserCarRequest() {
        RequestVehicleOwner.getCarList(new NetCallback() {
            @Override
            public void onSucceed(String params) {
                EagLog.i(TAG, "getUserCarRequest请求成功：" + params);
                if (list.size() > 0)
                    list.clear();
                try {
                    JSONObject jsonObj = new JSONObject(params);
                    list.addAll(JsonOwnUtil.fromJsonList(jsonObj.getString("list"), CarNumber.class));
                    handler.sendEmptyMessage(200);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (list.size() > 0) {
                    handler.sendEmptyMessage(500);
                    //给车机端传递我的车所有车牌号
                    setCarNumber();
                    for (int i = 0; i < list.size(); i++) {
                        getCarLocationRequest(i, list.get(i).getVehiclenumber());
                    }
                } else {
                    handler.sendEmptyMessage(400);
                }
            }

            @Override
            public void onFailure(int errCode, String msg) {
                EagLog.i(TAG, "getUserCarRequest请求失败：" + "errCode:" + errCode + "message:" + msg);
                handler.sendEmptyMessage(400);
            }
        });
    }

    /**
     * Creates the location map and wires the add-car footer (scanner when logged in, otherwise the
     * login screen), the row buttons and pull-to-refresh, then starts the first load.
     */
    private void initListView() {
        maplist = new TreeMap<>();
        View footerView = getLayoutInflater().inflate(R.layout.item_foot, null);
        View addLL = footerView.findViewById(R.id.add_car);
        addLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (UserMgr.getInstance().isLogined()) {
                    Intent intent = new Intent(getContext(), MipcaCaptureActivity.class);
                    getActivity().startActivityForResult(intent, 0);
                } else {
                    ClassTools.startActivity(getContext(), "com.lannoro.pi.user.ui.activity.LoginActivity");
                }

            }
        });
        carNumberListAdapter = new CarNumberListAdapter(list);
        swipeRecyclerViewl = (RecyclerView) rootView.findViewById(R.id.car_number_list);
        //Adapter 绑定底部View
        carNumberListAdapter.addFooterView(footerView);
        carNumberListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent;
                int id = view.getId();
                if (id == R.id.vehicle_details) {
                    EagToast.showToastCenter(getActivity(), "暂无此功能", Toast.LENGTH_LONG);
                } else if (id == R.id.vehicle_trajectory) {
                    intent = new Intent(getContext(), VehicleTrajectoryActivity.class);
                    intent.putExtra("uniqueidentifier", list.get(position).getUniqueidentifier());
                    startActivity(intent);
                } else if (id == R.id.application_management) {

                    intent = new Intent(getContext(), CarApplicationManagement.class);
                    intent.putExtra("uniqueidentifier", list.get(position).getUniqueidentifier());
                    startActivity(intent);

                } else if (id == R.id.car_warning) {
                    intent = new Intent(getContext(), CarWarningActivity.class);
                    intent.putExtra("uniqueidentifier", list.get(position).getUniqueidentifier());
                    startActivity(intent);
                } else if (id == R.id.unbundle) {
                    dialog(list.get(position).getVehiclenumber(), position);
                }

            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        swipeRecyclerViewl.setLayoutManager(linearLayoutManager);
        swipeRecyclerViewl.setAdapter(carNumberListAdapter);
        mRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_refresh);
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                userView();
                if (UserMgr.getInstance().isLogined()) {
                    getUserCarRequest();
                }
                // The spinner stops at once rather than when the request completes.
                mRefreshLayout.setRefreshing(false);
            }
        });
        getUserCarRequest();
    }

    /**
     * Binds the header and the empty view before initListView runs, because userView and the list
     * callbacks use noCar.
     */
    private void initView() {
        userLL = (RelativeLayout) rootView.findViewById(R.id.use_line);
        noCar = (LinearLayout) rootView.findViewById(R.id.no_car);
        userLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (UserMgr.getInstance().isLogined()) {
                    showDialog();
                } else {
                    ClassTools.startActivity(getContext(), "com.lannoro.pi.user.ui.activity.LoginActivity");
                }
            }
        });
        userView();
        initListView();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_vehicle_owner, null);
        initView();
        // Registered here and unregistered in onDestroyView, so string events arrive only while
        // the view exists.
        EventBus.getDefault().register(this);
        return rootView;
    }


    /**
     * Synchronized on the fragment, like dateUp, so map writes from separate location responses do
     * not interleave.
     */
    public synchronized void upMaplist(String vehicleNumber, CarLoationInfo bean) {
        maplist.put(vehicleNumber, bean);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * Stores the address on row i, or an empty string when it is null or blank, then sends 200 to
     * redraw. The only caller checks first that i is in range.
     */
    public synchronized void dateUp(int i, String address) {
        list.get(i).setCarlocation(TextUtils.isEmpty(address) ? "" : address);
        handler.sendEmptyMessage(200);

    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Broadcasts the whole list as JSON behind a fixed string prefix, so one car gives that prefix
     * followed by a one-element JSON array.
     */
    private void setAppEvntbus() {
        String eventMsg = "DownloadMarketFragment" + JsonOwnUtil.toJsonString(list);
        EventBus.getDefault().post(eventMsg);
        EagLog.i("EventBus", eventMsg);
    }

    /**
     * Posts the list object itself, and only while ClientUtils reports a connection.
     */
    private void setCarNumber() {
        if (ClientUtils.getInstance().isConnected())
            EventBus.getDefault().post(list);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBus(String params) {
        switch (params) {
            case TAG:
                //更新服务
                handler.sendEmptyMessage(700);
                break;
            case "UserLoginOut":
                userView();
                list.clear();
                carNumberListAdapter.DataRefresh();
                break;
            case "UserLogin":
                handler.sendEmptyMessage(600);
                break;
            case "SendApp":
                handler.sendEmptyMessage(800);
                break;
            case "userView":
                userView();
                break;

        }
    }

    /**
     * Shows a non-cancelable sheet for the given plate; its item calls RequestCancelBind with the
     * same position.
     */
    public void dialog(String phone, final int position) {


        ActionSheetDialog.OnSheetItemClickListener itemClick = new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                RequestCancelBind(position);
            }
        };
        new ActionSheetDialog(getActivity(), null, true).builder().setCancelable(false).setCanceledOnTouchOutside(false)
                .setNormal("确认解绑", phone, itemClick)
                .show();

    }


    /**
     * Reuses a single MineDialog and refreshes its data on later opens instead of building a new
     * one.
     */
    private void showDialog() {
        if (dialog == null) {
            dialog = new MineDialog(getActivity());
        } else {
            dialog.updateData();
        }
        dialog.show();
    }

    /**
     * Fills the header. When logged in it shows the avatar and the real name with a suffix, but
     * leaves the header unchanged if there is no current user. When logged out it shows the no-car
     * view and the default icon, and shows the account name only if an account exists.
     */
    private void userView() {
        RoundImageView imageView = rootView.findViewById(R.id.set_icon);
        TextView userName = rootView.findViewById(R.id.user_name);

        String username = "";
        if (UserMgr.getInstance().isLogined()) {
            UserBean userBean = UserMgr.getInstance().getCurrentUser();
            if (userBean == null)
                return;
            if (userBean.getUserImg() != null)
                ImageLoader.loadImageView(getContext(), imageView, userBean.getUserImg());
            username = userBean.getRealName();
            username = username + "的车 >";
        } else {
            noCar.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.mipmap.ic_user);
            if (null == UserMgr.getInstance().getAccount())
                return;
            username = UserMgr.getInstance().getAccount().getName();
        }
        userName.setText(username);
    }

}
