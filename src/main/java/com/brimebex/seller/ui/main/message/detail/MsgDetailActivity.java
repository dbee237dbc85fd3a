/*
 * Shows one message's title, body and push date on a detail screen. The message comes from the
 * launching intent, not from a request. The overrides give BaseActivity its presenter and layout,
 * and initData fills the ButterKnife-bound views.
 */
package com.brimebex.seller.ui.main.message.detail;

import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.brimebex.seller.R;
import com.brimebex.seller.common.base.BaseActivity;
import com.brimebex.seller.model.MesssageListBean;

public class MsgDetailActivity extends BaseActivity<MsgDetailPresenter> implements MsgDetailView {

    /**
     * Each view field is assigned by MsgDetailActivity_ViewBinding and set back to null on unbind,
     * so it is valid only between bind and unbind.
     */
    @BindView(R.id.tv_msg_detail_title)
    TextView tvMsgDetailTitle;
    @BindView(R.id.tv_msg_detail_coontent)
    TextView tvMsgDetailCoontent;
    @BindView(R.id.tv_msg_detail_date)
    TextView tvMsgDetailDate;

    @Override
    protected MsgDetailPresenter newPresenter() {
        return new MsgDetailPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_detail;
    }

    @Override
    protected void initData() {
        initTitleBar();
        // The message is passed in as a JSON-serialized list item
        String intentInfo = getIntent().getStringExtra("intent_info");
        // The extra must hold JSON whose keys match MesssageListBean.ListBean's fields; Gson
        // builds a new object from it.
        MesssageListBean.ListBean listBean = new Gson().fromJson(intentInfo, MesssageListBean.ListBean.class);
        // The body shown is the getAndroidContent text.
        tvMsgDetailCoontent.setText(listBean.getAndroidContent());
        tvMsgDetailTitle.setText(listBean.getTitle());
        tvMsgDetailDate.setText(listBean.getPushDate());
    }
}
