/*
 * Shows the seller's on-sale services in a paged list and lets them be unlisted one at a time or
 * in a batch, or added to a group. initView builds the adapter over saleList and then asks the
 * presenter for the sale-status dictionary; when that arrives through onSuccess, the first page
 * load starts, and every unlist request needs a value from it. Pages come back through onUpdate,
 * which replaces the list, and onAdd, which appends to it; both re-apply the current mode, so new
 * items get the batch checkbox flag and all selections are cleared. mode, pageNum and saleList are
 * shared by the click handlers, the paging callbacks and the result handlers.
 */
package com.brimebex.seller.ui.myservice.manage.onsale;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.d.d_2;
import com.brimebex.seller.R;
import com.brimebex.seller.common.base.BaseActivity;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.model.OnSaleListBean;
import com.brimebex.seller.model.datadictionary.BmcProductSaleStatusBean;
import com.brimebex.seller.ui.adapter.OnSaleAdapter;
import com.brimebex.seller.ui.myservice.create.CreateServiceActivity;
import com.brimebex.seller.ui.myservice.manage.group.GroupManageActivity;
import com.brimebex.seller.ui.myservice.manage.group.select.SelectGroupActivity;
import com.brimebex.seller.ui.myservice.manage.warehouse.WarehouseActivity;
import com.brimebex.seller.ui.myservice.manage.warehouse.itemgroup.ItemGroupActivity;
import com.brimebex.seller.ui.myservice.search.SearchServiceActivity;
import com.brimebex.seller.widget.dialog.AbsDialog;
import com.brimebex.seller.widget.listener.OnFragmentClickListener;

import java.util.ArrayList;
import java.util.List;

public class OnSaleActivity extends BaseActivity implements OnSaleView {

    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.rlv)
    RecyclerView rlv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.edt_search_input)
    TextInputEditText edtSearchInput;
    @BindView(R.id.tv_onsale_add_service)
    TextView tvOnsaleAddService;
    @BindView(R.id.tv_onsale_group_manage)
    TextView tvOnsaleGroupManage;
    @BindView(R.id.tv_onsale_batch_manage)
    TextView tvOnsaleBatchManage;
    @BindView(R.id.lly_onsale_menu_nor_mode)
    LinearLayout llyOnsaleMenuNorMode;
    @BindView(R.id.tv_onsale_add_into_group)
    TextView tvOnsaleAddIntoGroup;
    @BindView(R.id.tv_onsale_sold_out)
    TextView tvOnsaleSoldOut;
    @BindView(R.id.rly_onsale_batch_manage_mode)
    RelativeLayout rlyOnsaleBatchManageMode;
    @BindView(R.id.cb_on_sale_allpick)
    CheckBox cbOnSaleAllpick;


    private OnSaleAdapter adapter;

    /**
     * Created once in initView and handed to the adapter. Later loads clear and refill this same
     * instance instead of assigning a new list.
     */
    private List<OnSaleListBean.ListBean> saleList;

    /**
     * Holds modeNormal or modeBatch; setMode sends any other value back to modeNormal.
     * modeSelectGroup is only passed on to SelectGroupActivity in a bundle.
     */
    private int mode = 1001;
    private final int modeNormal = 1001;
    private final int modeBatch = 1002;
    private final int modeSelectGroup = 1003;

    /**
     * Stays null until fetchSaleStatus succeeds. Both unlist confirm handlers check it and fetch
     * it again instead of sending the request.
     */
    private BmcProductSaleStatusBean saleStatus = null;
    /**
     * Number of the last page loaded. A full reload resets it to 1, and each appended page adds 1;
     * the next-page request asks for pageNum + 1. For example, after the first load and two
     * appends it is 3, and the next request asks for page 4.
     */
    private int pageNum = 1;

    /**
     * Request codes for CreateServiceActivity and WarehouseActivity. They equal modeNormal and
     * modeBatch, which are the constants onActivityResult matches requestCode against.
     */
    private final int codeNormal = 1001;
    private final int codeBatch = 1002;

    @Override
    protected BaseApiRequest createPresenter() {
        return createPresenterInstance();
    }

    @Override
    public void onUpdate(OnSaleListBean newData) {
        showRefreshedList((OnSaleListBean) newData);
    }

    @Override
    public void onAdd(OnSaleListBean newData) {
        appendList((OnSaleListBean) newData);
    }

    /**
     * Called from createPresenter. Every call site casts presenter to OnSalePresenter, so an
     * override must return that type or a subclass.
     */
    protected OnSalePresenter createPresenterInstance() {
        return new OnSalePresenter(this);
    }

    @Override
    protected void initView() {
        // No list request is made in this method. The first page is requested from onSuccess once
        // the sale-status dictionary requested at the end of initView arrives.
        tvToolbarRight.setVisibility(View.VISIBLE);
        showToolbarBack(false);
        setToolbarTitle(getString(R.string.title_on_sale));
        saleList = new ArrayList<>();

        adapter = new OnSaleAdapter(R.layout.recyclerview_item_on_sale, saleList);
        adapter.openLoadAnimation(1);
        rlv.setAdapter(adapter);
        // This empty view is the default. onWarning swaps in the network-error view, and
        // showRefreshedList puts this one back.
        adapter.setEmptyView(R.layout.view_empty_service_list, (ViewGroup) rlv.getParent());
        // Runs while saleList is still empty, so only the menus and the toolbar label change; the
        // per-item loops do nothing.
        setMode(modeNormal);
        setupSearchClick();
        setupItemClicks();
        // only react to the user's own taps, not to programmatic changes
        cbOnSaleAllpick.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Without this guard, the setChecked calls made by setAllChecked, and by
                // onCheckChanged when it unchecks this box, would come back here and check or
                // uncheck every item.
                if (!buttonView.isPressed()) {
                    return;
                }
                setAllChecked(isChecked);
            }
        });

        // The first callback reloads page 1 with the current search text. The second asks for
        // pageNum + 1; pageNum itself advances only in appendList, after that page arrives.
        refreshLayout.a(new d_2() {
            @Override
            public void a_(j refreshLayout) {
                reloadList();
            }

            @Override
            public void a(j refreshLayout) {
                ((OnSalePresenter) presenter).fetchMorePage(edtSearchInput.getText().toString(), pageNum + 1);
            }
        });
        ((OnSalePresenter) presenter).fetchSaleStatus();
    }

    private void setupItemClicks() {
        adapter.setOnCItemClickListener(new OnSaleAdapter.OnSaleActionListener() {

            @Override
            public void onCheckChanged(int position, boolean isChecked) {
                // Unchecking one item also unchecks the select-all box. Checking an item never
                // checks that box, even when it completes the set.
                if (!isChecked) {
                    cbOnSaleAllpick.setChecked(false);
                }
                // The selection is stored on the bean, and getCheckedCodes and getCheckedIds read
                // it from there.
                saleList.get(position).setChecked(isChecked);
            }

            @Override
            public void onSoldOutClick(final int position) {
                AbsDialog.newInstance().setMessageText("该服务将不再出售，确认下架该服务吗？")
                        .setLeftButton("确认", new OnFragmentClickListener() {
                            @Override
                            public void onFragmentButtonClicked(DialogFragment dialogFragment, int rId) {
                                // If the dictionary has not loaded yet, the dialog closes and the
                                // dictionary is fetched again. The user has to confirm once more,
                                // and onSuccess also reloads the list.
                                if (saleStatus == null) {
                                    dialogFragment.dismiss();
                                    ((OnSalePresenter) presenter).fetchSaleStatus();
                                    return;
                                }
                                showLoading();
                                // A single unlist reuses the batch call with a one-element code
                                // list. onOperationSuccess then reloads page 1.
                                List<String> codeList = new ArrayList<>();
                                codeList.add(saleList.get(position).getProductCode());
                                ((OnSalePresenter) presenter).disableProducts(codeList, saleStatus.getMARKET_PRODUCT_SALE_STATUS().getDISABLE().getValue());
                                dialogFragment.dismiss();
                            }
                        }).setRightButton("取消", null)
                        .show(getSupportFragmentManager());

            }

            @Override
            public void onGroupClick(int position) {
                Bundle bundle = new Bundle();
                // ItemGroupActivity receives the product code and id under "code" and "id", and
                // the item's title is passed alongside.
                bundle.putString("code", saleList.get(position).getProductCode());
                bundle.putInt("id", saleList.get(position).getProductId());
                openActivity(ItemGroupActivity.class, saleList.get(position).getTitle(), bundle);
            }
        });
    }

    private void setupSearchClick() {
        edtSearchInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the field opens the search screen instead of editing here. The list
                // requests still read whatever text the field holds.
                OnSaleActivity.this.openActivity(SearchServiceActivity.class);
            }
        });
    }

    /**
     * Both handled modes clear every selection. Normal mode shows the normal menu and hides the
     * item checkboxes; batch mode shows the batch bar and the checkboxes. It is also called after
     * every load so new beans get the current visibility flag.
     */
    private void setMode(int mode) {
        this.mode = mode;
        switch (mode) {
            case modeNormal:
                setAllChecked(false);
                tvToolbarRight.setText(R.string.onsale_wait4sale);
                rlyOnsaleBatchManageMode.setVisibility(View.GONE);
                llyOnsaleMenuNorMode.setVisibility(View.VISIBLE);
                setItemsVisibility(false);
                break;
            case modeBatch:
                setAllChecked(false);
                tvToolbarRight.setText(R.string.onsale_finish);
                rlyOnsaleBatchManageMode.setVisibility(View.VISIBLE);
                llyOnsaleMenuNorMode.setVisibility(View.GONE);
                setItemsVisibility(true);
                break;
            default:
                // This recursion ends after one step, because modeNormal is handled.
                setMode(modeNormal);
                break;
        }
    }

    /**
     * Sets the flag on every bean in saleList and then redraws the whole list once.
     */
    private void setItemsVisibility(boolean visibility) {
        for (int i = 0; i < saleList.size(); i++) {
            saleList.get(i).setVisibility(visibility);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Updates the select-all box and every bean's checked flag together so they stay in step.
     */
    private void setAllChecked(boolean isChecked) {
        cbOnSaleAllpick.setChecked(isChecked);
        for (int i = 0; i < saleList.size(); i++) {
            saleList.get(i).setChecked(isChecked);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Always asks for page 1 with the current search text. The result replaces the list through
     * onUpdate.
     */
    private void reloadList() {
        ((OnSalePresenter) presenter).fetchPage(edtSearchInput.getText().toString(), 1);
    }

    @OnClick({R.id.tv_toolbar_right, R.id.tv_onsale_add_service, R.id.tv_onsale_group_manage,
            R.id.tv_onsale_batch_manage, R.id.tv_onsale_add_into_group, R.id.tv_onsale_sold_out})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_toolbar_right:
                // In normal mode this opens WarehouseActivity for a result; in batch mode it
                // returns to normal mode. No other mode value is handled here.
                switch (mode) {
                    case modeNormal:
                        openActivityForResult(WarehouseActivity.class, codeBatch);
                        break;
                    case modeBatch:
                        setMode(modeNormal);
                        break;
                }
                break;
            case R.id.tv_onsale_add_service:
                openActivityForResult(CreateServiceActivity.class, codeNormal);
                break;
            case R.id.tv_onsale_group_manage:
                openActivity(GroupManageActivity.class);
                break;
            case R.id.tv_onsale_batch_manage:
                setMode(modeBatch);
                break;
            case R.id.tv_onsale_add_into_group:
                // Ids are collected in list order, and the target screen receives them together
                // with modeSelectGroup.
                ArrayList<Integer> ids = getCheckedIds();
                if (ids.size() > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putIntegerArrayList("products", ids);
                    bundle.putInt("mode", modeSelectGroup);
                    openActivity(SelectGroupActivity.class, bundle);
                } else {
                    showToast("请选择所需要加入分组的服务！");
                }
                break;
            case R.id.tv_onsale_sold_out:
                // The codes are captured when the button is tapped, so selections changed while
                // the dialog is open are not sent.
                final List<String> codes = getCheckedCodes();
                if (codes.size() > 0) {
                    AbsDialog.newInstance().setMessageText("所选服务将不再出售，确认下架这些服务吗？")
                            .setLeftButton("确认", new OnFragmentClickListener() {
                                @Override
                                public void onFragmentButtonClicked(DialogFragment dialogFragment, int rId) {
                                    if (saleStatus == null) {
                                        dialogFragment.dismiss();
                                        ((OnSalePresenter) presenter).fetchSaleStatus();
                                        return;
                                    }
                                    showLoading();
                                    ((OnSalePresenter) presenter).disableProducts(codes, saleStatus.getMARKET_PRODUCT_SALE_STATUS().getDISABLE().getValue());
                                    dialogFragment.dismiss();
                                }
                            }).setRightButton("取消", null)
                            .show(getSupportFragmentManager());
                } else {
                    showToast("请选择所需要下架的服务！");
                }
                break;
        }
    }

    /**
     * Returns an empty list when nothing is checked; the caller then shows a toast instead of
     * opening the dialog.
     */
    private List<String> getCheckedCodes() {
        List<String> codes = new ArrayList<>();
        for (OnSaleListBean.ListBean listBean : saleList) {
            if (listBean.isChecked()) {
                codes.add(listBean.getProductCode());
            }
        }
        return codes;
    }

    /**
     * Same walk as getCheckedCodes, but it collects product ids in an ArrayList so they can go
     * into a Bundle.
     */
    private ArrayList<Integer> getCheckedIds() {
        ArrayList<Integer> ids = new ArrayList<>();
        for (OnSaleListBean.ListBean listBean : saleList) {
            if (listBean.isChecked()) {
                ids.add(listBean.getProductId());
            }
        }
        return ids;
    }

    /**
     * Replaces the whole list with the result: pageNum goes back to 1, the default empty view
     * returns, and a null list from the server leaves the screen empty.
     */
    public void showRefreshedList(OnSaleListBean result) {
        pageNum = 1;
        saleList.clear();
        adapter.setEmptyView(R.layout.view_empty_service_list, (ViewGroup) rlv.getParent());
        refreshLayout.g();
        if (result.getList() != null) {
            saleList.addAll(result.getList());
        }
        // Re-applies the current mode so the new beans get the checkbox flag; this also clears
        // every selection.
        setMode(mode);
        adapter.notifyDataSetChanged();
        if (result.isIsLastPage()) {
            refreshLayout.a(false);
        } else {
            refreshLayout.a(true);
        }
    }

    /**
     * Failures of both the page-1 request and the next-page request arrive here. The list is left
     * as it was, and only the empty view changes to the network-error layout.
     */
    @Override
    public void onWarning(String msg) {//网络错误
        showToast(msg);
        adapter.setEmptyView(R.layout.view_net_error, (ViewGroup) rlv.getParent());
        refreshLayout.g();
        refreshLayout.h();
    }

    public void appendList(OnSaleListBean result) {
        refreshLayout.h();
        if (result.isIsLastPage()) {
            refreshLayout.a(false);
        } else {
            refreshLayout.a(true);
        }
        // pageNum advances even when the page's list is null, so the next request still moves on
        // by one page.
        pageNum++;
        if (result.getList() != null) {
            saleList.addAll(result.getList());
        }
        setMode(mode);
        adapter.notifyDataSetChanged();
    }

    /**
     * Hides the loading view shown before disableProducts and reloads page 1, which also clears
     * batch selections.
     */
    @Override
    public void onOperationSuccess(String message) {
        showToast("操作成功");
        hideLoading();
        reloadList();
    }

    @Override
    public void onOperationError(String message) {
        hideLoading();
        showToast(message);
    }

    /**
     * Arrives on first load and after each refetch from an unlist dialog; either way the list is
     * reloaded.
     */
    @Override
    public void onSuccess(BmcProductSaleStatusBean sale) {
        saleStatus = sale;
        reloadList();
    }

    @Override
    public void onFailure(String message) {
        showToast(message);
    }


    /**
     * Only RESULT_OK is handled. Request codes 1001 and 1002, from CreateServiceActivity and
     * WarehouseActivity, both reload page 1.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case modeNormal:
                        reloadList();
                        break;
                    case modeBatch:
                        reloadList();
                        break;
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_on_sale;
    }
}
