/*
 * Lists FileInfo entries, each as an icon, a name and a check box. The check box is visible only
 * while the shared delete-mode flag is on. Taps, long presses and check-box clicks are all passed
 * to the listeners with the row's position at the moment of the click. The adapter never changes
 * the data itself.
 */
package com.lannoro.pi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannoro.foundation.util.share.FileInfo;
import com.lannoro.pi.R;
import com.lannoro.pi.views.layout.Utils;

import java.util.ArrayList;
import java.util.List;

/** The phone's documents to share: icon, name, and a check box shown in delete (select) mode. */
public class CategoryPictureAdapter extends RecyclerView.Adapter<CategoryPictureAdapter.ViewHolder> {

    public interface onItemClickListener {
        void itemClick(View view, int pos);

        void itemLongClick(View view, int pos);
    }

    public interface onItemCheckBoxListener {
        void itemChanged(View view, int pos);
    }

    private final Context context;
    /**
     * Starts as an empty list, so the adapter shows no rows until setData is called.
     */
    private List<FileInfo> files = new ArrayList<>();
    private onItemClickListener itemClickListener;
    private onItemCheckBoxListener checkBoxListener;

    public CategoryPictureAdapter(Context context) {
        this.context = context;
    }

    /**
     * Stores the caller's list itself rather than a copy; later edits to that list only appear
     * after another notify.
     */
    public void setData(List<FileInfo> files) {
        this.files = files;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setOnItemBoxClickListener(onItemCheckBoxListener listener) {
        checkBoxListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_category_file, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        FileInfo file = files.get(position);
        holder.icon.setImageDrawable(file.icon);
        holder.name.setText(file.fileName);
        // The flag is read at bind time, so switching delete mode needs a data-set notify for
        // existing rows to show or hide their boxes.
        holder.checkBox.setVisibility(Utils.mIsDeleteMode ? View.VISIBLE : View.GONE);
        // Shows file.isChecked; a click on the box does not write back to it, and only reports the
        // click to the listener.
        holder.checkBox.setChecked(file.isChecked);
        holder.itemView.setOnClickListener(v -> {
            // getAdapterPosition is read at click time, so a row moved by inserts or removals
            // reports its current index rather than the index it was bound with.
            if (itemClickListener != null) itemClickListener.itemClick(v, holder.getAdapterPosition());
        });
        holder.itemView.setOnLongClickListener(v -> {
            if (itemClickListener != null) itemClickListener.itemLongClick(v, holder.getAdapterPosition());
            // Returning true consumes the long press, so no ordinary click follows it.
            return true;
        });
        holder.checkBox.setOnClickListener(v -> {
            if (checkBoxListener != null) checkBoxListener.itemChanged(v, holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView icon;
        private final TextView name;
        private final CheckBox checkBox;

        public ViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_icon);
            name = itemView.findViewById(R.id.tv_name);
            checkBox = itemView.findViewById(R.id.rb_sync);
        }

        /**
         * Exposes the box so callers holding a holder can read or set its state directly.
         */
        public CheckBox getCheckBox() {
            return checkBox;
        }
    }
}
