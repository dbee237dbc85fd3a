/*
 * Shows a paged, pull-to-refresh list of to-do cases and lets the user open or reject each one.
 * The refresh callbacks and item clicks ask the MyTodoPresenter held in mPresenter for data or
 * actions, and results come back through the MyTodoView methods, which fill the items list and
 * notify the adapter. The page field is shared by both paths: a refresh resets it to 1, each
 * load-more raises it before the request, and a failed request lowers it again. The
 * MyTodoTabListener in presenter is a separate object, used only to switch tabs after a rejection
 * or when the backlog screen returns.
 */
package com.brimebex.seller.ui.casecentre.mytodo.ongoing;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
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
import com.brimebex.seller.ui.casecentre.mytodo.MyTodoTabListener;
import com.brimebex.seller.ui.casecentre.mytodo.MyTodoView;
import com.brimebex.seller.ui.casecentre.mytodo.backlog.OnlineCaseBacklogActivity;
import com.brimebex.seller.widget.dialog.AbsDialog;
import com.brimebex.seller.widget.listener.OnFragmentClickListener;
import com.brimebex.seller.widget.view.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

/**
 * 待处理案件
 */
public class OngoingFragment extends BaseFragment implements MyTodoView {
    @BindView(R.id.rlv_item_case_centre)
    RecyclerView rlv;
    @BindView(R.id.refreshLayout_item_case_centre)
    SmartRefreshLayout refreshLayout;

    private MyTodoListAdapter adapter;

    /**
     * Number of the last page requested; while it is 1, the next result replaces the list instead
     * of extending it.
     */
    private int page = 1;

    /**
     * Handed to the adapter's constructor; the code changes it in place and then notifies the
     * adapter, and item clicks index into it by adapter position.
     */
    private List<MyTodoListBean> items = new ArrayList<>();

    /**
     * Despite its name this is the tab listener, not the request presenter; every request goes
     * through mPresenter instead.
     */
    private MyTodoTabListener presenter;

    @Override
    protected BaseApiRequest createPresenter() {
        return createOngoingPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_item_case_centre;
    }

    /**
     * The listener is passed through a setter rather than fragment arguments, so it is set only on
     * instances made by this factory.
     */
    public static OngoingFragment newInstance(MyTodoTabListener listener) {
        OngoingFragment fragment = new OngoingFragment();
        fragment.setPresenter(listener);
        return fragment;
    }

    public void setPresenter(MyTodoTabListener presenter) {
        this.presenter = presenter;
    }

    /**
     * The casts of mPresenter in this class expect a MyTodoPresenter, so an override must still
     * return one.
     */
    protected MyTodoPresenter createOngoingPresenter() {
        return new MyTodoPresenter(this, 0);
    }

    @Override
    protected void onInitView(LayoutInflater inflater) {
        super.onInitView(inflater);

        refreshLayout.a(new d_2() {
            @Override
            public void a(j refreshLayout) {
                // load more: request the page after the current one
                ((MyTodoPresenter) mPresenter).loadTodoList(++page);
            }

            @Override
            public void a_(j refreshLayout) {
                // Reset before requesting so that showTodoList sees page 1 and clears the old
                // rows.
                page = 1;
                ((MyTodoPresenter) mPresenter).loadTodoList(page);
            }
        });

        adapter = new MyTodoListAdapter(items, 0);
        rlv.setAdapter(adapter);
        rlv.addItemDecoration(new RecycleViewDivider(mContext, 0, 10, R.color.bg_F5F5F5));
        adapter.setEmptyView(R.layout.view_empty_asset_record_list, (ViewGroup) rlv.getParent());

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Read before the switch so the dialog callback below captures the id of the
                // tapped row, even if the list changes before the user confirms.
                final int caseId = items.get(position).getCaseId();

                Bundle bundle;
                switch (view.getId()) {
                    case R.id.layout_item_my_todo:
                    // Tapping the row and tapping accept both open the backlog screen; request
                    // code 1 is the one onActivityResult checks.
                    case R.id.tv_item_my_todo_accept:
                        bundle = new Bundle();
                        bundle.putInt("intent_id", caseId);
                        openActivityForResult(OnlineCaseBacklogActivity.class, 1, bundle);
                        break;
                    case R.id.tv_item_my_todo_reject:
                        // Rejection asks for confirmation first; only the left button sends a
                        // request, with the id as a string, while the right button has no
                        // listener.
                        AbsDialog.newInstance().setMessageText("是否确认拒单？")
                                .setLeftButton("确定", new OnFragmentClickListener() {
                                    @Override
                                    public void onFragmentButtonClicked(DialogFragment fragment, int requestCode) {
                                        fragment.dismiss();
                                        ((MyTodoPresenter) mPresenter).loadCaseDetail(caseId + "");
                                    }
                                })
                                .setRightButton("取消", null)
                                .show(getFragmentManager());
                        break;
                }
            }
        });

        ((MyTodoPresenter) mPresenter).loadTodoList(page);
    }

    /**
     * @param list 待办案件列表
     */
    @Override
    public void showTodoList(PageList<MyTodoListBean> list) {
        // A first-page result replaces the list; the empty view is set back to the empty-list
        // layout because showListError may have switched it to the network-error one.
        if (page == 1) {
            items.clear();
            adapter.setEmptyView(R.layout.view_empty_asset_record_list, (ViewGroup) rlv.getParent());
        }

        if (refreshLayout.j() || refreshLayout.i()) {
            refreshLayout.h();
            refreshLayout.g();
        }

        if (list.getList().size() != 0) {
            items.addAll(list.getList());
        }
        adapter.notifyDataSetChanged();

        // Passes the server's has-next-page flag to the refresh layout after every result.
        refreshLayout.a(list.isHasNextPage());
    }

    @Override
    public void showListError(String errorMsg) {
        showToast(errorMsg);
        // Undoes the increment made by load-more, so the next load-more asks for the same page
        // again: page 2 becomes 3 on load-more, the request fails, page returns to 2, and the
        // retry requests 3. On page 1 it stays 1.
        if (page > 1) page--;
        adapter.setEmptyView(R.layout.view_net_error, (ViewGroup) rlv.getParent());
        refreshLayout.g();
        refreshLayout.h();
    }

    @Override
    public void showCaseResult(BaseCommonBean result) {
        showToast("拒单成功");
        // The list is not reloaded here; page is only reset so that the next result received is
        // treated as a first page.
        page = 1;
        presenter.selectTab(1);
    }

    @Override
    public void showCaseError(String errorMsg) {
        showToast(errorMsg);
    }

    public void resetLoadMore() {
        refreshLayout.k();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Only results from the backlog screen opened with request code 1 are handled; result code
        // 1 switches to tab 1, result code 2 also calls gotoCaseCentre(1), and any other code is
        // ignored.
        if (requestCode == 1) {
            if (resultCode == 1) {
                presenter.selectTab(1);
            } else if (resultCode == 2) {
                presenter.selectTab(1);
                presenter.gotoCaseCentre(1);
            }
        }
    }
}
