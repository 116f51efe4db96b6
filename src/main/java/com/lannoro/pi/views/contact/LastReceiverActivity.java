/*
 * Lists past location-request recipients stored in shared preferences and lets the user send a new
 * request to one of them. onResume reads a JSON string under key "record" from the "SAVE_LOCATION"
 * preferences and parses it with Gson into a LastLocationRecord. Its records replace the contents
 * of dataInfo, which the adapter reads directly, and notifyDataSetChanged redraws the list.
 * Tapping a row opens a confirmation dialog. Confirming stores that row's number as the shared and
 * current location target and opens MainActivity with it. A code-built label is shown instead of
 * the list when there are no rows.
 */
package com.lannoro.pi.views.contact;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lannoro.auto.assistant.MainActivity;
import com.lannoro.common.contact.Contact;
import com.lannoro.foundation.entity.LastLocationRecord;
import com.lannoro.foundation.entity.Record;
import com.lannoro.common.preferences.LocationPreferences;
import com.lannoro.pi.R;
import com.lannoro.pi.utils.MyUtil;
import com.lannoro.pi.views.BaseFragmentActivity;
import com.lannoro.pi.widget.AlertDialog;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class LastReceiverActivity extends BaseFragmentActivity implements AdapterView.OnItemClickListener, View.OnClickListener {


    private MyAdapter mAdapter;
    /**
     * Backing list shared by the adapter and the click handler; created empty in onCreate before
     * findViews, so the adapter never reads a null list.
     */
    private List<Record> dataInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lastreceiver);
        MyUtil.setStatusBarColor(this);
        dataInfo = new ArrayList<Record>();
        findViews();
    }

    private void findViews() {
        ListView listView = (ListView) findViewById(R.id.car_main_choice);
        findViewById(R.id.iv_setting_back).setOnClickListener(this);

        //emptyView
        mAdapter = new MyAdapter();
        // Empty-state label built in code; it must be added to the ListView's parent so
        // setEmptyView can show it in the list's place when getCount returns zero.
        TextView tv = new TextView(this);
        // -1 is MATCH_PARENT, so the label fills the parent in both directions.
        tv.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        tv.setText("暂时没有本地请求记录");
        tv.setGravity(Gravity.CENTER);
        // Starts hidden; the ListView switches its visibility itself based on the adapter's count.
        tv.setVisibility(View.GONE);
        tv.setTextColor(Color.parseColor("#23aafb"));
        tv.setTextSize(24);
        ((ViewGroup) listView.getParent()).addView(tv);
        listView.setEmptyView(tv);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_setting_back:
                finish();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
        new AlertDialog(this).builder()
                .setTitle("发起位置请求")
                .setMsg("确定是否立即发出位置请求？")
                .setPositiveButton("确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Looks up the record only when the user confirms, using the position
                        // captured when the row was tapped.
                        String num = dataInfo.get(position).number;

                        // Stores an empty location value for this number and then marks it as the
                        // current shared target, before MainActivity is opened.
                        LocationPreferences.getInstance().saveLocationShared(num, "");
                        LocationPreferences.getInstance().saveCurrentShared(num);

                        Intent intent = new Intent(LastReceiverActivity.this, MainActivity.class);
                        // MainActivity receives the number under "data", with "source" set to
                        // "DialActivity".
                        intent.putExtra("source", "DialActivity");
                        intent.putExtra("data", num);
                        startActivity(intent);
                    }
                })
                .setNegativeButton("取消", new View.OnClickListener() {
                    // The cancel handler is empty, so cancelling changes no state.
                    @Override
                    public void onClick(View v) {
                    }
                }).show();


    }

    @Override
    protected void onResume() {
        super.onResume();

        //分享记录
        SharedPreferences locationPreference = getSharedPreferences("SAVE_LOCATION", MODE_PRIVATE);
        // Runs on every resume, so records saved while this screen was hidden appear on return.
        // When the stored string is missing or empty, the list keeps its current rows.
        if (!TextUtils.isEmpty(locationPreference.getString("record", ""))) {
            String ur = locationPreference.getString("record", "");
            Gson gson = new Gson();
            // Gson maps the JSON onto LastLocationRecord, whose data field holds the record list.
            LastLocationRecord lastLocationRecord = gson.fromJson(ur, LastLocationRecord.class);
            List<Record> datas = lastLocationRecord.data;
            // Clearing and refilling keeps the same list instance the adapter reads, rather than
            // swapping the reference.
            dataInfo.clear();
            dataInfo.addAll(datas);
            mAdapter.notifyDataSetChanged();
        }

    }

    private class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return dataInfo.size();
        }

        @Override
        public Object getItem(int position) {
            return dataInfo.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position doubles as the item id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // A row is inflated and its three TextViews cached in a ViewHolder tag only when there
            // is no recycled view to reuse.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(LastReceiverActivity.this).inflate(R.layout.item_auto_list_car, null);
                holder.tv = (TextView) convertView.findViewById(R.id.auto_list_name_contact);
                holder.tv2 = (TextView) convertView.findViewById(R.id.auto_list_loc);
                holder.tvDistance = (TextView) convertView.findViewById(R.id.auto_list_loc2);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            Record record = dataInfo.get(position);
            // Shows the contact name for the number when one is found, otherwise the raw number.
            String aName = Contact.queryNameByNum(record.number, LastReceiverActivity.this);
            if (TextUtils.isEmpty(aName)) {
                holder.tv.setText(record.number);
            } else {
                holder.tv.setText(aName);
            }
            holder.tv2.setText(record.time);
            // The distance is set to "" explicitly so a recycled row does not keep the previous
            // record's distance.
            if (!TextUtils.isEmpty(record.getDistance())) {
                holder.tvDistance.setText(record.getDistance());
            } else {
                holder.tvDistance.setText("");
            }

            return convertView;
        }

        class ViewHolder {
            TextView tv, tv2, tvDistance;
        }
    }


}
