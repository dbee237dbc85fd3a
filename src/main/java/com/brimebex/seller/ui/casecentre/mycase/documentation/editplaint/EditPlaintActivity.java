/*
 * Lists a case's accusers and defendants and links to the request and fact texts of its plaint.
 * caseId comes from the intent. Each onResume, and each RESULT_OK return from AddInfoActivity,
 * asks EditPlaintPresenter to reload, and its showPlaintDetail callback refills both lists and
 * stores the two texts. Tapping a party row opens AddInfoActivity with type 1 or 2, that row's
 * data and request code 1. Tapping a text row opens DocumentationDetailActivity, but only when
 * that text is non-empty.
 */
package com.brimebex.seller.ui.casecentre.mycase.documentation.editplaint;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brimebex.seller.R;
import com.brimebex.seller.common.base.BaseActivity;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.model.PlaintDetailBean;
import com.brimebex.seller.ui.casecentre.adapter.EditPlaintAdapter;
import com.brimebex.seller.ui.casecentre.mycase.documentation.addInfo.AddInfoActivity;
import com.brimebex.seller.ui.casecentre.mycase.documentation.detail.DocumentationDetailActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 文书编辑页面
 */

public class EditPlaintActivity extends BaseActivity implements EditPlaintView {

    @BindView(R.id.rlv_edit_plaint_accuser)
    RecyclerView rlvAccuser;
    @BindView(R.id.rlv_edit_plaint_defendant)
    RecyclerView rlvDefendant;
    @BindView(R.id.tv_edit_plaint_request_status)
    TextView tvResquestStatus;
    @BindView(R.id.tv_edit_plaint_fact_status)
    TextView tvFactStatus;

    /**
     * The two adapters were built on these same list objects. So showPlaintDetail clears and
     * refills them in place instead of assigning new lists.
     */
    private List<PlaintDetailBean.ListBean> accuserList = new ArrayList<>();
    private List<PlaintDetailBean.ListBean> defendantList = new ArrayList<>();
    private EditPlaintAdapter accuserAdapter;
    private EditPlaintAdapter defendantAdapter;
    /**
     * The last loaded request and fact texts, null until the first load. onViewClick checks them
     * before opening a detail screen.
     */
    private String requestContent;
    private String factContent;
    /**
     * Holds -1 when the intent carries no "caseId". That value is still passed unchanged to every
     * reload.
     */
    private int caseId;

    @Override
    protected BaseApiRequest createPresenter() {
        return buildPresenter();
    }

    /**
     * Builds the concrete presenter for createPresenter. The casts to EditPlaintPresenter further
     * down depend on this type.
     */
    protected EditPlaintPresenter buildPresenter() {
        return new EditPlaintPresenter(this);
    }

    @Override
    protected void initData() {
        setToolbarTitle("诉状信息");
        caseId = getIntent().getIntExtra("caseId", -1);
        setupAdapters();
    }

    /**
     * 设置原被告数据集
     */
    private void setupAdapters() {
        // The second argument is 1 here and 2 for the defendant adapter, the same numbers sent as
        // the "type" extra for rows of that list.
        accuserAdapter = new EditPlaintAdapter(accuserList, 1);
        rlvAccuser.setAdapter(accuserAdapter);
        accuserAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // Only a tap on the row layout child reacts, and the position indexes the same
                    // accuserList the adapter shows. The Serializable cast throws unless ListBean
                    // implements Serializable. Request code 1 is the code onActivityResult checks
                    // before reloading.
                    case R.id.layout_item_edit_plaint:
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 1);
                        bundle.putSerializable("data", (Serializable) accuserList.get(position));
                        openActivityForResult(AddInfoActivity.class, 1, bundle);
                        break;
                    default:
                }
            }
        });

        // Wired the same way as the accuser list, but with type 2 and defendantList.
        defendantAdapter = new EditPlaintAdapter(defendantList, 2);
        rlvDefendant.setAdapter(defendantAdapter);
        defendantAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.layout_item_edit_plaint:
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 2);
                        bundle.putSerializable("data", (Serializable) defendantList.get(position));
                        openActivityForResult(AddInfoActivity.class, 1, bundle);
                        break;
                    default:
                }
            }
        });
    }


    @OnClick({R.id.ll_edit_plaint_request, R.id.ll_edit_plaint_fact})
    public void onViewClick(View view) {
        // Both branches share one bundle, which stays unused when the chosen text is null or
        // empty.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.ll_edit_plaint_request:
                // A missing or empty text opens nothing. This matches the blank status label that
                // showPlaintDetail sets for it.
                if (requestContent != null && !requestContent.isEmpty()) {
                    bundle.putString("title", "诉讼与请求");
                    bundle.putString("content", requestContent);
                    openActivity(DocumentationDetailActivity.class, bundle);
                }
                break;
            case R.id.ll_edit_plaint_fact:
                if (factContent != null && !factContent.isEmpty()) {
                    bundle.putString("title", "事实与理由");
                    bundle.putString("content", factContent);
                    openActivity(DocumentationDetailActivity.class, bundle);
                }
                break;
            default:
        }
    }

    @Override
    public void showPlaintDetail(PlaintDetailBean bean) {
        // Each list is cleared before refilling, so a reload replaces its rows instead of
        // appending. A null or empty list hides its RecyclerView. For example, two accusers and a
        // null defendant list give a visible accuser list with two rows and a gone defendant list.
        accuserList.clear();
        if (bean.getAccuserList() != null && bean.getAccuserList().size() > 0) {
            accuserList.addAll(bean.getAccuserList());
            rlvAccuser.setVisibility(View.VISIBLE);
        } else {
            rlvAccuser.setVisibility(View.GONE);
        }
        // Runs after either branch, so a list emptied by this reload also stops showing its old
        // rows.
        accuserAdapter.notifyDataSetChanged();

        defendantList.clear();
        if (bean.getDefendantList() != null && bean.getDefendantList().size() > 0) {
            defendantList.addAll(bean.getDefendantList());
            rlvDefendant.setVisibility(View.VISIBLE);
        } else {
            rlvDefendant.setVisibility(View.GONE);
        }
        defendantAdapter.notifyDataSetChanged();

        requestContent = bean.getCaseRequest();
        factContent = bean.getCaseFact();
        // A status label shows the view-details text only when there is content to open; otherwise
        // it is blanked.
        if (requestContent == null || requestContent.isEmpty()) {
            tvResquestStatus.setText("");
        } else {
            tvResquestStatus.setText("查看详情");
        }
        if (factContent == null || factContent.isEmpty()) {
            tvFactStatus.setText("");
        } else {
            tvFactStatus.setText("查看详情");
        }
    }

    @Override
    public void showError(String message) {
        showErrorMessage(message);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only code 1, the code both row listeners use, together with RESULT_OK triggers a reload.
        // Cancelled or other results leave the lists untouched.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                ((EditPlaintPresenter) presenter).loadPlaintDetail(caseId);
            }
        }
    }

    /**
     * initData does not load, so the first load happens here once the screen resumes. After a
     * RESULT_OK return from AddInfoActivity, onActivityResult runs before onResume, so that return
     * issues two loads.
     */
    @Override
    protected void onResume() {
        super.onResume();
        ((EditPlaintPresenter) presenter).loadPlaintDetail(caseId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_plaint;
    }

}
