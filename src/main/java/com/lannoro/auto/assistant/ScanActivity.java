/*
 * Shows the device contacts in a pinyin-sorted list with a letter side bar, and offers call, SMS
 * or location-sharing actions for a tapped number. Contacts load asynchronously; the callback
 * stores the list and posts message 1 to a Handler, which builds the adapter on the first
 * delivery. Requesting location sharing saves the number as the current target in
 * LocationPreferences and closes this screen. LocationActivity.locationRequest() reads that target
 * on resume and creates the outgoing entry.
 */
package com.lannoro.auto.assistant;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.core.app.ActivityCompat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.lannoro.tools.toast.IStartingEngding;
import com.lannoro.common.contact.Contact;
import com.lannoro.common.entity.T9ContactInfo;
import com.lannoro.common.manager.MobileUserMgr;
import com.lannoro.common.net.NetCallback;
import com.lannoro.common.preferences.LocationPreferences;
import com.lannoro.pi.R;
import com.lannoro.pi.adapter.ScanSortAdapter;
import com.lannoro.tools.toast.ActionSheetDialog;
import com.lannoro.pi.utils.MyUtil;
import com.lannoro.pi.views.BaseFragmentActivity;
import com.lannoro.pi.widget.MyListView;
import com.lannoro.pi.widget.sort.PinyinComparatorContacts;
import com.lannoro.pi.widget.sort.SideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ScanActivity extends BaseFragmentActivity implements AdapterView.OnItemClickListener, MyListView.OnRefreshListener, SideBar.OnTouchingLetterChangedListener {
    private MyListView sortListView;
    private ScanSortAdapter adapter;
    private PinyinComparatorContacts pinyinComparator;
    /**
     * Starts empty and is replaced by the list delivered from the contacts callback.
     */
    List<T9ContactInfo> mSearchList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sort_contact);
        MyUtil.setStatusBarColor(this);
        initViews();
        // The callback may arrive on any thread, so it only stores the list and hands display work
        // to the handler. The handler was created on the activity's thread, so that work runs
        // there.
        new Contact().getContacts(new Contact.ContactsCallback() {
            @Override
            public void onFinish(List<T9ContactInfo> mSearchList) {
                ScanActivity.this.mSearchList = mSearchList;
                handler.sendEmptyMessage(1);
            }
        });
    }

    private void initViews() {
        mSearchList = new ArrayList<>();
        findViewById(R.id.iv_setting_back).setOnClickListener(this);
        pinyinComparator = new PinyinComparatorContacts();
        SideBar sideBar = (SideBar) findViewById(R.id.sidrbar);
        sideBar.setTextView((TextView) findViewById(R.id.dialog));
        sideBar.setOnTouchingLetterChangedListener(this);
        sortListView = (MyListView) findViewById(R.id.country_lvcountry);
        sortListView.setOnItemClickListener(this);
        sortListView.setonRefreshListener(this);
    }

    @Override
    public void onTouchingLetterChanged(String s) {
        // contacts may not be loaded yet
        if (adapter == null) {
            return;
        }
        // A result of -1 means no contact falls under that letter, and the list does not move.
        int position = adapter.getPositionForSection(s.charAt(0));
        if (position != -1) {
            sortListView.setSelection(position);
        }

    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh finishes immediately; contacts are not reloaded.
        sortListView.onRefreshComplete();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The phone number is read from the tapped row's text view, not from the adapter data.
        String phoneNumber = ((TextView) view.findViewById(R.id.scan_list_num)).getText().toString();
        dialog(phoneNumber);
    }

    @Override
    public void onClick(View view) {
        // Only the back arrow is registered with this listener; it opens MainActivity and closes
        // this screen.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // The first message sorts the contacts and creates the adapter. Later messages only
            // notify the adapter and do not re-sort.
            if (adapter == null) {
                Collections.sort(mSearchList, pinyinComparator);
                adapter = new ScanSortAdapter(ScanActivity.this, mSearchList);
                sortListView.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
        }
    };

    public void dialog(final String targetId) {
        new ActionSheetDialog(this, iStartingEngding).builder().setTitle("请选择操作")
                .setCancelable(false).setCanceledOnTouchOutside(false).addSheetItem("呼叫",
                ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        call(targetId);
                        // After the call attempt, an 11-character number triggers a user-name
                        // lookup, and a failed lookup leads to sendMobileCode. Both run even when
                        // call() returned early for lack of permission.
                        if (!"".equals(targetId) && targetId.length() == 11) {
                            MobileUserMgr.getUserName(targetId, new NetCallback() {
                                @Override
                                public void onSucceed(String data) {
                                }

                                @Override
                                public void onFailure(int errorCode, String errorMsg) {
                                    MobileUserMgr.getInstance().sendMobileCode(5, targetId, new NetCallback() {
                                        @Override
                                        public void onSucceed(String data) {

                                        }

                                        @Override
                                        public void onFailure(int errorCode, String errorMsg) {

                                        }
                                    });
                                }
                            });
                        }
                    }
                }).addSheetItem("信息", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                sendSms(targetId);
            }
        }).addSheetItem("请求位置分享", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                // Sets the current target and then finishes, so LocationActivity.onResume() finds
                // the target and sends the request.
                LocationPreferences.getInstance().saveLocationShared(targetId, "");
                isOnline(targetId);
                LocationPreferences.getInstance().saveCurrentShared(targetId);
                finish();
            }
        }).show();
    }

    private IStartingEngding iStartingEngding = new IStartingEngding() {
        @Override
        public void start() {

        }

        @Override
        public void finish() {

        }
    };

    private void isOnline(String targetId) {
        List<String> ids = new ArrayList<String>();
        ids.add(targetId);
    }

    private void call(String string) {
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + string));
        // Without CALL_PHONE, the method returns silently, with no toast.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        startActivity(intent);
    }

    private void sendSms(String string) {
        // An smsto URI with ACTION_SENDTO opens a messaging app with this number as the recipient.
        Uri uri = Uri.parse("smsto:" + string);
        Intent it = new Intent(Intent.ACTION_SENDTO, uri);
        startActivity(it);
    }
}
