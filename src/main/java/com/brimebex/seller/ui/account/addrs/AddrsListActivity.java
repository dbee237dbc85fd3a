/*
 * Shows the seller's saved addresses in a list and lets the user delete one, mark one as default,
 * edit one or add a new one, with AddrsListPresenter doing the requests. After a delete succeeds,
 * a default change succeeds, or the add or edit screen returns OK, the screen calls loadAddrs
 * again. onSuccess refills the shared addrs list in place, so the adapter, which holds that same
 * list, shows the new rows. When the caller passes the "mode" extra as 1002, tapping a row hands
 * that address back to the caller.
 */
package com.brimebex.seller.ui.account.addrs;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.d.c_2;
import com.brimebex.seller.R;
import com.brimebex.seller.common.base.BaseActivity;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.model.AddrsListBean;
import com.brimebex.seller.ui.account.addrs.add.AddAddrActivity;
import com.brimebex.seller.ui.account.addrs.edit.EditAddrActivity;
import com.brimebex.seller.ui.adapter.AddrsListAdapter;
import com.brimebex.seller.widget.listener.OnFragmentClickListener;
import com.brimebex.seller.widget.dialog.AbsDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 地址库主页
 */

public class AddrsListActivity extends BaseActivity implements AddrsListView {
    @BindView(R.id.rlv_adds)
    RecyclerView rlvAdds;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_addrs_add)
    TextView tvAddrsAdd;

    /**
     * Backing list shared with the adapter; it is cleared and refilled rather than reassigned so
     * the adapter keeps the same object.
     */
    private List<AddrsListBean.SupplierAddressListBean> addrs;

    private AddrsListAdapter adapter;

    /**
     * Request code for both the edit screen and the add screen, so onActivityResult reloads after
     * either returns OK.
     */
    private final int requestEdit = 1001;

    /**
     * Values for the "mode" extra; only modeSelect changes behaviour, by making a row tap return
     * the address.
     */
    private final int modeSelect = 1002;
    private final int modeDefault = 1003;
    private int mode = modeDefault;

    @Override
    protected BaseApiRequest createPresenter() {
        return newPresenter();
    }

    /**
     * Returns the concrete type; the activity casts its presenter to AddrsListPresenter before
     * each call.
     */
    protected AddrsListPresenter newPresenter() {
        return new AddrsListPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_addrs_list;
    }


    @Override
    protected void initViews() {
        setToolbarTitle("商家地址库");
        // Must exist before the adapter is built, since the adapter is given this instance.
        addrs = new ArrayList<>();
        refreshLayout.a(false);
        // Falls back to modeDefault when no "mode" extra was sent, so row taps return nothing.
        mode = getIntent().getIntExtra("mode", modeDefault);
        adapter = new AddrsListAdapter(R.layout.recyclerview_item_addrs, addrs);
        adapter.openLoadAnimation(1);
        rlvAdds.setAdapter(adapter);
        // Pull-to-refresh repeats the first load; both end in onSuccess or onFailure.
        refreshLayout.a(new c_2() {
            @Override
            public void a_(@NonNull j refreshlayout) {
                ((AddrsListPresenter) presenter).loadAddrs();
            }
        });

        ((AddrsListPresenter) presenter).loadAddrs();
        bindListeners();
    }

    private void bindListeners() {
        adapter.setOnCItemClickListener(new AddrsListAdapter.OnItemActionListener() {
            @Override
            public void onCheckedChanged(int position, boolean isChecked) {
                // Only turning a switch on sends a request; turning it off does nothing locally.
                if (isChecked) {
                    ((AddrsListPresenter) presenter).setDefaultAddr(String.valueOf(addrs.get(position).getSupplierAddressId()));
                }
            }

            @Override
            public void onEdit(int position) {
                Bundle bundle = new Bundle();
                // The edit screen gets the address id as a string under "intent_id".
                bundle.putString("intent_id", String.valueOf(addrs.get(position).getSupplierAddressId()));
                startForResult(EditAddrActivity.class, requestEdit, bundle);
            }

            @Override
            public void onDelete(int position) {
                String title = "确定删除该地址?";
                AbsDialog.newInstance()
                        .setMessageText(title)
                        .setLeftButton("取消", null)
                        .setRightButton("确定", new OnFragmentClickListener() {
                            @Override
                            public void onFragmentButtonClicked(DialogFragment abf, int which) {
                                // The loading indicator is hidden in onDeleteSuccess; the id is
                                // read from addrs when the user confirms, so the list content at
                                // that moment decides what is deleted.
                                showLoading();
                                ((AddrsListPresenter) presenter).deleteAddr(String.valueOf(addrs.get(position).getSupplierAddressId()));
                                abf.dismiss();
                            }
                        })
                        .show(getSupportFragmentManager());
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // In default mode row taps are ignored; in select mode the tapped bean is returned
                // under "info" with RESULT_OK and the screen closes.
                if (mode == modeSelect) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("info", addrs.get(position));
                    intent.putExtras(bundle);
                    setResult(RESULT_OK, intent);
                    finish();

                }
            }
        });

    }

    @OnClick(R.id.tv_addrs_add)
    public void onViewClicked() {
        // Reuses requestEdit so a successful add also triggers a reload.
        launchForResult(AddAddrActivity.class, requestEdit);
    }

    @Override
    public void onSuccess(AddrsListBean bean) {
        // Clear then addAll keeps the adapter's reference valid; notifyDataSetChanged redraws
        // every row.
        addrs.clear();
        addrs.addAll(bean.getSupplierAddressList());
        refreshLayout.g();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(String msg) {
        refreshLayout.g();
        showToast(msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results or other request codes leave the list unchanged.
        if (resultCode == RESULT_OK && requestCode == requestEdit) {
            ((AddrsListPresenter) presenter).loadAddrs();
        }
    }

    @Override
    public void onDeleteSuccess(String successmsg) {
        // The row is not removed locally; the list is reloaded from the server instead.
        hideLoading();
        ((AddrsListPresenter) presenter).loadAddrs();
    }

    @Override
    public void onDefaultSuccess(String msg) {
        // Reloading redraws every switch from server data, including the previous default's.
        hideLoading();
        ((AddrsListPresenter) presenter).loadAddrs();
    }

    @Override
    public void onDefaultError(String msg) {
        // No reload here, so the switch the user turned on stays as drawn until the next refresh.
        showToast(msg);
    }
}
