/*
 * Shows a paged list of cases filtered by one case progress value, in a pull-to-refresh
 * RecyclerView. initViews wires the refresh callbacks and click handling, then asks
 * MyCaseDetailListPresenter for page 1. The presenter answers through showList or showError. These
 * merge rows into the shared list, keep pageNum in step with what was actually loaded, and report
 * the total to the parent MyCaseView. Taps open detail screens with request code 1, and
 * onActivityResult turns their result codes 2 and 3 into parent callbacks or a reload.
 */
package com.brimebex.seller.ui.casecentre.mycase.list;

import android.content.Intent;
import android.os.Bundle;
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
import com.brimebex.seller.model.MyCaseListBean;
import com.brimebex.seller.model.PageList;
import com.brimebex.seller.ui.casecentre.adapter.MyCaseListAdapter;
import com.brimebex.seller.ui.casecentre.casedetail.CaseDetailActivity;
import com.brimebex.seller.ui.casecentre.mycase.MyCaseView;
import com.brimebex.seller.ui.casecentre.mycase.documentation.DocumentationInfoActivity;
import com.brimebex.seller.ui.casecentre.mycase.execution.ExecutionInfoActivity;
import com.brimebex.seller.ui.casecentre.mycase.judgment.JudgmentInfoActivity;
import com.brimebex.seller.ui.casecentre.mycase.open.CaseOpenInfoActivity;
import com.brimebex.seller.ui.casecentre.mycase.register.RegisterInfoActivity;
import com.brimebex.seller.ui.casecentre.mycase.signature.SignatureInfoActivity;
import com.brimebex.seller.ui.casecentre.reimburse.ReimburseDetailActivity;
import com.brimebex.seller.widget.view.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

public class MyCaseDetailListFragment extends BaseFragment implements MyCaseDetailListView {

    @BindView(R.id.refreshLayout_item_case_centre)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rlv_item_case_centre)
    RecyclerView rlv;

    /**
     * A 1-based page index: load-more increments it before the request, refresh resets it to 1,
     * and a failed load-more takes it back by one. showList treats the value 1 as the start of a
     * fresh list.
     */
    private int pageNum = 1;
    /**
     * This same list instance is handed to the adapter, so mutating it and then calling
     * notifyDataSetChanged updates the screen. Click positions index straight into it.
     */
    private List<MyCaseListBean> list = new ArrayList<>();
    private MyCaseListAdapter adapter;
    /**
     * Read from the arguments in initViews. It is sent as caseProgress and also picks which screen
     * the operate button opens.
     */
    private int type;
    /**
     * Set through setListener rather than through the arguments Bundle, and null-checked before
     * every use.
     */
    private MyCaseView listener;

    /**
     * Keeps the first successful load from calling updateCount. Every later showList reports the
     * total.
     */
    private boolean firstLoad = true;

    @Override
    protected BaseApiRequest createPresenter() {
        return buildPresenter();
    }

    /**
     * The type travels in the arguments under the key "type", while the listener is assigned
     * directly on the instance.
     */
    public static MyCaseDetailListFragment newInstance(int type, MyCaseView listener) {
        MyCaseDetailListFragment fragment = new MyCaseDetailListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        fragment.setListener(listener);
        return fragment;
    }

    protected MyCaseDetailListPresenter buildPresenter() {
        return new MyCaseDetailListPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_item_case_centre;
    }

    public void setListener(MyCaseView listener) {
        this.listener = listener;
    }

    @Override
    protected void initViews(LayoutInflater inflater) {
        super.initViews(inflater);
        // Defaults to 0 when absent. With 0, the operate-button switch matches no case, so that
        // button opens nothing.
        type = getArguments().getInt("type", 0);

        // Of the two callbacks, a advances pageNum before requesting the next page, and a_ resets
        // it to 1 so that the answer replaces the list.
        refreshLayout.a(new d_2() {
            @Override
            public void a(j refreshLayout) {
                ((MyCaseDetailListPresenter) presenter).loadList(++pageNum, type);
            }

            @Override
            public void a_(j refreshLayout) {
                pageNum = 1;
                ((MyCaseDetailListPresenter) presenter).loadList(pageNum, type);
            }
        });

        // The adapter wraps the shared list rather than a copy, which is why showList can refill
        // it in place.
        adapter = new MyCaseListAdapter(list);
        rlv.setAdapter(adapter);
        rlv.addItemDecoration(new RecycleViewDivider(context, 0, 10, R.color.bg_F5F5F5));
        adapter.setEmptyView(R.layout.view_empty_asset_record_list, (ViewGroup) rlv.getParent());
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // All three targets use request code 1, so each of their results reaches
                // onActivityResult. The row itself sends the id under "intent_id", while both
                // buttons use "caseId".
                switch (view.getId()) {
                    case R.id.layout_item_my_case:
                        bundle.putInt("intent_id", list.get(position).getCaseId());
                        openActivityForResult(CaseDetailActivity.class, 1, bundle);
                        break;
                    case R.id.tv_item_my_case_operate:
                        bundle.putInt("caseId", list.get(position).getCaseId());
                        // Maps the progress type to the screen for that stage; for example, type 4
                        // opens CaseOpenInfoActivity. Any type outside 1 to 6 does nothing.
                        switch (type) {
                            case 2:
                                openActivityForResult(DocumentationInfoActivity.class, 1, bundle);
                                break;
                            case 1:
                                openActivityForResult(SignatureInfoActivity.class, 1, bundle);
                                break;
                            case 3:
                                openActivityForResult(RegisterInfoActivity.class, 1, bundle);
                                break;
                            case 4:
                                openActivityForResult(CaseOpenInfoActivity.class, 1, bundle);
                                break;
                            case 5:
                                openActivityForResult(JudgmentInfoActivity.class, 1, bundle);
                                break;
                            case 6:
                                openActivityForResult(ExecutionInfoActivity.class, 1, bundle);
                                break;
                            default:
                                break;
                        }
                        break;
                    case R.id.tv_item_my_case_price:
                        bundle.putInt("caseId", list.get(position).getCaseId());
                        openActivityForResult(ReimburseDetailActivity.class, 1, bundle);
                        break;
                    default:
                        break;
                }
            }
        });
        ((MyCaseDetailListPresenter) presenter).loadList(pageNum, type);
    }

    @Override
    public void showList(PageList<MyCaseListBean> pageList) {
        // A first-page answer clears the old rows and restores the empty-list view, which
        // showError may have swapped for the network-error view.
        if (pageNum == 1) {
            list.clear();
            adapter.setEmptyView(R.layout.view_empty_asset_record_list, (ViewGroup) rlv.getParent());
        }

        // When either i() or j() reports true, both g() and h() are called. showError makes the
        // same pair of calls unconditionally.
        if (refreshLayout.i() || refreshLayout.j()) {
            refreshLayout.g();
            refreshLayout.h();
        }
        // An empty page adds nothing, but notifyDataSetChanged still runs below, so a cleared
        // first page shows the empty view.
        if (pageList.getList().size() != 0) {
            list.addAll(pageList.getList());
        }
        adapter.notifyDataSetChanged();
        // 是否可以上拉加载
        refreshLayout.a(pageList.isHasNextPage());
        // 非首次加载时更新当前标签的数据条数
        if (!firstLoad && listener != null) {
            // Reports the server's total for this type, not the number of rows loaded so far.
            listener.updateCount(type, pageList.getTotal());
        }
        firstLoad = false;
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
        // A failed load-more gives the page back so the next attempt requests it again.
        if (pageNum > 1) {
            pageNum--;
        }
        // The error view stays in place until a later first-page success resets it. For example,
        // if page 3 fails, pageNum drops back to 2, and the next load-more asks for page 3 again.
        adapter.setEmptyView(R.layout.view_net_error, (ViewGroup) rlv.getParent());
        refreshLayout.g();
        refreshLayout.h();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    public void reloadList() {
        refreshLayout.k();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches every screen opened above. Result 2 asks the parent to select
        // this type's page, which is what CaseOpenInfoActivity returns when it gets
        // ACTION_UPDATE_OPEN_INFO. Result 3 reloads this list and notifies the parent that the
        // case list changed.
        if (requestCode == 1) {
            if (resultCode == 2) {
                if (listener != null) {
                    listener.selectPage(type);
                }
            } else if (resultCode == 3) {
                reloadList();
                if (listener != null) {
                    listener.onCaseListChanged();
                }
            }
        }
    }
}
