/*
 * Screen for editing a personal description. It receives the current text in the "intent_info"
 * extra and shows it with the cursor at the end. On save it returns the trimmed text under the
 * same key with RESULT_OK and finishes.
 */
package com.brimebex.seller.ui.account.setting.userinfo;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TextInputEditText;
import android.text.Editable;
import android.text.Selection;

import butterknife.BindView;
import butterknife.OnClick;

import com.brimebex.seller.R;
import com.brimebex.seller.common.base.BaseActivity;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;

public class UserDesActivity extends BaseActivity implements UserInfoActivityView {
    @BindView(R.id.edt_userinfo_des)
    TextInputEditText edtUserinfoDes;

    @Override
    protected BaseApiRequest createPresenter() {
        return newPresenter();
    }

    protected UserInfoActivityPresenter newPresenter() {
        return new UserInfoActivityPresenter(this);
    }

    @Override
    protected void initViews() {
        setToolbarTitle("个人介绍");
        // A missing extra just leaves the field empty. The key must match the one the caller puts
        // into its bundle.
        edtUserinfoDes.setText(getIntent().getStringExtra("intent_info"));
        Editable spanText = edtUserinfoDes.getText();
        // Moves the cursor after the last character, so typing appends to the existing text.
        Selection.setSelection(spanText, spanText.length());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_des;
    }

    @OnClick(R.id.btn_userinfo_des_save)
    public void onViewClicked() {
        // Trimmed so that leading or trailing blank lines and spaces are not sent back to the
        // caller.
        String intent_info = edtUserinfoDes.getText().toString().trim();
        Intent intent = new Intent();
        intent.putExtra("intent_info", intent_info);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
