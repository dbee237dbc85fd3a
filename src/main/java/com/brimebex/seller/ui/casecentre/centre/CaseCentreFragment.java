/*
 * Shows the paged case list and opens a case's detail on tap. initViews wires the refresh
 * callbacks, the adapter and its empty view, then asks CaseCentrePresenter for page 1. The
 * callbacks and both result handlers share pageNum. showCaseList clears caseList when pageNum is 1
 * and otherwise appends to it. showError steps pageNum back after a later page fails.
 */
package com.brimebex.seller.ui.casecentre.centre;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.d.d_2;
import com.brimebex.seller.R;
import com.brimebex.seller.common.base.BaseFragment;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.model.CaseCentreListBean;
import com.brimebex.seller.model.PageList;
import com.brimebex.seller.ui.casecentre.adapter.CaseCentreListAdapter;
import com.brimebex.seller.ui.casecentre.casedetail.CaseDetailActivity;
import com.brimebex.seller.widget.view.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

/**
 * @Describe 案件中心
 */
public class CaseCentreFragment extends BaseFragment implements CaseCentreView {

    @BindView(R.id.refreshLayout_case_centre)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rlv_case_centre)
    RecyclerView rlv;

    private CaseCentreListAdapter adapter;
    /**
     * The 1-based page just requested. It never drops below 1, because showError only decrements
     * it when it is above 1.
     */
    private int pageNum = 1;
    private List<CaseCentreListBean> caseList = new ArrayList<>();

    @Override
    protected BaseApiRequest createPresenter() {
        return createCaseCentrePresenter();
    }

    public static CaseCentreFragment newInstance() {
        return new CaseCentreFragment();
    }

    protected CaseCentrePresenter createCaseCentrePresenter() {
        return new CaseCentrePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_case_centre;
    }

    @Override
    protected void initViews(LayoutInflater inflater) {
        super.initViews(inflater);
        // Both callbacks below set pageNum before the request, so showCaseList and showError read
        // the page that was just asked for.
        refreshLayout.a(new d_2() {
            // load more: request the next page
            @Override
            public void a(j refreshLayout) {
                ((CaseCentrePresenter) presenter).loadCaseList(++pageNum);
            }

            // refresh: start again from the first page
            @Override
            public void a_(j refreshLayout) {
                pageNum = 1;
                ((CaseCentrePresenter) presenter).loadCaseList(pageNum);
            }
        });

        adapter = new CaseCentreListAdapter(caseList);
        rlv.setAdapter(adapter);
        rlv.addItemDecoration(new RecycleViewDivider(context, LinearLayoutManager.HORIZONTAL, 10, R.color.bg_F5F5F5));
        // Set up front so that an empty first page shows the empty-list layout.
        adapter.setEmptyView(R.layout.view_empty_asset_record_list, (ViewGroup) rlv.getParent());

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // position is looked up in caseList, which showCaseList keeps in step with the
                // adapter by changing it in place and then calling notifyDataSetChanged.
                bundle.putInt("intent_id", caseList.get(position).getCaseId());
                startActivity(CaseDetailActivity.class, bundle);
            }
        });
        ((CaseCentrePresenter) presenter).loadCaseList(pageNum);
    }

    @Override
    public void showCaseList(PageList<CaseCentreListBean> data) {
        // Page 1 replaces the list. It also restores the empty-list view that showError may have
        // swapped for the network error layout.
        if (pageNum == 1) {
            caseList.clear();
            adapter.setEmptyView(R.layout.view_empty_asset_record_list, (ViewGroup) rlv.getParent());
        }
        if (refreshLayout.i() || refreshLayout.j()) {
            refreshLayout.g();
            refreshLayout.h();
        }
        // An empty page adds nothing, but the adapter is still notified below, so a cleared page 1
        // redraws as empty.
        if (data.getList().size() != 0) {
            caseList.addAll(data.getList());
        }
        adapter.notifyDataSetChanged();
        refreshLayout.a(data.isHasNextPage());
    }

    @Override
    public void showError(String message) {
        onError3(message);
        // Example: the pre-increment sent page 3 and it failed, so pageNum drops to 2 and the next
        // pre-increment asks for 3 again. Page 1 is left as is.
        if (pageNum > 1) pageNum--;
        adapter.setEmptyView(R.layout.view_net_error, (ViewGroup) rlv.getParent());
        refreshLayout.g();
        refreshLayout.h();
    }

    /**
     * Public, so code holding the fragment can trigger it. It goes through the layout and does not
     * change pageNum itself.
     */
    public void refresh() {
        refreshLayout.k();
    }

}
