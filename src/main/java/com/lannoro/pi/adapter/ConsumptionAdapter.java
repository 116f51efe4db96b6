/*
 * Shows a list of ConsumptionBean records in a RecyclerView, one row per bean with its purchase
 * date, money and pay type. The adapter keeps the caller's list by reference and does not copy it.
 * The row count and contents therefore follow that list, and changes to it reach the screen only
 * after the owner calls one of the adapter's notify methods.
 */
package com.lannoro.pi.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lannoro.foundation.entity.ConsumptionBean;
import com.lannoro.pi.R;

import java.util.List;

public class ConsumptionAdapter extends RecyclerView.Adapter<ConsumptionAdapter.ViewHolder> {

    private List<ConsumptionBean> beanList;
    private Context context;

    public ConsumptionAdapter(List<ConsumptionBean> beanList, Context context) {
        this.beanList = beanList;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the row the RecyclerView's
        // layout params and leaves attaching it to the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_consumption,
                parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // RecyclerView passes a position below getItemCount, so this lookup stays in range as long
        // as the list has not changed since the last notify.
        ConsumptionBean bean = beanList.get(position);
        holder.tvDate.setText(bean.getPurchaseDate());
        holder.tvMoney.setText(bean.getMoney());
        holder.tvType.setText(bean.getPayTypeStr());
    }

    @Override
    public int getItemCount() {
        return beanList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tvMoney, tvType, tvDate;

        public ViewHolder(View view) {
            super(view);
            // Views are looked up once per holder, so rebinding a recycled row only sets text.
            tvMoney = (TextView) view.findViewById(R.id.tv_consumption_money);
            tvType = (TextView) view.findViewById(R.id.tv_consumption_type);
            tvDate = (TextView) view.findViewById(R.id.tv_consumption_date);
        }
    }
}
