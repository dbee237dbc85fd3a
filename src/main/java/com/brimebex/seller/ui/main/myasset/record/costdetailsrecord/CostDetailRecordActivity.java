/*
 * Shows a list of fee rows for one invoice record, in one of two modes read from the "intent_mode"
 * extra. Mode 1001 loads fee details by invoice code, and mode 1002 loads the details of an issued
 * invoice by its instant id. The presenter reports back through onSuccess or onFailure. onSuccess
 * refills the single list that the adapter was built on and then notifies the adapter.
 */
package com.brimebex.seller.ui.main.myasset.record.costdetailsrecord;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import butterknife.BindView;

import com.brimebex.seller.R;
import com.brimebex.seller.common.base.BaseActivity;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.model.CostDetailRecordBean;
import com.brimebex.seller.ui.adapter.CostDetailRecordListAdapter;
import com.brimebex.seller.widget.view.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

public class CostDetailRecordActivity extends BaseActivity implements CostDetailRecordView{

    @BindView(R.id.rlv)
    RecyclerView rlvlist;

    private int mode;
    private List<CostDetailRecordBean.FeeDetailBean> feeDetails;

    private CostDetailRecordListAdapter adapter;

    @Override
    protected BaseApiRequest createPresenter() {
        return newPresenter();
    }

    protected CostDetailRecordPresenter newPresenter() {
        return new CostDetailRecordPresenter(this);
    }

    @Override
    protected void initData() {
        // Defaults to 1001 when the extra is absent. Any value other than 1001 or 1002 sets no
        // title and starts no load, so only the empty view appears.
        mode = getIntent().getIntExtra("intent_mode",1001);
        String code =  getIntent().getStringExtra("intent_code");

        if(mode == 1001){ //费用明细
            setToolbarTitle("费用明细");
            ((CostDetailRecordPresenter)presenter).loadFeeDetails(code);
        }else if(mode == 1002){ //已开费用明细
            setToolbarTitle("已开费用明细");
            ((CostDetailRecordPresenter)presenter).loadInvoiceDetails(code);
        }

        // onSuccess clears and refills this list in place, so the adapter must keep this same
        // instance. Assigning a new list here later would leave the adapter showing the old one.
        feeDetails = new ArrayList<>();
        adapter = new CostDetailRecordListAdapter(feeDetails);
        adapter.openLoadAnimation(1);
        rlvlist.addItemDecoration(new RecycleViewDivider(this));
        rlvlist.setAdapter(adapter);
        adapter.setEmptyView(R.layout.view_empty_asset_record_list,(ViewGroup)rlvlist.getParent());
    }

    @Override
    public void onSuccess(CostDetailRecordBean bean) {

        // Clearing first means a repeated success replaces the rows instead of appending to them.
        feeDetails.clear();
        if(mode == 1001){
            feeDetails.addAll(bean.getFeeDetail());
        }else if(mode == 1002){

            // Converts each invoice row into a FeeDetailBean. It copies the fee type name, uses
            // the invoice date as the create date, and copies the fee, so one adapter can serve
            // both modes.
            for(int i=0;i<bean.getInvoiceDetail().size();i++){
                CostDetailRecordBean.FeeDetailBean f = new CostDetailRecordBean.FeeDetailBean();
                f.setFeeTypeName(bean.getInvoiceDetail().get(i).getInvoiceFeeTypeName());
                f.setCreateDate(bean.getInvoiceDetail().get(i).getInvoiceDate());
                f.setFee(bean.getInvoiceDetail().get(i).getFee());
                feeDetails.add(f);
            }
        }
        adapter.notifyDataSetChanged();

    }

    @Override
    public void onFailure(String msg) {
        onError3(msg);
    }



    @Override
    protected int getLayoutId() {
        return R.layout.activity_cost_detail_record;
    }

}
