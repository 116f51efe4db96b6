/*
 * Hosts the main tabs: four fragments in a ViewPager, with a MagicIndicator tab bar whose titles
 * come from CHANNELS in the same order as the fragments list. A tab tap either switches page or,
 * when the user is neither logged in nor has a saved visitor name, opens LoginActivity for request
 * 10. A 400 result then prompts for a visitor name, which is saved in SysConfig and pushed into
 * UserMgr. String events on EventBus switch to the music tab or reapply the visitor state, and
 * request 99 forwards selected file paths to FilePushActivity.
 */
package com.lannoro.pi.assistant.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lannoro.deviceconnect.ui.fragment.DeviceFragment;
import com.lannoro.deviceconnect.ui.acitivity.FilePushActivity;
import com.lannoro.downloadmarket.ui.fragment.DownloadMarketFragment;
import com.lannoro.environment.Global;
import com.lannoro.foundation.baseclass.App;
import com.lannoro.foundation.entity.AccountEntity;
import com.lannoro.foundation.entity.UserBean;
import com.lannoro.foundation.manager.UserMgr;
import com.lannoro.foundation.util.EsnSharedPreferences;
import com.lannoro.music.ui.fragment.MusicFragment;
import com.lannoro.pi.R;
import com.lannoro.pi.user.ui.activity.LoginActivity;
import com.lannoro.tools.base.PiBaseActivity;
import com.lannoro.tools.commonview.AlertDialogCustom;
import com.lannoro.tools.commonview.DiscoverPagerAdapter;
import com.lannoro.vehicleowner.ui.fragment.MainVehicleOwnerFragment;
import com.lannoro.vis.utils.EagLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;


public class MainActivity extends PiBaseActivity {
    private ViewPager mViewPager;
    /**
     * Tab titles; index i must match fragments.get(i) and the icon cases 0 to 3 in
     * initMagicIndicator4, because the indicator is bound to the pager by position.
     */
    private static final String[] CHANNELS = new String[]{
            "我的",
            "当前连接",
            "音乐",
            "应用市场"};
    private List<Fragment> fragments = new ArrayList<>();
    private Fragment vehicleOwner = new MainVehicleOwnerFragment();
    private Fragment deviceConnect = new DeviceFragment();
    private Fragment music = new MusicFragment();
    private Fragment downloadMarketFragment = new DownloadMarketFragment();
    private DiscoverPagerAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        initView();
        checkSelfPermission();
        // Paired with the unregister in onDestroy, so the bus stops delivering to this activity
        // once it is destroyed.
        EventBus.getDefault().register(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Exceptions thrown by the base touch handling are swallowed, and the event is reported as
        // not consumed.
        try {
            return super.onTouchEvent(event);
        } catch (Exception e) {
            return false;
        }
    }

    private void checkSelfPermission() {
        App.checkSelfPermission(this, new String[]{
                Manifest.permission.READ_CONTACTS,
                Manifest.permission.READ_CALL_LOG,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CALL_PHONE,
                Manifest.permission.FOREGROUND_SERVICE,
                Manifest.permission.SYSTEM_ALERT_WINDOW,
                Manifest.permission.CAMERA});
    }

    /*
     * 初始化一些view
     * */
    private void initView() {
        fragments.add(vehicleOwner);
        fragments.add(deviceConnect);
        fragments.add(music);
        fragments.add(downloadMarketFragment);
        // The order of the adds fixes the page indices: 0 owner, 1 device connect, 2 music, 3
        // market; playMusic and the tab icon switches depend on these indices.
        mAdapter = new DiscoverPagerAdapter(getSupportFragmentManager(), fragments);
        mViewPager = (ViewPager) findViewById(R.id.view_pager);
        mViewPager.setAdapter(mAdapter);
        // Visitor state is applied before the tab bar is built, so getIsshow sees any restored
        // visitor name on the first tap.
        setUnUser();

        initMagicIndicator4();
    }


    /**
     * Runs on the main thread for any String posted to EventBus. Strings other than the two
     * handled here, such as the userView event this class posts, are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBus(String bind) {
        switch (bind) {
            case "musicPlay":
                playMusic();
                break;
            case "UserLoginOut":
                setUnUser();

                break;
            default:
                break;
        }
    }



    public void playMusic() {
        //跳转到相关界面进行操作
        mViewPager.setCurrentItem(2);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 99 returns its paths under selectItems; a null data intent throws inside the try
        // and is treated like an empty result.
        if (requestCode == 99) {
            EagLog.i("图片路径", "zzzz");
            List<String> strings;
            try {
                strings = data.getStringArrayListExtra("selectItems");
            } catch (Throwable e) {
                return;
            }
            if (strings == null || strings.size() == 0) {
                return;
            }
            ArrayList<String> selectItems = new ArrayList<>();
            // Empty or null paths are dropped: for example ["a.jpg", "", "b.png"] forwards
            // ["a.jpg", "b.png"], and a list of only empty entries starts nothing.
            for (int i = 0; i < strings.size(); i++) {
                if (!TextUtils.isEmpty(strings.get(i))) {
                    selectItems.add(strings.get(i));
                    EagLog.i("图片路径", strings.get(i));
                }
            }
            if (selectItems.size() > 0) {
                Bundle bundle = new Bundle();
                // FilePushActivity receives the filtered paths under the shared_multipleFile key.
                bundle.putStringArrayList("shared_multipleFile", selectItems);
                Intent intent = new Intent();
                intent.putExtras(bundle);
                intent.setClass(this, FilePushActivity.class);
                startActivity(intent);
            }
        }
        //游客登陆修改用户名
        if (requestCode == 10) {
            // Result 400 from LoginActivity means continue as a visitor. The account is typed
            // Visitor now (a new one if UserMgr has none), but it is handed to UserMgr only when
            // the name dialog is confirmed.
            if (resultCode == 400) {//走游客登录
                AccountEntity account = UserMgr.getInstance().getAccount();
                if (account == null) {
                    account = new AccountEntity();

                }
                account.setType(Global.Account.Visitor.toString());


                UserBean currentUser = UserMgr.getInstance().getCurrentUser();
                if (currentUser == null) {
                    currentUser = new UserBean();
                }
                AlertDialogCustomView(account, currentUser);
            }
        }
    }


    /**
     * Prompts for a visitor name prefilled with a random number from 0 to 999, for example 游客42号.
     * Confirming a non-empty name stores it in SysConfig under the visitor-name key, installs the
     * account and user in UserMgr and posts userView. The dialog is not cancelable, so it closes
     * only through a non-empty name.
     */
    private void AlertDialogCustomView(final AccountEntity account, final UserBean userBean) {
        final AlertDialogCustom alertDialogCustom = new AlertDialogCustom(this, R.style.ActionSheetDialogStyle);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_name, null);
        final EditText et = (EditText) view.findViewById(R.id.input_name);
        et.setText("游客" + new Random().nextInt(1000) + "号");
        TextView confitName = (TextView) view.findViewById(R.id.confit_name);
        confitName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = et.getText().toString();

                // An empty name keeps the dialog open with a toast, so no blank visitor name is
                // ever saved by this dialog.
                if (TextUtils.isEmpty(name)) {
                    Toast.makeText(MainActivity.this,"名字不能为空",Toast.LENGTH_LONG).show();;
                    return;
                }
                userBean.setRealName(name);
                EsnSharedPreferences esnSp = new EsnSharedPreferences(getApplicationContext(), Global.SpName.SysConfig);
                esnSp.putString("游客名字", name);
                esnSp.commit();

                // Account and user go into UserMgr only after the name is persisted, so later
                // getIsshow checks see a saved name.
                UserMgr.getInstance().setAccount(account);
                UserMgr.getInstance().setCurrentUser(userBean);

                // userView is posted for other subscribers; this class's own eventBus handler
                // ignores it.
                EventBus.getDefault().post("userView");
                alertDialogCustom.dismiss();
            }


        });

        alertDialogCustom.setCancelable(false);
        alertDialogCustom.setView(view).show();
    }


    private void initMagicIndicator4() {
        MagicIndicator magicIndicator = (MagicIndicator) findViewById(R.id.magic_indicator);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the four titles evenly across the bar instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return CHANNELS.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                final CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                commonPagerTitleView.setContentView(R.layout.magic_title_item);
                // load custom layout
                final TextView textView = (TextView) commonPagerTitleView.findViewById(R.id.magic_text);
                final ImageView imageView = (ImageView) commonPagerTitleView.findViewById(R.id.magic_img);
                textView.setText(CHANNELS[index]);
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        // Selection turns the text blue and swaps in the highlighted icon for that
                        // index; the cases must follow the CHANNELS order.
                        textView.setTextColor(getResources().getColor(R.color.text_blue));
                        switch (index) {
                            case 0:

                                imageView.setImageResource(R.mipmap.ic_my_select);

                                break;
                            case 1:

                                imageView.setImageResource(R.mipmap.ic_devices_select);

                                break;

                            case 2:

                                imageView.setImageResource(R.mipmap.music_select);

                                break;
                            case 3:

                                imageView.setImageResource(R.mipmap.market_select);

                                break;
                            default:
                                break;
                        }
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        // Deselection restores the normal color and the plain icon, mirroring the
                        // cases in onSelected.
                        textView.setTextColor(getResources().getColor(R.color.colorTabNormal));
                        switch (index) {
                            case 0:

                                imageView.setImageResource(R.mipmap.ic_my);

                                break;
                            case 1:

                                imageView.setImageResource(R.mipmap.ic_devices);

                                break;

                            case 2:

                                imageView.setImageResource(R.mipmap.music);

                                break;
                            case 3:

                                imageView.setImageResource(R.mipmap.market);

                                break;
                            default:
                                break;

                        }
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

                    }
                });
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap is intercepted when getIsshow is true: LoginActivity opens for
                        // request 10, whose 400 result onActivityResult handles, and the page does
                        // not change.
                        if (getIsshow()) {
                            Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                            startActivityForResult(intent, 10);
                        } else {
                            mViewPager.setCurrentItem(index);
                        }
                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No indicator line is drawn; selection shows only through the title color and
                // icon swaps.
                return null;
            }

        });
        magicIndicator.setNavigator(commonNavigator);
        // Binding relays pager scrolling and selection to the navigator, which drives onSelected
        // and onDeselected as pages change.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }

    /**
     * Returns true when a login prompt is needed. It returns false when logged in, and also false
     * when a visitor name is saved, so a saved 游客42号 lets taps switch pages without logging in.
     */
    private boolean getIsshow() {
        if (UserMgr.getInstance().isLogined()) {
            return false;
        } else {
            String yKName = new EsnSharedPreferences(getApplicationContext(), Global.SpName.SysConfig)
                    .getString("游客名字");
            if (TextUtils.isEmpty(yKName)) {
                return true;
            } else {
                return false;
            }
        }

    }

    //由用户触发的登录和进入需要改变UI
    private void setUnUser() {
        //当没有登录的情况下显示当前的用户名
        if (!UserMgr.getInstance().isLogined()) {
            // Without a saved visitor name, this only retypes the account object as Visitor; a
            // freshly created one is not stored in UserMgr. With a saved name, the name goes onto
            // the current user, and both the account and the user are installed in UserMgr.
            EsnSharedPreferences esnSp = new EsnSharedPreferences(getApplicationContext(), Global.SpName.SysConfig);

            String mYkName = esnSp.getString("游客名字");

            AccountEntity account = UserMgr.getInstance().getAccount();
            if (account == null) {
                account = new AccountEntity();
            }

            UserBean currentUser = UserMgr.getInstance().getCurrentUser();
            if (currentUser == null) {
                currentUser = new UserBean();
            }
            if (TextUtils.isEmpty(mYkName)) {
                account.setType(Global.Account.Visitor.toString());
            } else {
                    EagLog.i("账号明码密码", account.getName());
                    currentUser.setRealName(mYkName);
                UserMgr.getInstance().setAccount(account);
                UserMgr.getInstance().setCurrentUser(currentUser);
            }

        }
    }

}
