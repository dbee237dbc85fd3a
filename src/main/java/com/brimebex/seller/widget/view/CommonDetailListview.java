/*
 * A vertical RecyclerView that owns a list of CommonDetailBean rows and a SimlpeDetailAdapter
 * bound to that same list. Callers fill the list through the add methods for text, attachment,
 * invoice and express rows, optionally calling clear first. They must then call refresh, because
 * adding or clearing alone does not notify the adapter. Attachment clicks reported by the adapter
 * are passed on to the listener set through setAttsItemClickListener.
 */
package com.brimebex.seller.widget.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.brimebex.seller.R;
import com.brimebex.seller.model.CommonDetailBean;
import com.brimebex.seller.ui.adapter.SimlpeDetailAdapter;

import java.util.ArrayList;
import java.util.List;

public class CommonDetailListview extends RecyclerView{
    private SimlpeDetailAdapter adapter;
    private List<CommonDetailBean> beans;
    private SimlpeDetailAdapter.OnAttClickListener itemClickListener = null;

    public CommonDetailListview(Context context) {
        super(context);
        initView(null);
    }

    public CommonDetailListview(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // attrs is not passed on, so a view inflated from XML is set up the same way as one built
        // in code.
        initView(null);
    }
    public void setAttsItemClickListener(SimlpeDetailAdapter.OnAttClickListener l){
        itemClickListener = l;
    }
    private void initView(AttributeSet attrs){

        beans = new ArrayList<>();
        // The adapter is given the same list instance as beans, so whatever the add and clear
        // methods leave in beans is what the adapter shows after refresh.
        adapter = new SimlpeDetailAdapter(beans);
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        setLayoutManager(llm);
        adapter.openLoadAnimation(1);
        setAdapter(adapter);
        // The forwarding listener reads itemClickListener at click time, so a listener set after
        // construction still receives clicks; while none is set, clicks are dropped.
        adapter.setAttsItemClickListener(new SimlpeDetailAdapter.OnAttClickListener() {
            @Override
            public void onAttClick(int attId) {
                if (itemClickListener != null)
                    itemClickListener.onAttClick(attId);
            }
        });

    }
    public void refresh(){
        if (adapter!=null)
            adapter.notifyDataSetChanged();
    }

    /**
     * Only empties the data; the rows stay on screen until refresh is called.
     */
    public void clear(){
        beans.clear();
    }

    public void addTextItem(String title,String detail){
        CommonDetailBean aa = new CommonDetailBean();
        aa.setTitle(title);
        aa.setContent(detail);
        beans.add(aa);

    }
    public void addAttachmentItem(String title, int id){
        CommonDetailBean aa = new CommonDetailBean();
        aa.setTitle(title);
        aa.setAttId(id);
        aa.setAttachment(true);
        beans.add(aa);
    }
    /**
     * Marked as an attachment like addAttachmentItem, but it also gets fixed content text, a
     * background drawable and a text color, so the content shows as a labelled button.
     */
    public void addInvoiceItem(String title, int id){
        CommonDetailBean aa = new CommonDetailBean();
        aa.setTitle(title);
        aa.setAttId(id);
        aa.setBg(R.drawable.shape_tvbtn_11r_999999);
        aa.setAttachment(true);
        aa.setContent("查看发票");
        aa.setContentColor(R.color.text_color_212121);
        beans.add(aa);
    }
    /**
     * Express rows carry the com value as their content and set the express flag instead of an
     * attachment id.
     */
    public void addExpressItem(String title, String com){
        CommonDetailBean aa = new CommonDetailBean();
        aa.setContent(com);
        aa.setTitle(title);
        aa.setExpress(true);
        beans.add(aa);
    }
}
