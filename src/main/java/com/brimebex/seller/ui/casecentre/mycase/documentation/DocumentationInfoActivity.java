/*
 * Loads a case's evidence images, lets the user add or remove images, uploads new ones, and sends
 * the remaining attachment ids back to be saved or submitted. The case id comes from the launching
 * intent. It is passed to every request and to the two activities opened by the toolbar and info
 * buttons. Images picked on the device enter evidences with attachment id -1 until the upload
 * reports their server id, and only entries with a real id are sent by submitCase.
 * DocumentationInfoPresenter performs the requests and reports back through the
 * DocumentationInfoView callbacks.
 */
package com.brimebex.seller.ui.casecentre.mycase.documentation;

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
import com.brimebex.seller.model.DocumentationInfoDetailBean;
import com.brimebex.seller.model.UploadAttachmentBeanV2;
import com.brimebex.seller.model.UploadPicFileBeanV2;
import com.brimebex.seller.ui.casecentre.adapter.ImageCaseUploadAdapter;
import com.brimebex.seller.ui.casecentre.mycase.documentation.editplaint.EditPlaintActivity;
import com.brimebex.seller.ui.casecentre.overview.MaterialOverviewActivity;
import com.brimebex.seller.util.ImagePicker;
import com.brimebex.seller.util.UploadListener;
import com.brimebex.seller.util.UploadManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class DocumentationInfoActivity extends BaseActivity implements DocumentationInfoView {

    @BindView(R.id.tv_toolbar_right)
    TextView tvRight;
    @BindView(R.id.rlv_documentation_info_upload)
    RecyclerView rlvImage;

    private ImageCaseUploadAdapter<DocumentationInfoDetailBean.EvidencesBean> imageAdapter;
    /**
     * Evidence entries in display order; this is the list given to imageAdapter, and the code
     * edits it in place and then calls notifyDataSetChanged. An attachment id of -1 marks a local
     * file that has not been uploaded yet.
     */
    private List<DocumentationInfoDetailBean.EvidencesBean> evidences = new ArrayList<>();
    /**
     * Rebuilt by submitCase on each save or submit.
     */
    private List<UploadPicFileBeanV2> uploadFiles = new ArrayList<>();
    /**
     * Local paths sent in the current upload, in the same order as that upload's pending entries.
     */
    private List<String> attachmentPaths = new ArrayList<>();
    private int caseId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_documentation_info;
    }

    @Override
    protected BaseApiRequest createPresenter() {
        return newPresenter();
    }

    protected DocumentationInfoPresenter newPresenter() {
        return new DocumentationInfoPresenter(this);
    }

    @Override
    protected void initViews() {
        setToolbarTitle("文书整理信息");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setTextColor(ContextCompat.getColor(this, R.color.white));
        tvRight.setText("材料信息");
        // Falls back to -1 when the intent carries no caseId, and that value is passed unchanged
        // to loadInfo and the later requests.
        caseId = getIntent().getIntExtra("caseId", -1);
        setupRecycler();
        ((DocumentationInfoPresenter) presenter).loadInfo(caseId);
    }

    private void setupRecycler() {
        imageAdapter = new ImageCaseUploadAdapter<>(evidences);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);
        rlvImage.setLayoutManager(llm);
        rlvImage.setAdapter(imageAdapter);
        // Positions index evidences directly. Tapping the image opens a preview. Tapping the
        // delete icon drops the entry only locally, so the server sees the removal on the next
        // save or submit, which rebuilds the id list from evidences.
        imageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_item_image_upload:
                        previewFile(evidences.get(position).getFilename(), evidences.get(position).getFilePath());
                        break;
                    case R.id.iv_item_image_upload_del:
                        evidences.remove(position);
                        adapter.notifyDataSetChanged();
                        break;
                }
            }
        });
    }

    @OnClick({
            R.id.iv_documentation_info_upload,
            R.id.tv_documentation_info_finish,
            R.id.tv_documentation_info_next,
            R.id.tv_documentation_info_save,
            R.id.tv_toolbar_right,
            R.id.btn_info
    })
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_documentation_info_upload://上传图片
                // Picked files go to the front of evidences with id -1, and the upload starts at
                // once.
                ImagePicker.getInstance().setPickListener(new ImagePicker.PickListener() {
                    @Override
                    public void onPicked(String path) {
                        DocumentationInfoDetailBean.EvidencesBean bean = new DocumentationInfoDetailBean.EvidencesBean();
                        bean.setFilePath(path);
                        bean.setFilename(new File(path).getName());
                        bean.setAttachmentId(-1);
                        evidences.add(0, bean);
                        imageAdapter.notifyDataSetChanged();
                        uploadNewAttachments();
                    }

                    @Override
                    public void onPickedList(List<String> paths) {
                        DocumentationInfoDetailBean.EvidencesBean bean;
                        // Each path is inserted at index 0, so picking p1 and p2 shows them as p2,
                        // p1 ahead of the older entries.
                        for (String path : paths) {
                            bean = new DocumentationInfoDetailBean.EvidencesBean();
                            bean.setFilePath(path);
                            bean.setFilename(new File(path).getName());
                            bean.setAttachmentId(-1);
                            evidences.add(0, bean);
                        }
                        imageAdapter.notifyDataSetChanged();
                        uploadNewAttachments();
                    }
                }).showPickDialog(this, getSupportFragmentManager());
                break;
            // Save and submit build the same parameters; the flag only chooses which request is
            // sent.
            case R.id.tv_documentation_info_save://保存
                submitCase(false);
                break;
            case R.id.tv_documentation_info_next://提交
                submitCase(true);
                break;
            case R.id.tv_documentation_info_finish://结束
                ((DocumentationInfoPresenter) presenter).finishCase(caseId);
                break;
            // Both the toolbar action and the info button open another screen with only the case
            // id in the extras.
            case R.id.tv_toolbar_right:
                Bundle bundle = new Bundle();
                bundle.putInt("caseId", caseId);
                openActivity(MaterialOverviewActivity.class, bundle);
                break;
            case R.id.btn_info://修改起诉状

                Bundle plainBundle = new Bundle();
                plainBundle.putInt("caseId", caseId);
                openActivity(EditPlaintActivity.class, plainBundle);
                break;
        }
    }


    /**
     * Collects every entry still marked -1, in evidences order, and uploads their paths privately
     * with upload type 1. pending keeps those entries in the same order as attachmentPaths, so the
     * i-th returned picture is matched to its entry by position. Nothing is uploaded when no entry
     * is pending.
     */
    private void uploadNewAttachments() {
        attachmentPaths.clear();
        final List<DocumentationInfoDetailBean.EvidencesBean> pending = new ArrayList<>();
        for (DocumentationInfoDetailBean.EvidencesBean e : evidences) {
            if (e.getAttachmentId() == -1) {
                attachmentPaths.add(e.getFilePath());
                pending.add(e);
            }
        }
        if (attachmentPaths.size() != 0) {
            UploadManager.getInstance().setContext(this).setUploadType(1)
                    .setPrivateUpload(true)
                    .setListener(new UploadListener() {
                        @Override
                        public void onPicturesReady(List<UploadPicFileBeanV2> pictures) {
                            // Each returned picture's id goes onto the entry whose path was sent
                            // at the same index.
                            for (int i = 0; i < pictures.size(); i++) {
                                pending.get(i).setAttachmentId(pictures.get(i).attachmentId);
                            }
                        }

                        @Override
                        public void onAttachmentsReady(List<UploadAttachmentBeanV2> attachments) {

                        }
                    }).upload(attachmentPaths);
        }
    }

    /**
     * Sends only entries that have a server id, so local files still waiting for their upload are
     * left out. Each id is inserted at index 0, which undoes the reversal in showInfo. Server
     * order A, B, C is shown as C, B, A and sent back as A, B, C. A new pick N shown first, as N,
     * C, B, A, is sent as A, B, C, N.
     */
    private void submitCase(boolean finish) {
        uploadFiles.clear();
        for (DocumentationInfoDetailBean.EvidencesBean e : evidences) {
            UploadPicFileBeanV2 file = new UploadPicFileBeanV2();
            if (e.getAttachmentId() != -1) {//图片是已服务器路径
                file.attachmentId = e.getAttachmentId();
                uploadFiles.add(0, file);
            }
        }

        HashMap<String, Object> params = new HashMap<>();
        params.put("caseId", caseId);
        params.put("evidences", uploadFiles);

        // true submits the step and false only saves it; the presenter reports back through
        // onSubmitted or onSaved.
        if (finish) {
            ((DocumentationInfoPresenter) presenter).submit(params);
        } else {
            ((DocumentationInfoPresenter) presenter).save(params);
        }
    }

    /**
     * Replaces the local list with the server's evidences in reverse order, so the last server
     * entry is shown first.
     */
    @Override
    public void showInfo(DocumentationInfoDetailBean infoBean) {
        evidences.clear();
        uploadFiles.clear();
        evidences.addAll(infoBean.getEvidences());

        Collections.reverse(evidences);

        imageAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSaved() {
        showToast("保存成功");
    }

    /**
     * The launching activity receives result code 2 once this screen finishes; this callback
     * itself does not finish it.
     */
    @Override
    public void onSubmitted() {
        setResult(2);
        showToast("提交成功");
    }

    /**
     * Runs after finishCase succeeds and sets result code 3 instead of the 2 used after a submit.
     */
    @Override
    public void onOperated() {
        setResult(3);
        showToast("操作成功");
    }

    @Override
    public void showError(String error) {
        onError3(error);
    }
}
