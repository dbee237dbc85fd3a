/*
 * Editor screen for the shop description, opened for a result by ShopDesignActivity. initViews
 * fills the field from the intent_info extra and moves the cursor to the end. The save button
 * returns the edited text under the same intent_info key with RESULT_OK and closes the screen.
 */
package com.brimebex.seller.ui.account.setting.shopdesign;

import android.content.Intent;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.AppCompatButton;
import android.text.Editable;
import android.text.Selection;

import butterknife.BindView;
import butterknife.OnClick;

import com.brimebex.seller.R;
import com.brimebex.seller.common.base.BaseActivity;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;

public class ShopDesActivity extends BaseActivity implements ShopDesignView {


    @BindView(R.id.edt_shop_des)
    TextInputEditText edtShopDes;
    @BindView(R.id.btn_shop_des_save)
    AppCompatButton btnShopDesSave;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_des;
    }

    @Override
    protected BaseApiRequest createPresenter() {
        return initPresenter();
    }

    protected ShopDesignPresenter initPresenter() {return new ShopDesignPresenter(this);}

    @Override
    protected void initViews() {
        setToolbarTitle("店铺介绍");
        edtShopDes.setText(getIntent().getStringExtra("intent_info"));
        Editable etext = edtShopDes.getText();
        // Puts the cursor after the last character; when the extra is null the field is empty and
        // the position is 0.
        Selection.setSelection(etext, etext.length());
    }


    @OnClick(R.id.btn_shop_des_save)
    public void onViewClicked() {
        // Leaving without saving finishes with the default RESULT_CANCELED, so the caller keeps
        // its old text.
        Intent intent = new Intent();
        // The text is returned untrimmed; the caller trims it only when saving.
        intent.putExtra("intent_info",edtShopDes.getText().toString());
        setResult(RESULT_OK,intent);
        finish();
    }
}
