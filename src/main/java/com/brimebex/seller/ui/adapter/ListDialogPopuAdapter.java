/*
 * Feeds a ListView with one text row per ListDialogBean, taking the row's text colour and content
 * from that bean, and reports a tap on the text as its row index to the IndexSelectListener given
 * to setOnItemClickListener. Rows are recycled: getView inflates the popup row layout and caches a
 * PopuViewHolder in the view's tag only when no convertView is offered, and otherwise reuses the
 * cached holder. getItem and getItemId return fixed values, so callers work with positions into
 * the list they passed in.
 */
package com.brimebex.seller.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brimebex.seller.R;
import com.brimebex.seller.model.ListDialogBean;
import com.brimebex.seller.widget.listener.IndexSelectListener;

import java.util.List;

public class ListDialogPopuAdapter extends BaseAdapter {
    /**
     * The click handler calls this without a null check, so it has to be set before any row can be
     * tapped.
     */
    private IndexSelectListener itemClickListener = null;
    private Context context;
    /**
     * Kept by reference, so the count and row content follow the caller's list at each redraw.
     */
    private List<ListDialogBean> items;

    public ListDialogPopuAdapter(Context context, List<ListDialogBean> items) {
        this.context = context;
        this.items = items;
    }

    public void setOnItemClickListener(IndexSelectListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        PopuViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(this.context).inflate(R.layout.listview_item_listdialog_popu, null);
            holder = new PopuViewHolder(view);
            // Stored in the tag so the else branch can get the holder back for a recycled row.
            view.setTag(holder);
        } else {
            holder = (PopuViewHolder) view.getTag();
        }
        //绑定属性
        holder.textView.setTextColor(this.context.getResources().getColor(items.get(position).getTextColor()));
        holder.textView.setText(items.get(position).getContent());
        // Rebound on every call so a recycled row reports its current position rather than the one
        // it was created for.
        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onIndexSelected(position);
            }
        });
        return view;
    }

    /**
     * 当convertView为空时new VIewHolder 调用findViewById 将控件封装并实例化
     * <p/>
     * 如果convertView不为空 则重用VIewHolder
     **/
    public class PopuViewHolder {
        public View itemView;
        public TextView textView;

        public PopuViewHolder(View itemView) {
            this.itemView = itemView;
            this.textView = (TextView) itemView.findViewById(R.id.btn_listdialog_content);
        }
    }
}
