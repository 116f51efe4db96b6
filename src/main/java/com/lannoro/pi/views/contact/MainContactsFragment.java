/*
 * Shows the phone's recent call records in a list and offers call, message and location-request
 * actions for a tapped number. Records are reloaded through Contact.getRecentRecord on every
 * onResume, only when READ_CALL_LOG is granted, and pushed into the adapter. Tapping a row opens a
 * three-item chooser dialog. The choices place a call, open an SMS composer through an smsto URI,
 * or mark the number as the location-sharing target and open LocationActivity. MainSet settings
 * are written on view creation, resume and pause.
 */
package com.lannoro.pi.views.contact;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import androidx.core.app.ActivityCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.Toast;

import com.lannoro.auto.assistant.LocationActivity;
import com.lannoro.auto.assistant.MainActivity;
import com.lannoro.common.contact.Contact;
import com.lannoro.common.preferences.LocationPreferences;
import com.lannoro.common.telephone.ContactRecord;
import com.lannoro.pi.R;
import com.lannoro.pi.adapter.RecentRecordAdapter;
import com.lannoro.pi.utils.CommonDatas;
import com.lannoro.tools.settingprovider.CommonSettingProvider.MainSet;
import com.lannoro.pi.views.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class MainContactsFragment extends BaseFragment implements OnItemClickListener {

	private List<ContactRecord> contactList = new ArrayList<ContactRecord>();
	private RecentRecordAdapter contactAdapter;
	private Context mContext;
	private ListView mListView;
	private MainActivity mainActivity;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The cast requires the host activity to be a MainActivity; any other host throws
		// ClassCastException.
		mainActivity = (MainActivity) getActivity();
		View view = inflater.inflate(R.layout.activity_ren_bohao, container,
				false);
		mContext = this.getActivity();
		initView(view);
		return view;
	}

	private void initView(View view) {
		// The adapter starts with the empty contactList; getRecentRecord later hands it each newly
		// loaded list through setData.
		contactAdapter = new RecentRecordAdapter(this.getContext(), contactList);
		mListView = (ListView) view.findViewById(R.id.ren_bohao_list);
		mListView.setOnItemClickListener(this);
		mListView.setAdapter(contactAdapter);

		MainSet.setPhonestate(mContext, false);

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Reads the number from contactList, the list last passed to the adapter.
		dialog(contactList.get(position).getNumber());
	}

	@Override
	public void onResume() {
		super.onResume();
		getRecentRecord();
		MainSet.setPhonestate(mContext, false);
	}

	@Override
	public void onPause() {
		endLoading();
		super.onPause();
		if (getActivity() != null) {
			// Records this fragment's index as the call index when leaving; getActivity is null
			// once the fragment is detached, hence the check.
			MainSet.setCallIndex(getActivity(), CommonDatas.BoHaoFragment);
		}
	}

	// 对号码弹出呼叫、信息、位置请求选项
	public void dialog(final String phoneNum) {
		String[] items = { "呼叫", "信息/邮件", "请求位置分享" };
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setItems(items, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// which is the index into items: 0 calls, 1 opens messaging, 2 requests location.
				switch (which) {
				case 0:
                    call(phoneNum);
					break;
				case 1:
					sendSms(phoneNum);
					break;
				case 2:
					// Same preference writes as the confirm path in LastReceiverActivity, but this
					// path opens LocationActivity instead of MainActivity.
					LocationPreferences.getInstance().saveLocationShared(
							phoneNum, "");
					LocationPreferences.getInstance().saveCurrentShared(
							phoneNum);

					Intent intent = new Intent();
					intent.setClass(getContext(), LocationActivity.class);
					startActivity(intent);
					break;
				}
			}
		});
		Dialog dialog = builder.create();
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
	}
	
	
	
	   private void getRecentRecord(){
		   // Without READ_CALL_LOG a toast is shown and the list keeps whatever it last held.
		   if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_CALL_LOG) != PackageManager.PERMISSION_GRANTED) {
				Toast.makeText(getContext(), "获取失败，没有通讯录权限", Toast.LENGTH_LONG).show();
				return;
		   }

		contactList = Contact.getRecentRecord(getContext());
		contactAdapter.setData(contactList);

	   }
	   private void call(String phoneNumber){
		   // ACTION_CALL places the call directly and requires CALL_PHONE, so without it the
		   // method only shows a toast.
		   if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
				Toast.makeText(getContext(), "获取失败，没有拨打电话权限", Toast.LENGTH_LONG).show();
				return;
		   }

		   Intent intent = new Intent(Intent.ACTION_CALL,Uri.parse("tel:" + phoneNumber));
		   getContext().startActivity(intent);
	   }

	   private void sendSms(String phoneNumber){


	   	// ACTION_SENDTO with an smsto: URI opens a messaging app's compose screen for the number;
	   	// nothing is sent from here, so no permission check precedes it.
	   	String url = "smsto:"+phoneNumber;
	   	Uri uri = Uri.parse(url);
		   // 创建Intent
		   Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
		   // 启动Intent
		   startActivity(intent);
	   }
}
