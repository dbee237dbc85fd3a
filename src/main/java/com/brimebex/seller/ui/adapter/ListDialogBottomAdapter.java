/*
 * Feeds a ListView with one button per ListDialogBean, taking each button's text colour and label
 * from that bean, and reports a tap on a button as its row index to the IndexSelectListener given
 * to setOnItemClickListener. Rows are recycled: getView inflates the row layout and caches a
 * BottomViewHolder in the view's tag only when no convertView is offered, and otherwise reuses the
 * cached holder. getItem and getItemId return fixed values, so callers work with positions into
 * the list they passed in.
 */
package com.brimebex.seller.ui.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatButton;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brimebex.seller.R;
import com.brimebex.seller.model.ListDialogBean;
import com.brimebex.seller.widget.listener.IndexSelectListener;

import java.util.List;

//列表dialog 底部按钮适配器
public class ListDialogBottomAdapter extends BaseAdapter {
    /**
     * The click handler calls this without a null check, so it has to be set before any row can be
     * tapped.
     */
    private IndexSelectListener itemClickListener = null;
    private Context context;
    /**
     * Kept by reference, so the row count and row content follow whatever this list holds when the
     * ListView next asks.
     */
    private List<ListDialogBean> items;

    public ListDialogBottomAdapter(Context context, List<ListDialogBean> items) {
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
        BottomViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(this.context).inflate(R.layout.listview_item_listdialog_bottom, null);
            holder = new BottomViewHolder(view);
            // Stored in the tag so the else branch below can get the holder back when this view
            // returns as convertView.
            view.setTag(holder);
        } else {
            holder = (BottomViewHolder) view.getTag();
        }
        //绑定属性
        holder.button.setTextColor(this.context.getResources().getColor(items.get(position).getTextColor()));
        holder.button.setText(items.get(position).getContent());
        // A new listener is attached on every bind so a recycled button reports the position it
        // shows now, not the one it was first built for.
        holder.button.setOnClickListener(new View.OnClickListener() {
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
    public class BottomViewHolder {
        public View itemView;
        public AppCompatButton button;

        public BottomViewHolder(View itemView) {
            this.itemView = itemView;
            // The id is looked up once per inflated row, and later binds reuse the cached button.
            this.button = (AppCompatButton) itemView.findViewById(R.id.btn_listdialog_content);
        }
    }
}
