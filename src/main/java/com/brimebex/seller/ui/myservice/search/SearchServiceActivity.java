/*
 * Searches the seller's on-sale services and lets each result be taken off sale or opened for
 * grouping. Edits to the input start doSearch once CountdownHelper has counted down 2. doSearch
 * stores the keyword in searchKeyword and asks SearchServicePresenter for page 1, and load-more
 * reuses that keyword for pageNum + 1. Pages come back through onUpdate and onAdd into resultList,
 * the list the adapter shows, and adapter positions index into it. The sale-status dictionary
 * requested at start must reach onSuccess before taking a service off sale can proceed, and its
 * arrival also runs doSearch.
 */
package com.brimebex.seller.ui.myservice.search;

import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.d.d_2;
import com.brimebex.seller.R;
import com.brimebex.seller.common.base.BaseActivity;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.model.OnSaleListBean;
import com.brimebex.seller.model.datadictionary.BmcProductSaleStatusBean;
import com.brimebex.seller.ui.adapter.OnSaleAdapter;
import com.brimebex.seller.ui.myservice.manage.warehouse.itemgroup.ItemGroupActivity;
import com.brimebex.seller.util.CountdownHelper;
import com.brimebex.seller.util.KeyboardUtil;
import com.brimebex.seller.widget.dialog.AbsDialog;
import com.brimebex.seller.widget.listener.OnFragmentClickListener;

import java.util.ArrayList;
import java.util.List;

public class SearchServiceActivity extends BaseActivity implements SearchServiceView{

    @BindView(R.id.iv_toolbar_back)
    ImageView ivToolbarBack;

    @BindView(R.id.edt_search_input)
    TextInputEditText edtSearchInput;

    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;

    @BindView(R.id.rlv_search_history)
    RecyclerView rlvSearchHistory;

    @BindView(R.id.rlv_search)
    RecyclerView rlvOrderlist;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;


    private OnSaleAdapter adapter;
    /**
     * Backs the adapter directly, so every change to it is followed by notifyDataSetChanged.
     */
    private List<OnSaleListBean.ListBean> resultList;
    /**
     * Stays null until the sale-status dictionary arrives in onSuccess. The off-sale dialog checks
     * it before reading the disable value.
     */
    private BmcProductSaleStatusBean saleStatus = null;
    /**
     * Number of the last page shown. applyFirstPage resets it to 1 and appendNextPage raises it by
     * one, so load-more asks for pageNum + 1.
     */
    private int pageNum = 1;
    /**
     * Keyword sent with the last fresh search, reused for loading further pages.
     */
    private String searchKeyword = "";

    @Override
    protected BaseApiRequest createPresenter() {
        return newPresenter();
    }

    @Override
    public void onUpdate(OnSaleListBean data) {
        // First-page results replace the whole list.
        applyFirstPage((OnSaleListBean) data);
    }

    @Override
    public void onAdd(OnSaleListBean data) {
        // Next-page results are added after the existing rows.
        appendNextPage((OnSaleListBean) data);
    }

    protected SearchServicePresenter newPresenter() {
        // 创建 presenter
        return new SearchServicePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_service;
    }

    @Override
    protected void initViews() {

        setToolbarVisible(false);
        initStatusBar();

        initSearchInput();

        initList();

        switchResultView(true);

    }

    /**
     * Shows either refreshLayout, which holds the results, or the history list, and hides the
     * other one.
     */
    private void switchResultView(boolean showResult) {
        if (showResult) {
            hideViews(new View[]{rlvSearchHistory});
            showViews(new View[]{refreshLayout});
        } else {
            hideViews(new View[]{refreshLayout});
            showViews(new View[]{rlvSearchHistory});
        }
    }

    private void initList() {

        resultList = new ArrayList<>();

        resultList = new ArrayList<>();

        // The adapter is given resultList itself, so later clear and addAll calls on that list
        // change what is shown.
        adapter = new OnSaleAdapter(R.layout.recyclerview_item_on_sale, resultList);

        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);

        rlvOrderlist.setAdapter(adapter);

        // This view appears while resultList has no items. onWarning swaps it for the
        // network-error layout, and applyFirstPage puts this one back.
        adapter.setEmptyView(R.layout.view_empty_search_list,(ViewGroup)rlvOrderlist.getParent());

        initSearchInput();

        setAdapterListeners();


        // With no keyword searched, no next-page request is sent. Otherwise the keyword of the last
        // fresh search is reused, and pageNum moves forward only when that page arrives in
        // appendNextPage.
        refreshLayout.a(new d_2() {
            @Override
            public void a(j refreshlayout) {

                String searchString = searchKeyword;

                if (searchString.equals("")) {
                    refreshlayout.n();
                } else {
                    ((SearchServicePresenter) presenter).searchNextPage(searchString, pageNum + 1);
                }
            }

            @Override
            public void a_(j refreshlayout) {
                // This callback runs a fresh first-page search from the current input text.
                doSearch();
            }
        });

        ((SearchServicePresenter) presenter).loadSaleStatusOptions();

        setAdapterListeners();
    }

    /**
     * Wires the adapter's row actions (take off sale, group, check), each of which reads
     * resultList at the given position.
     */
    private void setAdapterListeners() {
        adapter.setOnCItemClickListener(new OnSaleAdapter.OnSaleActionListener() {
            @Override
            public void onSoldOutClick(int position) {
                AbsDialog absDialog = AbsDialog.newInstance()
                        .setMessageText("该服务将不再出售，确认下架该服务吗？")
                        .setLeftButton("确认", new OnFragmentClickListener() {
                            @Override
                            public void onFragmentButtonClicked(DialogFragment fragment, int which) {

                                // Without the dictionary the disable value can't be read, so the
                                // dialog closes and the dictionary is requested again. The user
                                // has to confirm again once it has arrived.
                                if (saleStatus == null) {
                                    fragment.dismiss();
                                    ((SearchServicePresenter) presenter).loadSaleStatusOptions();
                                    return;
                                }

                                showLoading();

                                List<String> codes = new ArrayList<String>();
                                // Only the tapped row's product code is sent. On success,
                                // onUpdateSuccess hides the loading and reruns the search to
                                // refresh the list.
                                codes.add(resultList.get(position).getProductCode());
                                ((SearchServicePresenter) presenter).updateSaleStatus(codes, saleStatus.getMARKET_PRODUCT_SALE_STATUS().getDISABLE().getValue());
                                fragment.dismiss();
                            }
                        })
                        .setRightButton("取消", null);

                //显示dialog
                absDialog.show(getSupportFragmentManager());
            }

            @Override
            public void onGroupClick(int position) {

                Bundle bundle = new Bundle();
                // ItemGroupActivity receives the row's product code as "code" and its id as "id",
                // and the row's title is passed to openActivity as well.
                bundle.putString("code", resultList.get(position).getProductCode());
                bundle.putInt("id", resultList.get(position).getProductId());
                openActivity(ItemGroupActivity.class, resultList.get(position).getTitle(),bundle);
            }

            @Override
            public void onCheckChanged(int position, boolean checekd) {
                // The checked flag is stored on the row's bean in resultList, not in the adapter.
                resultList.get(position).setChecked(checekd);
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }

        });
    }

    private void initSearchInput() {

        // The field starts unfocusable, so it takes no focus and raises no keyboard until it is
        // tapped. The tap below enables focus, and the right toolbar text in onViewClicked
        // disables it again.
        edtSearchInput.setFocusable(false);

        edtSearchInput.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                edtSearchInput.setFocusable(true);
                edtSearchInput.setFocusableInTouchMode(true);
                edtSearchInput.requestFocus();
                edtSearchInput.findFocus();

                if (edtSearchInput.isFocusable()){
                    showViews(new View[]{tvToolbarRight});
                    hideViews(new View[]{ivToolbarBack});
                    KeyboardUtil.showKeyboard(edtSearchInput, SearchServiceActivity.this);
                }
                else {
                    showViews(new View[]{ivToolbarBack});
                    hideViews(new View[]{tvToolbarRight});
                    KeyboardUtil.hideKeyboard(edtSearchInput, SearchServiceActivity.this);
                }
            }
        });

        // 输入停止后延时搜索
        CountdownHelper editThrottle = new CountdownHelper();
        edtSearchInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                // Each edit cancels the pending countdown, so a search runs only after typing
                // pauses for a whole countdown. For example, typing "a" and then quickly "b"
                // cancels the countdown for "a", and a single search runs for "ab".
                if (editThrottle!=null) editThrottle.cancel();

                // Clearing the input drops the keyword and the results at once without a request.
                // With an empty keyword the load-more handler sends nothing.
                if (s.toString().equals("")) {
                    searchKeyword = "";
                    resultList.clear();
                    adapter.notifyDataSetChanged();
                } else {
                    editThrottle.countdown(2, new CountdownHelper.CountdownFinishListener() {
                        @Override
                        public void onFinish() {
                            doSearch();
                        }

                        @Override
                        public void onTick(Long time) {

                        }
                    });

                }


            }
        });

    }

    /**
     * Always switches to the result view. With empty input no request is sent. Page 1 is passed
     * explicitly, and applyFirstPage resets pageNum to 1 to match.
     */
    private void doSearch() {

        refreshLayout.setVisibility(View.VISIBLE);
        rlvSearchHistory.setVisibility(View.GONE);
        // The untrimmed text is checked and sent, so input of only spaces is searched. The
        // load-more handler reuses the same keyword.
        if (edtSearchInput.getText().toString().length() > 0) {
            searchKeyword = edtSearchInput.getText().toString();
            ((SearchServicePresenter) presenter).searchFirstPage(searchKeyword, 1);
        } else {
            refreshLayout.g();
        }

    }

    @OnClick({R.id.iv_toolbar_back, R.id.tv_toolbar_right})
    public void onViewClicked(View view) {
        // Both toolbar views share this handler and are told apart by id. The right text undoes
        // the tap handler in initSearchInput: it makes the field unfocusable, brings back the back
        // icon and hides the keyboard.
        switch (view.getId()) {
            case R.id.iv_toolbar_back:
                finish();
                break;
            case R.id.tv_toolbar_right:
                edtSearchInput.setFocusable(false);
                showViews(new View[]{ivToolbarBack});
                hideViews(new View[]{tvToolbarRight});
                KeyboardUtil.hideKeyboard(edtSearchInput, this);
                break;
        }
    }


    public void applyFirstPage(OnSaleListBean data) {

        // Clearing the list and resetting pageNum before adding items means a repeated search
        // replaces the rows rather than duplicating them. A null list leaves the results empty,
        // which shows the empty-search view.
        pageNum = 1;
        resultList.clear();
        // Restores the empty-search view, because onWarning may have replaced it with the
        // network-error layout.
        adapter.setEmptyView(R.layout.view_empty_search_list,(ViewGroup)rlvOrderlist.getParent());
        if (data.getList()!=null) {
            resultList.addAll(data.getList());
        }
        refreshLayout.g();
        adapter.notifyDataSetChanged();
        if (data.isIsLastPage()) {
            // 将不会再次触发加载更多事件
            refreshLayout.a(false);
        } else {
            refreshLayout.a(true);
        }
    }

    @Override
    public void onWarning(String message) {
        // Failures of both first-page and next-page requests arrive here. resultList is left
        // untouched, so earlier rows stay visible, and the network-error layout shows only while
        // the list is empty.
        showToast(message);
        adapter.setEmptyView(R.layout.view_net_error,(ViewGroup)rlvOrderlist.getParent());
        refreshLayout.g();
        refreshLayout.h();
    }

    public void appendNextPage(OnSaleListBean data) {

        refreshLayout.h();

        if (data.isIsLastPage()) {
            // 将不会再次触发加载更多事件
            refreshLayout.a(false);
        } else {
            refreshLayout.a(true);
        }

        // pageNum moves forward only when a page actually arrives, so a failed load-more asks for
        // the same page again. For example, after page 1, load-more asks for 2; on success pageNum
        // becomes 2 and the next request is for 3, but on failure it stays 1 and 2 is asked for
        // again.
        pageNum++;
        if(data.getList()!=null) {
            resultList.addAll(data.getList());
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onUpdateSuccess(String message) {
        // The message argument is ignored and a fixed text is shown. doSearch then reloads page 1
        // from the current input, which sends nothing if the input is empty.
        showToast("操作成功");
        hideLoading();
        doSearch();
    }

    @Override
    public void onUpdateFailed(String message) {
        // Shows the message returned for the failed sale-status change.
        showToast(message);
    }

    public void onSuccess(BmcProductSaleStatusBean statusBean) {
        // Stores the dictionary for the off-sale dialog and then runs doSearch, which sends
        // nothing while the input is empty.
        saleStatus = statusBean;

        doSearch();
    }

    @Override
    public void onFailure(String message) {
        // A failed dictionary request only shows the message and leaves saleStatus null, so the
        // off-sale dialog will request the dictionary again.
        showToast(message);
    }



}
