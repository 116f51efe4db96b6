/*
 * Shows one RecyclerView row per CarTrafficeManagerBean, and each row displays only the bean's
 * carorg text in item_type_car. ButterKnife looks up the view in the holder's constructor, so the
 * field is ready before onBindViewHolder runs. The list is kept by reference and must not be null.
 */
package com.lannoro.pi.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannoro.pi.R;
import com.lannoro.tools.commonbean.CarTrafficeManagerBean;

import java.util.List;

public class ItemCarTrafficManagerAdapter extends RecyclerView.Adapter<ItemCarTrafficManagerAdapter.ViewHolder> {

    private Context context;


    private List<CarTrafficeManagerBean> carTrafficeManagerBeanList;


    public ItemCarTrafficManagerAdapter(Context context, List<CarTrafficeManagerBean> carTrafficeManagerBeanList) {
        this.context = context;
        this.carTrafficeManagerBeanList = carTrafficeManagerBeanList;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_type_car, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Row text is read from the shared list at bind time, so callers must notify the adapter
        // after they change that list.
        holder.itemCarType.setText(carTrafficeManagerBeanList.get(position).getCarorg());
    }

    @Override
    public int getItemCount() {
        return carTrafficeManagerBeanList.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_car_type)
        TextView itemCarType;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills itemCarType from its @BindView id; without this call the field stays null and
            // onBindViewHolder would throw.
            ButterKnife.bind(this, itemView);
        }
    }
}
