/*
 * Shows a list of strings as dialog rows, each with a title and an unbind area whose click reports
 * the row position to a ClickListener set through setListener. It keeps the caller's list itself,
 * so changes the caller makes appear after the adapter is notified.
 */
package com.lannoro.pi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lannoro.pi.R;

import java.util.List;

public class VehicleNumberAdapter extends BaseAdapter {

    List<String> datas;
    Context context;
    private ClickListener mListener;

    public VehicleNumberAdapter(Context context, List<String> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, but getItem and getView still index it directly.
        return datas == null ? 0 : datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        MyViewHolder holder;
        // Reuses a recycled row and its holder from the view tag, inflating only when there is
        // none.
        if (convertView == null) {
            holder = new MyViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_dialog_choice, parent, false);
            holder.title = (TextView) convertView.findViewById(R.id.title);
            holder.unbind = (LinearLayout) convertView.findViewById(R.id.unbind);
            convertView.setTag(holder);
        } else {
            holder = (MyViewHolder) convertView.getTag();
        }
        String s = datas.get(position);
        holder.title.setText(s);

        // Set again on each call so a recycled row reports its current position rather than the
        // one it was first built for.
        holder.unbind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.click(position);
            }
        });
        return convertView;
    }


    class MyViewHolder {
        TextView title;
        LinearLayout unbind;
    }


    public interface ClickListener {
        void click(int position);
    }

    public void setListener(ClickListener listener) {
        this.mListener = listener;
    }
}
