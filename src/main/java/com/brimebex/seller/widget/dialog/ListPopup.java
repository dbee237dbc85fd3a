/*
 * Builds a popup list of text rows from items added one by one and shows it beside an anchor view
 * through OffsetPopup. Callers chain addItem calls, optionally set an item listener, then call
 * showList. showList inflates and measures the list, then hands the content view and offsets to
 * OffsetPopup.show. Row clicks come back from the adapter as an index and are forwarded with this
 * popup, so the listener can call dismiss.
 */
package com.brimebex.seller.widget.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.brimebex.seller.R;
import com.brimebex.seller.model.ListDialogBean;
import com.brimebex.seller.ui.adapter.ListDialogPopuAdapter;
import com.brimebex.seller.widget.listener.IndexSelectListener;
import com.brimebex.seller.widget.listener.OnDialogItemListener;

import java.util.ArrayList;
import java.util.List;

public class ListPopup extends OffsetPopup {
    private ListDialogPopuAdapter adapter;
    /**
     * Read when showList builds the adapter, so rows should be added before showList is called.
     */
    private List<ListDialogBean> items = new ArrayList<>();
    private int defaultTextColor = R.color.text_color_333333;
    private OnDialogItemListener itemClickListener = null;
    public ListPopup setItemClickListener(OnDialogItemListener itemClickListener){
        this.itemClickListener = itemClickListener;
        return this;
    }
    public void showList(View anchor,Context context){
        View dpView = LayoutInflater.from(context).inflate(R.layout.dialog_populist,null);
        listView = (ListView)dpView.findViewById(R.id.lv_list_dg);
        setContentView(dpView);
        // OffsetPopup.show subtracts this from the computed x, so the popup moves left by the
        // anchor's full width.
        setXOffset(anchor.getWidth());
        // The rows must be in the list before it is measured, and a ListView measures all its
        // rows only under AT_MOST (UNSPECIFIED gives the first row alone).
        adapter = new ListDialogPopuAdapter(context,items);
        listView.setAdapter(adapter);
        dpView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST));
        // Centres the popup vertically on the anchor: with an anchor 100 px high and a list 300 px
        // high the offset is 50 - 150 = -100, and show subtracts it, moving the popup 100 px down.
        setYOffset(anchor.getHeight()/2 - dpView.getMeasuredHeight()/2);
        show(context,anchor);
        adapter.setOnItemClickListener(new IndexSelectListener() {
            @Override
            public void onIndexSelected(int index) {
                // The field is read at click time, so the listener may be set before or after
                // showList; with none set a click does nothing.
                if(itemClickListener!=null){
                    itemClickListener.onDialogItemSelected(ListPopup.this,index);
                }
            }
        });
    }
    private ListView listView;

    public ListPopup addItem(String item){
        addItem(item,defaultTextColor);
        return this;
    }

    public ListPopup addItem(String item,int textColor){
        ListDialogBean listDialogBean = new ListDialogBean();
        listDialogBean.setTextColor(textColor);
        listDialogBean.setContent(item);
        items.add(listDialogBean);
        return this;
    }
}
