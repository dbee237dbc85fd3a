/*
 * Shows whether a lawyer supplier's main information and qualification are finished, and allows
 * submitting only when both are. initView asks SupplierCheckPresenter for the supplier state, and
 * showSupplierCheck stores it and calls refreshStatus to set both labels and the button. Tapping
 * either info row opens its editing screen for a result, and a RESULT_OK return triggers a fresh
 * check. Submitting shows the spinner; showSubmitResult then opens MainActivity with intent_page 0
 * and closes this screen.
 */
package com.brimebex.seller.ui.account.userauth.lawyer;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brimebex.seller.R;
import com.brimebex.seller.common.base.BaseActivity;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.model.BaseCommonBean;
import com.brimebex.seller.model.CheckSupplierBean;
import com.brimebex.seller.ui.account.userauth.lawyer.businessinfo.LawyerBusinessInfoActivity;
import com.brimebex.seller.ui.account.userauth.lawyer.qualiflcation.LawyerQualiflcationActivity;
import com.brimebex.seller.ui.main.MainActivity;

/**
 * 律师认证
 *
 */

public class LawyerAuthActivity extends BaseActivity implements SupplierCheckView {
    @BindView(R.id.tv_main_status)
    TextView mTvMainStatus;
    @BindView(R.id.tv_aptitude_status)
    TextView mTvAptitudeStatus;
    @BindView(R.id.btn_submit)
    AppCompatButton mBtnSubmit;

    /**
     * Assigned by createPresenter. That must happen before initView, which calls checkSupplier on
     * it without a null check.
     */
    private SupplierCheckPresenter checkPresenter;
    /**
     * Null until the first showSupplierCheck. refreshStatus reads it unguarded, so refreshStatus
     * may only run after a check result has arrived.
     */
    private CheckSupplierBean supplierInfo;

    /**
     * Both info screens are opened with this same code, so onActivityResult cannot tell which one
     * returned. Either way it re-fetches the whole state.
     */
    private final int requestCode = 1001;

    @Override
    protected BaseApiRequest getPresenter() {
        return createPresenter();
    }

    /**
     * Creates the presenter and also stores it in checkPresenter, so each call replaces the stored
     * instance.
     */
    protected SupplierCheckPresenter createPresenter() {
        return checkPresenter = new SupplierCheckPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_auth_lawyer;
    }

    @Override
    protected void initView() {
        setToolbarTitle(getResources().getString(R.string.auth_title));
        // The labels and the button are only set once this check answers and showSupplierCheck
        // calls refreshStatus.
        checkPresenter.checkSupplier();
    }

    private void refreshStatus() {
        // Only the value 1 counts as finished. Any other value, for example 0, shows the
        // unfinished text in the CCCCCC colour.
        if (supplierInfo.getIsFinishedInfo() == 1) {
            mTvMainStatus.setText(getResources().getString(R.string.auth_status_complete));
            mTvMainStatus.setTextColor(getResources().getColor(R.color.text_color_black));
        } else {
            mTvMainStatus.setText(getResources().getString(R.string.auth_status_unfinish));
            mTvMainStatus.setTextColor(getResources().getColor(R.color.text_color_CCCCCC));
        }

        if (supplierInfo.getIsFinishedQualification() == 1) {
            mTvAptitudeStatus.setText(getResources().getString(R.string.auth_status_complete));
            mTvAptitudeStatus.setTextColor(getResources().getColor(R.color.text_color_black));
        } else {
            mTvAptitudeStatus.setText(getResources().getString(R.string.auth_status_unfinish));
            mTvAptitudeStatus.setTextColor(getResources().getColor(R.color.text_color_CCCCCC));
        }

        // Submit is enabled only when both the main-info and the qualification flags are 1.
        if (supplierInfo.getIsFinishedInfo() == 1 && supplierInfo.getIsFinishedQualification() == 1) {
            mBtnSubmit.setTextColor(getResources().getColor(R.color.text_color_white));
            mBtnSubmit.setEnabled(true);
        } else {
            mBtnSubmit.setTextColor(getResources().getColor(R.color.text_color_CCCCCC));
            mBtnSubmit.setEnabled(false);
        }
        hideLoading();
    }

    @OnClick({R.id.layout_aptitude_info, R.id.layout_main_info, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_aptitude_info: // 资质信息
                // The editing screen is opened for a result, so returning from it can trigger
                // onActivityResult and a status refresh.
                openActivityForResult(LawyerQualiflcationActivity.class, requestCode);
                break;
            case R.id.layout_main_info: // 主体信息
                openActivityForResult(LawyerBusinessInfoActivity.class, requestCode);
                break;
            case R.id.btn_submit:
                // The spinner shown here is hidden in showSubmitResult once the presenter reports
                // success.
                showLoading();
                checkPresenter.submitSupplier();
                break;
            default:
        }
    }

    @Override
    public void showSupplierCheck(CheckSupplierBean dataBean) {
        supplierInfo = dataBean;
        refreshStatus();
        hideLoading();
    }

    @Override
    public void showSubmitResult(BaseCommonBean dataBean) {
        hideLoading();
        showToast("提交成功");
        Bundle bundle = new Bundle();
        // MainActivity receives intent_page 0 in its bundle. finish then removes this screen, so
        // pressing back does not return to it.
        bundle.putInt("intent_page", 0);
        openActivity(MainActivity.class, bundle);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is checked first, so a cancelled return leaves the shown state as it was. The
        // requestCode parameter shadows the field, which is why the field is read as
        // this.requestCode.
        if (resultCode == RESULT_OK && this.requestCode == requestCode) {
            checkPresenter.checkSupplier();
        }
    }

}
