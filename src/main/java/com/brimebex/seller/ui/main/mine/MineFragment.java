/*
 * Shows a dashboard with a lawyer name and customer, success-case and fail-case counts, and opens
 * SettingActivity from an icon. The base fragment gets its presenter through createPresenter. The
 * dashboard is requested once in initView and again each time the fragment is shown after being
 * hidden. MinePresenter answers through onSuccess or onFailure, and those methods write to the
 * TextViews bound to the annotated fields.
 */
package com.brimebex.seller.ui.main.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brimebex.seller.R;
import com.brimebex.seller.common.base.BaseFragment;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.model.LawyerDashboardBean;
import com.brimebex.seller.ui.account.SettingActivity;

public class MineFragment extends BaseFragment implements MineView {

    @BindView(R.id.tv_lawyer_name)
    TextView tvLawyerName;
    @BindView(R.id.tv_customer_num)
    TextView tvCustomerNum;
    @BindView(R.id.tv_successcase_num)
    TextView tvSuccessCaseNum;
    @BindView(R.id.tv_failcase_num)
    TextView tvFailCaseNum;

    @Override
    protected BaseApiRequest createPresenter() {
        return newPresenter();
    }

    /**
     * Protected, so a subclass may override it to supply another presenter; createPresenter
     * returns whatever this gives.
     */
    protected MinePresenter newPresenter() {
        return new MinePresenter(this);
    }
    public static MineFragment newInstance(){

        // The bundle is empty, so the fragment gets a non-null arguments object that carries
        // nothing.
        Bundle args = new Bundle();

        MineFragment fragment = new MineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs when a fragment transaction shows or hides this fragment, so false means it was
        // just shown and the counts are fetched again.
        if (!hidden) {
            ((MinePresenter) presenter).loadDashboard();
        }
    }


    @Override
    protected void initView(LayoutInflater inflater) {
        super.initView(inflater);

        ((MinePresenter) presenter).loadDashboard();
    }

    @Override
    public void onSuccess(LawyerDashboardBean bean) {
        if (bean!=null){
            // A null or empty name leaves the text already in the view instead of clearing it.
            if (!TextUtils.isEmpty(bean.getLawyerName())){
                tvLawyerName.setText(bean.getLawyerName());
            }

            // Appending an empty string turns each count into its text form, so a count of 0 is
            // shown as "0".
            tvCustomerNum.setText( bean.getCustomerNum() + "");
            tvSuccessCaseNum.setText( bean.getSuccessCaseNum() + "");
            tvFailCaseNum.setText( bean.getFailCaseNum() + "");

        }
    }

    @Override
    public void onFailure(String msg) {
        // A failure can arrive after the fragment has left its activity; the toast is skipped in
        // that case.
        if (getActivity() != null) {
            showToast(msg);
        }
    }

    @OnClick(R.id.iv_workbench_msg_tips)
    public void onViewClicked(View view) {
        // Only one id is handled, which opens SettingActivity; any other id does nothing.
        switch (view.getId()) {
            case R.id.iv_workbench_msg_tips:
                startActivity(SettingActivity.class);
                break;
        }
    }
}
