/*
 * Screen for recording a hearing's outcome. The user picks success or failure from a bottom list,
 * attaches up to five images, writes a remark and saves. Saving first checks that a result was
 * chosen. It then splits attachments into local files, marked with attachmentId -1, and already
 * uploaded ones. New files go through UploadManager when there are any, and then caseId, openId,
 * attachments, result and remark are sent via OpenResultPresenter. The attachments list is shared
 * by the adapter, the picker and the delete handler. Its size sets both the add-button icon and
 * whether the button is visible.
 */
package com.brimebex.seller.ui.casecentre.mycase.open.result;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brimebex.seller.R;
import com.brimebex.seller.common.base.BaseActivity;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.model.ContractDetailBean;
import com.brimebex.seller.model.UploadAttachmentBeanV2;
import com.brimebex.seller.model.UploadPicFileBeanV2;
import com.brimebex.seller.ui.casecentre.adapter.ImageUploadAdapter;
import com.brimebex.seller.util.ImagePicker;
import com.brimebex.seller.util.UploadListener;
import com.brimebex.seller.util.UploadManager;
import com.brimebex.seller.widget.dialog.BottomListDialog;
import com.brimebex.seller.widget.listener.OnFragmentClickListener;
import com.brimebex.seller.widget.view.RecycleViewDivider;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 开庭结果填写
 */

public class OpenResultActivity extends BaseActivity implements OpenResultView {

    @BindView(R.id.tv_open_result)
    TextView tvOpenResult;
    @BindView(R.id.iv_edit_open_result_upload)
    ImageView ivUpload;
    @BindView(R.id.rv_open_result_upload)
    RecyclerView rlvImage;
    @BindView(R.id.ed_open_result_remark)
    EditText edOpenResultRemark;
    /**
     * Shown in the horizontal image list, and backed directly by the attachments list.
     */
    private ImageUploadAdapter<ContractDetailBean.AttachmentsBean> mImageAdapter;
    // open_id
    private String intentId;
    /**
     * Stays 0 when the intent carries no "caseId" extra.
     */
    private int caseId;
    /**
     * The adapter holds this same list instance, so it must be changed in place and followed by
     * notifyDataSetChanged.
     */
    private List<ContractDetailBean.AttachmentsBean> attachments = new ArrayList<>();
    /**
     * Indexed by the current attachment count, from 0 to 4. At five attachments the button is
     * hidden and no icon is read.
     */
    private int[] addIcons = {R.mipmap.ico_add_onephoto_5, R.mipmap.ico_add_onephoto_1, R.mipmap.ico_add_onephoto_2, R.mipmap.ico_add_onephoto_3, R.mipmap.ico_add_onephoto_4};
    /**
     * Local paths still to upload; cleared and refilled on every save.
     */
    private List<String> uploadPaths = new ArrayList<>();
    /**
     * Attachments to send, holding only ids for ones already uploaded; cleared and refilled on
     * every save.
     */
    private List<UploadPicFileBeanV2> uploadedFiles = new ArrayList<>();
    private String remark;
    /**
     * -1 means nothing chosen yet. chooseResult sets 1 for success and 0 for failure.
     */
    private int result = -1;

    @Override
    protected BaseApiRequest createPresenter() {
        return newPresenter();
    }

    /**
     * createPresenter returns this object, which is later cast back to OpenResultPresenter from
     * the presenter field.
     */
    protected OpenResultPresenter newPresenter() {
        return new OpenResultPresenter(this);
    }

    @Override
    protected void initData() {
        setToolbarTitle("添加开庭结果");
        // The "intent_id" extra is the hearing id that is later sent as openId.
        intentId = getIntent().getStringExtra("intent_id");
        caseId = getIntent().getIntExtra("caseId", 0);
        initImageUpload();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_open_result;
    }

    private void initImageUpload() {
        mImageAdapter = new ImageUploadAdapter<>(attachments);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rlvImage.setLayoutManager(manager);
        rlvImage.setAdapter(mImageAdapter);
        rlvImage.addItemDecoration(new RecycleViewDivider(this, 1, 4, R.color.white));
        // item点击事件
        mImageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_item_image_upload_del:
                        // After removal the count is at most four, so the button is shown again.
                        // Its icon matches the new count: for example, deleting one of three
                        // images shows addIcons[2].
                        attachments.remove(position);
                        adapter.notifyDataSetChanged();
                        ivUpload.setImageResource(addIcons[attachments.size()]);
                        ivUpload.setVisibility(View.VISIBLE);
                        break;
                    case R.id.iv_item_image_upload:
                        // For newly picked images, the path is the local file chosen in the
                        // picker.
                        previewAttachment(attachments.get(position).getFilename(), attachments.get(position).getFilePath());
                        break;
                }
            }
        });
    }

    @OnClick({R.id.tv_open_result, R.id.iv_edit_open_result_upload, R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_open_result:
                chooseResult();
                break;
            case R.id.iv_edit_open_result_upload:
                pickImages();
                break;
            case R.id.btn_save:
                validateAndSubmit();
                break;
        }
    }

    private void pickImages() {
        // The picker allows only the remaining slots; with 2 attached, it allows 3 more.
        ImagePicker.getInstance()
                .setMaxCount(5 - attachments.size())
                .setPickListener(new ImagePicker.PickListener() {
                    @Override
                    public void onPicked(String s) {
                        ContractDetailBean.AttachmentsBean attachmentsBean = new ContractDetailBean.AttachmentsBean();
                        attachmentsBean.setFilePath(s);
                        attachmentsBean.setFilename(new File(s).getName());
                        // An id of -1 marks a file not yet uploaded, and uploadAndSubmit relies on
                        // this marker.
                        attachmentsBean.setAttachmentId(-1);
                        attachments.add(attachmentsBean);
                        mImageAdapter.notifyDataSetChanged();
                        if (attachments.size() == 5) {
                            ivUpload.setVisibility(View.GONE);
                        } else {
                            ivUpload.setVisibility(View.VISIBLE);
                        }
                        // Skipped at five, where the button is already hidden and addIcons has no
                        // index 5.
                        if (attachments.size() != 5) {
                            ivUpload.setImageResource(addIcons[attachments.size()]);
                        }
                    }

                    @Override
                    public void onPickedList(List<String> list) {
                        for (String filePath : list) {
                            ContractDetailBean.AttachmentsBean attachmentsBean = new ContractDetailBean.AttachmentsBean();
                            attachmentsBean.setFilePath(filePath);
                            attachmentsBean.setFilename(new File(filePath).getName());
                            attachmentsBean.setAttachmentId(-1);
                            attachments.add(attachmentsBean);
                        }
                        // A single refresh follows the batch add; the button rules match those for
                        // a single pick.
                        mImageAdapter.notifyDataSetChanged();
                        if (attachments.size() == 5) {
                            ivUpload.setVisibility(View.GONE);
                        } else {
                            ivUpload.setVisibility(View.VISIBLE);
                            ivUpload.setImageResource(addIcons[attachments.size()]);
                        }
                    }
                }).showPickDialog(this, getSupportFragmentManager());
    }

    private void validateAndSubmit() {
        // Saving is blocked until a result has been chosen in the bottom list.
        if (result == -1) {
            onError3("请选择开庭结果");
            return;
        }
        // The remark is read at save time; an empty text is sent as an empty string.
        remark = edOpenResultRemark.getText().toString();
        uploadAndSubmit();
    }

    private void chooseResult() {
        BottomListDialog.newInstance()
                .addItem("成功")
                .addItem("失败")
                .setItemClickListener(new OnFragmentClickListener() {
                    @Override
                    public void onFragmentButtonClicked(DialogFragment fragment, int position) {
                        switch (position) {
                            case 0:
                                // Position 0 maps to 1 and position 1 maps to 0, and these are the
                                // values the server receives.
                                result = 1;
                                tvOpenResult.setText("成功");
                                break;
                            case 1:
                                result = 0;
                                tvOpenResult.setText("失败");
                                break;
                        }
                        fragment.dismiss();
                    }
                })
                .show(getSupportFragmentManager());
    }

    private void uploadAndSubmit() {
        // Clearing first stops a retry after a failed save from sending entries twice.
        uploadPaths.clear();
        uploadedFiles.clear();
        for (ContractDetailBean.AttachmentsBean attachment : attachments) {
            if (attachment.getAttachmentId() == -1) {
                uploadPaths.add(attachment.getFilePath());
            } else {
                UploadPicFileBeanV2 uploadPicFileBeanV2 = new UploadPicFileBeanV2();
                uploadPicFileBeanV2.attachmentId = attachment.getAttachmentId();
                uploadedFiles.add(uploadPicFileBeanV2);
            }
        }
        // Uploading happens only when at least one new local file exists; otherwise the form is
        // submitted at once.
        if (uploadPaths.size() != 0) {
            UploadManager.getInstance().setContext(this).setUploadType(1).setPrivateUpload(true).setListener(new UploadListener() {

                @Override
                public void onPicturesReady(List<UploadPicFileBeanV2> list) {
                    // Newly uploaded files are appended after the existing ones, so kept
                    // attachments come first in the request.
                    uploadedFiles.addAll(list);
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("caseId", caseId);
                    params.put("openId", intentId);
                    params.put("attachments", uploadedFiles);
                    params.put("result", result);
                    params.put("remark", remark);
                    ((OpenResultPresenter) presenter).submitResult(params);
                }

                @Override
                public void onAttachmentsReady(List<UploadAttachmentBeanV2> list) {

                }
            }).upload(uploadPaths);
        } else {
            // This builds the same parameter map as the upload callback, but with only the
            // previously uploaded attachments.
            HashMap<String, Object> params = new HashMap<>();
            params.put("caseId", caseId);
            params.put("openId", intentId);
            params.put("attachments", uploadedFiles);
            params.put("result", result);
            params.put("remark", remark);
            ((OpenResultPresenter) presenter).submitResult(params);
        }
    }

    @Override
    public void onSaveSuccess() {
        // RESULT_OK tells the calling screen that a result was saved.
        setResult(Activity.RESULT_OK);
        showSuccess("信息保存成功");
        // The "ACTION_UPDATE_OPEN_INFO" broadcast goes out only for a success result (1); saving a
        // failure sends none.
        if (result == 1) {
            //推送本地广播
            Intent intent = new Intent("ACTION_UPDATE_OPEN_INFO");
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        }
    }

    @Override
    public void showMessage(String message) {
        // Server errors are shown the same way as the validation message.
        onError3(message);
    }
}
