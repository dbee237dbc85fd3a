/*
 * Feeds a grid from ViewMsgCountBean items, one cell per bean, showing an icon, a name and a count
 * badge. getView inflates gridview_item_workbench_myorder only when no recycled cell is passed in.
 * It keeps the views in an OrderViewHolder stored as the cell's tag. Each bind sets every view
 * again, including the badge's visibility, so a reused cell never shows the earlier bean's count.
 */
package com.brimebex.seller.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brimebex.seller.R;
import com.brimebex.seller.model.ViewMsgCountBean;

import java.util.List;

//工作台 交易订单宫格适配器：图标、名称和数量角标
public class WorkbenchMyOrderAdapter extends BaseAdapter {
    private Context context;
    /**
     * Held by reference: the screen fills this list and then calls notifyDataSetChanged.
     */
    private List<ViewMsgCountBean> items;

    public WorkbenchMyOrderAdapter(Context context, List<ViewMsgCountBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position is used as the id, so an id does not follow its item when the list changes.
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        OrderViewHolder holder;
        // A null view means there is no cell to reuse. Otherwise the tag set below is cast back to
        // an OrderViewHolder.
        if (view == null) {
            view = LayoutInflater.from(this.context).inflate(R.layout.gridview_item_workbench_myorder, viewGroup, false);
            holder = new OrderViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (OrderViewHolder) view.getTag();
        }
        //绑定属性
        ViewMsgCountBean bean = items.get(position);
        holder.ivPic.setImageResource(bean.getPic());
        holder.tvName.setText(bean.getName());
        // The count badge shows only when there is something to count.
        if (bean.getMsgcount() > 0) {
            // VISIBLE has to be set again because a recycled cell may have been hidden by the else
            // branch for an earlier bean.
            holder.tvCount.setVisibility(View.VISIBLE);
            // String.valueOf is needed because setText with a bare int would read it as a string
            // resource id.
            holder.tvCount.setText(String.valueOf(bean.getMsgcount()));
        } else {
            // GONE rather than INVISIBLE, so the badge takes no space. For example, a count of 0
            // or -5 hides it.
            holder.tvCount.setVisibility(View.GONE);
        }
        return view;
    }

    public class OrderViewHolder {
        public View itemView;
        public ImageView ivPic;
        public TextView tvName;
        public TextView tvCount;

        public OrderViewHolder(View itemView) {
            this.itemView = itemView;
            this.ivPic = (ImageView) itemView.findViewById(R.id.iv_item_workbench_order_pic);
            this.tvName = (TextView) itemView.findViewById(R.id.tv_item_workbench_order_name);
            this.tvCount = (TextView) itemView.findViewById(R.id.tv_item_workbench_order_count);
        }
    }
}
