/*
 * Runs the main screen: it lists the phone's scanned music, shows the bound car and its location,
 * and tracks the link to the in-car unit, and most taps open other screens. The handler field is
 * the hub. Worker threads, network callbacks and a local broadcast receiver post coded messages to
 * it, and it changes views on the thread that created the fragment. The codes are 11 for the title
 * and car, 12 for the car picker, 20 and 21 for connect and disconnect, 100 for a loaded music
 * list and 101 for location text. onCreate registers the receiver and onDestroy unregisters it,
 * and onResume starts the music scan and the delayed car lookup. Picked images, videos and shared
 * songs go into the shared bundle under "shared_multipleFile" and are passed to FilePushActivity.
 */
package com.lannoro.auto.assistant.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lannoro.auto.assistant.CommunicationMessage;
import com.lannoro.auto.assistant.FilePushActivity;
import com.lannoro.auto.assistant.MainActivity;
import com.lannoro.auto.assistant.ScanEagvisActivity;
import com.lannoro.tools.toutiaoad.BannerAdHandler;
import com.lannoro.tools.commonbean.EagvisBean;
import com.lannoro.auto.assistant.box.DataSendReceive;
import com.lannoro.common.entity.MusicBean;
import com.lannoro.common.manager.MobileUserMgr;
import com.lannoro.common.media.MusicLoader;
import com.lannoro.common.net.NetCallback;
import com.lannoro.common.net.ResultDataParser;
import com.lannoro.common.preferences.UserPreferences;
import com.lannoro.common.share.FileCategoryHelper;
import com.lannoro.foundation.baseclass.App;
import com.lannoro.pi.R;
import com.lannoro.pi.utils.CommonDatas;
import com.lannoro.tools.settingprovider.CommonSettingProvider;
import com.lannoro.pi.utils.Coordinate;
import com.lannoro.foundation.util.EsnFileUtils;
import com.lannoro.pi.views.BaseFragment;
import com.lannoro.pi.views.car.AppsActivity;
import com.lannoro.downloadmarket.ui.activity.AppsDownloadActivity;
import com.lannoro.pi.views.car.SourceToVehicleActivity;
import com.lannoro.pi.views.media.PlayFragment;
import com.lannoro.pi.views.set.LoginActivity;
import com.lannoro.pi.views.tdc.MipcaCaptureActivity;
import com.lannoro.pi.widget.MyListView;
import com.lannoro.pi.widget.sort.SideBar;
import com.lannoro.pi.widget.sort.SortAdapter;
import com.lannoro.vis.common.EagvisConstants;
import com.lannoro.vis.common.EagvisEnum;
import com.lannoro.vis.common.IRequestProgress;
import com.lannoro.vis.entity.MessageHeaderEntity;
import com.lannoro.vis.phone.ClientUtils;
import com.lannoro.vis.utils.EagLog;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Besides its own views, it serves as the sort side bar's letter listener, the music list's click,
 * long-click and pull-refresh listener, and the listener for results from DataSendReceive.
 */
public class MainFragment extends BaseFragment implements SideBar.OnTouchingLetterChangedListener, AdapterView.OnItemClickListener, MyListView.OnRefreshListener, DataSendReceive.MessageListener,
        AdapterView.OnItemLongClickListener {

    private static final String TAG = "MusicListFragment";
    /**
     * Static, so every instance and later view recreations see the same list. getMusicList
     * replaces the whole reference with each scan. onResume skips rescanning while it is
     * non-empty, and item clicks, setChoice and onResult index into it.
     */
    public static List<MusicBean> mMusicList = new ArrayList<>();
    /**
     * One instance per MainFragment, reused each time openMusicList shows it.
     */
    private BaseFragment fragmentMusics = new MusicListFragment();

    /**
     * Static index of the song matched by setChoice, reset to -1 before each search.
     */
    private static int flag = -1;
    /**
     * Read only by setChoice, and nothing in this class changes it, so it stays true.
     */
    static Boolean IsLogin = true;
    /**
     * Request codes handled in onActivityResult are 23 here for the Matisse picker, 100 for
     * images, 66 for videos and 1 for a song name.
     */
    private static final int REQUEST_CODE_CHOOSE = 23;
    private BannerAdHandler mBannerAdHandler;
    Boolean isCreatedSuccess = false;
    LinearLayout connected_layout;
    LinearLayout autobar_layout;
    LinearLayout favorites_layout;
    LinearLayout apps_layout;
    LinearLayout apps_play_layout;
    FrameLayout connected_frame;
    FrameLayout apps_play_list;
    FrameLayout auto_info;
    LinearLayout playing_layout;
    TextView tvMusicsCount;
    private SortAdapter adapter;
    private FileCategoryHelper mFileCagetoryHelper;
    /**
     * Shared by every file push. Each push overwrites the "shared_multipleFile" key before the
     * bundle is copied into a new Intent.
     */
    Bundle bundle = new Bundle();
    /**
     * Reassigned by the connect tap to launch the scan screen.
     */
    Intent intent = new Intent();
    /**
     * Keys are the car strings returned by ResultDataParser. Both car-number queries refill it.
     */
    private Map<String, String> vehicleMap;
    /**
     * Scratch list for the share dialog, cleared after each use.
     */
    private ArrayList<String> musicFilePathSource = new ArrayList<>();
    private TextView autoLocation;
    FrameLayout music_frameL;
    /**
     * containerParent holds the connected and car sections. initViews and message 20 rebuild its
     * child order.
     */
    LinearLayout containerParent, autoContainer, connContainer;

    /**
     * The two named message codes. The other codes (20, 21, 100, 101) are written as literals in
     * the switch and by their senders.
     */
    private interface IConstant {
        int SELECTED_CAR_NUMBER = 11;//选择车牌的回调，用于更改标题栏和检查是否员绑定车辆
        int OPENING_CARNUMBERS_DIALOG = 12;
    }

    /**
     * The no-argument Handler binds to the looper of the thread that builds the fragment, the main
     * thread. Timer, worker and network callbacks can therefore post here instead of touching
     * views directly.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                // An unknown code matches no case and is dropped. The outer try also catches
                // failures such as a null getView() after the view is gone, so a late message only
                // prints a stack trace.
                switch (msg.what) {
                    case IConstant.SELECTED_CAR_NUMBER://修改标题
                        try {
                            TextView autobar_icon = ((TextView) getView().findViewById(R.id.auto_bar_tv));
                            Bundle bundlemsg = msg.getData();
                            // Read from the Bundle that sendHandler builds, not from msg.obj.
                            String carId = bundlemsg.getString("carId");
                            boolean isVisible = bundlemsg.getBoolean("isVisible");
                            // open_apps
                            if (isVisible) {
                                apps_layout.setVisibility(View.VISIBLE);
                            } else {
                                apps_layout.setVisibility(View.GONE);
                            }
                            autobar_icon.setText(carId);
                            // Only a car number, sent with isVisible set, is saved as the current
                            // car. Error messages sent through sendHandler only change the title.
                            if (isVisible) {
                                UserPreferences.getInstance(getActivity()).saveCurrentCar(carId);
                                EagLog.i(EagvisConstants.TAG_(this), "未知定位错误：" + "cccccccc" + carId);
                                // With isopen false, showLocation only refreshes the location text
                                // and never launches a map app.
                                showLocation(carId, false);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case IConstant.OPENING_CARNUMBERS_DIALOG: {//打开选择车牌窗口
                        // The String[] comes from the long-press query: the key set of vehicleMap,
                        // copied into an array.
                        String[] vehicles = (String[]) msg.obj;
                        ArrayList<String> vehicleList = new ArrayList<>(Arrays.asList(vehicles));
                        // The dialog gets this fragment, the car names and the title view it may
                        // update. getSupportFragmentManager requires the host activity to be an
                        // AndroidX FragmentActivity.
                        new BindVehicleDialogFragment(MainFragment.this, vehicleList,
                                (TextView) getView().findViewById(R.id.auto_bar_tv))
                                .show(getActivity().getSupportFragmentManager(), "BindVehicleDialog");
                        break;
                    }
                    // Sent by the receiver on the connected action and by initViews when a link
                    // already exists. It moves the connected section above the car section, shows
                    // the connected unit's name after a prefix string and opens the connected
                    // frame.
                    case 20:
                        try {
                            // Both sections are removed before being added back. Adding a view
                            // that still has a parent throws IllegalStateException, and the order
                            // of the two addView calls sets their vertical order.
                            containerParent.removeAllViews();
                            containerParent.addView(connContainer);
                            containerParent.addView(autoContainer);

                            EagvisBean eagvisBean = CommunicationMessage.getInstance().getConnectedEagvis();
                            if (eagvisBean != null) {
                                TextView tv = (TextView) getView().findViewById(R.id.connected_auto_tv);
                                tv.setText(getString(R.string.connected_eagvis_prefix) + eagvisBean.getNameExt());
                            }
                            connected_frame.setVisibility(View.VISIBLE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    // Sent on the disconnect action. It restores the notice text, hides the frame
                    // and tells ClientUtils to drop the link. Any failure here is caught by the
                    // outer try.
                    case 21:

                        TextView tv = (TextView) getView().findViewById(R.id.connected_auto_tv);
                        tv.setText(getString(R.string.connected_auto_notice));
                        connected_frame.setVisibility(View.GONE);

                        ClientUtils.getInstance().disConnect();
                        break;

                    // Posted once a scan finishes. For example, a 42-song list makes the counter
                    // read "(42)". setData receives the current static list because getMusicList
                    // has replaced the reference that the adapter got at creation.
                    case 100:
                        endLoading();
                        adapter.setData(mMusicList);
                        tvMusicsCount.setText("(" + mMusicList.size() + ")");
                        break;
                    // obj is either the address string parsed in showLocation or its fixed
                    // fallback text.
                    case 101: {
                        autoLocation.setText(msg.obj.toString());
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }


        }
    };

    /**
     * Registering here rather than in onCreateView keeps the receiver alive across view recreation
     * until onDestroy. Messages 20 and 21 can then arrive with no view, and the handler's try
     * blocks absorb that.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        regOrUnLocalBroadcast(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching, since the fragment manager adds the returned view. initViews
        // must run before apps_play_list is used below.
        View view = inflater.inflate(R.layout.main_fragment, container, false);
        initViews(view);
        //画面初始化完毕后，隐藏播放列表
        apps_play_list.setVisibility(View.GONE);
        // The adapter starts with whatever list reference exists now, which may be empty or null
        // before the first scan. Message 100 later hands it the scanned list.
        adapter = new SortAdapter(getActivity(), mMusicList);

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        regOrUnLocalBroadcast(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A null or empty list triggers a fresh scan. Otherwise the existing list is reused and
        // only the count is redrawn.
        if (mMusicList != null && mMusicList.size() > 0) {
            handler.sendEmptyMessage(200);
            tvMusicsCount.setText("(" + mMusicList.size() + ")");
        } else {
            // The scan runs off the main thread. Its completion is posted as message 100 so that
            // endLoading and the list update happen on the main thread.
            beginLoading("正在搜索手机音乐，请稍等。。。");
            new Thread(new Runnable() {
                @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                @Override
                public void run() {
                    // Passing 0 scans without writing the "save" preference that onRefresh's 1
                    // writes.
                    getMusicList(0);
                    isCreatedSuccess = true;
                    handler.sendEmptyMessage(100);
                }
            }).start();

        }

        // Read on every resume, so a logged-in user gets a fresh delayed car lookup each time the
        // fragment returns.
        boolean loginStatus = CommonSettingProvider.MainSet.getLoginStatus(App.getContext());
        loadVehicleNumber(loginStatus);

    }

    /**
     * Binds the views, picks the first order of the sections and wires every click target. view is
     * final because the listeners and CertificateCarId use it later.
     */
    private void initViews(final View view) {
        containerParent = (LinearLayout) view.findViewById(R.id.auto_connected_container);
        autoContainer = (LinearLayout) view.findViewById(R.id.myauto_container);
        connContainer = (LinearLayout) view.findViewById(R.id.connected_container);

        auto_info = (FrameLayout) view.findViewById(R.id.autoInfo_list);
        apps_play_list = (FrameLayout) view.findViewById(R.id.apps_play_list);
        playing_layout = (LinearLayout) view.findViewById(R.id.play_layout);
        autobar_layout = (LinearLayout) view.findViewById(R.id.autobar_layout);
        connected_layout = (LinearLayout) view.findViewById(R.id.connected_layout);
        favorites_layout = (LinearLayout) view.findViewById(R.id.favorites_layout);
        apps_layout = (LinearLayout) view.findViewById(R.id.apps_layout);
        apps_play_layout = (LinearLayout) view.findViewById(R.id.apps_play_layout);
        connected_frame = (FrameLayout) view.findViewById(R.id.connected_frame);
        tvMusicsCount = (TextView) view.findViewById(R.id.music_file_count);
        autoLocation = (TextView) view.findViewById(R.id.auto_location_tv);
        Boolean LoginStatus = CommonSettingProvider.MainSet.getLoginStatus(App.getContext());
        // A logged-out user or an existing link puts the connected section first and hides the car
        // info. Otherwise the XML order stays.
        if (!LoginStatus || ClientUtils.getInstance().isConnected()) {
            containerParent.removeAllViews();
            containerParent.addView(connContainer);
            containerParent.addView(autoContainer);
            auto_info.setVisibility(View.GONE);
            if (ClientUtils.getInstance().isConnected()) {
                // Posting rather than calling the handler defers the work until after onCreateView
                // returns, so getView() inside case 20 is already set.
                Message msg = handler.obtainMessage();
                msg.what = 20;
                handler.sendMessage(msg);
            }
        }

        music_frameL = (FrameLayout) view.findViewById(R.id.music_frameL);

        playing_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMusicList();
            }
        });
        // Logged in with no usable current car, it asks for binding. Logged in with a car, it
        // toggles the car info panel. Logged out, it opens LoginActivity.
        autobar_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Boolean LoginStatus = CommonSettingProvider.MainSet.getLoginStatus(App.getContext());
                if (LoginStatus) {
                    String sCarId = UserPreferences.getInstance(getActivity()).getCurrentCar();
                    // A blank stored car, or one holding the marker text that the unbound prompts
                    // carry, counts as having no bound car.
                    if (sCarId.trim().equals("") || sCarId.contains("认证")) {
                        //未绑定车辆时提示认证
                        CertificateCarId(view);
                    } else {
                        if (auto_info.getVisibility() != View.VISIBLE) {
                            auto_info.setVisibility(View.VISIBLE);
                        } else {
                            auto_info.setVisibility(View.GONE);
                        }
                    }
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }

            }
        });
        // A long press queries the account's car numbers and posts code 12 to open the picker. On
        // failure it sets a network message as the title with isVisible false, so the apps entry
        // is hidden and nothing is saved. Returning true consumes the press so the click listener
        // does not also fire.
        autobar_layout.setOnLongClickListener(new View.OnLongClickListener() {
            @RequiresApi(api = 21)
            @Override
            public boolean onLongClick(View v) {
                MobileUserMgr.queryVehicleNumbers(new NetCallback() {
                    @Override
                    public void onSucceed(String params) {
                        endLoading();
                        EagLog.i("newClient", "onSucceed: params  =  " + params);
                        vehicleMap = ResultDataParser.queryVehicleNumbers(params);
                        String[] vehicles = new String[vehicleMap.size()];
                        vehicleMap.keySet().toArray(vehicles);
                        Message msg = handler.obtainMessage();
                        msg.what = IConstant.OPENING_CARNUMBERS_DIALOG;
                        msg.obj = vehicles;
                        handler.sendMessage(msg);
                    }

                    @Override
                    public void onFailure(int errCode, String errMsg) {
                        sendHandler("网络未连接", false);
                    }
                });
                return true;
            }
        });
        // With no link it opens ScanEagvisActivity for request 2. With a link it toggles the
        // connected frame.
        connected_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ClientUtils.getInstance().isConnected()) {
                    intent = new Intent(getContext(), ScanEagvisActivity.class);
                    startActivityForResult(intent, 2);
                } else {
                    if (connected_frame.getVisibility() != View.VISIBLE) {
                        connected_frame.setVisibility(View.VISIBLE);
                    } else {
                        connected_frame.setVisibility(View.GONE);
                    }
                }
            }
        });
        favorites_layout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), SourceToVehicleActivity.class));
            }
        });
        apps_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), AppsActivity.class));
            }
        });
        apps_play_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (apps_play_list.getVisibility() != View.VISIBLE) {
                    apps_play_list.setVisibility(View.VISIBLE);
                } else {
                    apps_play_list.setVisibility(View.GONE);
                }
            }
        });
        // Each of the four category tiles opens AppsDownloadActivity with its own "type" string, 3
        // here, then 2, 1 and 4 below. That activity decides what each value selects.
        view.findViewById(R.id.life_map_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent startAppsDownloadIntent = new Intent(getActivity(), AppsDownloadActivity.class);
                startAppsDownloadIntent.putExtra("type", "3");
                startActivity(startAppsDownloadIntent);
            }
        });


        view.findViewById(R.id.audiovisual_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent startAppsDownloadIntent = new Intent(getActivity(), AppsDownloadActivity.class);
                startAppsDownloadIntent.putExtra("type", "2");
                startActivity(startAppsDownloadIntent);
            }
        });


        view.findViewById(R.id.communication_social_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent startAppsDownloadIntent = new Intent(getActivity(), AppsDownloadActivity.class);
                startAppsDownloadIntent.putExtra("type", "1");
                startActivity(startAppsDownloadIntent);
            }
        });
        view.findViewById(R.id.other_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent startAppsDownloadIntent = new Intent(getActivity(), AppsDownloadActivity.class);
                startAppsDownloadIntent.putExtra("type", "4");
                startActivity(startAppsDownloadIntent);
            }
        });

        // Needs login and a non-blank stored car. It then opens a map at the car's position,
        // because it passes true to showLocation.
        view.findViewById(R.id.auto_position_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Boolean LoginStatus = CommonSettingProvider.MainSet.getLoginStatus(App.getContext());
                if (LoginStatus) {
                    String sCarId = UserPreferences.getInstance(getActivity()).getCurrentCar();
                    if (!sCarId.trim().equals("")) {
                        // The stored car is userName:carInfo; the text after the first colon (the whole
                        // text if it has none, empty after an unbind) is sent to showLocation.
                        String[] split = sCarId.split(":", 2);
                        showLocation(split[split.length - 1], true);
                    }
                } else {

                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
            }
        });

        view.findViewById(R.id.connected_playing).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMusicList();
            }
        });

        view.findViewById(R.id.open_photo_vidio).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent();

                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                            intent.setAction(Intent.ACTION_GET_CONTENT);
                            intent.setType("image/*");
                        } else {
                            intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            intent.setDataAndType(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");

                        }
                        startActivityForResult(intent, 100);
                    }
                }).start();
            }
        });

        view.findViewById(R.id.open_video).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent();

                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                            intent.setAction(Intent.ACTION_GET_CONTENT);
                            intent.setType("video/*");
                        } else {
                            intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                            intent.setDataAndType(android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "video/*");

                        }
                        startActivityForResult(intent, 66);
                    }
                }).start();


            }
        });

        // Asks for a keyword in a dialog. A non-empty entry is shown in search_in_auto and sent to
        // the connected unit as a JSON-type message with command "open_keywords_intent" and the
        // keyword as body. The progress callback only logs the result. Empty input shows a toast
        // instead.
        view.findViewById(R.id.send_text_to_auto).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                final EditText et = new EditText(getContext());
                new AlertDialog.Builder(getContext()).setTitle(getString(R.string.search_keys)).setView(
                        et).setPositiveButton(getString(R.string.finish), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        if (!"".equals(et.getText().toString())) {
                            TextView txt = (TextView) view.findViewById(R.id.search_in_auto);
                            txt.setText(getString(R.string.searching_in_auto) + " '" + et.getText().toString() + "'");
                            MessageHeaderEntity msgHeader = new MessageHeaderEntity();
                            msgHeader.setMessageBodyType(EagvisEnum.MessageBodyType.JSON);
                            msgHeader.setExecutorType(EagvisEnum.ExecutorType.NONE);
                            msgHeader.setCommandText("open_keywords_intent");
                            msgHeader.setMessageBody(et.getText().toString());
                            IRequestProgress progressListener = new IRequestProgress() {
                                @Override
                                public void requestProgress(EagvisEnum.RequestProgress progress, String requestResult) {
                                    EagLog.i(EagvisConstants.TAG_(this), "发送结果：" + requestResult);
                                }
                            };
                            ClientUtils.getInstance().requestEagvis(msgHeader, progressListener);

                        } else {
                            showToast("请输入关键字搜索");
                        }
                    }
                }).setNegativeButton(getString(R.string.cancel), null).show();

            }
        });

        // Opens a fixed help page in a browser. The base address is taken from a JVM system
        // property, with a built-in default when the property is unset.
        view.findViewById(R.id.share_push_course).setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = 21)
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(System.getProperty("lannoro.server", "http://www.carlink.example/") + "article-68-1.html");

                intent.setData(content_url);
                startActivity(intent);
            }
        });

        // One banner handler per created view, placed in the express_container frame.
        mBannerAdHandler = new BannerAdHandler(getActivity(), (FrameLayout) view.findViewById(R.id.express_container));

    }

    /**
     * Fetches the car's location JSON. It always posts message 101, with either the address or a
     * fallback text. When isopen is true it then parses the same reply again and hands the
     * coordinates to a map app.
     */
    @SuppressLint("HandlerLeak")
    public void showLocation(final String carId, final boolean isopen) {

        MobileUserMgr.getInstance().getContactOrLocationJson(carId, new NetCallback() {
            @Override
            public void onSucceed(String resultData) {
                EagLog.i(EagvisConstants.TAG_(this), "未知定位错误：" + resultData);
                Message msg = handler.obtainMessage();
                msg.what = 101;
                try {
                    JSONObject jsonObject = new JSONObject(resultData);
                    // vehiclePositionInfo is read as a string and parsed a second time, so a reply
                    // may hold it either as an embedded JSON string or as an object, whose
                    // getString text is its JSON. Example:
                    // {"vehiclePositionInfo":{"address":"A","longitude":1.0,"latitude":2.0}}
                    // yields address A.
                    String vehicleP = jsonObject.getString("vehiclePositionInfo");
                    JSONObject jsonObjec2 = new JSONObject(vehicleP);
                    String address = jsonObjec2.getString("address");
                    msg.obj = address;
                    handler.sendMessage(msg);
                } catch (JSONException e) {
                    // A reply without the nested address shows the fallback text instead of
                    // leaving the old location on screen.
                    msg.what = 101;
                    msg.obj = "暂未获取车辆位置";
                    handler.sendMessage(msg);
                    e.printStackTrace();
                }

                // A title refresh (isopen false) stops here, so only the explicit position tap can
                // launch a map app.
                if (!isopen) return;

                try {
                    JSONObject jsonObject = new JSONObject(resultData);
                    String vehicleP = jsonObject.getString("vehiclePositionInfo");
                    JSONObject jsonObjec2 = new JSONObject(vehicleP);
                    String address = jsonObjec2.getString("address");
                    double longitude = jsonObjec2.getDouble("longitude");
                    double latitude = jsonObjec2.getDouble("latitude");

                    // updateTime and vehicleNumber default to empty unless the raw reply text
                    // contains their key names. If a key appears only deeper in the reply, the
                    // top-level getString throws and the catch below ends the launch.
                    String updateTime = "";
                    if (resultData.contains("updateTime")) {
                        updateTime = jsonObject.getString("updateTime");
                    }
                    String carId = "";
                    if (resultData.contains("vehicleNumber")) {
                        carId = jsonObject.getString("vehicleNumber");
                    }

                    boolean result = false;
                    boolean result2 = false;

                    // Two map apps are probed by package name. When both are installed, the second
                    // probe's app, checked first at the branch below, wins.
                    result2 = checkApkExist("com.baidu.BaiduMap");
                    result = checkApkExist("com.autonavi.minimap");

                    Intent intent = new Intent();
                    // This app gets the raw latitude and longitude, and its label is "carId
                    // updateTime". NEW_TASK is needed because the start goes through the
                    // application context, not an activity.
                    if (result) {
                        intent.setAction("android.intent.action.VIEW");
                        intent.setData(Uri.parse("androidamap://viewMap?sourceApplication=appname" +
                                "&poiname=" + carId + " " + updateTime + "&lat=" + latitude + "&lon=" + longitude + "&dev=0"));
                        intent.addCategory("android.intent.category.DEFAULT");
                        intent.setPackage("com.autonavi.minimap");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        App.getContext().startActivity(intent);

                    } else if (result2) {
                        // The other app receives coordinates converted by
                        // Coordinate.gcj02_To_Bd09. Its two results are used in that order as the
                        // location value, and the address becomes the marker content.
                        double[] gcj02_To_Bd09 = Coordinate.gcj02_To_Bd09(latitude, longitude);

                        intent.setData(Uri.parse("baidumap://map/marker?location=" + gcj02_To_Bd09[0] + "," + gcj02_To_Bd09[1] + "&title=" + carId + " " + updateTime + "&content=" + address + "&traffic=on"));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        App.getContext().startActivity(intent);

                    } else {
                        // With neither app installed, a toast reports that no map app was found.
                        showToast(App.getContext().getString(R.string.nofind_mapapp));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // A failed request also shows the fallback text through message 101.
            @Override
            public void onFailure(int errCode, String errMsg) {
                EagLog.i(EagvisConstants.TAG_(this), "未知定位错误：" + errCode + errMsg);
                Message msg = handler.obtainMessage();
                msg.what = 101;
                msg.obj = "暂未获取车辆位置";
                handler.sendMessage(msg);
            }
        });

    }

    //判断应用是否已安装
    public boolean checkApkExist(String packageName) {
        // A null or empty package name returns false without asking the PackageManager.
        if (TextUtils.isEmpty(packageName))
            return false;
        // Packages removed with their data kept do not count as present. A missing package ends
        // in NameNotFoundException and returns false.
        try {
            return getContext().getPackageManager()
                    .getApplicationInfo(packageName,
                            0) != null;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Does nothing when logged out. When logged in, it asks MobileUserMgr for the user, then after
     * 3000 ms on a Timer thread queries the car numbers. The first key is saved as the current car
     * and posted as the title with the apps entry shown.
     */
    public void loadVehicleNumber(boolean loginStatus) {
        if (loginStatus) {
            MobileUserMgr.getInstance().getUser();
            final Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    try {
                        // These reads have no result used. If the user bean is missing, the
                        // NullPointerException drops into the catch, which posts the auto_info
                        // string as the title with apps hidden.
                        UserPreferences.getInstance().getUserBean().getUserName();
                        UserPreferences.getInstance(getActivity()).getCurrentCar();
                        MobileUserMgr.queryVehicleNumbers(new NetCallback() {
                            @Override
                            public void onSucceed(String params) {
                                endLoading();
                                EagLog.i("newClient", "onSucceed: params  =  " + params);
                                vehicleMap = ResultDataParser.queryVehicleNumbers(params);
                                if (vehicleMap.size() > 0) {
                                    // Only the first key in vehicleMap's iteration order is used,
                                    // and the break stops after it. Handler case 11 saves the same
                                    // value again and loads its location.
                                    for (String string : vehicleMap.keySet()) {
                                        //保存为当前车辆
                                        UserPreferences.getInstance(getActivity()).saveCurrentCar(string);
                                        sendHandler(string, true);
                                        break;
                                    }
                                }


                            }

                            @Override
                            public void onFailure(int errCode, String errMsg) {
                                // On a failed query the title shows a network or timeout message
                                // and the apps entry is hidden.
                                sendHandler("网络未连接或登录已超时，请重新登录", false);
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                        try {
                            sendHandler(getString(R.string.auto_info), false);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                    }
                    // Cancelling after the single run lets the Timer's thread end. A new Timer is
                    // created on every call.
                    timer.cancel();
                }
            }, 3000);

        }
    }

    /**
     * The text goes into both msg.obj and the Bundle, but case 11 reads only the Bundle. isVisible
     * decides whether apps_layout shows and whether the text is saved as the current car.
     */
    private void sendHandler(String text, boolean isVisible) {
        Message msg = handler.obtainMessage();
        msg.what = IConstant.SELECTED_CAR_NUMBER;
        msg.obj = text;
        Bundle bundle = new Bundle();
        bundle.putString("carId", text);
        bundle.putBoolean("isVisible", isVisible);//控制显示和隐藏apps
        msg.setData(bundle);
        handler.sendMessage(msg);
    }

    /**
     * Requires the host to be a MainActivity. showFragment returns a transaction that is committed
     * here.
     */
    private void openMusicList() {
        //从MainActivity中打开音乐列表
        ((MainActivity) getActivity()).showFragment(fragmentMusics).commit();
    }

    /**
     * Replaces the static list with a fresh scan. A null result leaves the field null and returns
     * early, and onResume's null check then triggers another scan next time. Called from a worker
     * thread by onResume and from the calling thread by onRefresh.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void getMusicList(int update) {
        mMusicList = MusicLoader.scanAllAudioFiles();

        if (mMusicList == null) {
            return;
        }
        isCreatedSuccess = true;
        // Only a refresh (update 1) records the "update" value under key "123" in the private
        // "save" preferences. commit writes synchronously.
        if (update == 1) {
            SharedPreferences pref = getActivity().getSharedPreferences("save", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();
            editor.putString("123", "update");
            editor.commit();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Any cancelled or failed result is ignored, whatever the request code.
        if (resultCode != Activity.RESULT_OK) {
            return; // 操作取消
        }
        // Images (100) and videos (66) share one path. The Uri is resolved to a file path on a
        // worker thread, then pushed as a one-item list.
        if (requestCode == 100 || requestCode == 66) {
            if (intent != null) {
                try {
                    final Uri selectedImage = intent.getData();

                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // 获取用户所选文件的路径
                            String srcPath = null;
                            if ("file".equalsIgnoreCase(selectedImage.getScheme())) {
                                srcPath = selectedImage.getPath();
                            }
                            // Above SDK 19 the Uri is resolved with EsnFileUtils.getPath, otherwise
                            // with getRealPathFromURI. Either way srcPath is replaced by the
                            // result.
                            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
                                srcPath = EsnFileUtils.getPath(getActivity(), selectedImage);

                            } else {
                                srcPath = EsnFileUtils.getRealPathFromURI(selectedImage);
                            }
                            ArrayList<String> selectedPaths = new ArrayList<>();
                            selectedPaths.add(srcPath);
                            // Overwrites the shared key, so only this one file is pushed even if
                            // the bundle held an earlier list.
                            bundle.putStringArrayList("shared_multipleFile", selectedPaths);

                            Intent pushIntent = new Intent();
                            pushIntent.putExtras(bundle);
                            pushIntent.setClass(getActivity(), FilePushActivity.class);
                            startActivity(pushIntent);
                        }
                    }).start();

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }


        // Request 1 returns a song name in the "name" extra, which setChoice matches against the
        // list.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            setChoice(intent.getStringExtra("name"));
        }
        // Request 23 carries the Matisse selection. All its paths are pushed at once.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == Activity.RESULT_OK) {
            ArrayList<String> mSelectPath = (ArrayList<String>) Matisse.obtainPathResult(intent);
            bundle.putStringArrayList("shared_multipleFile", mSelectPath);
            Intent pushIntent = new Intent();
            pushIntent.putExtras(bundle);
            pushIntent.setClass(getActivity(), FilePushActivity.class);
            startActivity(pushIntent);
        }

    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        EagLog.e("Tag", "ItemClick 被点击了");
        // The list position is one ahead of the data index: position 1 maps to mMusicList.get(0).
        // A position of 0 would make index -1 and throw.
        int index = position - 1;
        File f = new File(mMusicList.get(index).mAbsolutePath);
        if (!f.exists()) {
            showToast("歌曲文件不存在");
        } else {
            // Playback state is set in the static PlayLocal before showPlayMusicFragment(3) is
            // called.
            MainFragment.PlayLocal.needPlay = true;
            PlayLocal.curName = mMusicList.get(index).mFileName;
            PlayLocal.curPosition = index;
            ((MainActivity) getActivity()).showPlayMusicFragment(3);
            // When PlayFragment.isMobile is false, the song is also sent to the connected unit
            // with its path and its index as a string.
            if (!PlayFragment.isMobile) {
                CommunicationMessage.getInstance().playSong(mMusicList.get(index).mAbsolutePath, index + "", "");
            }

        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long id) {
        EagLog.e("Tag", "onItemLongClick 长按事件被点击了" + position);
        // Uses the same one-position shift as onItemClick. Only an existing file opens the share
        // dialog, and returning true consumes the long press.
        int index = position - 1;
        File f = new File(mMusicList.get(index).getAbsolutePath());
        if (!f.exists()) {
            showToast("歌曲文件不存在");
        } else {
            String path = mMusicList.get(index).getAbsolutePath();
            dialog(path, position);
        }
        return true;
    }

    @Override
    public void onTouchingLetterChanged(String s) {
        int position;
        // "#" looks up its section through getPositionForSection2, while letters use
        // getPositionForSection keyed by their first character.
        if (s.equals("#")) {
            position = adapter.getPositionForSection2(s.charAt(0));
        } else {
            position = adapter.getPositionForSection(s.charAt(0));
        }
    }

    /**
     * Finds the first song whose file name equals songName and stores its index in the static
     * flag, -1 when none matches. Playback starts only while IsLogin is true and a song matched.
     */
    public void setChoice(String songName) {
        flag = -1;
        for (int i = 0; i < mMusicList.size(); i++) {
            if (songName.equals(mMusicList.get(i).mFileName)) {
                flag = i;
                break;
            }
        }
        if (IsLogin && flag != -1) {
            PlayLocal.needPlay = true;
            PlayLocal.curName = mMusicList.get(flag).mFileName;
            PlayLocal.curPosition = flag;
            ((MainActivity) getActivity()).showPlayMusicFragment(3);
        }
    }


    /**
     * Each pause records CommonDatas.ListFragment as the current media index in
     * CommonSettingProvider.
     */
    @Override
    public void onPause() {
        super.onPause();
        CommonSettingProvider.MainSet.setMediaIndex(getActivity(), CommonDatas.ListFragment);
    }

    /**
     * Pull-to-refresh does nothing while the list is empty. Otherwise it rescans with update 1,
     * which also writes the "save" preference, pushes the new list to the adapter and posts 100 to
     * stop loading and redraw the count.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onRefresh() {
        if (mMusicList.size() == 0) {
            return;
        }
        getMusicList(1);
        adapter.updateListView(mMusicList);
        handler.sendEmptyMessage(100);
    }


    /**
     * Static selection state shared with the play screen. Every play path here sets needPlay to
     * true, curName and curPosition before calling showPlayMusicFragment(3). Nothing here sets
     * play.
     */
    static public class PlayLocal {
        static public Boolean needPlay = false;
        //当前播放的歌曲名
        static public String curName = "";
        //当前播放的歌曲在列表中的位置
        static public int curPosition = -1;
        //当前是否是播放的状态
        static public boolean play = false;
    }

    /**
     * result must be a decimal list index. Non-numeric text throws NumberFormatException, and an
     * index outside mMusicList throws IndexOutOfBoundsException.
     */
    @Override
    public void onResult(String result) {
        int index = Integer.valueOf(result);
        MainFragment.PlayLocal.needPlay = true;
        PlayLocal.curName = mMusicList.get(index).mFileName;
        PlayLocal.curPosition = index;
        ((MainActivity) getActivity()).showPlayMusicFragment(3);
    }

    /**
     * Shows a one-item menu whose only entry, which is 0, pushes this one song to FilePushActivity
     * through the shared bundle.
     */
    public void dialog(final String musicSourcePath, int position) {
        String[] mLists = {"分享"};
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setItems(mLists, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    musicFilePathSource.add(musicSourcePath);
                    if (null != musicFilePathSource && musicFilePathSource.size() > 0) {
                        bundle.putStringArrayList("shared_multipleFile", musicFilePathSource);

                        Intent intent = new Intent();
                        intent.putExtras(bundle);
                        intent.setClass(getActivity(), FilePushActivity.class);
                        startActivity(intent);
                    }
                    // Cleared after each share so the next share starts with just its own path.
                    musicFilePathSource.clear();
                }
            }
        });
        Dialog dialog = builder.create();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

    }

    /**
     * Both actions are this app's package name plus a fixed suffix. The same receiver object is
     * used for register and unregister, so the pair must be called with the same field.
     */
    private void regOrUnLocalBroadcast(boolean isReg) {
        LocalBroadcastManager mLocalBroadcastManager = LocalBroadcastManager.getInstance(getContext());
        IntentFilter mFilter = new IntentFilter();
        mFilter.addAction(getContext().getApplicationInfo().packageName + ".eagvis.CONNECTED_ACTION");
        mFilter.addAction(getContext().getApplicationInfo().packageName + ".eagvis.DISCONNECTION_ACTION");
        if (isReg) {
            mLocalBroadcastManager.registerReceiver(localBroadcastConnection, mFilter);
        } else {
            mLocalBroadcastManager.unregisterReceiver(localBroadcastConnection);
        }
    }

    /**
     * Maps the two connection actions to handler codes 20 and 21, so the view work happens on the
     * handler's thread.
     */
    private BroadcastReceiver localBroadcastConnection = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Strips the package name prefix so the remaining suffix can be compared with fixed
            // strings.
            String action = intent.getAction().replace(App.getContext().getApplicationInfo().packageName, "");
            Message msg = handler.obtainMessage();
            if (action.equals(".eagvis.CONNECTED_ACTION")) {
                msg.what = 20;
            } else if (action.equals(".eagvis.DISCONNECTION_ACTION")) {
                msg.what = 21;
            }
            handler.sendMessage(msg);
            EagLog.e("LocalBroadcast", "MainFragment 收到 连接已成功" + " 本地广播：" + intent.getAction());
        }
    };

    /**
     * Posts to the view's queue and then shows the bind prompt. Its confirm button opens
     * MipcaCaptureActivity for request 0 to scan a binding code.
     */
    private void CertificateCarId(final View view) {
        view.post(new Runnable() {
            @Override
            public void run() {
                new com.lannoro.pi.widget.AlertDialog(getActivity()).builder().setMsg(getString(R.string.unbind_car)).setNegativeButton(getString(R.string.cancel), null).setPositiveButton(getString(R.string.bind_to), new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        startActivityForResult(new Intent(getContext(), MipcaCaptureActivity.class), 0);

                    }
                }).show();
            }
        });
    }


}
