/*
 * Edits a case's execution record, made up of a remark and a horizontal list of image attachments.
 * initData loads the saved record through ExecutionInfoPresenter, and showExecutionInfo fills in
 * the remark and list. Picked images enter the list with attachment id -1 and are handed to
 * UploadManager at once; its picture callback replaces -1 with the returned id. Save and finish
 * both send the caseId, the remark and every attachment whose id is no longer -1. Finish goes
 * through submitExecutionInfo and save through saveExecutionInfo.
 */
package com.brimebex.seller.ui.casecentre.mycase.execution;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brimebex.seller.R;
import com.brimebex.seller.common.base.BaseActivity;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.model.ContractDetailBean;
import com.brimebex.seller.model.ExecutionInfoDetailBean;
import com.brimebex.seller.model.UploadAttachmentBeanV2;
import com.brimebex.seller.model.UploadPicFileBeanV2;
import com.brimebex.seller.ui.casecentre.adapter.ImageCaseUploadAdapter;
import com.brimebex.seller.ui.casecentre.overview.MaterialOverviewActivity;
import com.brimebex.seller.util.ImagePicker;
import com.brimebex.seller.util.UploadListener;
import com.brimebex.seller.util.UploadManager;
import com.brimebex.seller.widget.view.RecycleViewDivider;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * <p>
 * 执行信息
 */

public class ExecutionInfoActivity extends BaseActivity implements ExecutionInfoView {

    @BindView(R.id.rlv_execution_info_upload)
    RecyclerView rlvImage;
    @BindView(R.id.edt_execution_info_remark)
    EditText edtRemark;
    @BindView(R.id.tv_toolbar_right)
    TextView tvRight;

    /**
     * The rows shown in the image list and the source for each submit. New picks are inserted at
     * index 0, and loaded rows are stored in reverse of the server's order.
     */
    private List<ExecutionInfoDetailBean.AttachmentsBean> attachments = new ArrayList<>();
    /**
     * Rebuilt from attachments on every submit and placed in the request map as "attachments".
     */
    private List<UploadPicFileBeanV2> uploadFiles = new ArrayList<>();
    private ImageCaseUploadAdapter<ExecutionInfoDetailBean.AttachmentsBean> imageAdapter;
    /**
     * Paths of rows still at id -1 in the latest upload pass. The list is cleared and refilled
     * each pass before being handed to UploadManager.
     */
    private List<String> pendingPaths = new ArrayList<>();
    /**
     * Holds -1 when the intent has no "caseId"; every request sends it as is.
     */
    private int caseId;

    @Override
    protected BaseApiRequest createPresenter() {
        return buildPresenter();
    }

    protected ExecutionInfoPresenter buildPresenter() {
        return new ExecutionInfoPresenter(this);
    }

    @Override
    protected void initData() {
        setToolbarTitle("案件执行");
        // Shows the toolbar's right text as a white "材料信息" entry, which onViewClick uses to open
        // MaterialOverviewActivity.
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setTextColor(ContextCompat.getColor(this, R.color.white));
        tvRight.setText("材料信息");
        caseId = getIntent().getIntExtra("caseId", -1);
        // The adapter must exist before the load starts, because showExecutionInfo notifies it
        // when the response arrives.
        setupImageList();
        ((ExecutionInfoPresenter) presenter).loadExecutionInfo(caseId);
    }

    private void setupImageList() {
        imageAdapter = new ImageCaseUploadAdapter<>(attachments);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rlvImage.setLayoutManager(layoutManager);
        rlvImage.setAdapter(imageAdapter);
        rlvImage.addItemDecoration(new RecycleViewDivider(this, 1, 4, R.color.white));
        imageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // Deleting removes the row locally only. The next submit leaves its id out
                    // because the row is no longer in attachments.
                    case R.id.iv_item_image_upload_del:
                        attachments.remove(position);
                        adapter.notifyDataSetChanged();
                        break;
                    case R.id.iv_item_image_upload:
                        // Opens the tapped image using the file name and path stored on that row.
                        openFile(attachments.get(position).getFilename(), attachments.get(position).getFilePath());
                        break;
                    default:
                }
            }
        });
    }

    @OnClick({R.id.iv_execution_info_upload, R.id.tv_execution_info_save, R.id.tv_execution_info_finish,
            R.id.tv_toolbar_right})
    public void onViewClick(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.iv_execution_info_upload:
                pickImages();
                break;
            case R.id.tv_execution_info_save:
                submit(false);
                break;
            case R.id.tv_execution_info_finish:
                submit(true);
                break;
            case R.id.tv_toolbar_right:
                // Passes the same caseId to the material overview screen.
                bundle = new Bundle();
                bundle.putInt("caseId", caseId);
                openActivity(MaterialOverviewActivity.class, bundle);
                break;
            default:
        }
    }

    private void pickImages() {
        ImagePicker.getInstance().setPickListener(new ImagePicker.PickListener() {
            @Override
            public void onPicked(String path) {
                // An id of -1 marks a local file with no server id yet. uploadPendingImages
                // selects rows by this value, and submit skips them.
                ExecutionInfoDetailBean.AttachmentsBean attachment = new ExecutionInfoDetailBean.AttachmentsBean();
                attachment.setFilePath(path);
                attachment.setFilename(new File(path).getName());
                attachment.setAttachmentId(-1);
                // Inserting at index 0 makes each new pick the first row shown.
                attachments.add(0, attachment);
                imageAdapter.notifyDataSetChanged();
                // Starts the upload as soon as the new row is visible.
                uploadPendingImages();
            }

            @Override
            public void onPickedList(List<String> pathList) {
                // Each path is inserted at index 0 in turn, so a batch lands at the front in
                // reverse pick order. For example, picking a, b, c gives c, b, a.
                for (String path : pathList) {
                    ExecutionInfoDetailBean.AttachmentsBean attachment = new ExecutionInfoDetailBean.AttachmentsBean();
                    attachment.setFilePath(path);
                    attachment.setFilename(new File(path).getName());
                    attachment.setAttachmentId(-1);
                    attachments.add(0, attachment);
                }
                imageAdapter.notifyDataSetChanged();
                uploadPendingImages();
            }
        }).showPickDialog(this, getSupportFragmentManager());
    }

    private void uploadPendingImages() {
        // Collects every row still at -1, not only the latest picks, in list order. pendingBeans
        // is kept parallel to pendingPaths, index for index.
        pendingPaths.clear();
        // Holds the row objects themselves, so the listener writes ids onto exactly the rows this
        // pass collected.
        final List<ExecutionInfoDetailBean.AttachmentsBean> pendingBeans = new ArrayList<>();

        for (ExecutionInfoDetailBean.AttachmentsBean attachmentsBean : attachments) {
            if (attachmentsBean.getAttachmentId() == -1) {
                pendingPaths.add(attachmentsBean.getFilePath());
                pendingBeans.add(attachmentsBean);
            }
        }

        // Nothing is sent when every row already has an id, as with a freshly loaded list.
        if (pendingPaths.size() == 0) {
            return;
        }

        // Configures the shared UploadManager with this activity and listener, then uploads the
        // collected paths.
        UploadManager.getInstance()
                .setContext(this)
                .setUploadType(1)
                .setPrivateUpload(true)
                .setListener(new UploadListener() {
                    // Left empty, because this screen takes ids only from onPicturesReady.
                    @Override
                    public void onAttachmentsReady(List<UploadAttachmentBeanV2> attachments) {

                    }

                    @Override
                    public void onPicturesReady(List<UploadPicFileBeanV2> pictures) {
                        // Writes each returned picture's id onto the item whose path was uploaded
                        // at the same position in this pass.
                        for (int i = 0; i < pictures.size(); i++) {
                            pendingBeans.get(i).setAttachmentId(pictures.get(i).attachmentId);
                        }
                    }
                }).upload(pendingPaths);
    }

    // 提交操作
    private void submit(boolean isFinished) {
        // Rebuilt each time so removed rows drop out, and rows still at -1 are never sent. Each
        // kept row is added at index 0, which reverses attachments' order. For example, rows c, b,
        // a become a, b, c. So a loaded list sent back unchanged keeps the order it arrived in.
        uploadFiles.clear();
        for (ExecutionInfoDetailBean.AttachmentsBean bean : attachments) {
            UploadPicFileBeanV2 uploadPicFileBeanV2 = new UploadPicFileBeanV2();
            if (bean.getAttachmentId() != -1) {
                uploadPicFileBeanV2.attachmentId = bean.getAttachmentId();
                uploadFiles.add(0, uploadPicFileBeanV2);
            }
        }

        HashMap<String, Object> params = new HashMap<>();
        params.put("caseId", caseId);
        // Sends the remark as typed, so a blank field is sent as an empty string.
        params.put("remark", edtRemark.getText().toString());
        params.put("attachments", uploadFiles);

        // The flag picks the endpoint only; both calls receive the same map.
        if (isFinished) {
            ((ExecutionInfoPresenter) presenter).submitExecutionInfo(params);
        } else {
            ((ExecutionInfoPresenter) presenter).saveExecutionInfo(params);
        }
    }

    @Override
    public void showExecutionInfo(ExecutionInfoDetailBean bean) {
        // Replaces local state wholesale, so picks not yet submitted are dropped along with the
        // old rows.
        edtRemark.setText(bean.getRemark());
        attachments.clear();
        uploadFiles.clear();
        attachments.addAll(bean.getAttachments());
        // Reverses the server's order for display. For example, server rows x, y, z are shown as
        // z, y, x, which submit later reverses back.
        Collections.reverse(attachments);
        imageAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSaveSuccess() {
        showMessage("保存成功");
    }

    @Override
    public void onSubmitSuccess() {
        // Sets result code 3 for the launching screen, then shows the message.
        setResult(3);
        showMessage("操作成功");
    }

    @Override
    public void showError(String message) {
        showErrorMessage(message);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_execution_info;
    }

}
