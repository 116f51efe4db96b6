/*
 * Shows the recent call log in a ListView and offers call, message and location-share actions for
 * a tapped entry. On each onResume it checks READ_CALL_LOG. It then loads records through
 * Contact.getRecentRecord on an RxJava io thread and hands them to the adapter on the main thread.
 * onPause cancels that subscription, so a late result cannot reach the adapter while the fragment
 * is paused. The list field and the adapter are given the same list object, so a click position
 * indexes the row the user sees, and the two header views open the dial and scan screens.
 */
package com.lannoro.pi.views.record;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.lannoro.auto.assistant.DialActivity;
import com.lannoro.auto.assistant.LocationActivity;
import com.lannoro.auto.assistant.MainActivity;
import com.lannoro.auto.assistant.ScanActivity;
import com.lannoro.common.contact.Contact;
import com.lannoro.common.manager.MobileUserMgr;
import com.lannoro.common.net.NetCallback;
import com.lannoro.common.preferences.LocationPreferences;
import com.lannoro.common.telephone.ContactRecord;
import com.lannoro.pi.R;
import com.lannoro.pi.adapter.RecentRecordAdapter;
import com.lannoro.pi.utils.CommonDatas;
import com.lannoro.tools.settingprovider.CommonSettingProvider;
import com.lannoro.pi.views.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 最新通话记录的ListView方式
 */

public class NewRecordFragment extends BaseFragment implements AdapterView.OnItemClickListener, View.OnClickListener {
    private ListView mListView;
    /**
     * Starts empty so the adapter built in initView has a list to show; getRecentRecord replaces
     * this reference rather than filling it, in the same step that passes the new list to
     * contactAdapter.setData.
     */
    private List<ContactRecord> contactList = new ArrayList<>();
    private RecentRecordAdapter contactAdapter;
    private Context mContext;
    private MainActivity mainActivity;
    /**
     * Set by getRecentRecord, then cancelled and cleared in onPause.
     */
    private Subscription recordSubscription;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The cast assumes the host activity is MainActivity; any other host throws
        // ClassCastException here.
        mainActivity = (MainActivity) getActivity();

        View v = inflater.inflate(R.layout.activity_ren_bohao, container, false);
        mContext = getActivity();
        initView(v);
        return v;
    }

    private void initView(View v) {
        v.findViewById(R.id.head1).setOnClickListener(this);
        v.findViewById(R.id.head2).setOnClickListener(this);

        contactAdapter = new RecentRecordAdapter(getContext(), contactList);
        mListView = (ListView) v.findViewById(R.id.ren_bohao_list);
        mListView.setOnItemClickListener(this);
        mListView.setAdapter(contactAdapter);

        // Sets the phone-state setting to false when the view is built; onResume repeats this on
        // every return to the fragment.
        CommonSettingProvider.MainSet.setPhonestate(mContext, false);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes contactList, which holds the list the adapter was last given, so the
        // dialog gets the number of the tapped row.
        dialog(contactList.get(position).getNumber());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.head1:
                startActivity(new Intent(getActivity(), DialActivity.class));
                break;
            case R.id.head2:
                startActivity(new Intent(getActivity(), ScanActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the call log on every resume, so calls made from the dialog appear when the user
        // comes back.
        getRecentRecord();
        CommonSettingProvider.MainSet.setPhonestate(mContext, false);

    }

    @Override
    public void onPause() {
        // Cancelling here stops the main-thread callback from writing contactList and the adapter
        // while the fragment is not shown; the next onResume starts a fresh query.
        endLoading();
        if (recordSubscription != null) {
            recordSubscription.unsubscribe();
            recordSubscription = null;
        }
        super.onPause();
        // getActivity() is null once the fragment is detached, and in that case the call index is
        // not saved.
        if (getActivity() != null)
            CommonSettingProvider.MainSet.setCallIndex(getActivity(), CommonDatas.BoHaoFragment);
    }

    /**
     * Builds a three-item list dialog for one number, and the index passed to the click listener
     * picks the action: 0 calls, 1 opens SMS, 2 requests location sharing.
     */
    public void dialog(final String phoneNum) {
        String[] Items = new String[3];
        Items[0] = "呼叫";
        Items[1] = "信息/邮件";
        Items[2] = "请求位置分享";

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setItems(Items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:
                        call(phoneNum);
                        // Only an 11-character number is looked up by user name, and if that
                        // lookup fails sendMobileCode is sent with type 5 for the same number.
                        // Both success callbacks are empty, and this runs whether or not call()
                        // found the CALL_PHONE permission.
                        if (!"".equals(phoneNum) && phoneNum.length() == 11) {
                            MobileUserMgr.getUserName(phoneNum, new NetCallback() {
                                @Override
                                public void onSucceed(String msg) {
                                }

                                @Override
                                public void onFailure(int errorType, String msg) {
                                    MobileUserMgr.getInstance().sendMobileCode(5, phoneNum, new NetCallback() {
                                        @Override
                                        public void onSucceed(String msg) {

                                        }

                                        @Override
                                        public void onFailure(int errorType, String msg) {

                                        }
                                    });
                                }
                            });
                        }
                        break;
                    case 1:
                        sendSms(phoneNum);
                        break;
                    case 2:
                        //请求分享位置
                        LocationPreferences.getInstance().saveLocationShared(phoneNum, "");
                        LocationPreferences.getInstance().saveCurrentShared(phoneNum);
                        Intent intent = new Intent();
                        intent.setClass(getContext(), LocationActivity.class);
                        startActivity(intent);
                        break;
                    default:
                        break;
                }
            }
        });
        // The dialog can be dismissed with back or by touching outside, and dismissing without
        // choosing runs no action.
        Dialog dialog = builder.create();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * 调用子线程
     */
    private void getRecentRecord() {
        // Without READ_CALL_LOG the method only shows a toast: no subscription is made and the
        // list keeps its previous contents.
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_CALL_LOG) != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(getContext(), getString(R.string.no_pression_contact), Toast.LENGTH_LONG).show();
            return;
        }
        // The context is captured here on the main thread, so the io-thread query does not call
        // getContext() itself.
        final Context context = getContext();
        // The Subscription is kept so onPause can cancel a query that is still running.
        recordSubscription = Observable
                .create(new Observable.OnSubscribe<List<ContactRecord>>() {
                    @Override
                    public void call(Subscriber<? super List<ContactRecord>> subscriber) {
                        // The query runs on the io scheduler. The field and the adapter are
                        // updated only on the main thread.
                        List<ContactRecord> records = Contact.getRecentRecord(context);
                        subscriber.onNext(records);
                        subscriber.onCompleted();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<ContactRecord>>() {
                    @Override
                    public void call(List<ContactRecord> recordList) {
                        contactList = recordList;
                        contactAdapter.setData(recordList);
                    }
                });
    }

    private void call(String phoneNumber) {
        // ACTION_CALL starts the call directly with no dialer confirmation, so CALL_PHONE must be
        // granted; otherwise a toast is shown and nothing is dialled.
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) !=
                PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(getContext(), "获取失败，没有拨打电话权限", Toast.LENGTH_LONG).show();
            return;
        }
        Intent myIntentDial = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber));
        getContext().startActivity(myIntentDial);
    }

    private void sendSms(String mobileNumber) {
        // ACTION_SENDTO with an smsto: URI opens a messaging app addressed to the number; the user
        // writes and sends the message there.
        Uri uri = Uri.parse("smsto:" + mobileNumber); //联系人的号码
        Intent intentSMS = new Intent(Intent.ACTION_SENDTO, uri);
        startActivity(intentSMS);
    }
}
