/*
 * Screen for creating a product group. The user enters a name and an optional description, and
 * ticks whether the name shows on the page. The save click passes these to CreateGroupPresenter.
 * The presenter answers through onLoaded, which leads to onCreateSuccess: it hides the loading
 * state and sets RESULT_OK for the caller. If the request fails, it answers through onFail, which
 * shows the message. Leaving through the toolbar first asks for confirmation in a dialog.
 */
package com.brimebex.seller.ui.myservice.manage.group.create;

import android.support.design.widget.TextInputEditText;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.OnClick;

import com.brimebex.seller.R;
import com.brimebex.seller.common.base.BaseActivity;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.model.BaseCommonBean;
import com.brimebex.seller.widget.dialog.AbsDialog;
import com.brimebex.seller.widget.listener.OnFragmentClickListener;

public class CreateGroupActivity extends BaseActivity implements CreateGroupView {
    @BindView(R.id.edt_create_group_name)
    TextInputEditText edtCreateGroupName;
    @BindView(R.id.edt_create_group_des)
    TextInputEditText edtCreateGroupDes;
    @BindView(R.id.cb_create_group_is_showname_onpage)
    CheckBox cbCreateGroupIsShownameOnpage;
    @BindView(R.id.btn_create_group_save)
    AppCompatButton btnCreateGroupSave;

    @Override
    protected BaseApiRequest createPresenter() {
        // Going through the protected newPresenter lets a subclass supply its own presenter. The
        // save click casts presenter back to CreateGroupPresenter, and newPresenter's return type
        // keeps that cast valid.
        return newPresenter();
    }

    @Override
    public void onLoaded(BaseCommonBean o) {
        onCreateSuccess((BaseCommonBean) o);
    }

    protected CreateGroupPresenter newPresenter() {
        return new CreateGroupPresenter(this);
    }

    @Override
    protected void initView() {
        setToolbarTitle(getString(R.string.title_create_group));
        // Replaces the toolbar's navigation action. Instead of leaving at once, a dialog asks for
        // confirmation, and only its confirm button calls finish. The other button is given no
        // listener.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AbsDialog.newInstance()
                        .setMessageText("您确认放弃新建分组操作?")
                        .setRightButton("取消", null)
                        .setLeftButton("确定", new OnFragmentClickListener() {
                            @Override
                            public void onFragmentButtonClicked(DialogFragment dialogFragment, int i) {
                                finish();
                            }
                        }).show(getSupportFragmentManager());
            }
        });
    }

    @OnClick(R.id.btn_create_group_save)
    public void onViewClicked() {
        // Both fields are trimmed, so a name made only of spaces counts as empty and is refused
        // before any request is sent.
        String group_name = edtCreateGroupName.getText().toString().trim();
        String groud_des = edtCreateGroupDes.getText().toString().trim();
        if (group_name.equals("")) {
            showToast("名称不能为空");
            return;
        }
        // The checkbox becomes the integer flag the request carries: checked gives 1, unchecked
        // gives 0.
        int is_show = 0;
        if (cbCreateGroupIsShownameOnpage.isChecked()) {
            is_show = 1;
        }
        // Loading is shown before the request, and onCreateSuccess or onFail hides it again.
        showLoading();
        ((CreateGroupPresenter) presenter).createGroup(group_name, groud_des, is_show);
    }

    public void onCreateSuccess(BaseCommonBean base) {
        hideLoading();
        // RESULT_OK tells the activity that started this screen for a result that a new group was
        // created.
        setResult(RESULT_OK);
        showSuccessMessage("新建成功!");
    }

    @Override
    public void onFail(String msg) {
        // The server's message is shown as it is, and the loading state is cleared so the user can
        // try again.
        showToast(msg);
        hideLoading();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_group;
    }
}
