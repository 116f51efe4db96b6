/*
 * Drives a phone dial pad screen: keypad buttons insert characters into an editable number field
 * at the cursor, and the list below shows recent call records while the field is empty and
 * T9-filtered contacts once it has text. Recent records load in onCreate only when call-log
 * permission is granted, and a handler message posted at the end of initView attaches their
 * adapter. Tapping a list row or the number field opens an action sheet for calling, messaging or
 * location sharing for that number. The side phone button calls the typed number directly instead.
 */
package com.lannoro.auto.assistant;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.core.app.ActivityCompat;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lannoro.tools.toast.IStartingEngding;
import com.lannoro.common.contact.Contact;
import com.lannoro.common.entity.T9ContactInfo;
import com.lannoro.common.manager.MobileTelephonMgr;
import com.lannoro.common.manager.MobileUserMgr;
import com.lannoro.common.net.NetCallback;
import com.lannoro.common.preferences.LocationPreferences;
import com.lannoro.common.telephone.ContactRecord;
import com.lannoro.common.utils.StringUtils;
import com.lannoro.pi.R;
import com.lannoro.pi.adapter.RecentRecordAdapter;
import com.lannoro.pi.adapter.T9Adapter;
import com.lannoro.tools.toast.ActionSheetDialog;
import com.lannoro.pi.utils.MyUtil;
import com.lannoro.pi.views.BaseFragmentActivity;

import java.util.ArrayList;
import java.util.List;

public class DialActivity extends BaseFragmentActivity implements View.OnClickListener {


    private Context mContext;
    private EditText phoneText;
    private ListView mListView;
    private T9Adapter adapter;




    /**
     * Recent call records, or an empty list when READ_CALL_LOG was not granted at creation; row
     * clicks index it directly while the field is empty.
     */
    List<ContactRecord> mRencentlist;
    /**
     * Starts empty and is replaced by the contact list from MobileTelephonMgr when the T9 adapter
     * is first built.
     */
    List<T9ContactInfo> mSearchlist;
    RecentRecordAdapter recent_adapter;
    /**
     * Created during construction on the main thread, so the no-argument Handler binds to the main
     * looper; message 1 creates and attaches the recent-record adapter on first delivery and
     * afterwards only refreshes it.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (recent_adapter == null){
                        recent_adapter = new RecentRecordAdapter(mContext,mRencentlist);
                        mListView.setAdapter(recent_adapter);
                        recent_adapter.notifyDataSetChanged();
                    }else {
                        recent_adapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
    };




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dial);
        MyUtil.setStatusBarColor(this);
        mContext = this;

        // Without call-log permission no records are queried and the recent list stays empty.
        mRencentlist = ActivityCompat.checkSelfPermission(this, android.Manifest.permission.READ_CALL_LOG) == PackageManager.PERMISSION_GRANTED
                ? Contact.getRecentRecord(this) : new ArrayList<ContactRecord>();
        mSearchlist = new ArrayList<>();
        initView();
    }

    private void initView() {

        ImageView deleteView = (ImageView) findViewById(R.id.delete);
        TextView deleteTextView = (TextView) findViewById(R.id.tv_delete);
        mListView = (ListView) findViewById(R.id.ren_bohao_list);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // An empty field means the recent adapter is showing, so the position indexes
                // mRencentlist; otherwise the number is read from the clicked row's phone text
                // view.
                if (phoneText.getText().toString().equals("")) {

                    dialog(mRencentlist.get(position).getNumber());

                }else{
                    TextView phoneTxt = (TextView) view.findViewById(R.id.record_list_phone);
                    String numberStr = phoneTxt.getText().toString();
                    dialog(numberStr);
                }

            }
        });

        phoneText = (EditText) findViewById(R.id.bohao_phone_text);
        phoneText.setOnClickListener(this);
        phoneText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // T9 filtering only runs when the contact list is non-null and has at least one
                // entry. The first change builds and attaches the adapter, then filters by the
                // typed text.
                if ((MobileTelephonMgr.getInstance().getContactInfo() != null)
                        && (MobileTelephonMgr.getInstance().getContactInfo().size() >= 1)) {
                    if (adapter == null) {
                        adapter = new T9Adapter(DialActivity.this);
                        mSearchlist = MobileTelephonMgr.getInstance().getContactInfo();
                        adapter.assignment(mSearchlist);
                        mListView.setAdapter(adapter);
                        mListView.setTextFilterEnabled(true);
                        adapter.getFilter().filter(s);
                    } else {
                        // Reattached on every change because clearing the field swaps the list
                        // back to the recent adapter.
                        mListView.setAdapter(adapter);
                        adapter.getFilter().filter(s);
                    }
                }

                // Clearing the field restores the recent-record list; this runs after the T9
                // branch, so it overrides the adapter just set.
                if (phoneText.getText().toString().equals("")){
                    if (recent_adapter != null){
                        mListView.setAdapter(recent_adapter);
                        recent_adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        Button btn_0 = (Button) findViewById(R.id.btn_0);
        Button btn_1 = (Button) findViewById(R.id.btn_1);
        Button btn_2 = (Button) findViewById(R.id.btn_2);
        Button btn_3 = (Button) findViewById(R.id.btn_3);
        Button btn_4 = (Button) findViewById(R.id.btn_4);
        Button btn_5 = (Button) findViewById(R.id.btn_5);
        Button btn_6 = (Button) findViewById(R.id.btn_6);
        Button btn_7 = (Button) findViewById(R.id.btn_7);
        Button btn_8 = (Button) findViewById(R.id.btn_8);
        Button btn_9 = (Button) findViewById(R.id.btn_9);
        Button btn_10 = (Button) findViewById(R.id.btn_10);
        Button btn_12 = (Button) findViewById(R.id.btn_12);

        // Only keys 2 to 9 get the two-colour label; the other keys keep their layout text.
        btn_2.setText(getBuild(btn_2.getText().toString()));
        btn_3.setText(getBuild(btn_3.getText().toString()));
        btn_4.setText(getBuild(btn_4.getText().toString()));
        btn_5.setText(getBuild(btn_5.getText().toString()));
        btn_6.setText(getBuild(btn_6.getText().toString()));
        btn_7.setText(getBuild(btn_7.getText().toString()));
        btn_8.setText(getBuild(btn_8.getText().toString()));
        btn_9.setText(getBuild(btn_9.getText().toString()));

        findViewById(R.id.btn_right_side_pho).setOnClickListener(this);
        findViewById(R.id.iv_setting_back).setOnClickListener(this);
        ImageView btn_right_side_del = (ImageView) findViewById(R.id.btn_right_side_del);
        btn_right_side_del.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // A long press clears the whole number; returning false leaves the event
                // unconsumed.
                phoneText.setText("");
                return false;
            }
        });
        deleteTextView.setOnClickListener(this);
        btn_1.setOnClickListener(this);
        btn_2.setOnClickListener(this);
        btn_3.setOnClickListener(this);
        btn_4.setOnClickListener(this);
        btn_5.setOnClickListener(this);
        btn_6.setOnClickListener(this);
        btn_7.setOnClickListener(this);
        btn_8.setOnClickListener(this);
        btn_9.setOnClickListener(this);
        btn_10.setOnClickListener(this);
        btn_0.setOnClickListener(this);
        btn_12.setOnClickListener(this);
        btn_right_side_del.setOnClickListener(this);
        deleteView.setOnClickListener(this);
        phoneText.setOnClickListener(this);

        // Queued rather than handled now, so the recent adapter is attached after onCreate
        // returns, on a later pass of the main loop.
        handler.sendEmptyMessage(1);
    }

    /**
     * No-op start and finish callbacks handed to each ActionSheetDialog.
     */
    private IStartingEngding iStartingEngding = new IStartingEngding() {

        @Override
        public void start() {

        }

        @Override
        public void finish() {

        }

    };

    /**
     * Shows a non-cancelable action sheet for phoneNum with call, message and location-share
     * items; of the three, only the call item makes network requests.
     */
    public void dialog(final String phoneNum) {

        new ActionSheetDialog(this, iStartingEngding)
                .builder().setTitle("请选择操作")
                .setCancelable(false).setCanceledOnTouchOutside(false)
                .addSheetItem("呼叫", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                call(phoneNum);


                                // Only numbers of exactly 11 characters are looked up; if
                                // getUserName reports failure, sendMobileCode is sent with code 5
                                // for the same number, and every success and failure callback
                                // below does nothing.
                                if (!"".equals(phoneNum) && phoneNum.length() == 11) {
                                    MobileUserMgr.getUserName(phoneNum, new NetCallback() {
                                        @Override
                                        public void onSucceed(String response) {
                                        }

                                        @Override
                                        public void onFailure(int error, String msg) {

                                            MobileUserMgr.getInstance().sendMobileCode(5, phoneNum, new NetCallback() {
                                                @Override
                                                public void onSucceed(String response) {

                                                }
                                                @Override
                                                public void onFailure(int error, String msg) {

                                                }
                                            });

                                        }
                                    });
                                }

                            }
                        }).addSheetItem("信息", ActionSheetDialog.SheetItemColor.Blue,
                new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        sendSms(phoneNum);
                    }
                }).addSheetItem("请求位置分享", ActionSheetDialog.SheetItemColor.Blue,
                new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        // An empty number closes the sheet silently; one failing
                        // StringUtils.checkPhoneNumber gets a toast and nothing is saved.
                        if (TextUtils.isEmpty(phoneNum)) return;
                        if (!StringUtils.checkPhoneNumber(phoneNum)) {
                            Toast.makeText(DialActivity.this, "手机号码不正确", Toast.LENGTH_SHORT).show();
                        } else {
                            // Stores the number as both shared and current in LocationPreferences,
                            // then hands it to MainActivity through the source and data extras and
                            // finishes this screen.
                            LocationPreferences.getInstance().saveLocationShared(phoneNum, "");
                            LocationPreferences.getInstance().saveCurrentShared(phoneNum);
                            Intent intent = new Intent(DialActivity.this, MainActivity.class);
                            intent.putExtra("source","DialActivity");
                            intent.putExtra("data",phoneNum);
                            startActivity(intent);
                            finish();
                        }

                    }
                }).show();




    }


    /**
     * Colours the first character black and the rest grey #5b5b5c, for example "2ABC" gives a
     * black "2" and a grey "ABC"; value must have at least one character or the first setSpan is
     * out of range.
     */
    public SpannableStringBuilder getBuild(String value) {

        SpannableStringBuilder spannableString = new SpannableStringBuilder(value);
        ForegroundColorSpan w = new ForegroundColorSpan(Color.BLACK);
        ForegroundColorSpan g = new ForegroundColorSpan(Color.parseColor("#5b5b5c"));
        spannableString.setSpan(w, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(g, 1, value.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        return spannableString;

    }

    private void input(String value) {

        // Caps the field at 15 characters, ignoring presses beyond that, and inserts at the
        // cursor: "138" with cursor 1 and value "5" becomes "1538" with cursor 2.
        if (phoneText.getText().toString().length() < 15) {
            int index = phoneText.getSelectionStart();
            String phone = phoneText.getText().toString();
            String str1 = phone.substring(0, index);
            String str2 = phone.substring(phoneText.getSelectionStart(), phone.length());
            // setText fires onTextChanged, so each key press refilters the list; the next line
            // then places the cursor just after the inserted character.
            phoneText.setText(str1 + value + str2);
            phoneText.setSelection(index + 1, index + 1);
        }
    }

    private void delete() {
        // Removes the character before the cursor: "1538" with cursor 2 becomes "138" with cursor
        // 1; at cursor 0 nothing changes.
        int index = phoneText.getSelectionStart();

        if (index > 0) {
            String telstr = phoneText.getText().toString();
            String str1 = telstr.substring(0, index - 1);
            String str2 = telstr.substring(phoneText.getSelectionStart(), telstr.length());
            phoneText.setText(str1 + str2);
            phoneText.setSelection(index - 1, index - 1);

        }
    }


    /**
     * Encodes the number into a tel: URI and places the call with ACTION_CALL; without CALL_PHONE
     * permission it returns with no feedback.
     */
    private void call(String tel) {
        Intent intent = new Intent(Intent.ACTION_CALL, Uri
                .parse("tel:" + Uri.encode(tel)));
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        startActivity(intent);
    }


    private void sendSms(String smsBody) {
        // The argument becomes the smsto: recipient, so ACTION_SENDTO opens a messaging app
        // addressed to that number with no body.
        Uri smsToUri = Uri.parse("smsto:" + smsBody);
        Intent intent = new Intent(Intent.ACTION_SENDTO, smsToUri);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.tv_delete:
                phoneText.setText("");
                break;
            // Keypad buttons insert their view tag rather than their label, since keys 2 to 9
            // carry spanned label text.
            case R.id.btn_1:
                input(v.getTag().toString());
                break;
            case R.id.btn_2:
                input(v.getTag().toString());
                break;
            case R.id.btn_3:
                input(v.getTag().toString());
                break;
            case R.id.btn_4:
                input(v.getTag().toString());
                break;
            case R.id.btn_5:
                input(v.getTag().toString());
                break;
            case R.id.btn_6:
                input(v.getTag().toString());
                break;
            case R.id.btn_7:
                input(v.getTag().toString());
                break;
            case R.id.btn_8:
                input(v.getTag().toString());
                break;
            case R.id.btn_9:
                input(v.getTag().toString());
                break;
            case R.id.btn_10:
                input(v.getTag().toString());
                break;
            case R.id.btn_0:
                input(v.getTag().toString());
                break;
            case R.id.btn_12:
                input(v.getTag().toString());
                break;
            case R.id.btn_right_side_del:
                delete();
                break;
            // Unlike delete(), this trims the last character whatever the cursor position and
            // moves the cursor to the end: "138" becomes "13" with cursor 2.
            case R.id.delete:
                String str = phoneText.getText().toString();
                if (TextUtils.isEmpty(str)) return;
                phoneText.setText(str.substring(0,str.length() - 1));
                phoneText.requestFocus();
                phoneText.setSelection(str.length() - 1);
                break;
            // Calls the typed number directly, skipping the action sheet.
            case R.id.btn_right_side_pho:
                call(phoneText.getText().toString());
                break;
            case R.id.iv_setting_back:
                finish();
                break;
            // Tapping the number field opens the action sheet for whatever is typed, even when it
            // is empty.
            case R.id.bohao_phone_text:
                dialog(phoneText.getText().toString());
                break;
        }
    }
}
