/*
 * Screen where a user picks one of two supplier kinds and submits it. On start it asks the
 * presenter for the MARKET_SUPPLIER_TYPE dictionary. The PERSONAL or COMPANY value from that
 * dictionary is sent as the chosen type, and the echoed type is matched to open LawyerAuthActivity
 * or CompanyAuthActivity. The "intent_mode" extra decides whether the user may leave: in
 * "mode_disable_callback" the navigation icon is removed, back presses are ignored and a toolbar
 * action offers logout. The two rows behave like a radio pair through their selected state.
 */
package com.brimebex.seller.ui.login.selectservice;

import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brimebex.seller.R;
import com.brimebex.seller.common.TApplication;
import com.brimebex.seller.common.base.BaseActivity;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.model.BaseCommonBean;
import com.brimebex.seller.model.datadictionary.BmcTypeBean;
import com.brimebex.seller.ui.account.userauth.company.CompanyAuthActivity;
import com.brimebex.seller.ui.account.userauth.lawyer.LawyerAuthActivity;
import com.brimebex.seller.ui.login.LoginActivity;

/**
 * 选择服务商类型，提交后进入相应的认证页面
 */
public class SelectBmcActivity extends BaseActivity implements SelectBmcView {


    @BindView(R.id.lly_sel_bmc_laywer)
    LinearLayout llySelBmcLaywer;
    @BindView(R.id.lly_sel_bmc_office)
    LinearLayout llySelBmcOffice;
    @BindView(R.id.btn_select_bmc_submit)
    AppCompatButton btnSelectBmcSubmit;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;

    /**
     * Null until onSuccess delivers the dictionary; submit checks it, and onServiceTypeLoaded
     * reads it.
     */
    private BmcTypeBean bmcTypes;
    private String mode = "mode_enable_callback";


    @Override
    protected BaseApiRequest createPresenter() {
        return createSelectBmcPresenter();
    }

    protected SelectBmcPresenter createSelectBmcPresenter() {
        return new SelectBmcPresenter(this);
    }

    @Override
    protected void initViews() {
        setToolbarTitle("选择服务商");

        // Replaces the default value. With no extra, mode becomes null, which matches neither
        // constant, so back is ignored just as in the disabled mode.
        mode = getIntent().getStringExtra("intent_mode");
        if ("mode_disable_callback".equals(mode)) {

            toolbar.setNavigationIcon(null);
            tvToolbarRight.setText("注销");
            tvToolbarRight.setVisibility(View.VISIBLE);

        }

        // The personal row starts selected, so submit has a choice even before any tap.
        llySelBmcLaywer.setSelected(true);
        llySelBmcOffice.setSelected(false);
        //获取服务商类型
        ((SelectBmcPresenter) presenter).queryBmcTypes("MARKET_SUPPLIER_TYPE");

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_bmc;
    }


    @Override
    public void onBackPressed() {
        //只有 mode_enable_callback 模式下才允许返回
        if ("mode_enable_callback".equals(mode))
            super.onBackPressed();
    }

    @Override
    public void onSuccess(BmcTypeBean bmcTypes) {
        this.bmcTypes = bmcTypes;
    }


    @Override
    public void onServiceTypeLoaded(BaseCommonBean bean, String type) {
        // type is the value this screen sent, handed back by the presenter; if it equals the
        // PERSONAL value the lawyer page opens. A value matching neither opens nothing.
        if (type.equals(bmcTypes.getMARKET_SUPPLIER_TYPE().getPERSONAL().getValue())) {
            openActivity(LawyerAuthActivity.class);
        } else if (type.equals(bmcTypes.getMARKET_SUPPLIER_TYPE().getCOMPANY().getValue())) {
            openActivity(CompanyAuthActivity.class);
        }

        hideLoading();
    }

    @Override
    public void onLogoutSuccess(BaseCommonBean bean) {
        hideLoading();
        // Runs after the presenter has cleared the stored token and push; the signal client is
        // then logged out and the login screen opens.
        TApplication.getInstance().getSignalClient().logout();

        openActivity(LoginActivity.class);
    }

    @Override
    public void showError(String msg) {
        showMessage(msg);
    }

    /**
     * Left empty; the presenter reports errors through showMessage and showError instead.
     */
    @Override
    public void onFailure(String errMessage) {
    }

    @OnClick({R.id.btn_select_bmc_submit, R.id.lly_sel_bmc_laywer, R.id.lly_sel_bmc_office, R.id.tv_toolbar_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_select_bmc_submit:
                // The types have not arrived yet (or their query failed): ask for them again.
                if (bmcTypes == null) {
                    ((SelectBmcPresenter) presenter).queryBmcTypes("MARKET_SUPPLIER_TYPE");
                    showMessage("服务商类型加载中，请稍后再试");
                    break;
                }

                showLoading();
                // The row handlers below toggle the two rows together, so one is normally
                // selected; the final else covers the case where neither is.
                if (llySelBmcLaywer.isSelected()) {

                    ((SelectBmcPresenter) presenter).requestServiceType(bmcTypes.getMARKET_SUPPLIER_TYPE().getPERSONAL().getValue());
                } else if (llySelBmcOffice.isSelected()) {
                    ((SelectBmcPresenter) presenter).requestServiceType(bmcTypes.getMARKET_SUPPLIER_TYPE().getCOMPANY().getValue());
                } else {
                    showMessage("请选择服务商类型");
                }

                break;
            case R.id.lly_sel_bmc_laywer:
                // Selecting one row always clears the other.
                llySelBmcLaywer.setSelected(true);
                llySelBmcOffice.setSelected(false);
                break;
            case R.id.lly_sel_bmc_office:
                llySelBmcLaywer.setSelected(false);
                llySelBmcOffice.setSelected(true);

                break;
            case R.id.tv_toolbar_right:
                // The loading indicator is hidden again in onLogoutSuccess.
                showLoading();
                ((SelectBmcPresenter) presenter).logout();

                break;
        }
    }
}
