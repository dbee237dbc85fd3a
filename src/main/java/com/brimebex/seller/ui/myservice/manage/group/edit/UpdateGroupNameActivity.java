/*
 * Edits a group's name. The current name comes from the GroupDetailBean passed in under the info
 * key and fills the field, with the cursor placed at the end. Saving trims the text, refuses it if
 * empty, and sends the group id and new name to UpdateGroupNamePresenter. Success sets RESULT_OK
 * so the detail screen reloads. Failure shows the message and hides the loading state.
 */
package com.brimebex.seller.ui.myservice.manage.group.edit;

import android.support.design.widget.TextInputEditText;
import android.text.Editable;
import android.text.Selection;

import butterknife.BindView;
import butterknife.OnClick;

import com.brimebex.seller.R;
import com.brimebex.seller.common.base.BaseActivity;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.model.BaseCommonBean;
import com.brimebex.seller.model.GroupDetailBean;

/**
 * 修改分组名称界面
 */
public class UpdateGroupNameActivity extends BaseActivity implements UpdateGroupNameView {
    @BindView(R.id.edt_groupname_name)
    TextInputEditText edtGroupnameName;

    private GroupDetailBean groupDetail;
    private final String infoKey="info";//获取传递过来的分组详情
    @Override
    protected BaseApiRequest createPresenter() {
        return newPresenter();
    }

    @Override
    public void onLoaded(BaseCommonBean o) {
        onUpdateSuccess((BaseCommonBean) o);
    }

    protected UpdateGroupNamePresenter newPresenter() {
        return new UpdateGroupNamePresenter(this);
    }

    @Override
    protected void initView() {
        setToolbarTitle("分组名称");
        groupDetail = getIntent().getParcelableExtra(infoKey);
        if (groupDetail != null) {
            // The name shown comes from the detail as it was when the row was tapped.
            edtGroupnameName.setText(groupDetail.getName());
        } else {
            // Without a passed detail, the field starts empty.
            edtGroupnameName.setText("");
        }

        //光标移到末尾
        Editable etext = edtGroupnameName.getText();
        Selection.setSelection(etext, etext.length());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_group_name;
    }

    @OnClick(R.id.btn_update_groupname_save)
    public void onViewClicked() {
        String groupname=edtGroupnameName.getText().toString().trim();
        // A name made only of whitespace is refused, and the trimmed name is what gets sent.
        if(groupname.equals("")){
            showToast("分组名称不能为空");
            return;
        }
        // The request takes its id from groupDetail, so this save relies on a detail having been
        // passed in under the info key.
        showLoading();
        ((UpdateGroupNamePresenter)presenter).updateGroupName(""+groupDetail.getGroupId(),groupname);
    }


    public void onUpdateSuccess(BaseCommonBean base) {
        // RESULT_OK is the result GroupDetailActivity checks before reloading the group.
        setResult(RESULT_OK);
        showSuccessMessage("修改成功!");
    }

    @Override
    public void onFail(String msg) {
        showToast(msg);
        hideLoading();
    }
}
