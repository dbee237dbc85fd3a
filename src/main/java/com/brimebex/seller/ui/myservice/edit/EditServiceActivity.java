/*
 * Loads an existing service listing into an edit form and sends the edited form back through
 * EditServicePresenter. On start, service types and the supplier check are requested. Once the
 * types arrive, the listing detail is requested; showServiceDetail fills the fields and the
 * picture lists. Saving or submitting runs submitService, then uploadOtherPics, then
 * validateAndSubmit, and each step continues only from the previous upload callback. coverResults
 * and carouselResults hold the server file descriptors sent as covers and carousels. They are
 * rebuilt on every submit from mainPics and otherPics, where the isLoacFile flag separates
 * pictures that still need uploading from server pictures.
 */
package com.brimebex.seller.ui.myservice.edit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brimebex.seller.R;
import com.brimebex.seller.common.base.BaseActivity;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.model.BaseCommonBean;
import com.brimebex.seller.model.CheckSupplierBean;
import com.brimebex.seller.model.LoadPicFileBean;
import com.brimebex.seller.model.ServiceDetailBean;
import com.brimebex.seller.model.ServiceTypeBean;
import com.brimebex.seller.model.UpLoadResultBean;
import com.brimebex.seller.ui.adapter.EditServiceAddPicAdapter;
import com.brimebex.seller.ui.myservice.manage.group.select.SelectGroupActivity;
import com.brimebex.seller.ui.myservice.scene.SceneActivity;
import com.brimebex.seller.ui.myservice.servicearea.ServiceAreaProvinceActivity;
import com.brimebex.seller.util.ImagePicker;
import com.brimebex.seller.util.ImageLoader;
import com.brimebex.seller.util.ImageUploader;
import com.brimebex.seller.util.KeyboardUtil;
import com.brimebex.seller.util.StringValidator;
import com.brimebex.seller.util.TabLayoutHelper;
import com.brimebex.seller.widget.dialog.ServiceTypePopup;
import com.melrenia.zcomponent.widget.SwitchLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 编辑服务
 */
public class EditServiceActivity extends BaseActivity implements EditServiceView {
    /**
     * Request codes for the three picker screens, matched in onActivityResult; each must stay
     * distinct from the other two.
     */
    private final int requestGroup = 1001;
    private final int requestScene = 1002;
    private final int requestArea = 1003;
    /**
     * Passed through the upload chain into validateAndSubmit: actionSave goes to the presenter's
     * submitService and actionSubmit to updateService.
     */
    private final int actionSave = 2002;
    private final int actionSubmit = 2003;
    /**
     * Sent as the "mode" extra to SelectGroupActivity; it shares a value with requestScene, but
     * the two are used in unrelated places.
     */
    private final int groupMode = 1002;
    /**
     * Caps otherPics through the picker limit; updatePicCount compares against a literal 5, so
     * both must change together.
     */
    private final int maxPicCount = 5;
    /**
     * Compared with the "intent_opt" launch extra in showSupplierCheck; a match hides the submit
     * button.
     */
    private final int viewOnlyOpt = 1003;
    /**
     * "0" means the service is limited to cityIds and "1" shows the nationwide label; sent as
     * "allCity" and round-tripped through the area screen.
     */
    private String allCityFlag = "0";
    /**
     * -1 means no category chosen yet, and validateAndSubmit rejects that.
     */
    private int categoryId = -1;
    /**
     * Both lists are handed by reference to picker bundles and to the request params, so they are
     * cleared and refilled in place, never reassigned.
     */
    private ArrayList<Integer> groupIds;
    private ArrayList<Integer> cityIds;
    private List<ServiceTypeBean> serviceTypes;
    /**
     * Holds at most one entry, because showMainPic and fillPicsFromDetail clear it before adding.
     */
    private List<LoadPicFileBean> mainPics;
    /**
     * The same list instance the adapter renders, so it is only mutated in place and then followed
     * by notifyDataSetChanged.
     */
    private List<LoadPicFileBean> otherPics;
    private EditServiceAddPicAdapter picAdapter;
    @BindView(R.id.iv_main_pic)
    ImageView ivMainPic;
    @BindView(R.id.tv_cs_other_pics_count)
    TextView tvCsOtherPicsCount;
    @BindView(R.id.rly_cs_add_other_pic)
    LinearLayout rlyCsAddOtherPic;
    @BindView(R.id.rlv_cs_h_pics)
    RecyclerView rlvCsHPics;
    @BindView(R.id.edt_cs_name)
    TextInputEditText edtCsName;
    @BindView(R.id.rly_cs_service_type)
    RelativeLayout rlyCsServiceType;
    @BindView(R.id.tv_cs_service_type)
    TextView tvCsServiceType;
    @BindView(R.id.tv_cs_service_scene)
    TextView tvCsServiceScene;
    @BindView(R.id.edt_cs_share_des)
    EditText edtCsShareDes;
    @BindView(R.id.edt_cs_market_price)
    EditText edtCsMarketPrice;
    @BindView(R.id.edt_cs_fixed_price)
    EditText edtCsFixedPrice;
    @BindView(R.id.tv_cs_service_area)
    TextView tvCsServiceArea;
    @BindView(R.id.tv_cs_service_group)
    TextView tvCsServiceGroup;
    @BindView(R.id.sly_cs_is_need_express)
    SwitchLayout slyCsIsNeedExpress;
    @BindView(R.id.sly_cs_is_need_att)
    SwitchLayout slyCsIsNeedAtt;
    @BindView(R.id.sly_cs_is_need_discuss)
    SwitchLayout slyCsIsNeedDiscuss;
    @BindView(R.id.btn_cs_submit)
    AppCompatButton btnCsSubmit;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.lly_cs_input_price)
    LinearLayout llyCsInputPrice;
    @BindView(R.id.rly_cs_service_group)
    RelativeLayout rlyCsServiceGroup;
    /**
     * Server-side file descriptors for the cover and carousel pictures; entries come either from
     * the loaded detail or from upload results.
     */
    private List<UpLoadResultBean> coverResults;
    private List<UpLoadResultBean> carouselResults;
    /**
     * Current scene text, sent to SceneActivity as "des" so that screen can open with it.
     */
    private String sceneDes = "";
    /**
     * Taken from the launch intent; used both to request the detail and as "productCode" in the
     * update params.
     */
    private String productCode = "";

    /**
     * Delegates to the overridable createPresenter.
     */
    @Override
    protected BaseApiRequest getPresenter() {
        return createPresenter();
    }

    /**
     * Treats any loaded result as a successful submit and reuses showSubmitSuccess2.
     */
    @Override
    public void onLoaded(BaseCommonBean o) {
        BaseCommonBean baseCommonBean = (BaseCommonBean) o;
        showSubmitSuccess2(baseCommonBean);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_service;
    }

    @Override
    protected void initViews() {
        setTitleText("编辑服务");
        // A missing extra leaves productCode null, and that null is passed on to the detail
        // request and the params.
        productCode = getIntent().getStringExtra("productCode");
        // The toolbar's right text becomes the save action handled in onViewClicked.
        showViews(new View[]{tvToolbarRight});
        tvToolbarRight.setText(R.string.create_service_save);
        // Both list initialisers must run before the presenter calls and updatePicCount, because
        // the callbacks and the counter read these lists.
        initPicList();
        initLists();
        // This loading indicator stays up until showServiceDetail or an error callback hides it;
        // the detail request itself only starts from onSuccess.
        showLoading();
        ((EditServicePresenter) presenter).loadServiceTypes();
        ((EditServicePresenter) presenter).checkSupplier();
        // Shows the initial count "0/5" with the add button visible.
        updatePicCount();
        // When negotiation is on, the price inputs are hidden; validateAndSubmit likewise skips
        // the price checks and omits the prices.
        slyCsIsNeedDiscuss.setOnCheckedListener((isChecked) -> {
            if (isChecked) {
                llyCsInputPrice.setVisibility(View.GONE);
            } else {
                llyCsInputPrice.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Replaces any current cover with a local entry; isLoacFile true makes submitService upload
     * it.
     */
    private void showMainPic(String filePath) {
        LoadPicFileBean loadPicFileBean = new LoadPicFileBean();
        loadPicFileBean.setFilepath(filePath);
        loadPicFileBean.setLoacFile(true);
        mainPics.clear();
        mainPics.add(loadPicFileBean);
        ImageLoader.loadImage((Context) this, mainPics.get(0).getFilepath(), ivMainPic);
    }

    /**
     * Appends each picked path as a local entry, to be uploaded in uploadOtherPics.
     */
    private void addOtherPics(List<String> paths) {
        for (int i = 0; i < paths.size(); i++) {
            LoadPicFileBean loadPicFileBean = new LoadPicFileBean();
            loadPicFileBean.setFilepath(paths.get(i));
            loadPicFileBean.setLoacFile(true);
            otherPics.add(loadPicFileBean);
        }
        updatePicCount();
        picAdapter.notifyDataSetChanged();
    }

    private void initLists() {
        groupIds = new ArrayList<>();
        cityIds = new ArrayList<>();
        serviceTypes = new ArrayList<>();
        mainPics = new ArrayList<>();
        coverResults = new ArrayList<>();
        carouselResults = new ArrayList<>();
    }

    private void initPicList() {
        otherPics = new ArrayList<>();
        picAdapter = new EditServiceAddPicAdapter(R.layout.recyclerview_item_create_service_addpic, otherPics);
        // Removes the entry the adapter reports, then refreshes the list and the counter so the
        // add button can reappear.
        picAdapter.setOnCItemClickListener(i -> {
            otherPics.remove(i);
            picAdapter.notifyDataSetChanged();
            updatePicCount();
        });
        // Horizontal strip of extra pictures beside the add button.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rlvCsHPics.setLayoutManager(linearLayoutManager);
        rlvCsHPics.setAdapter(picAdapter);
    }


    @OnClick({R.id.rly_cs_service_group, R.id.rly_cs_service_scene, R.id.iv_main_pic,
            R.id.rly_cs_service_type, R.id.rly_cs_service_area, R.id.rly_cs_add_other_pic,
            R.id.tv_toolbar_right, R.id.btn_cs_submit})
    public void onViewClicked(View view) {
        Bundle bundle;
        switch (view.getId()) {
            // Single pick; both listener paths end in showMainPic, with the first path for the
            // list callback.
            case R.id.iv_main_pic:
                ImagePicker.getInstance().setMaxCount(1).setPickListener(new ImagePicker.PickListener() {
                    @Override
                    public void onPicked(String filePath) {
                        showMainPic(filePath);
                    }

                    @Override
                    public void onPickedList(List<String> filePaths) {
                        showMainPic(filePaths.get(0));
                    }
                }).showPickDialog(this, getSupportFragmentManager());
                break;
            case R.id.rly_cs_add_other_pic:
                // When the list is full the click does nothing; otherwise the picker is limited to
                // the free slots, e.g. 3 pictures gives a max count of 2.
                if (otherPics.size() != maxPicCount) {
                    int remainPicCount = maxPicCount - otherPics.size();
                    ImagePicker.getInstance().setMaxCount(remainPicCount).setPickListener(new ImagePicker.PickListener() {
                        @Override
                        public void onPicked(String filePath) {
                            List<String> paths = new ArrayList<>();
                            paths.add(filePath);
                            addOtherPics(paths);
                        }

                        @Override
                        public void onPickedList(List<String> filePaths) {
                            addOtherPics(filePaths);
                        }
                    }).showPickDialog(this, getSupportFragmentManager());
                }

                break;
            case R.id.rly_cs_service_type:
                showServiceTypeDialog();
                break;
            case R.id.rly_cs_service_scene:
                bundle = new Bundle();
                bundle.putString("des", sceneDes);
                openActivityForResult(SceneActivity.class, requestScene, bundle);
                break;
            case R.id.rly_cs_service_group:
                bundle = new Bundle();
                bundle.putInt("mode", groupMode);
                // The current group ids are passed so the group screen can start from the existing
                // selection.
                bundle.putIntegerArrayList("selected", groupIds);
                openActivityForResult(SelectGroupActivity.class, requestGroup, bundle);
                break;
            case R.id.rly_cs_service_area:
                bundle = new Bundle();
                // The area screen receives the current nationwide flag and city ids.
                bundle.putString("select_allCity", allCityFlag);
                bundle.putIntegerArrayList("selected", cityIds);
                openActivityForResult(ServiceAreaProvinceActivity.class, requestArea, bundle);
                break;
            case R.id.tv_toolbar_right:
                submitService(actionSave);
                break;
            case R.id.btn_cs_submit:
                submitService(actionSubmit);
                break;
        }
    }

    /**
     * Shows the count out of 5, e.g. "3/5". At 5 the add button becomes INVISIBLE and all list
     * margins are 0; otherwise the button shows and the third margin argument is 88.
     */
    private void updatePicCount() {
        tvCsOtherPicsCount.setText(otherPics.size() + "/5");
        if (otherPics.size() == 5) {
            rlyCsAddOtherPic.setVisibility(View.INVISIBLE);
            TabLayoutHelper.setViewMargins(this, rlvCsHPics, 0f, 0f, 0f, 0f);
        } else {
            rlyCsAddOtherPic.setVisibility(View.VISIBLE);
            TabLayoutHelper.setViewMargins(this, rlvCsHPics, 0f, 0f, 88f, 0f);
        }
    }

    /**
     * Hides the keyboard before the popup. The popup lists serviceTypes, which stays empty until
     * onSuccess fills it.
     */
    private void showServiceTypeDialog() {
        KeyboardUtil.hideKeyboard(edtCsName, EditServiceActivity.this);
        ServiceTypePopup serviceTypePopup = new ServiceTypePopup();
        serviceTypePopup.setListener(new ServiceTypePopup.ServiceTypeListener() {
            @Override
            public void onParentSelected(PopupWindow popupWindow, ServiceTypeBean parent) {
                categoryId = parent.getCategoryId();
                tvCsServiceType.setText(parent.getName());
                popupWindow.dismiss();
            }

            @Override
            public void onChildSelected(PopupWindow popupWindow, ServiceTypeBean.ChildsBeanXXX child) {
                categoryId = child.getCategoryId();
                tvCsServiceType.setText(child.getName());
                popupWindow.dismiss();
            }
        }).show(serviceTypes, findViewById(R.id.lly_cs_main_bg), this);
    }


    /**
     * Closes the submit loading indicator and reports RESULT_OK to the launching screen.
     */
    public void showSubmitSuccess2(BaseCommonBean baseCommonBean) {
        hideLoading();
        setResult(RESULT_OK);
        showSuccess("提交成功");
    }

    /**
     * Shared failure path: closes the loading indicator and shows the message.
     */
    @Override
    public void onFail(String s) {
        hideLoading();
        showError(s);
    }

    /**
     * Same handling as showSubmitSuccess2, with a different success message.
     */
    @Override
    public void showSubmitSuccess(BaseCommonBean baseCommonBean) {
        hideLoading();
        setResult(RESULT_OK);
        showSuccess("保存成功");
    }

    @Override
    public void showSubmitError(String message) {
        hideLoading();
        showError(message);
    }

    /**
     * Fills every form field from the loaded listing, then the pictures, and only then closes the
     * loading indicator opened in initViews.
     */
    @Override
    public void showServiceDetail(ServiceDetailBean serviceDetailBean) {
        edtCsName.setText(serviceDetailBean.getTitle());
        edtCsFixedPrice.setText(serviceDetailBean.getPrice());
        edtCsMarketPrice.setText(serviceDetailBean.getMarketPrice());
        edtCsShareDes.setText(serviceDetailBean.getShareDescribe());
        tvCsServiceScene.setText(serviceDetailBean.getApplicableScene());
        sceneDes = serviceDetailBean.getApplicableScene();
        // With allCity 0, the city ids of all regions are flattened, e.g. regions with 3 and 2
        // cities show a count of 5; with 1 the nationwide label shows; any other value leaves the
        // flag unchanged.
        if (serviceDetailBean.getAllCity() == 0) {
            allCityFlag = "0";
            for (int i = 0; i < serviceDetailBean.getRegionList().size(); i++) {
                ServiceDetailBean.RegionListBean regionListBean = serviceDetailBean.getRegionList().get(i);
                cityIds.addAll(regionListBean.getCityIdList());
            }
            tvCsServiceArea.setText("已选择" + cityIds.size() + "个城市");
        } else if (serviceDetailBean.getAllCity() == 1) {
            allCityFlag = "1";
            tvCsServiceArea.setText("全国");
        }
        groupIds.addAll(serviceDetailBean.getGroupIds());
        tvCsServiceGroup.setText("已选择" + groupIds.size() + "个分组");
        tvCsServiceType.setText(serviceDetailBean.getCategory());
        categoryId = serviceDetailBean.getCategoryId();
        // Each flag maps 1 to checked and 0 to unchecked; any other value keeps the switch's
        // current state.
        if (serviceDetailBean.getNeedDoc() == 1) {
            slyCsIsNeedAtt.setChecked(true);
        } else if (serviceDetailBean.getNeedDoc() == 0) {
            slyCsIsNeedAtt.setChecked(false);
        }

        if (serviceDetailBean.getNeedLogistics() == 1) {
            slyCsIsNeedExpress.setChecked(true);
        } else if (serviceDetailBean.getNeedLogistics() == 0) {
            slyCsIsNeedExpress.setChecked(false);
        }

        if (serviceDetailBean.getInterview() == 1) {
            slyCsIsNeedDiscuss.setChecked(true);
        } else if (serviceDetailBean.getInterview() == 0) {
            slyCsIsNeedDiscuss.setChecked(false);
        }
        // Sets price visibility from the final switch state, so it is right whether or not
        // setChecked notifies the listener.
        if (slyCsIsNeedDiscuss.isChecked()) {
            llyCsInputPrice.setVisibility(View.GONE);
        } else {
            llyCsInputPrice.setVisibility(View.VISIBLE);
        }
        fillPicsFromDetail(serviceDetailBean);
        hideLoading();
    }

    /**
     * Turns server pictures into non-local entries and seeds the result lists with their file
     * names, so unchanged pictures are resubmitted without uploading. Only the first cover is
     * used.
     */
    private void fillPicsFromDetail(ServiceDetailBean serviceDetailBean) {
        coverResults.clear();
        carouselResults.clear();
        mainPics.clear();
        otherPics.clear();

        if (serviceDetailBean.getCovers().size() > 0) {
            String mainPicUrl = serviceDetailBean.getCovers().get(0).getFilePath();
            LoadPicFileBean loadPicFileBean = new LoadPicFileBean();
            loadPicFileBean.setLoacFile(false);
            loadPicFileBean.setFilepath(mainPicUrl);
            loadPicFileBean.setOriFilename(serviceDetailBean.getCovers().get(0).getOriFilename());
            loadPicFileBean.setFilename(serviceDetailBean.getCovers().get(0).getFilename());
            mainPics.add(loadPicFileBean);
            ImageLoader.loadImage((Context) this, mainPicUrl, ivMainPic);
            UpLoadResultBean upLoadResultBean = new UpLoadResultBean();
            upLoadResultBean.setOriFilename(serviceDetailBean.getCovers().get(0).getOriFilename());
            upLoadResultBean.setFilename(serviceDetailBean.getCovers().get(0).getFilename());
            coverResults.add(upLoadResultBean);
        }

        // Each carousel becomes both a display entry in otherPics and a descriptor in
        // carouselResults, in the same order.
        for (ServiceDetailBean.CarouselsBean carouselsBean : serviceDetailBean.getCarousels()) {
            LoadPicFileBean loadPicFileBean = new LoadPicFileBean();
            loadPicFileBean.setLoacFile(false);
            loadPicFileBean.setFilepath(carouselsBean.getFilePath());
            loadPicFileBean.setFilename(carouselsBean.getFilename());
            loadPicFileBean.setOriFilename(carouselsBean.getOriFilename());
            otherPics.add(loadPicFileBean);
            UpLoadResultBean upLoadResultBean = new UpLoadResultBean();
            upLoadResultBean.setFilename(carouselsBean.getFilename());
            upLoadResultBean.setOriFilename(carouselsBean.getOriFilename());
            carouselResults.add(upLoadResultBean);
        }
        picAdapter.notifyDataSetChanged();
        updatePicCount();
    }

    /**
     * Closes the loading indicator opened in initViews when the detail request fails.
     */
    @Override
    public void showDetailError(String message) {
        showError(message);
        hideLoading();
    }

    /**
     * The submit button shows only when the supplier status is 4 and the "intent_opt" extra, which
     * defaults to 0, differs from viewOnlyOpt.
     */
    @Override
    public void showSupplierCheck(CheckSupplierBean bean) {
        int viewOnly = getIntent().getIntExtra("intent_opt", 0);
        if (bean.getStatus() == 4) {
            if (viewOnly != viewOnlyOpt) {
                btnCsSubmit.setVisibility(View.VISIBLE);
            } else {
                btnCsSubmit.setVisibility(View.GONE);
            }
        } else {
            btnCsSubmit.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker that returns no data leaves all selections unchanged.
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case requestGroup:
                if (resultCode == RESULT_OK) {
                    groupIds.clear();
                    // Replaces the whole group selection with the returned list.
                    groupIds.addAll(data.getIntegerArrayListExtra("result"));
                    tvCsServiceGroup.setText("已选择" + groupIds.size() + "个分组");
                }
                break;
            case requestScene:
                if (resultCode == RESULT_OK) {
                    sceneDes = data.getStringExtra("result");
                    tvCsServiceScene.setText(sceneDes);
                }
                break;
            case requestArea:
                if (resultCode == RESULT_OK) {

                    // On "1", cityIds keeps its old contents and is still sent in the params; on
                    // "0", it is replaced by the returned list.
                    allCityFlag = data.getStringExtra("allCity");
                    if (allCityFlag.equals("1")) {
                        tvCsServiceArea.setText("全国");
                    } else if (allCityFlag.equals("0")) {
                        ArrayList<Integer> selectCityIds = data.getIntegerArrayListExtra("result");
                        cityIds.clear();
                        cityIds.addAll(selectCityIds);
                        tvCsServiceArea.setText("已选择" + cityIds.size() + "个城市");
                    }
                }
                break;
        }
    }

    /**
     * Types are stored before the detail is requested, so the two loads run in sequence and the
     * category popup has data.
     */
    public void onSuccess(List<ServiceTypeBean> serviceTypeBeans) {
        serviceTypes.clear();
        serviceTypes.addAll(serviceTypeBeans);
        ((EditServicePresenter) presenter).loadServiceDetail(productCode);
    }

    /**
     * Ends the start-up loading indicator if loading the types or the supplier check fails.
     */
    @Override
    public void onFailure(String errorMsg) {
        showError(errorMsg);
        hideLoading();
    }

    /**
     * Overridable factory used by getPresenter.
     */
    protected EditServicePresenter createPresenter() {
        return new EditServicePresenter(this);
    }

    /**
     * Picture checks come before the field checks and before any upload, so a missing picture
     * fails without showing loading. Both the main picture and at least one extra picture are
     * required.
     */
    private void submitService(int action) {
        //检测图片
        if (otherPics.size() <= 0) {
            showError("请添加一张或以上服务附图");
            return;
        }
        if (mainPics.size() <= 0) {
            showError("请添加服务主图");
            return;
        }
        // This indicator stays up through the uploads and is closed by an error path, by a failed
        // validation, or by the presenter's result callbacks.
        showLoading();
        //上传主图
        if (mainPics.get(0).isLoacFile()) {
            List<String> mainPicPahts = new ArrayList<>();
            mainPicPahts.add(mainPics.get(0).getFilepath());
            ((EditServicePresenter) presenter).requestList(mainPicPahts, new ImageUploader.UploadCallback() {
                @Override
                public void onSuccess(List<UpLoadResultBean> results) {
                    coverResults.clear();
                    coverResults.addAll(results);
                    uploadOtherPics(action);
                }

                @Override
                public void onError(String msg) {
                    hideLoading();
                    showError(msg);
                }
            });
        } else {
            uploadOtherPics(action);
        }
    }

    /**
     * Rebuilds carouselResults: server pictures are copied first in list order and uploaded
     * results are appended after them. For example, [server A, local B, server C] is sent as [A,
     * C, uploaded B].
     */
    private void uploadOtherPics(int action) {
        //过滤非本地附图
        List<String> otherPicPahts = new ArrayList<>();
        carouselResults.clear();
        for (int m = 0; m < otherPics.size(); m++) {
            if (otherPics.get(m).isLoacFile()) {
                otherPicPahts.add(otherPics.get(m).getFilepath());
            } else {
                UpLoadResultBean upLoadResultBean = new UpLoadResultBean();
                upLoadResultBean.setFilename(otherPics.get(m).getFilename());
                upLoadResultBean.setOriFilename(otherPics.get(m).getOriFilename());
                carouselResults.add(upLoadResultBean);
            }
        }
        // Without local pictures, no network call is made and validation runs at once.
        if (otherPicPahts.size() > 0) {
            ((EditServicePresenter) presenter).requestList(otherPicPahts, new ImageUploader.UploadCallback() {
                @Override
                public void onSuccess(List<UpLoadResultBean> results) {
                    carouselResults.addAll(results);
                    // A false result means validation already showed its message, so only the
                    // indicator is closed here; on true it stays up for the request.
                    if (!validateAndSubmit(action)) {
                        hideLoading();
                    }
                }

                @Override
                public void onError(String msg) {
                    hideLoading();
                    showError(msg);
                }
            });
        } else {
            if (!validateAndSubmit(action)) {
                hideLoading();
            }
        }
    }

    /**
     * Checks title, category, scene, prices when negotiation is off, and area, in that order; the
     * first failure shows its message and returns false. Otherwise it builds the params,
     * dispatches them and returns true.
     */
    private boolean validateAndSubmit(int action) {
        String name = edtCsName.getText().toString().trim();
        String fixedPrice = edtCsFixedPrice.getText().toString().trim();
        String marketPrice = edtCsMarketPrice.getText().toString().trim();
        String shareDes = edtCsShareDes.getText().toString().trim();
        String scene = tvCsServiceScene.getText().toString().trim();

        if (name.equals("")) {
            showError("服务标题不能为空");
            return false;
        }
        if (categoryId == -1) {
            showError("请选择服务类目");
            return false;
        }
        if (scene.equals("")) {
            showError("适用场景不能为空");
            return false;
        }
        // The platform price is required and must pass isValidAmount; the market price is optional
        // but is checked when entered.
        if (!slyCsIsNeedDiscuss.isChecked()) {
            if (fixedPrice.equals("")) {
                showError("平台售价不能为空");
                return false;
            }
            if (!StringValidator.isValidAmount(fixedPrice)) {
                showError("平台售价输入格式错误");
                return false;
            }
            if (!marketPrice.equals("") && !StringValidator.isValidAmount(marketPrice)) {
                showError("服务市场价输入格式错误");
                return false;
            }
        }
        // A city list is required only when the service is not nationwide.
        if (allCityFlag.equals("0") && cityIds.size() <= 0) {
            showError("请选择服务范围");
            return false;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("title", name);
        params.put("productCode", productCode);

        params.put("categoryId", categoryId);
        // interview is sent as the string "0" or "1", while needDoc and needLogistics below are
        // sent as the integers 0 or 1.
        if (!slyCsIsNeedDiscuss.isChecked()) {
            params.put("price", fixedPrice);
            params.put("marketPrice", marketPrice);
            params.put("interview", "0");
        } else {
            params.put("interview", "1");
        }
        params.put("allCity", allCityFlag);
        // shareDescribe is left out of the params when the field is blank.
        if (!shareDes.equals("")) {
            params.put("shareDescribe", shareDes);
        }
        params.put("applicableScene", scene);
        // Lists go into the params by reference, so changing them before the request is serialized
        // would change what is sent.
        params.put("groupIds", groupIds);
        params.put("cityIdList", cityIds);
        params.put("covers", coverResults);
        params.put("carousels", carouselResults);

        if (slyCsIsNeedAtt.isChecked()) {
            params.put("needDoc", 1);
        } else {
            params.put("needDoc", 0);
        }

        if (slyCsIsNeedExpress.isChecked()) {
            params.put("needLogistics", 1);
        } else {
            params.put("needLogistics", 0);
        }
        // The action picks the presenter call; any other value sends nothing, yet true is still
        // returned.
        switch (action) {
            case actionSave:
                ((EditServicePresenter) presenter).submitService(params);
                break;
            case actionSubmit:
                ((EditServicePresenter) presenter).updateService(params);
                break;
        }
        return true;
    }

}
