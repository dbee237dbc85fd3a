/*
 * Lets the user view and edit the judgment of one case: a fee, a win-or-lose result, and two
 * horizontal image lists, one for general attachments and one for judgment documents. On start it
 * asks the presenter to load the saved info, which returns through showJudgmentInfo and fills the
 * fields. Picked files are inserted at the front of a list with attachment id -1, which marks them
 * as not yet uploaded. Save and finish both run a two-stage chain: submit uploads new general
 * attachments, then uploadAndSubmit uploads new judgment files, builds the request map and passes
 * it to the presenter's save or submit call. The outcome returns through onSaveSuccess,
 * onSubmitSuccess or showError.
 */
package com.brimebex.seller.ui.casecentre.mycase.judgment;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brimebex.seller.R;
import com.brimebex.seller.util.DecimalDigitsFilter;
import com.brimebex.seller.util.ImagePicker;
import com.brimebex.seller.util.UploadListener;
import com.brimebex.seller.util.UploadManager;
import com.brimebex.seller.common.base.BaseActivity;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.model.BaseCommonBean;
import com.brimebex.seller.model.ContractDetailBean;
import com.brimebex.seller.model.JudgmentInfoBean;
import com.brimebex.seller.model.UploadAttachmentBeanV2;
import com.brimebex.seller.model.UploadPicFileBeanV2;
import com.brimebex.seller.ui.casecentre.adapter.ImageCaseUploadAdapter;
import com.brimebex.seller.ui.casecentre.overview.MaterialOverviewActivity;
import com.brimebex.seller.widget.listener.OnFragmentClickListener;
import com.brimebex.seller.widget.dialog.BottomListDialog;
import com.brimebex.seller.widget.view.RecycleViewDivider;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class JudgmentInfoActivity extends BaseActivity implements JudgmentInfoView {

    @BindView(R.id.tv_toolbar_right)
    TextView tvRight;
    @BindView(R.id.ed_judgment_info)
    EditText edJudgmentInfoFee;
    @BindView(R.id.tv_judge_result)
    TextView tvJudgeResult;
    @BindView(R.id.rv_attach_upload)
    RecyclerView rlvAttachImage;
    @BindView(R.id.rv_judge_upload)
    RecyclerView rlvImage;

    /**
     * Read from the "caseId" intent extra, or 0 when the extra is absent. It is sent with the load
     * request and again with every save or submit.
     */
    private int caseId;
    /**
     * -1 means no result has been chosen yet. 1 is a win and 0 a loss, the same codes the server
     * returns as "1" and "0". A value of -1 is sent as an empty string.
     */
    private int judgeResult = -1;
    /**
     * Each adapter wraps the matching list below as the same instance, so code changes the list
     * and then calls notifyDataSetChanged to redraw it.
     */
    private ImageCaseUploadAdapter<ContractDetailBean.AttachmentsBean> attachmentAdapter;
    private ImageCaseUploadAdapter<ContractDetailBean.AttachmentsBean> judgeAttachmentAdapter;
    /**
     * Rows of the general attachment list, newest first. Entries with attachment id -1 are local
     * files still waiting to be uploaded; every other entry refers to a file the server already
     * holds.
     */
    private List<ContractDetailBean.AttachmentsBean> attachments = new ArrayList<>();
    private List<ContractDetailBean.AttachmentsBean> judgeAttachments = new ArrayList<>();
    /**
     * Scratch lists that are cleared and rebuilt from the display lists on every save or finish
     * tap.
     */
    private List<String> attachmentPaths = new ArrayList<>();
    private List<String> judgeAttachmentPaths = new ArrayList<>();
    /**
     * Request payloads: id-only wrappers for files already on the server, followed by whatever the
     * upload returns for new files. The list itself is placed in the request map.
     */
    private List<UploadPicFileBeanV2> uploadedAttachments = new ArrayList<>();
    private List<UploadPicFileBeanV2> uploadedJudgeAttachments = new ArrayList<>();
    /**
     * Captured at the start of submit, so the later asynchronous callback sends the fee exactly as
     * it was typed when the button was tapped.
     */
    private String fee;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_judgment_info;
    }

    @Override
    protected BaseApiRequest createPresenter() {
        // Returns the typed presenter from newPresenter. A subclass can override newPresenter to
        // supply a different one.
        return newPresenter();
    }

    protected JudgmentInfoPresenter newPresenter() {
        return new JudgmentInfoPresenter(this);
    }

    @Override
    protected void initData() {
        setToolbarTitle("判决结果");
        caseId = getIntent().getIntExtra("caseId", 0);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setTextColor(ContextCompat.getColor(this, R.color.white));
        tvRight.setText("材料信息");
        // The reply arrives later through showJudgmentInfo, which fills the fields and both lists.
        if (presenter != null) {
            ((JudgmentInfoPresenter) presenter).loadJudgmentInfo(caseId);
        }
        initAttachmentList();
        initJudgeAttachmentList();
    }

    private void initAttachmentList() {
        //附件信息
        attachmentAdapter = new ImageCaseUploadAdapter<>(attachments);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rlvAttachImage.setLayoutManager(linearLayoutManager);
        rlvAttachImage.setAdapter(attachmentAdapter);
        rlvAttachImage.addItemDecoration(new RecycleViewDivider(this, 1, 4, R.color.white));

        // Tapping the image previews the file, and tapping the delete icon drops the row. A
        // server-held attachment dropped here is simply left out of the next request.
        attachmentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_item_image_upload:
                        previewFile(attachments.get(position).getFilename(), attachments.get(position).getFilePath());
                        break;
                    case R.id.iv_item_image_upload_del:
                        attachments.remove(position);
                        adapter.notifyDataSetChanged();
                        break;
                }
            }
        });
    }

    /**
     * Same setup as initAttachmentList, applied to the judgment-document list and its own adapter.
     */
    private void initJudgeAttachmentList() {
        judgeAttachmentAdapter = new ImageCaseUploadAdapter<>(judgeAttachments);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rlvImage.setLayoutManager(linearLayoutManager);
        rlvImage.setAdapter(judgeAttachmentAdapter);
        rlvImage.addItemDecoration(new RecycleViewDivider(this, 1, 4, R.color.white));

        judgeAttachmentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_item_image_upload:
                        previewFile(judgeAttachments.get(position).getFilename(), judgeAttachments.get(position).getFilePath());
                        break;
                    case R.id.iv_item_image_upload_del:
                        judgeAttachments.remove(position);
                        adapter.notifyDataSetChanged();
                        break;
                }
            }
        });
    }


    private void fillJudgmentInfo(JudgmentInfoBean bean) {
        // Strips only a trailing ".0". For example, "1500.0" shows as "1500", while "1500.50" and
        // "100.00" stay unchanged.
        edJudgmentInfoFee.setText(bean.getFee().replaceAll("\\.0$", ""));
        // Set after setText so the loaded value is not passed through the filter; the filter only
        // limits what the user types afterwards.
        edJudgmentInfoFee.setFilters(new InputFilter[]{new DecimalDigitsFilter(1E06)});

        // Only "1" or "0" is accepted. Any other value, or null, leaves judgeResult at -1 and the
        // label untouched.
        if (bean.getResult() != null && (bean.getResult().equals("1") || bean.getResult().equals("0"))) {
            tvJudgeResult.setText(bean.getResult().equals("0") ? "败诉" : "胜诉");
            judgeResult = Integer.parseInt(bean.getResult());
        }

        // The local list is replaced only when the server sends a non-empty list. A null or empty
        // list leaves the current rows as they are.
        if (bean.getAttachments() != null && bean.getAttachments().size() > 0) {
            attachments.clear();
            attachments.addAll(bean.getAttachments());
            // Reversed in place, so the server's last item shows first, at the same end where new
            // picks are inserted at index 0.
            Collections.reverse(attachments);
            attachmentAdapter.notifyDataSetChanged();
        }

        if (bean.getJudgeAttachments() != null && bean.getJudgeAttachments().size() > 0) {
            judgeAttachments.clear();
            judgeAttachments.addAll(bean.getJudgeAttachments());
            Collections.reverse(judgeAttachments);
            judgeAttachmentAdapter.notifyDataSetChanged();
        }
    }

    /**
     * One handler serves all six clickable views and dispatches on the view id.
     */
    @OnClick({R.id.tv_toolbar_right, R.id.tv_judge_result, R.id.iv_attach_upload,
            R.id.iv_judge_upload, R.id.tv_signing_info_finish, R.id.tv_signing_info_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_toolbar_right:
                Bundle data = new Bundle();
                data.putInt("caseId", caseId);
                // Opens the material overview for the same case.
                openActivity(MaterialOverviewActivity.class, data);
                break;
            case R.id.tv_judge_result:
                showResultDialog();
                break;
            case R.id.iv_attach_upload:
                pickAttachments();
                break;
            case R.id.iv_judge_upload:
                pickJudgeAttachments();
                break;
            // Save passes false, which skips the judgment-document check; finish passes true,
            // which requires at least one document.
            case R.id.tv_signing_info_save:
                submit(false);
                break;
            case R.id.tv_signing_info_finish:
                submit(true);
                break;
        }
    }

    /**
     * The ImagePicker singleton keeps only the most recently set listener, so the picker opened
     * last decides which list receives the files.
     */
    private void pickAttachments() {
        ImagePicker.getInstance().setPickListener(new ImagePicker.PickListener() {
            @Override
            public void onPicked(String filePath) {
                ContractDetailBean.AttachmentsBean imageUpload = new ContractDetailBean.AttachmentsBean();
                imageUpload.setFilePath(filePath);
                imageUpload.setFilename(new File(filePath).getName());
                // The -1 id is the marker that submit uses to separate files to upload from files
                // already on the server.
                imageUpload.setAttachmentId(-1);
                attachments.add(0, imageUpload);
                attachmentAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPickedList(List<String> paths) {
                for (String filePath : paths) {
                    ContractDetailBean.AttachmentsBean imageUpload = new ContractDetailBean.AttachmentsBean();
                    imageUpload.setFilePath(filePath);
                    imageUpload.setFilename(new File(filePath).getName());
                    imageUpload.setAttachmentId(-1);
                    // Inserting each file at index 0 reverses the picked order. Picking [a, b]
                    // gives a list that begins b, a.
                    attachments.add(0, imageUpload);
                }
                attachmentAdapter.notifyDataSetChanged();
            }
        }).showPickDialog(this, getSupportFragmentManager());

    }

    /**
     * Same as pickAttachments, but files go into the judgment-document list.
     */
    private void pickJudgeAttachments() {

        ImagePicker.getInstance().setPickListener(new ImagePicker.PickListener() {
            @Override
            public void onPicked(String filePath) {

                ContractDetailBean.AttachmentsBean imageUpload = new ContractDetailBean.AttachmentsBean();
                imageUpload.setFilePath(filePath);
                imageUpload.setFilename(new File(filePath).getName());
                imageUpload.setAttachmentId(-1);
                judgeAttachments.add(0, imageUpload);
                judgeAttachmentAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPickedList(List<String> paths) {
                for (String filePath : paths) {
                    ContractDetailBean.AttachmentsBean imageUpload = new ContractDetailBean.AttachmentsBean();
                    imageUpload.setFilePath(filePath);
                    imageUpload.setFilename(new File(filePath).getName());
                    imageUpload.setAttachmentId(-1);
                    judgeAttachments.add(0, imageUpload);
                }
                judgeAttachmentAdapter.notifyDataSetChanged();
            }
        }).showPickDialog(this, getSupportFragmentManager());
    }

    /**
     * The dialog index is the inverse of the result code. Item 0, a win, stores 1; item 1, a loss,
     * stores 0.
     */
    private void showResultDialog() {
        BottomListDialog.newInstance()
                .addItem("胜诉")
                .addItem("败诉")
                .setItemClickListener(new OnFragmentClickListener() {
                    @Override
                    public void onFragmentButtonClicked(DialogFragment dialogFragment, int which) {
                        switch (which) {
                            case 0:
                                judgeResult = 1;
                                tvJudgeResult.setText("胜诉");
                                break;
                            case 1:
                                judgeResult = 0;
                                tvJudgeResult.setText("败诉");
                                break;
                        }
                        // Dismissed for every index, including ones outside the two cases.
                        dialogFragment.dismiss();
                    }
                })
                .show(getSupportFragmentManager());
    }


    /**
     * First stage. It splits the attachments into new file paths (id -1) and id-only wrappers for
     * server-held files. For example, [new x, id 7] gives paths [x] and uploaded [{7}], and after
     * the upload uploaded becomes [{7}, result for x]. With no new files it goes straight to
     * uploadAndSubmit. Otherwise only onPicturesReady continues the chain, because
     * onAttachmentsReady is empty.
     */
    private void submit(boolean isFinish) {
        fee = edJudgmentInfoFee.getText().toString();
        attachmentPaths.clear();
        uploadedAttachments.clear();
        for (ContractDetailBean.AttachmentsBean imageBean : attachments) {
            if (imageBean.getAttachmentId() == -1) {
                attachmentPaths.add(imageBean.getFilePath());
            } else {
                UploadPicFileBeanV2 picFileBean = new UploadPicFileBeanV2();
                picFileBean.attachmentId = imageBean.getAttachmentId();
                uploadedAttachments.add(picFileBean);
            }
        }
        // Created fresh on each tap and captured by the upload callback; uploadAndSubmit adds the
        // remaining keys to it.
        HashMap<String, Object> params = new HashMap<>();
        if (attachmentPaths.size() != 0) {
            // The shared UploadManager is reconfigured on every call, with private upload turned
            // on, before it uploads the collected paths.
            UploadManager.getInstance()
                    .setContext(this)
                    .setUploadType(1)
                    .setPrivateUpload(true)
                    .setListener(new UploadListener() {

                        @Override
                        public void onPicturesReady(List<UploadPicFileBeanV2> picturePaths) {
                            uploadedAttachments.addAll(picturePaths);
                            // The same list object is stored under "attachments", so it already
                            // contains the uploaded results.
                            params.put("attachments", uploadedAttachments);
                            uploadAndSubmit(params, isFinish);
                        }

                        @Override
                        public void onAttachmentsReady(List<UploadAttachmentBeanV2> list) {
                        }
                    })
                    .upload(attachmentPaths);
        } else {
            params.put("attachments", uploadedAttachments);
            uploadAndSubmit(params, isFinish);
        }
    }


    /**
     * Second stage. It splits the judgment documents the same way as submit, then either uploads
     * the new ones or builds the request straight away. By this point any new general attachments
     * have already been uploaded in the first stage.
     */
    private void uploadAndSubmit(HashMap<String, Object> params, boolean isFinish) {
        judgeAttachmentPaths.clear();
        uploadedJudgeAttachments.clear();
        for (ContractDetailBean.AttachmentsBean imageBean : judgeAttachments) {
            if (imageBean.getAttachmentId() == -1) {
                judgeAttachmentPaths.add(imageBean.getFilePath());
            } else {
                UploadPicFileBeanV2 picFileBean = new UploadPicFileBeanV2();
                picFileBean.attachmentId = imageBean.getAttachmentId();
                uploadedJudgeAttachments.add(picFileBean);
            }
        }

        // A finish needs at least one judgment document, new or existing. Without one it shows a
        // toast and returns without sending any request.
        if (isFinish && judgeAttachmentPaths.size() == 0 && uploadedJudgeAttachments.size() == 0) {
            showErrorToast("请添加判决书");
            return;
        }
        if (judgeAttachmentPaths.size() != 0) {
            UploadManager.getInstance()
                    .setContext(this)
                    .setUploadType(1)
                    .setPrivateUpload(true)
                    .setListener(new UploadListener() {
                        @Override
                        public void onPicturesReady(List<UploadPicFileBeanV2> picturePaths) {
                            uploadedJudgeAttachments.addAll(picturePaths);
                            // The final request holds these keys: attachments, caseId,
                            // judgeAttachments, result and fee.
                            params.put("caseId", caseId);
                            params.put("judgeAttachments", uploadedJudgeAttachments);
                            // An unchosen result (-1) is sent as an empty string; otherwise the
                            // int 0 or 1 is sent.
                            if (judgeResult == -1) {
                                params.put("result", "");
                            } else {
                                params.put("result", judgeResult);
                            }
                            params.put("fee", fee);
                            // isFinish selects submitJudgment; otherwise saveJudgment is called
                            // with the same map.
                            if (isFinish) {
                                ((JudgmentInfoPresenter) presenter).submitJudgment(params);
                            } else {
                                ((JudgmentInfoPresenter) presenter).saveJudgment(params);
                            }
                        }

                        @Override
                        public void onAttachmentsReady(List<UploadAttachmentBeanV2> list) {
                        }
                    })
                    .upload(judgeAttachmentPaths);
        } else {
            // Same request build as in the upload callback, used when there are no new judgment
            // files.
            params.put("caseId", caseId);
            params.put("judgeAttachments", uploadedJudgeAttachments);
            if (judgeResult == -1) {
                params.put("result", "");
            } else {
                params.put("result", judgeResult);
            }
            params.put("fee", fee);
            if (isFinish) {
                ((JudgmentInfoPresenter) presenter).submitJudgment(params);
            } else {
                ((JudgmentInfoPresenter) presenter).saveJudgment(params);
            }
        }
    }

    @Override
    public void showJudgmentInfo(JudgmentInfoBean infoBean) {
        // A null bean is ignored and the fields keep their current values.
        if (infoBean != null) {
            fillJudgmentInfo(infoBean);
        }
    }

    @Override
    public void showError(String msg) {
        showErrorToast(msg);
    }

    @Override
    public void onSaveSuccess(BaseCommonBean bean) {
        // Save only shows a toast; the screen and its data stay as they are.
        showSuccessToast("信息保存成功");
    }

    @Override
    public void onSubmitSuccess(BaseCommonBean bean) {
        // Sets result code 2 for the calling screen. The activity is not closed here.
        setResult(2);
        showSuccessToast("信息提交成功");
    }
}
