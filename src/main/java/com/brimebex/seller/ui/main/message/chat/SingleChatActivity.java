/*
 * Chat screen shell: it inflates R.layout.activity_single_chat and pairs itself with a
 * SingleChatPresenter through createPresenter. initData is empty, so everything shown comes from
 * the layout.
 */
package com.brimebex.seller.ui.main.message.chat;

import com.brimebex.seller.R;
import com.brimebex.seller.common.base.BaseActivity;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;

public class SingleChatActivity extends BaseActivity implements SingleChatView {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_single_chat;
    }

    @Override
    protected BaseApiRequest createPresenter() {
        return newPresenter();
    }

    protected SingleChatPresenter newPresenter() {
        return new SingleChatPresenter(this);
    }

    @Override
    protected void initData() {
    }
}
