/*
 * Lets the user edit a case handling plan and returns it to the caller. The text passed in as the
 * "intent_info" extra is shown for editing, with the cursor at its end and the soft keyboard
 * requested. The save button sends the trimmed text back under the same key with RESULT_OK and
 * closes the screen.
 */
package com.brimebex.seller.ui.casecentre.mytodo.backlog;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TextInputEditText;
import android.text.Editable;
import android.text.Selection;
import android.view.WindowManager;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.brimebex.seller.R;
import com.brimebex.seller.common.base.BaseActivity;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;

public class OnlineCaseBacklogProjectActivity extends BaseActivity {
    @BindView(R.id.edt_userinfo_des)
    TextInputEditText edtUserinfoDes;

    @Override
    protected void initViews() {
        setTitleText("案件处理方案");
        edtUserinfoDes.setText(getIntent().getStringExtra("intent_info"));
        Editable knowledgeNameEditable = edtUserinfoDes.getText();
        // Placing the selection at the text length puts the cursor after the last character, so
        // typing appends rather than inserting at the start.
        Selection.setSelection(knowledgeNameEditable, knowledgeNameEditable.length());
        focusAndShowKeyboard(this, edtUserinfoDes);
    }

    @OnClick(R.id.btn_userinfo_des_save)
    public void onViewClicked() {
        // Leading and trailing whitespace is dropped; an all-blank entry comes back as an empty
        // string.
        String trim = edtUserinfoDes.getText().toString().trim();
        Intent intent = new Intent();
        intent.putExtra("intent_info", trim);
        setResult(RESULT_OK, intent);
        finish();
    }

    public static void focusAndShowKeyboard(Activity activity, EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }
    @Override
    protected BaseApiRequest createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_onlinebacklog_project;
    }
}
