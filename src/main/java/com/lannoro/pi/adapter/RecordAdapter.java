/*
 * Shows RecordContactData call entries in a RecyclerView, one row per entry with a fixed avatar
 * and the call name, number and duration. ButterKnife fills the views in the holder's constructor,
 * and onBindViewHolder fills the rows from the list, which is kept by reference and must not be
 * null.
 */
package com.lannoro.pi.adapter;

import android.content.Context;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannoro.pi.R;
import com.lannoro.pi.bean.RecordContactData;

import java.util.List;

public class RecordAdapter extends RecyclerView.Adapter<RecordAdapter.ViewHolder> {

    private Context context;

    private List<RecordContactData> recordContactDatas;

    public RecordAdapter(Context context, List<RecordContactData> recordContactDatas) {
        this.context = context;
        this.recordContactDatas = recordContactDatas;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.record_item_data, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Every row gets the same drawable, set on each bind.
        holder.contactImg.setImageResource(R.drawable.eaxin_ren_logo);

        holder.contactName.setText(recordContactDatas.get(position).getCallName());

        holder.contactNumber.setText(recordContactDatas.get(position).getCallNumber());

        // The time view shows getCallDuration, not a call timestamp.
        holder.contactTime.setText(recordContactDatas.get(position).getCallDuration());
    }

    @Override
    public int getItemCount() {
        return recordContactDatas.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.contact_img)
        AppCompatImageView contactImg;
        @BindView(R.id.contact_name)
        TextView contactName;
        @BindView(R.id.contact_number)
        TextView contactNumber;
        @BindView(R.id.contact_time)
        TextView contactTime;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the four @BindView fields; this must run before onBindViewHolder touches them.
            ButterKnife.bind(this, itemView);

        }
    }
}
