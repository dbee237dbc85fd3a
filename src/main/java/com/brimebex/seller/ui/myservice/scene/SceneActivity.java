/*
 * Edits one scene description. initViews fills the text field from the "des" intent extra and puts
 * the cursor after that text. The save button sends the trimmed text back to the caller as the
 * "result" extra with RESULT_OK and then closes the screen. The presenter only holds the view and
 * sends no requests.
 */
package com.brimebex.seller.ui.myservice.scene;

import android.content.Intent;
import android.support.design.widget.TextInputEditText;
import android.text.Editable;
import android.text.Selection;

import butterknife.BindView;
import butterknife.OnClick;

import com.brimebex.seller.R;
import com.brimebex.seller.common.base.BaseActivity;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;

/**
 * Function :  适用场景输入
 */

public class SceneActivity extends BaseActivity implements SceneView{

    @BindView(R.id.edt_scene_des)
    TextInputEditText edtSceneDes;

    @Override
    protected BaseApiRequest createPresenter() {
        return newPresenter();
    }

    protected  ScenePresenter newPresenter() {
        // 创建 presenter
        return new ScenePresenter(this);
    }

    @Override
    protected void initViews() {

        setTitleText("适用场景");

        edtSceneDes.setText(getIntent().getStringExtra("des"));

        // 光标移到文本末尾
        Editable etext = edtSceneDes.getText();
        // Setting the selection at the text length puts the cursor after any prefilled text, so
        // typing adds to the end. With no "des" extra the field is empty and the cursor sits at 0.
        Selection.setSelection(etext, etext.length());

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scene;
    }

    @OnClick(R.id.btn_scene_save)
    public void onViewClicked() {
        Intent data = new Intent();
        // Because the text is trimmed, a description made only of spaces comes back as an empty
        // string.
        data.putExtra("result",edtSceneDes.getText().toString().trim());
        setResult(RESULT_OK, data);
        finish();
    }


}
