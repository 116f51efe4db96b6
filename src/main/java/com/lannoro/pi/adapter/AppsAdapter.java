/*
 * Shows one row for each AppInfo in the list it was given: an icon from a local drawable or loaded
 * from a URL, the app name, and a cancel button. Presses of that button are handed to the
 * ClickListener with the row's position.
 */
package com.lannoro.pi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lannoro.pi.R;
import com.lannoro.pi.bean.AppInfo;

import java.util.List;

/** The car's apps: icon, name and an uninstall button that reports the row to the ClickListener. */
public class AppsAdapter extends BaseAdapter {

    /**
     * Receives the position of the row whose cancel button was pressed.
     */
    public interface ClickListener {
        void click(int position);
    }

    private final Context context;
    private final List<AppInfo> apps;
    private ClickListener listener;

    public AppsAdapter(Context context, List<AppInfo> apps) {
        this.context = context;
        this.apps = apps;
    }

    public void setListener(ClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return apps.size();
    }

    @Override
    public Object getItem(int position) {
        return apps.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Rows are reused, so a new view is inflated only when there is none to recycle.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_car_app, parent, false);
        }
        AppInfo app = apps.get(position);
        ImageView icon = convertView.findViewById(R.id.item_app_icon);
        if (app.getAppIcon() != null) {
            // A recycled row may still have a Glide load pending from its earlier bind; clearing
            // it first stops that load from later overwriting the local drawable.
            Glide.with(context).clear(icon);
            icon.setImageDrawable(app.getAppIcon());
        } else {
            Glide.with(context).load(app.getIconUrl()).into(icon);
        }
        ((TextView) convertView.findViewById(R.id.item_app_name)).setText(app.getAppName());
        // The lambda is set again on every bind, so it always carries the position this row was
        // last bound to.
        convertView.findViewById(R.id.button_cancel).setOnClickListener(v -> {
            // With no listener set, the press is ignored.
            if (listener != null) listener.click(position);
        });
        return convertView;
    }
}
