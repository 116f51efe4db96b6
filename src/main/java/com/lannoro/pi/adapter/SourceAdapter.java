/*
 * Shows a list of shared items (local files, web addresses and map links) as RecyclerView rows,
 * each with an icon, a name, a formatted date and a checkbox that appears only while the shared
 * Utils.mIsDeleteMode flag is set. The adapter keeps its own copy of the entity list, which
 * setDate replaces wholesale and deleteItem or removeItem shrink. onBindViewHolder picks the name
 * and icon from the entity's type and URL, then sends checkbox changes, clicks and long clicks to
 * the single OnItemClickListener set through setListener.
 */
package com.lannoro.pi.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lannoro.foundation.util.share.Entity;
import com.lannoro.pi.R;
import com.lannoro.foundation.util.EsnFileUtils;
import com.lannoro.pi.views.layout.Utils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * Row positions passed to the listener index into sourceList, so they refer to this adapter's copy
 * rather than to the list given to the constructor.
 */
public class SourceAdapter extends RecyclerView.Adapter<SourceAdapter.ViewHolder> {
    private static final String TAG = "SourceAdapter";
    private Context context;
    private List<Entity> sourceList = new ArrayList<>();
    private OnItemClickListener listener;

    public SourceAdapter(Context context, List<Entity> mList) {
        this.context = context;
        // Copies the element references into a new list, so later adding or removing on the
        // caller's list does not change what the adapter shows.
        this.sourceList.addAll(mList);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_sync_package, parent, false);
        // Stores the view type on the row view as its tag.
        itemView.setTag(viewType);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // Checkboxes are only shown in delete mode
        holder.checkBox.setVisibility(Utils.mIsDeleteMode ? View.VISIBLE : View.GONE);
        Log.e("Tag", "Utils.mIsDeleteMode =" + Utils.mIsDeleteMode);
        Entity item = sourceList.get(position);
        final String path = item.url;
        // type 1: file, 3: web address, 2: map link
        if (item.type == 1) {
            final File file = new File(path);
            // Takes the text after the last dot and lowercases it, for example "song.MP3" gives
            // "mp3"; a name with no dot has lastIndexOf -1, so the whole lowercased name becomes
            // the suffix and falls through to the generic icon.
            String suffx = file.getName().substring(file.getName().lastIndexOf(".")+1,file.getName().length()).toLowerCase();
            holder.tvName.setText((file.getName()));
            // A preview bitmap from the file takes priority; the suffix-based icons are used only
            // when no preview can be made.
            Bitmap bitmap = EsnFileUtils.preView(file.getPath());
            if (bitmap != null) {
                holder.ivIcon.setImageBitmap(bitmap);
            } else {
                if(suffx.equals("m4a") || suffx.equals("mp3")|| suffx.equals("mid") || suffx.equals("flac") || suffx.equals("xmf") || suffx.equals("ogg") ||suffx.equals("wav")){
                    holder.ivIcon.setImageResource(R.drawable.music_default);
                }else if(suffx.equals("3gp") || suffx.equals("mp4") || suffx.equals("mov")){
                    holder.ivIcon.setImageResource(R.drawable.ic_video);
                }else {
                    holder.ivIcon.setImageResource(R.drawable.mm_title_btn_menu_normal);
                }
            }
        } else if (item.type == 3) {
            // Web-address rows all show the same fixed label instead of the URL.
            holder.tvName.setText("网络地址");
            holder.ivIcon.setImageResource(R.drawable.ic_file_url);

        } else if (item.type == 2) {
            // Only links whose URL contains one of these two map hosts show the entity's own name;
            // any other map link gets a fixed label.
            if (path.contains("map.baidu.com")) {
                holder.tvName.setText(item.getName());
            } else if (path.contains(".amap.com")) {
                holder.tvName.setText(item.getName());
            } else {
                holder.tvName.setText("未知地图");
            }
            holder.ivIcon.setImageResource(R.drawable.ic_file_map);
        }
        // Detached first because the row may be recycled: setChecked in setCheck would otherwise
        // fire the previous binding's listener and report a change that the user never made.
        holder.checkBox.setOnCheckedChangeListener(null);
        setCheck(holder, item);
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (listener != null)
                    listener.onCheckBoxClick(position, holder.itemView);
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onItemClick(position, holder.progressBar, holder.itemView);
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (listener != null)
                    listener.onItemLongClick(position, holder.itemView);
                // Returning false leaves the long press unconsumed, so the framework may also
                // deliver the ordinary click when the finger lifts.
                return false;
            }
        });
        // Tags the progress bar with its position so a listener holding the bar can tell which row
        // it belongs to.
        holder.progressBar.setTag(position);
    }

    private void setCheck(ViewHolder holder, Entity item) {
        // item.date is read as milliseconds since the epoch and shown in minute precision.
        holder.tvDate.setText(new SimpleDateFormat("yyyy.MM.dd HH:mm").format(new Date(item.date)));
        holder.checkBox.setChecked(item.isSelect);
    }

    public void setDate(List<Entity> list) {
        sourceList.clear();
        sourceList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Removes only the first element that Entity's equals matches, then redraws the whole list.
     */
    public void deleteItem(Entity entity) {
        sourceList.remove(entity);
        notifyDataSetChanged();
    }

    /**
     * Removes every element whose getUrl() equals the given entity's URL, not just the first.
     * Unlike deleteItem it does not notify the adapter itself.
     */
    public void removeItem(Entity entity) {
        for (Iterator<Entity> iterator = sourceList.iterator(); iterator.hasNext(); ) {
            Entity bean = iterator.next();
            if (bean.getUrl().equals(entity.getUrl())) {
                // Remove the current element from the iterator and the list.
                iterator.remove();
            }
        }
    }

    @Override
    public int getItemCount() {
        return sourceList.size();
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private View rootView;
        private TextView tvName;
        private TextView tvDate;
        private CheckBox checkBox;
        private ProgressBar progressBar;
        private ImageView ivIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            rootView = itemView.findViewById(R.id.root);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvDate = (TextView) itemView.findViewById(R.id.tv_date);
            checkBox = (CheckBox) itemView.findViewById(R.id.rb_sync);
            progressBar = (ProgressBar) itemView.findViewById(R.id.item_progress);
            ivIcon = (ImageView) itemView.findViewById(R.id.iv_icon);
        }

        public CheckBox getCheckBox() {
            return checkBox;
        }
    }

    public interface OnItemClickListener {
        void onCheckBoxClick(int position, View view);

        void onItemClick(int position, ProgressBar progressBar, View rootView);

        void onItemLongClick(int position, View view);
    }
}
