/*
 * Lets the user create or edit a court-appearance record: arrival date and time, court, remark and
 * up to five image attachments. initData reads intent_mode. A value of 0 means add, while any
 * other value, including the default -1 when the extra is absent, means edit and triggers
 * loadOpenInfo, whose result arrives in showOpenInfo. All attachments live in one list shared with
 * the image adapter, where id -1 marks a file picked on the device that is not yet on the server.
 * Saving validates the form, uploads any local files first, then sends one parameter map to the
 * presenter, and onSaveSuccess sets RESULT_OK so the launching screen reloads.
 */
package com.brimebex.seller.ui.casecentre.mycase.open.info;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brimebex.seller.R;
import com.brimebex.seller.common.base.BaseActivity;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.model.CaseOpenInfoDetailBean;
import com.brimebex.seller.model.CommonAttachmentBean;
import com.brimebex.seller.model.ContractDetailBean;
import com.brimebex.seller.model.UploadAttachmentBeanV2;
import com.brimebex.seller.model.UploadPicFileBeanV2;
import com.brimebex.seller.ui.casecentre.adapter.ImageCaseUploadAdapter;
import com.brimebex.seller.util.ImagePicker;
import com.brimebex.seller.util.UploadListener;
import com.brimebex.seller.util.UploadManager;
import com.brimebex.seller.widget.view.RecycleViewDivider;
import com.brimebex.seller.widget.view.datepicker.time.DateFullPickerDialogFragment;

import java.io.File;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class OpenInfoActivity extends BaseActivity implements OpenInfoView {

    @BindView(R.id.tv_arrive_date)
    TextView tvArriveDate;
    @BindView(R.id.ed_arrive_court)
    EditText edArriveCourt;
    @BindView(R.id.ed_open_info_remark)
    EditText edOpenInfoRemark;
    @BindView(R.id.rv_edit_open_info_upload)
    RecyclerView rlvImage;

    private ImageCaseUploadAdapter<ContractDetailBean.AttachmentsBean> imageAdapter;

    /**
     * Backs imageAdapter directly, so every add or remove here must be followed by a notify call
     * for the list to redraw. Existing entries keep their server id, and new picks use -1.
     */
    private List<ContractDetailBean.AttachmentsBean> attachments = new ArrayList<>();
    /**
     * Both lists are rebuilt from attachments on every save attempt, so a repeated save does not
     * carry entries over from the previous one.
     */
    private List<String> localPaths = new ArrayList<>();
    private List<UploadPicFileBeanV2> uploadPics = new ArrayList<>();


    /**
     * Stays unset until a date is picked or a loaded date parses, and submit refuses to save while
     * it is empty.
     */
    private String arriveDate;
    private String arriveCourt;
    private String remark;
    private int caseId;
    private String openId;
    /**
     * 0 means add; any other value is handled as edit.
     */
    private int mode;


    /**
     * Picker state fed back into the date dialog; year stays null until a date is known.
     */
    private String year;
    private String month;
    private String dayOfMonth;
    private String hour;
    private String minute;

    @Override
    protected BaseApiRequest createPresenter() {
        return newPresenter();
    }

    protected OpenInfoPresenter newPresenter() {
        return new OpenInfoPresenter(this);
    }

    @Override
    protected void initData() {
        caseId = getIntent().getIntExtra("caseId", 0);
        openId = getIntent().getStringExtra("intent_id");
        mode = getIntent().getIntExtra("intent_mode", -1);
        if (mode == 0) {
            setTitleText("添加开庭信息");
        } else {
            setTitleText("编辑开庭信息");
            ((OpenInfoPresenter) presenter).loadOpenInfo(openId);
        }
        initAttachmentList();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void initAttachmentList() {
        // The adapter gets the shared list itself, which is why later changes to attachments need
        // only notifyDataSetChanged.
        imageAdapter = new ImageCaseUploadAdapter<>(attachments);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rlvImage.setLayoutManager(linearLayoutManager);
        rlvImage.setAdapter(imageAdapter);
        rlvImage.addItemDecoration(new RecycleViewDivider(this, 1, 4, R.color.white));
        imageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_item_image_upload_del:
                        // Removing shifts later items down one place, and the full refresh keeps
                        // adapter positions in step with the list. A removed existing item is also
                        // left out of the next save, because the save is built from this list.
                        attachments.remove(position);
                        adapter.notifyDataSetChanged();
                        break;
                    case R.id.iv_item_image_upload:
                        openAttachment(attachments.get(position).getFilename(), attachments.get(position).getFilePath());
                        break;
                    default:
                }
            }
        });
    }

    @Override
    public void showOpenInfo(CaseOpenInfoDetailBean data) {
        if (data != null) {
            tvArriveDate.setText(data.getArriveDate());
            edArriveCourt.setText(data.getArriveCourt());
            edOpenInfoRemark.setText(data.getRemark());
            if(!TextUtils.isEmpty(data.getArriveDate())){
                // Parsing reads only a leading yyyy-MM-dd, so hour and minute are not filled from
                // the loaded value. The month comes back zero-based and gets 1 added, so a March
                // date gives "3". If parsing fails, year and arriveDate stay unset and the user
                // must pick a date before saving.
                DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                Date date = null;
                try {
                    date = dateFormat.parse(data.getArriveDate());
                    Calendar c = Calendar.getInstance();
                    c.setTime(date);
                    year = c.get(Calendar.YEAR) + "";
                    month = c.get(Calendar.MONTH) + 1 + "";
                    dayOfMonth = c.get(Calendar.DAY_OF_MONTH) + "";
                    arriveDate = data.getArriveDate();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

            // Only the summons attachments are loaded for editing, and they replace whatever the
            // list held.
            attachments.clear();
            attachments.addAll(convertAttachments(data.getSummonsAttachments()));
            imageAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Copies name, path and server id into the adapter's bean type. Keeping the real id means
     * these entries are sent by id on save instead of being uploaded again; an empty input gives
     * an empty list.
     */
    private List<ContractDetailBean.AttachmentsBean> convertAttachments(List<CommonAttachmentBean> data) {
        List<ContractDetailBean.AttachmentsBean> attachments = new ArrayList<>();
        for (int index = 0; index < data.size(); index++) {
            CommonAttachmentBean bean = data.get(index);
            ContractDetailBean.AttachmentsBean attachment = new ContractDetailBean.AttachmentsBean();
            attachment.setFilename(bean.getFilename());
            attachment.setFilePath(bean.getFilePath());
            attachment.setAttachmentId(bean.getAttachmentId());
            attachments.add(attachment);
        }
        return attachments;
    }

    @Override
    public void onSaveSuccess() {
        // OpenResultDetailActivity checks for RESULT_OK before it reloads; this screen stays open
        // after saving.
        setResult(RESULT_OK);
        showSuccessToast("信息保存成功");
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @OnClick({R.id.btn_save, R.id.iv_edit_open_info_upload, R.id.tv_arrive_date})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                submit();
                break;
            case R.id.iv_edit_open_info_upload:
                pickImages();
                break;
            case R.id.tv_arrive_date:
                showDatePicker();
                break;
            default:
        }
    }


    private void showDatePicker() {
        DateFullPickerDialogFragment timePicker = new DateFullPickerDialogFragment();
        // Without a known year the dialog opens with its own defaults; once a date has been loaded
        // or chosen, it reopens preset to that value.
        if (year != null) {
            timePicker.setValues(year, month, dayOfMonth, hour, minute);
        }
        timePicker.setOnChooseListener(new DateFullPickerDialogFragment.OnStringChooseListener() {
            @Override
            public void onStringsChosen(String year, String month, String day, String hour, String minute) {
                OpenInfoActivity.this.year = year;
                OpenInfoActivity.this.month = month;
                OpenInfoActivity.this.dayOfMonth = day;
                OpenInfoActivity.this.hour = hour;
                OpenInfoActivity.this.minute = minute;
                // The shown text and the stored arriveDate are built the same way, as
                // year-month-day hour:minute from the picker's strings, and they replace any value
                // that came from the server.
                tvArriveDate.setText(year + "-" + month + "-" + day + " " + hour + ":" + minute);
                arriveDate = year + "-" + month + "-" + day + " " + hour + ":" + minute;
            }
        });
        timePicker.showDialog(getFragmentManager());
    }


    private void pickImages() {
        // The limit counts what the list already holds: with 3 attachments the picker allows 2
        // more, keeping the total at five.
        ImagePicker.getInstance()
                .setMaxCount(5 - attachments.size())
                .setPickListener(new ImagePicker.PickListener() {
                    @Override
                    public void onPicked(String filePath) {
                        ContractDetailBean.AttachmentsBean attachment = new ContractDetailBean.AttachmentsBean();
                        attachment.setFilePath(filePath);
                        attachment.setFilename(new File(filePath).getName());
                        // -1 marks the file as local, so uploadAndSubmit uploads it instead of
                        // sending it by id.
                        attachment.setAttachmentId(-1);

                        attachments.add(attachment);
                        imageAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onPickedList(List<String> filePaths) {
                        for (String filePath : filePaths) {
                            ContractDetailBean.AttachmentsBean attachment = new ContractDetailBean.AttachmentsBean();
                            attachment.setFilePath(filePath);
                            attachment.setFilename(new File(filePath).getName());
                            attachment.setAttachmentId(-1);

                            attachments.add(attachment);
                        }
                        imageAdapter.notifyDataSetChanged();
                    }
                })
                .showPickDialog(this, getSupportFragmentManager());
    }


    private void submit() {
        // The date is checked before the court, so only the first missing field is reported. The
        // remark is optional and is read only after both checks pass.
        arriveCourt = edArriveCourt.getText().toString();

        if (TextUtils.isEmpty(arriveDate)) {
            showToast("请选择应到时间");
            return;
        }
        if (TextUtils.isEmpty(arriveCourt)) {
            showToast("请输入应到地点");
            return;
        }
        remark = edOpenInfoRemark.getText().toString();
        uploadAndSubmit();
    }

    private void uploadAndSubmit() {
        localPaths.clear();
        uploadPics.clear();

        // New local files (id -1) still need uploading; existing ones are sent by id
        for (ContractDetailBean.AttachmentsBean attachment : attachments) {
            if (attachment.getAttachmentId() == -1) {
                localPaths.add(attachment.getFilePath());
            } else {
                UploadPicFileBeanV2 bean = new UploadPicFileBeanV2();
                bean.attachmentId = attachment.getAttachmentId();
                uploadPics.add(bean);
            }
        }
        // With no attachments at all, nothing is sent and the user is asked to add one.
        if (uploadPics.size() == 0 && localPaths.size() == 0) {
            showToast("请上传附件");
        } else {
            // Only new local files go to the upload manager, as private type-1 uploads, and the
            // request map is built only after their results come back.
            if (localPaths.size() != 0) {
                UploadManager.getInstance()
                        .setContext(this)
                        .setUploadType(1)
                        .setPrivateUpload(true)
                        .setListener(new UploadListener() {
                            @Override
                            public void onAttachmentsReady(List<UploadAttachmentBeanV2> attachments) {

                            }

                            @Override
                            public void onPicturesReady(List<UploadPicFileBeanV2> attachments) {
                                // Uploaded results are appended after the entries that already had
                                // ids: 2 existing items plus 1 new file give 3 entries in the
                                // request.
                                uploadPics.addAll(attachments);
                                HashMap<String, Object> params = new HashMap<>();
                                params.put("caseId", caseId);
                                params.put("attachments", uploadPics);
                                params.put("arriveDate", arriveDate);
                                params.put("arriveCourt", arriveCourt);
                                // An empty remark is left out of the map instead of being sent
                                // blank.
                                if (!TextUtils.isEmpty(remark)) {
                                    params.put("remark", remark);
                                }
                                // In add mode the map goes to updateOpenInfo without an openId;
                                // otherwise openId is added and the map goes to submitOpenInfo.
                                if (mode == 0) {
                                    ((OpenInfoPresenter) presenter).updateOpenInfo(params);
                                } else {
                                    params.put("openId", openId);
                                    ((OpenInfoPresenter) presenter).submitOpenInfo(params);
                                }
                            }
                        })
                        .upload(localPaths);
            } else {
                // Builds the same map as the upload path, used when every attachment already has a
                // server id, so no upload is needed.
                HashMap<String, Object> params = new HashMap<>();
                params.put("caseId", caseId);
                params.put("attachments", uploadPics);
                params.put("arriveDate", arriveDate);
                params.put("arriveCourt", arriveCourt);
                if (!TextUtils.isEmpty(remark)) {
                    params.put("remark", remark);
                }
                if (mode == 0) {
                    ((OpenInfoPresenter) presenter).updateOpenInfo(params);
                } else {
                    params.put("openId", openId);
                    ((OpenInfoPresenter) presenter).submitOpenInfo(params);
                }
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_open_info;
    }
}
