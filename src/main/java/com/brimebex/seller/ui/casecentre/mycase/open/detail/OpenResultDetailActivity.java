/*
 * Shows one court-appearance record fetched by id and lets the user add a result to it or edit it.
 * initData reads the record id, case id and times label from the launching intent and asks
 * OpenResultDetailPresenter for the detail. The presenter calls back onSuccess, which passes the
 * bean to fillDetail to fill the views. Both buttons start another screen for a result with
 * request code 1001, and a RESULT_OK reply triggers a fresh load, so fillDetail can run several
 * times on one instance. An ACTION_UPDATE_OPEN_INFO broadcast closes the screen with result code
 * 2.
 */
package com.brimebex.seller.ui.casecentre.mycase.open.detail;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.constraint.Group;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brimebex.seller.R;
import com.brimebex.seller.common.base.BaseActivity;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.model.CaseOpenInfoDetailBean;
import com.brimebex.seller.model.CommonAttachmentBean;
import com.brimebex.seller.ui.adapter.OrderAttachmentListAdapter;
import com.brimebex.seller.ui.casecentre.mycase.open.info.OpenInfoActivity;
import com.brimebex.seller.ui.casecentre.mycase.open.result.OpenResultActivity;
import com.brimebex.seller.widget.view.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

public class OpenResultDetailActivity extends BaseActivity implements OpenResultDetailView {

    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_open_result_detail_times)
    TextView tvOpenResultDetailTimes;
    @BindView(R.id.tv_open_result_detail_date)
    TextView tvOpenResultDetailDate;
    @BindView(R.id.tv_open_result_detail_place)
    TextView tvOpenResultDetailCourt;
    @BindView(R.id.tv_open_result_detail_description)
    TextView tvOpenResultDetailInfoReamrk;
    @BindView(R.id.tv_open_result_detail_resultremark)
    TextView tvOpenResultDetailResultRemark;
    @BindView(R.id.ly_open_result_detail)
    LinearLayout lyOpenResultDetailAttach;
    @BindView(R.id.rv_openresultdetail)
    RecyclerView rvOpenResultDetailAttach;
    @BindView(R.id.ly_case_opne_result_bottom)
    LinearLayout lyCaseOpenResultBottom;
    @BindView(R.id.gp_open_result_detail_resultremark_title)
    Group gpOpenResultDetailReamrk;

    private OrderAttachmentListAdapter attachmentAdapter;
    private String openId;
    private int caseId;
    /**
     * A display label taken straight from the intent; fillDetail shows it as is and does not read
     * it from the bean.
     */
    private String times;
    /**
     * Shared by both launched screens; onActivityResult reloads only when the reply carries this
     * code.
     */
    private final int requestCode = 1001;
    /**
     * Set once the list's layout manager and divider are installed, so later fillDetail calls
     * after reloads do not stack another divider decoration each time.
     */
    private boolean attachListPrepared;


    @Override
    protected BaseApiRequest createPresenter() {
        return newPresenter();
    }

    protected OpenResultDetailPresenter newPresenter() {
        return new OpenResultDetailPresenter(this);
    }

    @Override
    protected void initData() {
        setTitleText("开庭详情");
        openId = getIntent().getStringExtra("intent_id");
        caseId = getIntent().getIntExtra("caseId",0);
        times = getIntent().getStringExtra("times");
        // The load is requested only when the base class has created a presenter.
        if (presenter != null) {
            ((OpenResultDetailPresenter) presenter).loadDetail(openId);
        }
    }



    private void fillDetail(CaseOpenInfoDetailBean bean) {
        //开庭结果(0-失败,-1-等待结果)
        if(bean.getResult() == 0){
            tvStatus.setText("失败");
            gpOpenResultDetailReamrk.setVisibility(View.VISIBLE);
            lyCaseOpenResultBottom.setVisibility(View.GONE);
        }else if (bean.getResult() == -1){
            tvStatus.setText("等待开庭结果");
            lyCaseOpenResultBottom.setVisibility(View.VISIBLE);
        }
        tvOpenResultDetailTimes.setText(times);
        tvOpenResultDetailDate.setText(bean.getArriveDate());
        tvOpenResultDetailCourt.setText(bean.getArriveCourt());
        tvOpenResultDetailInfoReamrk.setText(bean.getRemark());
        tvOpenResultDetailResultRemark.setText(bean.getResultRemark());
        // The attachment section appears if either list has entries and is hidden when both are
        // empty.
        if(bean.getAttachments().size() > 0 || bean.getSummonsAttachments().size() > 0 ){
            lyOpenResultDetailAttach.setVisibility(View.VISIBLE);
            if (!attachListPrepared) {
                rvOpenResultDetailAttach.setLayoutManager(new LinearLayoutManager(this));
                rvOpenResultDetailAttach.addItemDecoration(new RecycleViewDivider(this));
                attachListPrepared = true;
            }
            // Summons attachments come first, then the ordinary ones: with 2 summons files and 1
            // other, positions 0 and 1 are summons files and position 2 is the other.
            List<CommonAttachmentBean> attachments = new ArrayList<>();
            attachments.addAll(bean.getSummonsAttachments());
            attachments.addAll(bean.getAttachments());
            attachmentAdapter = new OrderAttachmentListAdapter(R.layout.recyclerview_item_booking_detail_attachment,attachments);
            rvOpenResultDetailAttach.setAdapter(attachmentAdapter);
            attachmentAdapter.notifyDataSetChanged();
            // The listener reads from the same merged list the adapter shows, so a tapped position
            // maps to the matching file name and path.
            attachmentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    openAttachment(attachments.get(position).getFilename(),attachments.get(position).getFilePath());
                }
            });
        }else {
            lyOpenResultDetailAttach.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.btn_add, R.id.btn_edit})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            // Passes the case and record ids to the result screen.
            case R.id.btn_add:
                bundle.putInt("caseId", caseId);
                bundle.putString("intent_id", openId);
                launchForResult(OpenResultActivity.class, requestCode, bundle);
                break;
            // Passes the same ids plus intent_mode 1, which OpenInfoActivity treats as edit mode,
            // so it loads the existing record.
            case R.id.btn_edit:
                bundle.putString("intent_id", openId);
                bundle.putInt("caseId", caseId);
                bundle.putInt("intent_mode", 1);
                launchForResult(OpenInfoActivity.class, requestCode, bundle);
                break;
            default:
        }
    }

    @Override
    public void onSuccess(CaseOpenInfoDetailBean data) {
        // A null bean is ignored, leaving the views as they were.
        if(data != null){
            fillDetail(data);
        }
    }

    @Override
    public void onFailure(String msg) {
        showToast(msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other request code, or a cancelled reply, leaves the shown data unchanged.
        if (resultCode == RESULT_OK && requestCode == this.requestCode) {
            ((OpenResultDetailPresenter) presenter).loadDetail(openId);
        }
    }

    @Override
    protected IntentFilter createReceiverFilter() {
        IntentFilter intentFilter = super.createReceiverFilter();
        // Extends the base filter so this screen also receives ACTION_UPDATE_OPEN_INFO.
        intentFilter.addAction("ACTION_UPDATE_OPEN_INFO");
        return intentFilter;
    }

    @Override
    protected void onBroadcastReceived(Context context, Intent intent) {
        if (intent == null)
            return;
        if ("ACTION_UPDATE_OPEN_INFO".equals(intent.getAction())) {
            // Finishes with result code 2 instead of reloading; every other action goes to the
            // base handler.
            setResult(2);
            finish();
            return;
        }
        super.onBroadcastReceived(context, intent);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_open_result_detail;
    }
}
