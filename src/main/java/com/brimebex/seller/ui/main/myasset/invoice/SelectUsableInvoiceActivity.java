/*
 * Shows a paged, filterable list of invoice fees that the user can tick and submit for invoicing.
 * initViews wires the list, the refresh callbacks, the select-all box and the toolbar filter, then
 * loads page 1 through InvoicePresenter. The presenter answers through the InvoiceView methods,
 * which replace or append rows. invoiceList is shared with the adapter, and its checked flags are
 * the selection state; collectCheckedItems rebuilds the count and total labels from it. Submitting
 * applies the checked items and opens the apply screen, and a RESULT_OK from that screen reloads
 * page 1.
 */
package com.brimebex.seller.ui.main.myasset.invoice;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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
import com.brimebex.seller.model.InvoiceApplyBean;
import com.brimebex.seller.model.InvoiceApplyResultBean;
import com.brimebex.seller.model.RecordAssetPageListBean;
import com.brimebex.seller.ui.adapter.UsableInvoiceListAdapter;
import com.brimebex.seller.ui.main.myasset.invoice.apply.InvoiceApplyActivity;
import com.brimebex.seller.ui.main.myasset.record.invoicerecord.InvoiceRecordActivity;
import com.brimebex.seller.util.DecimalMath;
import com.brimebex.seller.widget.view.RecycleViewDivider;
import com.brimebex.seller.widget.view.ToolbarSelector;

import java.util.ArrayList;
import java.util.List;

public class SelectUsableInvoiceActivity extends BaseActivity implements InvoiceView {

    @BindView(R.id.rlv_adds)
    RecyclerView rlvlist;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tb_asset_record)
    ToolbarSelector tbAssetRecord;
    @BindView(R.id.cb_select_usable_invoice_allpick)
    CheckBox cbSelectUsableInvoiceAllpick;
    @BindView(R.id.tv_select_usable_invoice_pick_count)
    TextView tvSelectUsableInvoicePickCount;
    @BindView(R.id.tv_select_usable_invoice_total_price)
    TextView tvSelectUsableInvoiceTotalPrice;

    /**
     * This is the adapter's backing list. It is cleared and refilled in place, so the adapter
     * keeps the same reference.
     */
    private List<RecordAssetPageListBean.ListBean> invoiceList;
    private UsableInvoiceListAdapter adapter;
    /**
     * Holds the toolbar position 0–2, which loadInvoices and the load-more callback map to a
     * fee-type value.
     */
    private int filterIndex = 0;
    /**
     * Holds the last page loaded. displayFirstPage resets it to 1, and it advances only after a
     * next page arrives.
     */
    private int pageNum = 1;

    @Override
    protected BaseApiRequest createPresenter() {
        // The rest of the class casts presenter to InvoicePresenter, so an override of
        // newPresenter must keep returning one.
        return newPresenter();
    }

    protected InvoicePresenter newPresenter() {
        return new InvoicePresenter(this);
    }

    @Override
    protected void initViews() {
        initBaseViews();
        invoiceList = new ArrayList<>();
        adapter = new UsableInvoiceListAdapter(invoiceList);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        adapter.setShowSign(false);
        adapter.setEditable(true);
        rlvlist.addItemDecoration(new RecycleViewDivider(this));
        rlvlist.setAdapter(adapter);
        // Until the first response arrives, an empty list shows this layout; onWarning may swap it
        // for the network-error layout.
        adapter.setEmptyView(R.layout.view_empty_asset_record_list, (ViewGroup) rlvlist.getParent());
        // The first callback requests page pageNum + 1 under the current filter; the second
        // reloads page 1 through loadInvoices.
        refreshLayout.a(new d_2() {
            @Override
            public void a(@NonNull j refreshlayout) {
                String invoiceFeeType = "";
                // This mapping must match loadInvoices: index 1 sends "2" and index 2 sends "1".
                // Any other index leaves "", which means no filter.
                switch (filterIndex) {
                    case 0:
                        invoiceFeeType = "";
                        break;
                    case 1:
                        invoiceFeeType = "2";
                        break;
                    case 2:
                        invoiceFeeType = "1";
                        break;
                }
                ((InvoicePresenter) presenter).fetchNextPage(invoiceFeeType, pageNum + 1);
            }

            @Override
            public void a_(@NonNull j refreshlayout) {
                loadInvoices();
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Toggles the tapped row, then syncs the select-all box, which is ticked only when
                // every row is ticked. For example, 3 of 3 ticks it and 2 of 3 clears it.
                // collectCheckedItems also refreshes the count and total labels.
                invoiceList.get(position).setChecked(!invoiceList.get(position).isChecked());
                if (collectCheckedItems().size() == invoiceList.size()) {
                    cbSelectUsableInvoiceAllpick.setChecked(true);
                } else {
                    cbSelectUsableInvoiceAllpick.setChecked(false);
                }
                adapter.notifyDataSetChanged();
            }
        });
        cbSelectUsableInvoiceAllpick.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // setChecked called from code also fires this listener. isPressed is true only
                // during a user touch, so the syncs above do not select or clear every row.
                if (!compoundButton.isPressed()) {
                    return;
                }
                setAllChecked(b);
            }
        });

        initToolbarSelector();
        // Runs after the toolbar is set up, so the first load uses filterIndex 0 (no filter).
        loadInvoices();
    }

    /**
     * For each checked row, builds an InvoiceApplyBean holding only the code and fee type, and
     * adds the row's fee to the sum. It rewrites both labels as a side effect, which is why click
     * handlers call it even when they ignore the result.
     */
    private List<InvoiceApplyBean> collectCheckedItems() {
        List<InvoiceApplyBean> seleted = new ArrayList<>();
        Double sum = 0.0;
        for (RecordAssetPageListBean.ListBean bean : invoiceList) {
            if (bean.isChecked()) {
                InvoiceApplyBean applyBean = new InvoiceApplyBean();
                applyBean.setCode(bean.getCode());
                applyBean.setInvoiceFeeType(bean.getInvoiceFeeType());
                seleted.add(applyBean);
                // The fee arrives as a string. If parsing or adding throws, the row stays selected
                // but its fee is left out of the total.
                try {
                    sum = DecimalMath.add2(sum, Double.valueOf(bean.getFee()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        tvSelectUsableInvoicePickCount.setText("全选/已选（" + seleted.size() + "）");
        // The total is formatted to two decimals, so a sum of 15.5 shows as ¥15.50.
        tvSelectUsableInvoiceTotalPrice.setText("¥" + String.format("%.2f", sum));
        return seleted;
    }

    private void setAllChecked(boolean checked) {
        // Ticking the box here keeps it consistent when called from displayFirstPage. The box
        // listener ignores this call because the box is not pressed.
        cbSelectUsableInvoiceAllpick.setChecked(checked);
        for (int i = 0; i < invoiceList.size(); i++) {
            invoiceList.get(i).setChecked(checked);
        }
        collectCheckedItems();
        adapter.notifyDataSetChanged();
    }

    private void initToolbarSelector() {
        // The three labels take positions 0, 1 and 2 in order, which are the values stored in
        // filterIndex.
        tbAssetRecord.setInitItem("全部");
        tbAssetRecord.addItem("手续费");
        tbAssetRecord.addItem("寄票快递费");
        tbAssetRecord.setSelectorListener(new ToolbarSelector.OnSelectorListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onItemSelected(int position) {
                filterIndex = position;
                // Changing the filter always restarts from page 1 rather than fetching the next
                // page.
                loadInvoices();
            }
        });
        tbAssetRecord.setTvToolbarRight("开票记录");
        tbAssetRecord.setRightBtnListener(new ToolbarSelector.OnRightBtnListener() {
            @Override
            public void onRightClick() {
                openActivity(InvoiceRecordActivity.class);
            }
        });
    }

    private void loadInvoices() {
        // An index outside 0–2 sends no request at all.
        switch (filterIndex) {
            case 0:
                ((InvoicePresenter) presenter).fetchFirstPage("", 1);
                break;
            case 1:
                ((InvoicePresenter) presenter).fetchFirstPage("2", 1);
                break;
            case 2:
                ((InvoicePresenter) presenter).fetchFirstPage("1", 1);
                break;
        }
    }

    @Override
    public void onUpdate(RecordAssetPageListBean o) {
        displayFirstPage(o);
    }

    public void displayFirstPage(RecordAssetPageListBean data) {
        // Page 1 replaces the list, so the counter, the rows and the normal empty view (possibly
        // swapped out by onWarning) are all reset.
        pageNum = 1;
        invoiceList.clear();
        adapter.setEmptyView(R.layout.view_empty_asset_record_list, (ViewGroup) rlvlist.getParent());
        invoiceList.addAll(data.getList());
        refreshLayout.g();
        adapter.notifyDataSetChanged();
        if (data.isIsLastPage()) {
            refreshLayout.a(false);
        } else {
            refreshLayout.a(true);
        }
        // The new rows replace the old ones, so the selection is cleared and the labels drop to
        // zero and ¥0.00.
        setAllChecked(false);
    }

    @Override
    public void onWarning(String msg) {
        showToast(msg);
        // The network-error layout stays up until a successful first page restores the normal one.
        adapter.setEmptyView(R.layout.view_net_error, (ViewGroup) rlvlist.getParent());
        refreshLayout.g();
        refreshLayout.h();
    }

    @Override
    public void onAdd(RecordAssetPageListBean o) {
        displayNextPage(o);
    }

    public void displayNextPage(RecordAssetPageListBean data) {
        refreshLayout.h();
        if (data.isIsLastPage()) {
            refreshLayout.a(false);
        } else {
            refreshLayout.a(true);
        }
        // The counter advances only on success, so a failed load-more asks for the same page
        // number again.
        pageNum++;
        invoiceList.addAll(data.getList());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLoaded(InvoiceApplyResultBean o) {
        openApplyResult(o);
    }

    public void openApplyResult(InvoiceApplyResultBean data) {
        // Closes the loading state opened in onViewClicked. The code 11001 must match the check in
        // onActivityResult.
        hideLoading();
        Bundle bundle = new Bundle();
        bundle.putString("intent_code", data.getInvoiceCode());
        openActivityForResult(InvoiceApplyActivity.class, 11001, bundle);
    }

    @Override
    public void onFail(String msg) {
        showToast(msg);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_usable_invoice;
    }

    @OnClick(R.id.tv_select_usable_invoice_submit)
    public void onViewClicked() {
        // Collecting also refreshes the labels. With nothing selected, the user sees a toast and
        // no request is sent.
        List<InvoiceApplyBean> checked = collectCheckedItems();
        if (checked.size() <= 0) {
            showToast("请选择需要开票的费用项目");
            return;
        }
        showLoading();
        ((InvoicePresenter) presenter).applyInvoices(checked);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the apply screen reloads the list, so issued fees drop out and
        // the selection is cleared.
        if (resultCode == Activity.RESULT_OK && requestCode == 11001) {
            loadInvoices();
        }
    }
}
