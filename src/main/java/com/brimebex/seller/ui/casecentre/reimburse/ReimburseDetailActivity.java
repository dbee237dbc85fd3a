/*
 * Shows and edits one case's reimbursement record. initData reads caseId from the launching intent
 * and asks ReimbursePresenter to load the detail, which comes back through showDetail and
 * fillDetail to fill the read-only fields, the receivables list, the fee and remark inputs and the
 * image attachments. The attachments list is shared by the image adapter, the picker callbacks and
 * submit: entries picked on the device carry attachmentId -1, while entries from the server keep
 * their id. Save and apply both go through submit, which uploads any local files first and then
 * sends one parameter map to the presenter; results return via onSaveSuccess, onSubmitSuccess or
 * showError.
 */
package com.brimebex.seller.ui.casecentre.reimburse;

import android.support.constraint.Group;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brimebex.seller.R;
import com.brimebex.seller.common.base.BaseActivity;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.model.BaseCommonBean;
import com.brimebex.seller.model.CommonAttachmentBean;
import com.brimebex.seller.model.ContractDetailBean;
import com.brimebex.seller.model.ReimbursDetailBean;
import com.brimebex.seller.model.UploadAttachmentBeanV2;
import com.brimebex.seller.model.UploadPicFileBeanV2;
import com.brimebex.seller.ui.casecentre.adapter.ImageUploadAdapter;
import com.brimebex.seller.ui.casecentre.adapter.ReimburseReceivablesAdapter;
import com.brimebex.seller.util.DecimalDigitsFilter;
import com.brimebex.seller.util.ImagePicker;
import com.brimebex.seller.util.UploadListener;
import com.brimebex.seller.util.UploadManager;
import com.brimebex.seller.widget.view.RecycleViewDivider;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements ReimburseDetailView so the presenter built in buildPresenter can call back with the
 * loaded detail, save and submit results, and error messages.
 */
public class ReimburseDetailActivity extends BaseActivity implements ReimburseDetailView {

    @BindView(R.id.tv_contract_code)
    TextView tvContractCode;
    @BindView(R.id.tv_type_name)
    TextView tvTypeName;
    @BindView(R.id.tv_risk_type)
    TextView tvRiskType;
    @BindView(R.id.tv_stage_type)
    TextView tvStageType;
    @BindView(R.id.tv_contract_amount)
    TextView tvContractAmount;
    @BindView(R.id.tv_aggregate_amount)
    TextView tvAggregateAmount;
    /**
     * Each Group toggles a label and its value together; fillDetail always shows the contract
     * amount group and shows the risk, stage and aggregate groups only when the detail's type is
     * 2.
     */
    @BindView(R.id.gp_risk_type)
    Group gpRiskType;
    @BindView(R.id.gp_stage_type)
    Group gpStageType;
    @BindView(R.id.gp_contract_amount)
    Group gpContractAmount;
    @BindView(R.id.gp_aggregate_amount)
    Group gpAggregateAmount;
    // 应收款
    @BindView(R.id.fl_receivables)
    FrameLayout flReceivables;
    @BindView(R.id.rlv_receivables)
    RecyclerView rvReceivables;

    @BindView(R.id.ed_fee)
    EditText edFee;
    @BindView(R.id.iv_edit_reimburse_upload)
    ImageView ivUpload;
    @BindView(R.id.rv_edit_reimburse_upload)
    RecyclerView rlvImage;
    @BindView(R.id.ed_remark)
    EditText edRemark;

    /**
     * Wraps the attachments list itself, so changing that list and calling notifyDataSetChanged is
     * enough to refresh the image strip.
     */
    private ImageUploadAdapter<ContractDetailBean.AttachmentsBean> imageAdapter;


    /**
     * Case being edited, taken from the intent with 0 as the default, and sent with the load, save
     * and submit requests.
     */
    private int caseId;

    /**
     * Attachments currently shown; the picker's max count and hiding the add button at five keep
     * it to five entries, and attachmentId -1 marks a local file not yet uploaded.
     */
    private List<ContractDetailBean.AttachmentsBean> attachments = new ArrayList<>();


    /**
     * Add-button images indexed by the current attachment count: with no attachments index 0 is
     * shown, with four index 4; at five the button is hidden instead of indexing past the end.
     */
    private int[] uploadIcons = new int[]{
            R.mipmap.ico_add_onephoto_5,
            R.mipmap.ico_add_onephoto_1,
            R.mipmap.ico_add_onephoto_2,
            R.mipmap.ico_add_onephoto_3,
            R.mipmap.ico_add_onephoto_4
    };

    /**
     * 本地文件路径
     */
    private List<String> uploadPaths = new ArrayList<>();
    /**
     * 已经上传到服务器的文件
     */
    private List<UploadPicFileBeanV2> uploadedFiles = new ArrayList<>();

    /**
     * Keeps the fee in the ReimbursDetailBean that fillDetail stores as edFee's tag; submit reads
     * the field text directly, not this bean.
     */
    private TextWatcher feeWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            ReimbursDetailBean bean = (ReimbursDetailBean) edFee.getTag();
            // Stores the trimmed text, so typing " 12 " leaves "12" in the bean.
            bean.setFee(s.toString().trim());
        }
    };

    /**
     * Delegates to buildPresenter so a subclass can return a different ReimbursePresenter.
     */
    @Override
    protected BaseApiRequest createPresenter() {
        return buildPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reimburse_detail;
    }

    protected ReimbursePresenter buildPresenter() {
        return new ReimbursePresenter(this);
    }


    @Override
    protected void initData() {
        setPageTitle("报账信息");
        // A missing extra yields caseId 0, which is still sent to loadDetail.
        caseId = getIntent().getIntExtra("caseId", 0);
        if (presenter != null) {
            ((ReimbursePresenter) presenter).loadDetail(caseId);
        }
        // The adapter is created after the load request starts; fillDetail calls
        // imageAdapter.notifyDataSetChanged, so the adapter must exist before the detail is
        // delivered.
        initUploadAdapter();
    }


    /**
     * Fills every section from a loaded detail; it can run more than once, so the fee listener is
     * swapped rather than stacked.
     */
    private void fillDetail(ReimbursDetailBean bean) {
        tvContractCode.setText(bean.getCaseContractCode());
        tvTypeName.setText(bean.getTypeName());
        tvRiskType.setText(bean.getRiskTypeName());
        // 合同金额
        gpContractAmount.setVisibility(View.VISIBLE);
        tvContractAmount.setText(bean.getContractAmount());
        if (bean.getType() == 2) {
            // 风险类型和阶段类型和合同累计金额
            gpRiskType.setVisibility(View.VISIBLE);
            gpStageType.setVisibility(View.VISIBLE);
            gpAggregateAmount.setVisibility(View.VISIBLE);

            tvStageType.setText(bean.getStageTypeName());
            tvAggregateAmount.setText(bean.getAggregateAmount());
        }

        // 应收款
        showReceivables(bean);


        // 费用
        edFee.setText(bean.getFee());
        // The tag is what feeWatcher casts and writes into, so it must be set before the user can
        // edit the field.
        edFee.setTag(bean);
        // Limits fee input through DecimalDigitsFilter with an upper bound of 1000000.0.
        edFee.setFilters(new InputFilter[]{new DecimalDigitsFilter(1000000.0)});
        // Removing first keeps exactly one watcher attached on repeated calls; on the first call
        // the setText above runs before any watcher is attached, so it does not write back into
        // the bean.
        edFee.removeTextChangedListener(feeWatcher);
        edFee.addTextChangedListener(feeWatcher);

        // 备注
        edRemark.setText(bean.getRemark());

        // Server attachments replace the list only when some are present; a null or empty list
        // leaves the current entries and the add button unchanged. Example: three attachments show
        // uploadIcons[3], five hide the button.
        if (bean.getAttachments() != null && bean.getAttachments().size() > 0) {
            attachments.clear();
            attachments.addAll(toAttachmentBeans(bean.getAttachments()));
            imageAdapter.notifyDataSetChanged();
            if (attachments.size() == 5) {
                ivUpload.setVisibility(View.GONE);
            } else {
                ivUpload.setVisibility(View.VISIBLE);
                ivUpload.setImageResource(uploadIcons[attachments.size()]);
            }
        }
    }


    /**
     * One handler for three views: save calls submit(false), apply calls submit(true), and the add
     * icon opens the picker.
     */
    @OnClick({R.id.btn_save, R.id.btn_apply, R.id.iv_edit_reimburse_upload})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                submit(false);
                break;
            case R.id.btn_apply:
                submit(true);
                break;
            case R.id.iv_edit_reimburse_upload:
                pickImages();
                break;
            default:
                break;
        }
    }

    /**
     * Copies filename, path and id from each server attachment into the adapter's bean type,
     * keeping order; because the server id is kept rather than set to -1, submit treats these
     * entries as already uploaded.
     */
    private List<ContractDetailBean.AttachmentsBean> toAttachmentBeans(List<CommonAttachmentBean> list) {
        List<ContractDetailBean.AttachmentsBean> result = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            CommonAttachmentBean bean = list.get(i);
            ContractDetailBean.AttachmentsBean bean1 = new ContractDetailBean.AttachmentsBean();
            bean1.setFilename(bean.getFilename());
            bean1.setFilePath(bean.getFilePath());
            bean1.setAttachmentId(bean.getAttachmentId());
            result.add(bean1);
        }
        return result;
    }


    /**
     * Sets up the horizontal attachment strip over the shared attachments list and handles taps on
     * an item's image and its delete icon.
     */
    private void initUploadAdapter() {
        imageAdapter = new ImageUploadAdapter<>(attachments);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rlvImage.setLayoutManager(manager);
        rlvImage.setAdapter(imageAdapter);
        // 添加分隔符
        rlvImage.addItemDecoration(new RecycleViewDivider(this, 1, 4, R.color.white));
        imageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_item_image_upload:
                        // Tapping an image previews it using that entry's filename and path, which
                        // may be a local file or a server one.
                        previewAttachment(attachments.get(position).getFilename(), attachments.get(position).getFilePath());
                        break;
                    case R.id.iv_item_image_upload_del:
                        // After removing one entry from a list of at most five, the count is at
                        // most four, so the icon index below stays in range and the add button is
                        // shown again.
                        attachments.remove(position);
                        adapter.notifyDataSetChanged();
                        ivUpload.setImageResource(uploadIcons[attachments.size()]);
                        ivUpload.setVisibility(View.VISIBLE);
                        break;
                }

            }
        });
    }

    /**
     * 显示应收款
     */
    private void showReceivables(ReimbursDetailBean bean) {
        // Hides the receivables frame when the list is null or empty; otherwise a new adapter is
        // set on each call.
        if (bean.getReceivables() == null || bean.getReceivables().size() <= 0) {
            flReceivables.setVisibility(View.GONE);
        } else {
            flReceivables.setVisibility(View.VISIBLE);
            ReimburseReceivablesAdapter adapter = new ReimburseReceivablesAdapter(bean.getReceivables());
            rvReceivables.setAdapter(adapter);
        }
    }

    /**
     * 选择图片
     */
    private void pickImages() {
        // Limits the picker to the free slots; with two attachments it allows 5 - 2 = 3 more.
        ImagePicker.getInstance()
                .setMaxCount(5 - attachments.size())
                .setPickListener(new ImagePicker.PickListener() {
                    @Override
                    public void onPicked(String path) {
                        ContractDetailBean.AttachmentsBean bean = new ContractDetailBean.AttachmentsBean();
                        bean.setFilePath(path);
                        bean.setFilename(new File(path).getName());
                        // Id -1 marks the entry as local so submit uploads its path; the filename
                        // is the last segment of the path.
                        bean.setAttachmentId(-1);
                        attachments.add(bean);
                        imageAdapter.notifyDataSetChanged();
                        if (attachments.size() == 5) {
                            ivUpload.setVisibility(View.GONE);
                        } else {
                            ivUpload.setVisibility(View.VISIBLE);
                        }
                        // The icon is changed only below five, because uploadIcons has no index 5.
                        if (attachments.size() != 5) {
                            ivUpload.setImageResource(uploadIcons[attachments.size()]);
                        }
                    }

                    @Override
                    public void onPickedList(List<String> list) {
                        for (String s :
                                list) {
                            ContractDetailBean.AttachmentsBean bean = new ContractDetailBean.AttachmentsBean();
                            bean.setFilePath(s);
                            bean.setFilename(new File(s).getName());
                            bean.setAttachmentId(-1);
                            attachments.add(bean);
                        }
                        imageAdapter.notifyDataSetChanged();
                        if (attachments.size() == 5) {
                            ivUpload.setVisibility(View.GONE);
                        } else {
                            ivUpload.setVisibility(View.VISIBLE);
                            ivUpload.setImageResource(uploadIcons[attachments.size()]);
                        }
                    }
                })
                .showPickDialog(this, getSupportFragmentManager());
    }

    /**
     * 上传文件并保存或者提交
     */
    private void submit(final boolean isSubmit) {
        // Both lists are fields reused across taps, so they are emptied before the attachments are
        // sorted again.
        uploadPaths.clear();
        uploadedFiles.clear();
        // 分类
        for (ContractDetailBean.AttachmentsBean bean :
                attachments) {
            if (bean.getAttachmentId() == -1) {
                uploadPaths.add(bean.getFilePath());
            } else {
                UploadPicFileBeanV2 picFile = new UploadPicFileBeanV2();
                picFile.attachmentId = bean.getAttachmentId();
                uploadedFiles.add(picFile);
            }
        }
        // Strips ".00" so a value like "12.00" is sent as "12", while "12.5" is sent unchanged.
        final String fee = edFee.getText().toString().replace(".00", "");
        // Applying requires a fee above zero, so "0" is rejected while "0.5" passes; saving skips
        // these checks and may send an empty fee.
        if (isSubmit) {
            if (TextUtils.isEmpty(fee)) {
                showToast("请输入报账金额");
                return;
            }
            if (Double.valueOf(Double.parseDouble(fee)) <= 0) {
                showToast("请输入报账金额");
                return;
            }
        }
        // At least one attachment, stored or local, is required only when applying.
        if (uploadedFiles.size() == 0 && uploadPaths.size() == 0 && isSubmit) {
            showToast("请上传附件");
            return;
        }

        final String remark = edRemark.getText().toString();

        // Local files are uploaded first; onPicturesReady appends the new server records to
        // uploadedFiles, so the request carries both kept ids and new uploads. fee and remark were
        // read before the upload starts, so the values sent are the ones present at the tap.
        if (uploadPaths.size() != 0) {
            // 需要上传
            UploadManager.getInstance().setContext(this).setUploadType(1)
                    .setPrivateUpload(true)
                    .setListener(new UploadListener() {
                        @Override
                        public void onPicturesReady(List<UploadPicFileBeanV2> list) {
                            uploadedFiles.addAll(list);
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("caseId", caseId);
                            map.put("attachments", uploadedFiles);
                            map.put("fee", fee);
                            map.put("remark", remark);
                            if (isSubmit) {
                                ((ReimbursePresenter) presenter).submitDetail(map);
                            } else {
                                ((ReimbursePresenter) presenter).saveDetail(map);
                            }
                        }

                        @Override
                        public void onAttachmentsReady(List<UploadAttachmentBeanV2> list) {
                        }
                    }).upload(uploadPaths);
        } else {
            // With nothing to upload, the request is sent at once with only the stored attachment
            // ids.
            HashMap<String, Object> map = new HashMap<>();
            map.put("caseId", caseId);
            map.put("attachments", uploadedFiles);
            map.put("fee", fee);
            map.put("remark", remark);
            if (isSubmit) {
                ((ReimbursePresenter) presenter).submitDetail(map);
            } else {
                ((ReimbursePresenter) presenter).saveDetail(map);
            }
        }
    }


    /**
     * A null detail is ignored and leaves the screen as it was.
     */
    @Override
    public void showDetail(ReimbursDetailBean bean) {
        if (bean != null) {
            fillDetail(bean);
        }
    }

    @Override
    public void onSaveSuccess(BaseCommonBean bean) {
        showSuccessToast("信息保存成功");
    }

    @Override
    public void onSubmitSuccess(BaseCommonBean bean) {
        showSuccessToast("信息提交成功");
    }

    /**
     * Shows the message passed from a failed load, save or submit request.
     */
    @Override
    public void showError(String msg) {
        showToast(msg);
    }
}
