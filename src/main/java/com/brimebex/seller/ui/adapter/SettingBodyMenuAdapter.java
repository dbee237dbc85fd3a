/*
 * Feeds a list view from SettingBodyMenuBean items, one row per bean, showing an image, a title
 * and a detail line. getView inflates listview_item_setting_body_menu only when no recycled row is
 * passed in. It keeps the three views in a MenuViewHolder stored as the row's tag, so reused rows
 * skip the findViewById lookups and only rebind the data.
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
import com.brimebex.seller.model.SettingBodyMenuBean;

import java.util.List;

//设置界面 菜单列表适配器
public class SettingBodyMenuAdapter extends BaseAdapter {
    private Context context;
    /**
     * Held by reference: the screen changes the beans and then calls notifyDataSetChanged.
     */
    private List<SettingBodyMenuBean> items;

    public SettingBodyMenuAdapter(Context context, List<SettingBodyMenuBean> items) {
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
        // The position is used as the id, so an id does not follow its item when the list changes
        // order.
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        MenuViewHolder holder;
        // A null view means there is no row to reuse. Otherwise the tag is cast back to the
        // MenuViewHolder set when that row was made.
        if (view == null) {
            view = LayoutInflater.from(this.context).inflate(R.layout.listview_item_setting_body_menu, viewGroup, false);
            holder = new MenuViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (MenuViewHolder) view.getTag();
        }
        //绑定属性
        SettingBodyMenuBean bean = items.get(position);
        // Each call sets all three views, so a recycled row never keeps the earlier bean's image,
        // title or detail.
        holder.ivPic.setImageResource(bean.getPic());
        holder.tvTitle.setText(bean.getTitle());
        holder.tvDetail.setText(bean.getDetail());
        return view;
    }

    public class MenuViewHolder {
        public View itemView;
        public ImageView ivPic;
        public TextView tvTitle;
        public TextView tvDetail;

        public MenuViewHolder(View itemView) {
            this.itemView = itemView;
            this.ivPic = (ImageView) itemView.findViewById(R.id.iv_item_setting_menu_pic);
            this.tvTitle = (TextView) itemView.findViewById(R.id.tv_item_setting_menu_title);
            this.tvDetail = (TextView) itemView.findViewById(R.id.tv_item_setting_menu_detail);
        }
    }
}
