/*
 * Shows a paged, pull-to-refresh list of to-do cases and opens a case's detail screen when an item
 * child is tapped. The page field is shared state: refresh resets it to 1, load more increments it
 * before requesting, and a failed request steps it back. showTodoList clears the list only for
 * page 1 and appends otherwise, and the presenter calls either it or showListError with each
 * result.
 */
package com.brimebex.seller.ui.casecentre.mytodo.complete;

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
import com.brimebex.seller.model.BaseCommonBean;
import com.brimebex.seller.model.MyTodoListBean;
import com.brimebex.seller.model.PageList;
import com.brimebex.seller.ui.casecentre.adapter.MyTodoListAdapter;
import com.brimebex.seller.ui.casecentre.mytodo.MyTodoPresenter;
import com.brimebex.seller.ui.casecentre.mytodo.MyTodoView;
import com.brimebex.seller.ui.casecentre.mytodo.backlog.OnlineCaseBacklogActivity;
import com.brimebex.seller.widget.view.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

public class CompleteFragment extends BaseFragment implements MyTodoView {
    @BindView(R.id.rlv_item_case_centre)
    RecyclerView rlv;
    @BindView(R.id.refreshLayout_item_case_centre)
    SmartRefreshLayout refreshLayout;
    /**
     * One-based number of the last page requested; it starts at 1 so the first load in initViews
     * fetches page 1.
     */
    private int page = 1;
    private MyTodoListAdapter adapter;
    /**
     * Holds every loaded row in display order; item clicks index into it by adapter position.
     */
    private List<MyTodoListBean> list = new ArrayList<>();

    public static CompleteFragment newInstance() {
        return new CompleteFragment();
    }

    /**
     * createPresenter hands back this MyTodoPresenter, which is the type the casts on presenter
     * below expect.
     */
    protected MyTodoPresenter createCompletePresenter() {
        return new MyTodoPresenter(this, 1);
    }

    @Override
    protected BaseApiRequest createPresenter() {
        return createCompletePresenter();
    }


    @Override
    protected void initViews(LayoutInflater inflater) {
        super.initViews(inflater);
        refreshLayout.a(new d_2() {
            // load more: request the next page
            @Override
            public void a(j refreshlayout) {
                ((MyTodoPresenter) presenter).loadTodoList(++page);
            }

            // refresh: start again from the first page
            @Override
            public void a_(j refreshlayout) {
                // Resetting before the request makes showTodoList treat the reply as page 1 and
                // clear the old rows instead of appending.
                page = 1;
                ((MyTodoPresenter) presenter).loadTodoList(page);
            }
        });
        adapter = new MyTodoListAdapter(list, 1);
        rlv.setAdapter(adapter);
        rlv.addItemDecoration(new RecycleViewDivider(context, LinearLayoutManager.HORIZONTAL, 10, R.color.bg_F5F5F5));
        adapter.setEmptyView(R.layout.view_empty_asset_record_list, ((ViewGroup) rlv.getParent()));
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The tapped row's case id travels to the detail screen as "intent_id".
                bundle.putInt("intent_id", list.get(position).getCaseId());
                openActivity(OnlineCaseBacklogActivity.class, bundle);
            }
        });
        //请求列表
        ((MyTodoPresenter) presenter).loadTodoList(page);
    }

    @Override
    public void showTodoList(PageList<MyTodoListBean> pageList) {
        // Page 1 replaces the old rows and restores the empty-list layout, which showListError may
        // have swapped for the network-error one.
        if (page == 1) {
            list.clear();
            adapter.setEmptyView(R.layout.view_empty_asset_record_list, ((ViewGroup) rlv.getParent()));
        }
        if (refreshLayout.j() || refreshLayout.i()) {
            refreshLayout.h();
            refreshLayout.g();
        }
        // An empty page adds nothing but still refreshes the adapter and passes on its
        // has-next-page flag.
        if (pageList.getList().size() != 0) {
            list.addAll(pageList.getList());
        }
        adapter.notifyDataSetChanged();
        refreshLayout.a(pageList.isHasNextPage());
    }

    @Override
    public void showListError(String message) {
        showToast(message);
        // Undoes the increment from load more so the same page is asked for again; for example a
        // failed page 3 leaves page at 2, and the next load more requests 3. Page 1 is never
        // decremented to 0.
        if (page > 1) page--;
        // Replaces the empty view with the network-error layout until the next first page puts the
        // empty-list layout back.
        adapter.setEmptyView(R.layout.view_net_error, ((ViewGroup) rlv.getParent()));
        refreshLayout.g();
        refreshLayout.h();
    }

    @Override
    public void showCaseResult(BaseCommonBean result) {

    }

    @Override
    public void showCaseError(String message) {

    }

    public void finishLoadMore() {
        refreshLayout.k();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_item_case_centre;
    }
}
