/*
 * Lists FlowBean packages in a RecyclerView and reports a tap on a row to one registered
 * OnClickListener, passing the tapped bean and its adapter position. Each row view carries its
 * ViewHolder under the tag key tag_recycler_holder, which is how the single shared onClick finds
 * the row's current position. The list starts empty with the one-argument constructor and can be
 * replaced later through setFlowList, which also redraws every row.
 */
package com.lannoro.pi.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lannoro.foundation.entity.FlowBean;
import com.lannoro.pi.R;

import java.util.ArrayList;
import java.util.List;

public class FlowAdapter extends RecyclerView.Adapter<FlowAdapter.ViewHolder>
        implements View.OnClickListener {
    private List<FlowBean> flowList;
    private Context context;
    /**
     * Holds only the most recently inflated row; each onCreateViewHolder call overwrites it.
     */
    private View view;
    private OnClickListener listener;

    public FlowAdapter(Context context) {
        this(new ArrayList<FlowBean>(), context);
    }

    public FlowAdapter(List<FlowBean> flowList, Context context) {
        this.flowList = flowList;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = LayoutInflater.from(context).inflate(R.layout.item_flow,
                parent, false);
        ViewHolder holder = new ViewHolder(view);
        // Storing the holder on the row lets onClick map a clicked view back to its holder without
        // a lookup table; this adapter is the click listener for every row.
        view.setTag(R.id.tag_recycler_holder, holder);
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        FlowBean bean = flowList.get(position);
        holder.tvFlow.setText(bean.getFlowCont());
        // The 元 suffix is appended to the raw money value, e.g. 30 is shown as "30元".
        holder.tvMoney.setText(bean.getMoney() + "元");
        // The recommend marker shows only when getIsRecommend is 0 and hides for any other value;
        // both branches must set visibility so a recycled row never keeps the previous item's
        // state.
        if (bean.getIsRecommend() == 0) {
            holder.ivRecommend.setVisibility(View.VISIBLE);
        } else {
            holder.ivRecommend.setVisibility(View.GONE);
        }
        Log.e("kuang", "onBindViewHolder: ");
    }

    @Override
    public int getItemCount() {
        return flowList.size();
    }

    @Override
    public void onClick(View view) {
        ViewHolder holder = (ViewHolder) view.getTag(R.id.tag_recycler_holder);
        // Reading the position at click time rather than at bind time keeps the bean matched to
        // the row after inserts or removals.
        int position = holder.getAdapterPosition();
        // NO_POSITION is reported while a row is being removed or before a data change has been
        // laid out; the click is dropped in that case.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        if (listener != null) {
            FlowBean bean = flowList.get(position);
            listener.onClick(bean, position);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvMoney, tvFlow;
        ImageView ivRecommend;

        public ViewHolder(View view) {
            super(view);
            tvMoney = (TextView) view.findViewById(R.id.item_flow_money);
            tvFlow = (TextView) view.findViewById(R.id.item_flow_package);
            ivRecommend = (ImageView) view.findViewById(R.id.item_flow_recommend);
        }
    }

    /**
     * Swaps in the given list reference and redraws every row; the list must not be null because
     * getItemCount calls size on it.
     */
    public void setFlowList(List<FlowBean> flowList) {
        this.flowList = flowList;
        notifyDataSetChanged();
    }

    public interface OnClickListener {
        void onClick(FlowBean flowBean, int position);
    }

    /**
     * Only one listener is kept; passing null stops click callbacks without affecting the rows.
     */
    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }
}
