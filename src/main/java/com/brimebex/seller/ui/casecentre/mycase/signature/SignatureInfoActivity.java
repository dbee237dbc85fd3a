/*
 * Shows a case's signature step. It loads the contract attachments for the case id taken from the
 * intent, lets the user add signed contract files, uploads them, and saves or submits the list of
 * attachment ids. The attachments list backs the horizontal RecyclerView and is the shared state:
 * entries with attachment id -1 are local files not yet uploaded, and uploadNewAttachments
 * replaces that id once UploadManager returns. submitSignature sends only entries that have a real
 * id. SignaturePresenter does the network work and calls back through the SignatureView methods.
 */
package com.brimebex.seller.ui.casecentre.mycase.signature;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import com.brimebex.seller.ui.casecentre.adapter.ImageCaseUploadAdapter;
import com.brimebex.seller.ui.casecentre.overview.MaterialOverviewActivity;
import com.brimebex.seller.ui.preview.FileViewerActivity;
import com.brimebex.seller.util.ImagePicker;
import com.brimebex.seller.util.UploadListener;
import com.brimebex.seller.util.UploadManager;
import com.brimebex.seller.widget.view.RecycleViewDivider;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class SignatureInfoActivity extends BaseActivity implements SignatureView {
    @BindView(R.id.tv_toolbar_right)
    TextView tvRight;
    @BindView(R.id.rlv_signature_info_upload)
    RecyclerView rlvImage;

    /**
     * Held in display order, newest first: local picks are inserted at index 0, and server data is
     * reversed on load.
     */
    private List<ContractDetailBean.AttachmentsBean> attachments = new ArrayList<>();
    /**
     * Rebuilt by submitSignature on every save or submit; each bean carries only an attachment id.
     */
    private List<UploadPicFileBeanV2> uploadAttachments = new ArrayList<>();

    private ImageCaseUploadAdapter<ContractDetailBean.AttachmentsBean> attachmentAdapter;

    private int caseId;

    /**
     * Paths of the current upload batch, cleared at the start of each uploadNewAttachments call.
     */
    private List<String> uploadPaths = new ArrayList<>();

    @Override
    protected BaseApiRequest createPresenter() {
        return newPresenter();
    }

    /**
     * Kept apart from createPresenter so a subclass can return another SignaturePresenter; the
     * casts of presenter below rely on it being one.
     */
    protected SignaturePresenter newPresenter() {
        return new SignaturePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_signature_info;
    }

    @Override
    protected void initViews() {
        setToolbarTitle("签约信息");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setTextColor(ContextCompat.getColor(this, R.color.white));
        tvRight.setText("材料信息");
        // Becomes -1 when the launching intent has no caseId, and that value is still sent to the
        // presenter.
        caseId = getIntent().getIntExtra("caseId", -1);
        // The adapter has to exist before loadContract, because showContract notifies it when the
        // response arrives.
        initRecyclerView();
        ((SignaturePresenter) presenter).loadContract(caseId);
    }

    private void initRecyclerView() {
        attachmentAdapter = new ImageCaseUploadAdapter<>(attachments);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rlvImage.setLayoutManager(layoutManager);
        rlvImage.setAdapter(attachmentAdapter);
        rlvImage.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, 4, R.color.white));
        attachmentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // Deleting only drops the entry locally; the next save or submit sends an id
                    // list without it.
                    case R.id.iv_item_image_upload_del:
                        attachments.remove(position);
                        adapter.notifyDataSetChanged();
                        break;
                    case R.id.iv_item_image_upload:
                        // Tapping a thumbnail hands that entry's file name and path to
                        // previewFile.
                        previewFile(attachments.get(position).getFilename(), attachments.get(position).getFilePath());
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @OnClick({R.id.tv_toolbar_right, R.id.tv_signature_info_formwork1_edit,
            R.id.tv_signature_info_save, R.id.tv_signature_info_next, R.id.iv_signature_info_upload,
            R.id.tv_signature_info_formwork2_edit, R.id.tv_signature_info_finish})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_toolbar_right:
                Bundle bundle = new Bundle();
                // The material overview screen is opened for the same case id.
                bundle.putInt("caseId", caseId);
                openActivity(MaterialOverviewActivity.class, bundle);
                break;
            case R.id.tv_signature_info_finish:
                ((SignaturePresenter) presenter).withdrawCase(caseId);
                break;
            case R.id.tv_signature_info_formwork1_edit:
                // The loading indicator shown here is cleared in openFile once the downloaded
                // template is opened.
                showLoading();
                ((SignaturePresenter) presenter).downloadDocument(caseId);
                break;
            case R.id.tv_signature_info_save:
                submitSignature(false);
                break;
            case R.id.tv_signature_info_next:
                // Submitting needs at least one entry in the list, uploaded or not; saving has no
                // such check.
                if (attachments.size() == 0) {
                    showErrorTip("请上传签署后的合同");
                    return;
                }
                submitSignature(true);
                break;
            case R.id.iv_signature_info_upload:
                pickFiles();
                break;
            default:
                break;
        }
    }

    private void pickFiles() {
        ImagePicker.getInstance()
                .setPickListener(new ImagePicker.PickListener() {
                    @Override
                    public void onPicked(String file) {
                        ContractDetailBean.AttachmentsBean attachment = new ContractDetailBean.AttachmentsBean();
                        attachment.setFilePath(file);
                        attachment.setFilename(new File(file).getName());
                        // The id -1 marks the entry as not yet uploaded, so uploadNewAttachments
                        // picks it up.
                        attachment.setAttachmentId(-1);
                        attachments.add(0, attachment);
                        uploadNewAttachments();
                        attachmentAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onPickedList(List<String> fileList) {
                        // Each path goes to the front in turn, so a picked list [a, b] is
                        // displayed as b, a, ahead of the older entries.
                        for (String file : fileList) {
                            ContractDetailBean.AttachmentsBean attachment = new ContractDetailBean.AttachmentsBean();
                            attachment.setFilePath(file);
                            attachment.setFilename(new File(file).getName());
                            attachment.setAttachmentId(-1);
                            attachments.add(0, attachment);
                        }
                        attachmentAdapter.notifyDataSetChanged();
                        uploadNewAttachments();
                    }
                })
                .showPickDialog(this, getSupportFragmentManager());
    }

    private void uploadNewAttachments() {
        uploadPaths.clear();
        // Holds the same entries as uploadPaths, in the same order, so upload result i belongs to
        // pending entry i.
        final List<ContractDetailBean.AttachmentsBean> pending = new ArrayList<>();
        for (ContractDetailBean.AttachmentsBean attachment : attachments) {
            // Example: with entries [new2, new1, id 7], the paths are [new2, new1] and the entry
            // with id 7 is skipped.
            if (attachment.getAttachmentId() == -1) {
                uploadPaths.add(attachment.getFilePath());
                pending.add(attachment);
            }
        }
        // Nothing is sent when every entry already has a server id.
        if (uploadPaths.size() != 0) {
            UploadManager.getInstance().setContext(this).setUploadType(1).setPrivateUpload(true).setListener(new UploadListener() {
                // Results are matched by position to the entries collected for this upload, in the
                // same order as the uploaded paths.
                @Override
                public void onPicturesReady(List<UploadPicFileBeanV2> picFileBeanList) {
                    // 上传成功后id更新为正确的id
                    for (int i = 0; i < picFileBeanList.size(); i++) {
                        // Updates the same objects held in attachments, so the next
                        // submitSignature includes their ids; the adapter is not notified.
                        pending.get(i).setAttachmentId(picFileBeanList.get(i).attachmentId);
                    }
                }

                @Override
                public void onAttachmentsReady(List<UploadAttachmentBeanV2> attachmentList) {

                }
            }).upload(uploadPaths);
        }
    }

    // 保存或提交
    private void submitSignature(boolean isSubmit) {
        // Clearing first keeps ids from an earlier save from being sent twice.
        uploadAttachments.clear();
        for (ContractDetailBean.AttachmentsBean attachment : attachments) {
            UploadPicFileBeanV2 uploadFile = new UploadPicFileBeanV2();
            if (attachment.getAttachmentId() != -1) {
                uploadFile.attachmentId = attachment.getAttachmentId();
                // Inserting at the front reverses the displayed order: displayed [C, B, A] is sent
                // as [A, B, C], the order the contract had before showContract reversed it.
                uploadAttachments.add(0, uploadFile);
            }
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("caseId", caseId);
        // Entries still marked -1 are absent here, so an empty list is sent when no upload has
        // finished.
        params.put("attachments", uploadAttachments);
        if (isSubmit) {
            ((SignaturePresenter) presenter).submit(params);
        } else {
            ((SignaturePresenter) presenter).save(params);
        }
    }

    @Override
    public void showMessage(String message) {
        showErrorTip(message);
    }

    @Override
    public void onSaveSuccess() {
        showSuccessTip("保存成功");
    }

    @Override
    public void onSubmitSuccess() {
        // Result code 2 goes back to the starting activity after a submit; onOperateSuccess uses 3
        // after a withdraw.
        setResult(2);
        showSuccessTip("提交成功");
    }

    @Override
    public void onOperateSuccess() {
        setResult(3);
        showSuccessTip("操作成功");
    }

    @Override
    public void showContract(ContractDetailBean contract) {
        // Server data replaces every local entry, including ones not yet uploaded.
        attachments.clear();
        uploadAttachments.clear();
        attachments.addAll(contract.getAttachments());
        // The server order is reversed so the display matches the newest-first order of local
        // picks.
        Collections.reverse(attachments);
        attachmentAdapter.notifyDataSetChanged();

    }

    @Override
    public void openFile(String filename, String fileUrl) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(this, FileViewerActivity.class);
        // FileViewerActivity receives the name and location under tbsfileName and tbsfileUrl, plus
        // the tbslocalfile flag set to true.
        intent.putExtra("tbsfileName", filename);
        intent.putExtra("tbsfileUrl", fileUrl);
        bundle.putBoolean("tbslocalfile", true);
        intent.putExtras(bundle);
        startActivity(intent);
        // Ends the loading state started when the template edit button was tapped.
        hideLoading();
    }
}
