/*
 * Shows how far the company's authentication has progressed, with one status line for the business
 * information and one for the qualifications. From here the user can open either editor or submit.
 * The result of the presenter's checkSupplier call is stored and drives both labels and the submit
 * button, and returning from an editor with RESULT_OK runs that check again. A successful
 * submission opens the main screen and closes this one.
 */
package com.brimebex.seller.ui.account.userauth.company;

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
import com.brimebex.seller.ui.account.userauth.company.businessinfo.CompanyBusinessInfoActivity;
import com.brimebex.seller.ui.account.userauth.company.qualification.CompanyQualificationActivity;
import com.brimebex.seller.ui.main.MainActivity;

public class CompanyAuthActivity extends BaseActivity implements CompanyAuthView {

    @BindView(R.id.tv_main_status)
    TextView mTvMainStatus;
    @BindView(R.id.tv_aptitude_status)
    TextView mTvAptitudeStatus;
    @BindView(R.id.btn_submit)
    AppCompatButton mBtnSubmit;

    private CheckSupplierBean supplierInfo;
    /**
     * Both editor screens share this request code; onActivityResult refreshes only when the
     * returned code matches it.
     */
    private final int requestCode = 1001;
    private CompanyAuthPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_auth_company;
    }

    @Override
    protected BaseApiRequest onCreatePresenter() {
        return createPresenter();
    }

    /**
     * The presenter field is assigned only here, so initData and the click handler depend on
     * onCreatePresenter having run first.
     */
    protected CompanyAuthPresenter createPresenter() {
        presenter = new CompanyAuthPresenter(this);
        return presenter;
    }

    @Override
    protected void initData() {
        setToolbarTitle(getResources().getString(R.string.auth_title));
        //获取主体、资质信息完成度
        presenter.checkSupplier();
    }

    /**
     * Requires supplierInfo from a completed check. A flag equal to 1 marks its section complete
     * in black, and any other value shows unfinished in grey. Submit is enabled only when both
     * flags are 1. For example, info 1 and qualification 0 give complete, unfinished and a
     * disabled grey button.
     */
    private void updateStatusViews() {
        //更新认证图文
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
        //更新提交按钮状态
        if (supplierInfo.getIsFinishedInfo() == 1 && supplierInfo.getIsFinishedQualification() == 1) {
            mBtnSubmit.setTextColor(getResources().getColor(R.color.text_color_white));
            mBtnSubmit.setEnabled(true);
        } else {
            mBtnSubmit.setTextColor(getResources().getColor(R.color.text_color_CCCCCC));
            mBtnSubmit.setEnabled(false);
        }
        hideLoading();
    }

    @OnClick({R.id.layout_main_info, R.id.layout_aptitude_info, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_main_info://主体信息
                openActivityForResult(CompanyBusinessInfoActivity.class, requestCode);
                break;
            case R.id.layout_aptitude_info://资质信息
                openActivityForResult(CompanyQualificationActivity.class, requestCode);
                break;
            case R.id.btn_submit://提交
                // Loading is shown before the request and hidden again in showSubmitResult.
                if (presenter != null) {
                    showLoading();
                    presenter.submitAuth();
                }
                break;
        }
    }

    @Override
    public void showCheckSupplier(CheckSupplierBean supplierInfo) {
        hideLoading();
        this.supplierInfo = supplierInfo;
        updateStatusViews();
    }

    //提交认证成功
    @Override
    public void showSubmitResult(BaseCommonBean bean) {
        hideLoading();
        showToast("提交成功");
        // Opens the main screen at page index 0 and then finishes this activity, so back
        // navigation does not return to the authentication form.
        Bundle bundle = new Bundle();
        bundle.putInt("intent_page", 0);
        openActivity(MainActivity.class, bundle);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result code other than RESULT_OK, such as from a cancelled editor, leaves the
        // current statuses unchanged.
        if (resultCode == RESULT_OK && this.requestCode == requestCode) {
            //更新完成度状态、按钮状态
            presenter.checkSupplier();
        }
    }
}
