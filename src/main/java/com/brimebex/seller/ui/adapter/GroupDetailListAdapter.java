/*
 * Feeds a list view from GroupDetailListBean items, one row per bean, with the bean's name in one
 * TextView and its content in another. getView inflates listview_item_group_detail only when no
 * recycled row is passed in. It caches the two TextViews in a DetailViewHolder set as the row's
 * tag, so later calls only rebind the text.
 */
package com.brimebex.seller.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brimebex.seller.R;
import com.brimebex.seller.model.GroupDetailListBean;

import java.util.List;

//分组详情 列表适配器：左侧名称，右侧内容
public class GroupDetailListAdapter extends BaseAdapter {
    private Context context;
    /**
     * Held by reference: the screen rebuilds this list on each load and then calls
     * notifyDataSetChanged.
     */
    private List<GroupDetailListBean> items;

    public GroupDetailListAdapter(Context context, List<GroupDetailListBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // The constructor stores the list without a check, so a null list throws here.
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position is used as the id, so an id does not follow its item when the list is
        // reordered or resized.
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        DetailViewHolder holder;
        // A null view means there is no recycled row. Otherwise the tag set below is cast back, so
        // a row from another layout would fail that cast.
        if (view == null) {
            view = LayoutInflater.from(this.context).inflate(R.layout.listview_item_group_detail, viewGroup, false);
            holder = new DetailViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (DetailViewHolder) view.getTag();
        }
        //绑定属性
        GroupDetailListBean bean = items.get(position);
        holder.tvName.setText(bean.getName());
        holder.tvContent.setText(bean.getContent());
        return view;
    }

    public class DetailViewHolder {
        public View itemView;
        public TextView tvName;
        public TextView tvContent;

        public DetailViewHolder(View itemView) {
            this.itemView = itemView;
            this.tvName = (TextView) itemView.findViewById(R.id.tv_item_group_detail_name);
            this.tvContent = (TextView) itemView.findViewById(R.id.tv_item_group_detail_content);
        }
    }
}
