/*
 * Shows a read-only detail screen whose title and body text both come from the launching intent's
 * extras. No presenter is created, so nothing is loaded from the network.
 */
package com.brimebex.seller.ui.casecentre.mytodo.backlog;

import android.widget.TextView;

import butterknife.BindView;

import com.brimebex.seller.R;
import com.brimebex.seller.common.base.BaseActivity;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;

public class OnlineCaseBacklogInfoDetailActivity extends BaseActivity {
    @BindView(R.id.tv_result)
    TextView tvResult;

    @Override
    protected void initViews() {
        // Both extras are read only here, when the views are set up.
        setTitleText(getIntent().getStringExtra("intent_title"));
        tvResult.setText(getIntent().getStringExtra("intent_info"));
    }

    @Override
    protected BaseApiRequest createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_onlinebacklog_detailinfo;
    }
}
