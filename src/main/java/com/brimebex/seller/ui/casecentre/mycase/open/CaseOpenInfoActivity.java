/*
 * Lists the court-session records of one case and lets the user add, edit or record the result of
 * a session. The case id comes from the launching Intent; the list is requested from
 * CaseOpenInfoPresenter in initViews and again on every onResume, and each non-empty answer
 * rebuilds the adapter and its click listeners. The last record's result decides whether the add
 * button is shown. An ACTION_UPDATE_OPEN_INFO broadcast closes the screen with result 2, which
 * MyCaseDetailListFragment turns into selecting its own page.
 */
package com.brimebex.seller.ui.casecentre.mycase.open;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brimebex.seller.R;
import com.brimebex.seller.common.base.BaseActivity;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.model.CaseOpenInfoListBean;
import com.brimebex.seller.ui.casecentre.mycase.open.detail.OpenResultDetailActivity;
import com.brimebex.seller.ui.casecentre.mycase.open.info.OpenInfoActivity;
import com.brimebex.seller.ui.casecentre.mycase.open.result.OpenResultActivity;
import com.brimebex.seller.ui.casecentre.overview.MaterialOverviewActivity;
import com.brimebex.seller.util.StringUtils;

import java.util.List;

/**
 * @Description 开庭信息Activity
 * @Class CaseOpenInfoActivity
 */
public class CaseOpenInfoActivity extends BaseActivity implements CaseOpenInfoView {

    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.rv_case_open_info)
    RecyclerView rvCaseOpenInfo;
    @BindView(R.id.tv_add_open_info)
    TextView btnAddOpenInfo;

    private CaseOpenInfoAdapter adapter;

    private int caseId;

    /**
     * Used only for the two per-row buttons. The add button and the material overview are opened
     * without waiting for a result.
     */
    private final int requestCode = 1001;

    @Override
    protected BaseApiRequest createPresenter() {
        return buildPresenter();
    }

    protected CaseOpenInfoPresenter buildPresenter() {
        return new CaseOpenInfoPresenter(this);
    }

    @Override
    protected void onResume() {
        // Reloading here refreshes the list whenever the user comes back from a screen opened from
        // this one.
        super.onResume();
        ((CaseOpenInfoPresenter) presenter).loadOpenInfoList(caseId + "");
    }

    @Override
    protected void initViews() {
        setToolbarTitle("案件开庭");
        tvToolbarRight.setVisibility(View.VISIBLE);
        tvToolbarRight.setText("材料信息");

        // Defaults to 0 when the extra is missing. It is sent to the presenter as a string.
        caseId = getIntent().getIntExtra("caseId", 0);
        ((CaseOpenInfoPresenter) presenter).loadOpenInfoList(caseId + "");
    }

    private boolean hasLoaded = false;

    /**
     * Expects a non-empty list, which showList checks first. Only the last record decides the add
     * button: -1 hides it, 0 shows it, and any other result leaves its visibility unchanged.
     */
    private void showOpenInfoList(List<CaseOpenInfoListBean> list) {
        CaseOpenInfoListBean bean = list.get(list.size() - 1);
        if (bean != null) {
            if (bean.getResult() == -1) {
                btnAddOpenInfo.setVisibility(View.GONE);
            } else if (bean.getResult() == 0) {
                btnAddOpenInfo.setVisibility(View.VISIBLE);
            }
        }

        // A new adapter, layout manager and set of listeners is created on each successful load,
        // so the click handlers always see the latest list and caseId.
        adapter = new CaseOpenInfoAdapter(R.layout.recyclerview_item_case_open_info, list);
        rvCaseOpenInfo.setLayoutManager(new LinearLayoutManager(this));
        rvCaseOpenInfo.setAdapter(adapter);
        // Only rows whose result is not 0 register these two child ids in CaseOpenInfoAdapter, so
        // rows with result 0 never reach this handler.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                switch (view.getId()) {
                    case R.id.btn_open_result:
                        bundle.putInt("caseId", caseId);
                        // The openId is sent as a string under "intent_id". The edit path adds
                        // intent_mode 1, while the add button below uses 0.
                        bundle.putString("intent_id", list.get(position).getOpenId() + "");
                        openActivityForResult(OpenResultActivity.class, requestCode, bundle);
                        break;
                    case R.id.btn_open_edit:
                        bundle.putString("intent_id", list.get(position).getOpenId() + "");
                        bundle.putInt("caseId", caseId);
                        bundle.putInt("intent_mode", 1);
                        openActivityForResult(OpenInfoActivity.class, requestCode, bundle);
                        break;
                    default:
                        break;
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("intent_id", list.get(position).getOpenId() + "");
                // Builds the same ordinal label the adapter shows for the row, from position + 1.
                bundle.putString("times", "第" + StringUtils.toChinese(position + 1) + "次开庭");
                bundle.putInt("caseId", caseId);
                openActivity(OpenResultDetailActivity.class, bundle);
            }
        });
    }

    /**
     * Both targets pass caseId with intent_mode 0 and are opened without a request code.
     */
    @OnClick({R.id.tv_add_open_info, R.id.tv_toolbar_right})
    public void onViewClicked(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.tv_toolbar_right:
                bundle = new Bundle();
                bundle.putInt("caseId", caseId);
                bundle.putInt("intent_mode", 0);
                openActivity(MaterialOverviewActivity.class, bundle);
                break;
            case R.id.tv_add_open_info:
                bundle = new Bundle();
                bundle.putInt("caseId", caseId);
                bundle.putInt("intent_mode", 0);
                openActivity(OpenInfoActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_case_open_info;
    }

    @Override
    public void showList(List<CaseOpenInfoListBean> list) {
        // A null or empty answer is ignored, so the previous adapter and add-button state stay on
        // screen.
        if (list != null && list.size() > 0) {
            showOpenInfoList(list);
        }
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    @Override
    protected IntentFilter createFilter() {
        IntentFilter filter = super.createFilter();
        // Adds this action to the filter from the base class, so onReceiveBroadcast receives it
        // along with the inherited actions.
        filter.addAction("ACTION_UPDATE_OPEN_INFO");
        return filter;
    }

    @Override
    protected void onReceiveBroadcast(Context context, Intent intent) {
        if (intent == null) return;
        // This broadcast ends the screen with result 2. Every other action is handed to the base
        // class.
        if ("ACTION_UPDATE_OPEN_INFO".equals(intent.getAction())) {
            setResult(2);
            finish();
        } else {
            super.onReceiveBroadcast(context, intent);
        }
    }
}
