/*
 * Runs one chat conversation screen. initData reads the "userId" extra, titles the screen with
 * that user's nickname from the EaseUI profile provider, adds a ChatFragment built from the same
 * extras into R.id.container, and then asks the presenter to load service links. The presenter
 * reports back through onSuccess or onFailure. The static instance field points at the live chat
 * screen and is cleared on destroy. Permission results are passed on to ImPermissionManager.
 */
package com.brimebex.seller.ui.main.message.chat;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.domain.EaseUser;
import com.brimebex.seller.R;
import com.brimebex.seller.common.base.BaseIMActivity;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.model.datadictionary.ServiceLinkBean;
import com.brimebex.seller.ui.main.message.im.permission.ImPermissionManager;

public class ChatActivity extends BaseIMActivity implements ChatFragment.ChatFragmentHost, ChatActivityView  {

    private ChatFragment chatFragment;

    public static ChatActivity instance;

    /**
     * Shared across all chat screens and starts as "". It changes only when a successful load
     * contains a PRODUCT_DETAIL entry, so after that it keeps the last value found.
     */
    public static String productDetailUrl ="";

    String userId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    protected BaseApiRequest createPresenter() {
        return newPresenter();
    }

    protected ChatActivityPresenter newPresenter() {
        return new ChatActivityPresenter(this);
    }

    @Override
    protected void initData() {
        Bundle extras = getIntent().getExtras();
        // Precondition: the launching intent must carry extras with "userId", and the profile
        // provider must return a user for it; otherwise the next lines throw before the fragment
        // is added.
        userId = extras.getString("userId");
        EaseUser easeUser = EaseUI.getInstance().getUserProfileProvider().getUser(userId);
        setTitleText(easeUser.getNickname());
        // Cleared again in onDestroy unless a newer chat screen has taken its place.
        instance = this;
        chatFragment = new ChatFragment();
        chatFragment.setArguments(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction().add(R.id.container, chatFragment).commit();
        ((ChatActivityPresenter)presenter).loadServiceLinks();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The field is cleared only if it still points here. An older screen destroyed after a
        // newer one has set the field leaves the newer reference in place.
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // enter the new chat activity
        String userId = intent.getStringExtra("userId");

        // Same user: default handling, and this screen and its fragment stay. Different user: this
        // screen finishes and a new one starts from the intent. For example, chatting with "a" and
        // receiving userId "b" gives a fresh screen titled with b's nickname.
        if (this.userId.equals(userId)) {
            super.onNewIntent(intent);
        } else {
            finish();
            startActivity(intent);
        }
    }

    @Override
    public void onFailure(String err) {

    }

    @Override
    public void onSuccess(ServiceLinkBean bean) {
        // Scans the MARKET_APP_H5_URL list in order and stops at the first PRODUCT_DETAIL key. If
        // no entry matches, productDetailUrl keeps its previous value.
        for (int i = 0; i < bean.getMARKET_APP_H5_URL().size(); i++) {
            if (bean.getMARKET_APP_H5_URL().get(i).getKey().equals("PRODUCT_DETAIL")) {
                productDetailUrl = bean.getMARKET_APP_H5_URL().get(i).getValue();
                return;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //调用IM权限管理器进行权限回调结果校验
        ImPermissionManager.getInstance().onRequestPermissionsResult(permissions, grantResults);
    }
}
