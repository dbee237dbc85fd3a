/*
 * Asset page hosted as a fragment. It shows three amounts and opens the withdraw, invoice and
 * record screens. Unlike AssetActivity, it fetches the amounts in onResume and again whenever it
 * is shown after being hidden, while initView only pads the toolbar below the status bar.
 * AssetPresenter answers through onSuccess and onFailure, which write to the bound TextViews.
 * Clicks on six views reach onViewClicked, which starts a screen chosen by view id.
 */
package com.brimebex.seller.ui.main.myasset;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brimebex.seller.R;
import com.brimebex.seller.common.base.BaseFragment;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.model.MyAssetBean;
import com.brimebex.seller.ui.main.myasset.invoice.SelectUsableInvoiceActivity;
import com.brimebex.seller.ui.main.myasset.record.assetrecord.AssetRecordActivity;
import com.brimebex.seller.ui.main.myasset.record.unableassetrecord.UnableAssetRecordActivity;
import com.brimebex.seller.ui.main.myasset.record.withdrawrecord.WithdrawRecordActivity;
import com.brimebex.seller.ui.main.myasset.withdraw.WithdrawApplyActivity;
import com.brimebex.seller.util.DisplayUtils;
import com.brimebex.seller.util.StringUtils;

public class AssetFragment extends BaseFragment implements AssetView {
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.tv_my_account_settled_money)
    TextView tvMyAccountSettledMoney;
    @BindView(R.id.tv_my_account_disabled_money)
    TextView tvMyAccountDisabledMoney;
    @BindView(R.id.tv_my_account_money)
    TextView tvMyAccountMoney;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected BaseApiRequest createPresenter() {
        return newPresenter();
    }

    protected AssetPresenter newPresenter() {
        return new AssetPresenter(this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_asset;
    }

    @Override
    public void onResume() {
        // onResume covers the first display and returns from the screens started below. Show and
        // hide transactions do not call onResume, so onHiddenChanged covers those.
        super.onResume();

        //获取资产
        if (presenter != null) {
            ((AssetPresenter) presenter).loadAssets();

        }
    }

    @Override
    protected void initView(LayoutInflater inflater) {
        super.initView(inflater);

        // The host activity supplies the context. The top padding equals the status bar height, so
        // a 72 px bar pushes the toolbar contents 72 px down.
        int statusBarHeight = DisplayUtils.getStatusBarHeight(getActivity());
        toolbar.setPadding(0, statusBarHeight, 0, 0);

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Receives false when a transaction shows this fragment again; while hidden, it keeps the
        // last amounts it received.
        if (!hidden) {

            ((AssetPresenter) presenter).loadAssets();
        }
    }

    @OnClick({R.id.btn_myaccount_withdraw, R.id.jly_my_account_invoice, R.id.jly_my_account_withrecord, R.id.lly_my_account_disabled_money, R.id.lly_my_account_settled_money, R.id.tv_toolbar_right})
    public void onViewClicked(View view) {
        // The bundle is used only by the two money-row cases; the other cases start their screen
        // without it.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.btn_myaccount_withdraw:
                startActivity(WithdrawApplyActivity.class);
                break;
            case R.id.jly_my_account_invoice:
                startActivity(SelectUsableInvoiceActivity.class);
                break;
            case R.id.jly_my_account_withrecord:
                startActivity(WithdrawRecordActivity.class);
                break;
            case R.id.lly_my_account_disabled_money:
                // Both money rows start UnableAssetRecordActivity, and the two launches differ
                // only in intent_mode: 1002 here and 1001 for the settled-money row.
                bundle.putInt("intent_mode", 1002);
                startActivity(UnableAssetRecordActivity.class, bundle);
                break;
            case R.id.lly_my_account_settled_money:
                bundle.putInt("intent_mode", 1001);
                startActivity(UnableAssetRecordActivity.class, bundle);
                break;
            // The toolbar's right-hand text leads to AssetRecordActivity, separate from the
            // withdraw-record row.
            case R.id.tv_toolbar_right:
                startActivity(AssetRecordActivity.class);
                break;
        }
    }


    @Override
    public void onSuccess(MyAssetBean myAsset) {
        // The freeze and unrecode amounts are prefixed with ¥, and the recode amount below is set
        // without a prefix.
        tvMyAccountDisabledMoney.setText("¥" + StringUtils.formatAmount(myAsset.getFreezeAsset()));
        tvMyAccountSettledMoney.setText("¥" + StringUtils.formatAmount(myAsset.getUnrecodeAsset()));
        tvMyAccountMoney.setText(StringUtils.formatAmount(myAsset.getRecodeAsset()));
    }

    @Override
    public void onFailure(String msg) {
        // Results can arrive after the fragment is detached from its activity, for example after
        // leaving the screen, so the toast is shown only while an activity is present.
        if (getActivity() != null) {
            showToast(msg);
        }
    }


}
