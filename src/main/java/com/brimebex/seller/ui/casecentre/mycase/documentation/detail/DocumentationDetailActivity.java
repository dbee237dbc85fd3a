/*
 * Displays a single block of plaint text. initData reads the "title" and "content" string extras
 * from the launching intent and puts them in the toolbar and the bound text view.
 */
package com.brimebex.seller.ui.casecentre.mycase.documentation.detail;

import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;

import com.brimebex.seller.R;
import com.brimebex.seller.common.base.BaseActivity;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;

/**
 * <p>
 * 诉状详情(详情/请求)
 */

public class DocumentationDetailActivity extends BaseActivity {

    @BindView(R.id.tv_documentation_detail)
    TextView tvDetail;

    @Override
    protected BaseApiRequest createPresenter() {
        // Returns no presenter, because this screen makes no requests and only shows data from the
        // intent.
        return null;
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        setToolbarTitle(intent.getStringExtra("title"));
        tvDetail.setText(intent.getStringExtra("content"));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_documentation_detail;
    }

}
