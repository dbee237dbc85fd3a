/*
 * Collects the fields, switches and pictures for a new service and sends them through
 * CreateServicePresenter. On start it asks the presenter for the category list, a supplier check
 * and a practice city. Their callbacks fill serviceTypes, show or hide the submit button and
 * preselect a city. The scene, area and group pickers run as separate activities started for a
 * result, and onActivityResult copies their answers into sceneDesc, allCityFlag, cityIds and
 * groupIds. Save and submit both go through submitService: the main picture uploads first, then
 * the other pictures, and only after both succeed is the form checked and sent. Results come back
 * through the view callbacks, which hide the loading indicator shown before the upload.
 */
package com.brimebex.seller.ui.myservice.create;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.v4.app.DialogFragment;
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
import com.brimebex.seller.model.QueryPracticeCityBean;
import com.brimebex.seller.model.ServiceTypeBean;
import com.brimebex.seller.model.UpLoadResultBean;
import com.brimebex.seller.ui.adapter.CreateServiceAddPicAdapter;
import com.brimebex.seller.ui.myservice.manage.group.select.SelectGroupActivity;
import com.brimebex.seller.ui.myservice.scene.SceneActivity;
import com.brimebex.seller.ui.myservice.servicearea.ServiceAreaProvinceActivity;
import com.brimebex.seller.util.ImageLoader;
import com.brimebex.seller.util.ImagePicker;
import com.brimebex.seller.util.ImageUploader;
import com.brimebex.seller.util.KeyboardUtil;
import com.brimebex.seller.util.StringValidator;
import com.brimebex.seller.util.TabLayoutHelper;
import com.brimebex.seller.widget.dialog.AbsDialog;
import com.brimebex.seller.widget.dialog.ServiceTypePopup;
import com.brimebex.seller.widget.listener.OnFragmentClickListener;
import com.melrenia.zcomponent.widget.SwitchLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * app服务创建界面
 */


public class CreateServiceActivity extends BaseActivity implements CreateServiceView {

    //region==========================视图变量=================================

    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;

    /**
     * When checked, the price block is hidden, and submitForm skips the price checks and sends
     * interview "1" with no price fields.
     */
    @BindView(R.id.sly_cs_is_need_discuss)
    SwitchLayout slyCsIsNeedDiscuss;//是否需要面谈
    /**
     * Holds the text returned by SceneActivity and is passed back to it as "des", so the picker
     * opens with the current text.
     */
    private String sceneDesc = "";//适用场景描述

    @BindView(R.id.edt_cs_name)
    TextInputEditText edtCsName;//标题内容
    /**
     * Required and checked with StringValidator.isValidAmount only while the discuss switch is
     * off.
     */
    @BindView(R.id.edt_cs_fixed_price)
    EditText edtCsFixedPrice;//平台售价
    /**
     * Optional: its format is checked only when it is non-empty and the discuss switch is off, and
     * it is sent even when empty.
     */
    @BindView(R.id.edt_cs_market_price)
    EditText edtCsMarketPrice;//市面售价
    /**
     * Sent as shareDescribe only when its trimmed text is non-empty.
     */
    @BindView(R.id.edt_cs_share_des)
    EditText edtCsShareDes;//分享描述

    @BindView(R.id.rly_cs_service_type)
    RelativeLayout rlyCsServiceType;//服务类目
    @BindView(R.id.rly_cs_service_scene)
    RelativeLayout rlyCsServiceScene;//适用场景
    @BindView(R.id.rly_cs_service_area)
    RelativeLayout rlyCsServiceArea;//地区范围
    @BindView(R.id.rly_cs_service_group)
    RelativeLayout rlyCsServiceGroup;//服务分组

    @BindView(R.id.tv_cs_service_type)
    TextView tvCsServiceType;//服务类目
    /**
     * submitForm reads the scene from this label's text, not from sceneDesc, so an empty label
     * blocks sending.
     */
    @BindView(R.id.tv_cs_service_scene)
    TextView tvCsServiceScene;//适用场景
    @BindView(R.id.tv_cs_service_area)
    TextView tvCsServiceArea;//地区范围
    @BindView(R.id.tv_cs_service_group)
    TextView tvCsServiceGroup;//服务分组

    /**
     * Sent as needDoc 1 when checked and 0 otherwise; the express switch below maps to
     * needLogistics the same way.
     */
    @BindView(R.id.sly_cs_is_need_att)
    SwitchLayout slyCsIsNeedAtt;//是否需要附件
    @BindView(R.id.sly_cs_is_need_express)
    SwitchLayout slyCsIsNeedExpress;//是否需要快递

    /**
     * Visible only when showSupplierCheck receives status 4; any other status hides it.
     */
    @BindView(R.id.btn_cs_submit)
    AppCompatButton btnCsSubmit;//提交按钮

    /**
     * Shows otherPics through picAdapter; refreshOtherPicCount changes its margins.
     */
    @BindView(R.id.rlv_cs_h_pics)
    RecyclerView rlvCsHPics;//横向服务附图列表

    @BindView(R.id.iv_main_pic)
    ImageView ivMainPic;//服务主图

    @BindView(R.id.tv_cs_other_pics_count)
    TextView tvCsOtherPicsCount;//服务附图数量
    /**
     * Hidden once otherPics reaches MAX_OTHER_PICS and shown again after a delete.
     */
    @BindView(R.id.rly_cs_add_other_pic)
    LinearLayout rlyCsAddOtherPic;//添加服务轮播图按钮

    @BindView(R.id.lly_cs_input_price)
    LinearLayout llyCsInputPrice;//服务价格输入部分

    /**
     * 服务类目弹窗选择相关数据
     */
    private int categoryId = -1;//选择的业务类目id
    /**
     * Filled by setServiceTypes and handed to ServiceTypePopup, so the popup has nothing to show
     * until that callback arrives.
     */
    private List<ServiceTypeBean> serviceTypes;

    /**
     * 地区范围，传递给ServiceAreaProvinceActivity 的数据对象
     */
    private String allCityFlag = "0";//是否全国范围标志位
    /**
     * With allCityFlag ("1" for the whole country, "0" for chosen cities), this list decides the
     * area rule in submitForm. It is sent as cityIdList, can be seeded by showPracticeCities and
     * is replaced by the area picker.
     */
    private ArrayList<Integer> cityIds;//选择的城市的列表

    /**
     * 服务分组相关
     */
    private ArrayList<Integer> groupIds;// 创建服务时选择的分组

    /**
     * Upload results for mainPics, refilled on every submit attempt and sent as covers.
     */
    private List<UpLoadResultBean> coverPics;//上传到网络的主图
    /**
     * Upload results for otherPics, refilled on every submit attempt and sent as carousels.
     */
    private List<UpLoadResultBean> carouselPics;//与otherPics对应的上传到网络的跑马灯图片


    //endregion

    //region=============================变量==================================

    private final int GROUP_REQUEST_CODE = 1001;//从选择分组界面返回的requestcode
    private final int SCENE_REQUEST_CODE = 1002;//从选择场景界面返回的requestcode
    private final int AREA_REQUEST_CODE = 1003;//从选择地区界面返回的requestcode
    /**
     * In submitForm, SAVE leads to presenter.submitService and SUBMIT leads to
     * presenter.updateService.
     */
    private final int SAVE_REQUEST_CODE = 2002;//保存操作
    private final int SUBMIT_REQUEST_CODE = 2003;//提交操作

    /**
     * Shares the otherPics list object, so each change to otherPics must be followed by
     * notifyDataSetChanged.
     */
    private CreateServiceAddPicAdapter picAdapter;
    private List<String> otherPics;//服务附图
    private List<String> mainPics;//上传服务主图
    /**
     * Has the same value as SCENE_REQUEST_CODE but serves only as the "mode" extra sent to
     * SelectGroupActivity, not as a request code.
     */
    private final int SCENE_REQUEST_CODE_COPY = 1002;//传给选择分组界面的mode

    /**
     * Caps otherPics: the picker is asked for at most the remaining slots, and the add button
     * hides at this count.
     */
    private final int MAX_OTHER_PICS = 5;//最多只能添加5张其他图片

    //endregion

    //region====================================presenter============================

    protected CreateServicePresenter newPresenter() {
        // Calls below cast the inherited presenter field to CreateServicePresenter.
        return new CreateServicePresenter(this);
    }

    @Override
    protected BaseApiRequest createPresenter() {
        return newPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_service;
    }

    @Override
    public void onDataLoaded(Object data) {
        // Any data arriving here is cast to BaseCommonBean and handled as a successful submit,
        // which closes the screen.
        onSubmitSuccess((BaseCommonBean) data);
    }

    //endregion

    //region==============================基本逻辑====================================

    @Override
    protected void initViews() {
        setToolbarTitle(getString(R.string.title_createservice));

        // The toolbar text acts as the save button, which onViewClicked routes to submitService
        // with SAVE_REQUEST_CODE.
        showToolbarViews(new View[]{tvToolbarRight});
        tvToolbarRight.setText(R.string.create_service_save);
        // initPicRecycler creates otherPics, which refreshOtherPicCount reads further down, so it
        // must run first.
        initPicRecycler();

        // The lists must exist before the presenter calls below, whose callbacks add to
        // serviceTypes and cityIds.
        initLists();

        ((CreateServicePresenter) presenter).loadServiceTypes();
        ((CreateServicePresenter) presenter).checkSupplier();
        ((CreateServicePresenter) presenter).loadPracticeCities();

        // On first open otherPics is empty, so the counter shows "0/5" and the add button is
        // visible.
        refreshOtherPicCount();

        // The back arrow asks for confirmation the same way onBackPressed does; only the left
        // button finishes, and the right one has no listener.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AbsDialog.newInstance().setMessageText("您确认放弃新建服务操作?")
                        .setRightButton("取消", null)
                        .setLeftButton("确定", new OnFragmentClickListener() {
                            @Override
                            public void onFragmentButtonClicked(DialogFragment fragment, int which) {
                                finish();
                            }
                        }).show(getSupportFragmentManager());
            }
        });
        // The price values stay in their fields while hidden, but submitForm ignores them while
        // the switch is checked.
        slyCsIsNeedDiscuss.setOnCheckedListener(new SwitchLayout.OnCheckedListener() {

            @Override
            public void onChecked(boolean b) {
                if (b) {
                    llyCsInputPrice.setVisibility(View.GONE);
                } else {
                    llyCsInputPrice.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * 初始化相关列表数据
     */
    private void initLists() {
        // These lists live as long as the activity; later code clears and refills them instead of
        // replacing them, and other objects keep references to them.
        groupIds = new ArrayList<>();
        cityIds = new ArrayList<>();
        serviceTypes = new ArrayList<>();

        mainPics = new ArrayList<>();
        coverPics = new ArrayList<>();
        carouselPics = new ArrayList<>();
    }

    private void initPicRecycler() {
        otherPics = new ArrayList<>();
        picAdapter = new CreateServiceAddPicAdapter(R.layout.recyclerview_item_create_service_addpic, otherPics);
        // Removes by adapter position from the shared list, then refreshes the list and the
        // counter so the add button can reappear.
        picAdapter.setOnCItemClickListener(new CreateServiceAddPicAdapter.CreateServicePicDeleteListener() {
            @Override
            public void onDelete(int position) {
                otherPics.remove(position);
                picAdapter.notifyDataSetChanged();
                refreshOtherPicCount();
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rlvCsHPics.setLayoutManager(manager);
        rlvCsHPics.setAdapter(picAdapter);
    }

    //endregion

   //region=====================================属性选择点击对话框相关=====================================

    @OnClick({R.id.tv_toolbar_right,
            R.id.iv_main_pic, R.id.rly_cs_add_other_pic,
            R.id.rly_cs_service_type, R.id.rly_cs_service_scene,
            R.id.rly_cs_service_group, R.id.rly_cs_service_area,
            R.id.btn_cs_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.btn_cs_submit:
               // Submit and save take the same upload-then-validate path and differ only in the
               // request code passed on.
               submitService(SUBMIT_REQUEST_CODE);
                break;
            case R.id.tv_toolbar_right:
               submitService(SAVE_REQUEST_CODE);
                break;

            case R.id.rly_cs_service_type:
                showServiceTypePicker();

                break;
            case R.id.rly_cs_service_scene:
                // The result comes back to onActivityResult under SCENE_REQUEST_CODE.
                Bundle bundleSc = new Bundle();
                bundleSc.putString("des", sceneDesc);
                launchForResult(SceneActivity.class, SCENE_REQUEST_CODE, bundleSc);
                break;
            case R.id.rly_cs_service_group:
                Bundle bundleGr = new Bundle();
                bundleGr.putInt("mode", SCENE_REQUEST_CODE_COPY);
                // The current group selection is passed as "selected", and the picker's answer
                // replaces groupIds in onActivityResult.
                bundleGr.putIntegerArrayList("selected", groupIds);
                launchForResult(SelectGroupActivity.class, GROUP_REQUEST_CODE, bundleGr);
                break;
            case R.id.rly_cs_service_area:
                Bundle bundle = new Bundle();
                // The flag and cityIds are passed so the picker starts from the current choice,
                // including any city added by showPracticeCities.
                bundle.putString("select_allCity", allCityFlag);
                bundle.putIntegerArrayList("selected",cityIds);
                launchForResult(ServiceAreaProvinceActivity.class, AREA_REQUEST_CODE, bundle);
                break;
            case R.id.iv_main_pic:
                // The main picture is limited to one, and either callback replaces mainPics with a
                // single entry and previews it in ivMainPic.
                ImagePicker.getInstance().setMaxCount(1).setPickListener(new ImagePicker.PickListener() {
                    @Override
                    public void onPicked(String url) {
                        mainPics.clear();
                        mainPics.add(url);
                        ImageLoader.loadImage((Context) CreateServiceActivity.this, url, ivMainPic);
                    }

                    @Override
                    public void onPickedList(List<String> imageUrlList) {
                        mainPics.clear();
                        // Only the first entry of the returned list is kept.
                        mainPics.add(imageUrlList.get(0));
                        ImageLoader.loadImage((Context) CreateServiceActivity.this, imageUrlList.get(0), ivMainPic);
                    }
                }).showPickDialog(this, getSupportFragmentManager());
                break;
            case R.id.rly_cs_add_other_pic:
                // The picker opens only while slots remain, so at 5 pictures the click does
                // nothing. For example, with 3 pictures the picker is limited to 2.
                if (otherPics.size() != MAX_OTHER_PICS) {
                    int remaining = MAX_OTHER_PICS - otherPics.size();
                    ImagePicker.getInstance().setMaxCount(remaining)
                            .setPickListener(new ImagePicker.PickListener() {
                                @Override
                                public void onPicked(String url) {
                                    otherPics.add(url);
                                    refreshOtherPicCount();
                                    picAdapter.notifyDataSetChanged();
                                }

                                @Override
                                public void onPickedList(List<String> imageUrlList) {
                                    // All returned entries are appended; the picker was asked for
                                    // no more than the remaining slots.
                                    otherPics.addAll(imageUrlList);
                                    picAdapter.notifyDataSetChanged();
                                    refreshOtherPicCount();
                                }
                            }).showPickDialog(this, getSupportFragmentManager());
                }
                break;
        }
    }

    /**
     * 调用popup选择器，选择业务类目
     */
    private void showServiceTypePicker() {
        KeyboardUtil.hideKeyboard(edtCsName, CreateServiceActivity.this);
        new ServiceTypePopup().setListener(new ServiceTypePopup.ServiceTypeListener() {
            @Override
            public void onParentSelected(PopupWindow popupWindow, ServiceTypeBean parentBean) {
                // Either a parent or a child category can be picked, and the last pick wins.
                // submitForm requires categoryId to be something other than -1.
                categoryId = parentBean.getCategoryId();
                tvCsServiceType.setText(parentBean.getName());
                popupWindow.dismiss();
            }

            @Override
            public void onChildSelected(PopupWindow popupWindow, ServiceTypeBean.ChildsBeanXXX childBean) {
                categoryId = childBean.getCategoryId();
                tvCsServiceType.setText(childBean.getName());
                popupWindow.dismiss();
            }
        }).show(serviceTypes, findViewById(R.id.lly_cs_main_bg), this);
    }

    //endregion

    //region===========================输入框数据验证================================

    /**
     * 校验图片后依次上传主图和附图，再验证并提交表单
     * @param requestCode 判断是保存还是提交
     */
    private void submitService(final int requestCode) {
        // The picture checks run before any field check, because the fields are only validated
        // after both uploads succeed.
        if (otherPics.size() <= 0) {
           showToast("请添加一张或以上服务附图");
            return;
        }
        if (mainPics.size() <= 0) {
            showToast("请添加服务主图");
            return;
        }

        // Loading stays visible across both uploads and the presenter call. Each upload error and
        // each validation failure hides it here, and a sent request hides it in the presenter
        // callbacks.
        showLoading();
        ((CreateServicePresenter) presenter).requestList(mainPics, new ImageUploader.UploadCallback() {
            @Override
            public void onSuccess(List<UpLoadResultBean> mainPicList) {
                // The uploads are chained: the other pictures start only after the main picture
                // succeeds, so an error on the main upload stops the whole chain.
                coverPics.clear();
                coverPics.addAll(mainPicList);
                ((CreateServicePresenter) presenter).requestList(otherPics, new ImageUploader.UploadCallback() {
                    @Override
                    public void onSuccess(List<UpLoadResultBean> subPicList) {
                        // Results replace earlier ones, so a repeated attempt does not pile up old
                        // upload results.
                        carouselPics.clear();
                        carouselPics.addAll(subPicList);
                        // false means a validation toast was shown and nothing was sent, so
                        // loading is hidden here. On true it stays until the presenter answers.
                        if (!submitForm(requestCode)) {
                            hideLoading();
                        }
                    }

                    @Override
                    public void onError(String errorMsg) {
                        hideLoading();
                       showToast(errorMsg);
                    }
                });
            }

            @Override
            public void onError(String errorMsg) {
                hideLoading();
               showToast(errorMsg);
            }
        });
    }

    /**
     * 对所有表单中的数据进行验证，并提交到服务器
     * @param requestCode 提交或保存
     * @return false表示验证错误，不执行提交动作
     */
    private boolean submitForm(int requestCode) {
        // Every input is trimmed, so a field holding only spaces counts as empty.
        String name = edtCsName.getText().toString().trim();
        String fixedPrice = edtCsFixedPrice.getText().toString().trim();
        String marketPrice = edtCsMarketPrice.getText().toString().trim();
        String shareDes = edtCsShareDes.getText().toString().trim();
        String scene = tvCsServiceScene.getText().toString().trim();

        if (name.equals("")) {
           showToast("服务标题不能为空");
            return false;
        } else if (categoryId == -1) {
           showToast("请选择服务类目");
            return false;
        } else if (scene.equals("")) {
           showToast("适用场景不能为空");
            return false;
        } else if (allCityFlag.equals("0") && cityIds.size() <= 0) {
           showToast("请选择服务范围");
            return false;
        }

        // Prices are checked only when no interview is needed. For example, with the switch off
        // and an empty platform price, it stops at the first toast; with the switch on, any price
        // text is ignored.
        if (!slyCsIsNeedDiscuss.isChecked()) {
            if (fixedPrice.equals("")) {
               showToast("平台售价不能为空");
                return false;
            } else if (!StringValidator.isValidAmount(fixedPrice)) {
               showToast("平台售价输入格式错误");
                return false;
            } else if (!marketPrice.equals("") && !StringValidator.isValidAmount(marketPrice)) {
               showToast("服务市场价输入格式错误");
                return false;
            }
        }

        // The values mix strings, ints and lists; groupIds, cityIds, coverPics and carouselPics
        // are put in as the activity's own list objects.
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("title", name);
        paramsMap.put("categoryId", categoryId);
        if (!slyCsIsNeedDiscuss.isChecked()) {
            paramsMap.put("price", fixedPrice);// 服务平台价格
            paramsMap.put("marketPrice", marketPrice);// 服务市场价格
            paramsMap.put("interview", "0");// 是否需要面谈
        } else {
            paramsMap.put("interview", "1");// 是否需要面谈
        }
        // allCity and cityIdList are both always sent, whichever flag is set.
        paramsMap.put("allCity", allCityFlag); // 是否全国范围
        if (!shareDes.equals("")) {
            paramsMap.put("shareDescribe", shareDes);// 服务分享描述
        }
        paramsMap.put("applicableScene", scene); // 适用场景
        paramsMap.put("groupIds", groupIds); //所属服务分组
        paramsMap.put("cityIdList", cityIds); // 服务范围城市编码
        paramsMap.put("covers", coverPics); //上传服务主图
        paramsMap.put("carousels", carouselPics); //上传服务轮播图
        if (slyCsIsNeedAtt.isChecked()) {
            paramsMap.put("needDoc", 1); // 是否需要附件
        } else {
            paramsMap.put("needDoc", 0);
        }

        if (slyCsIsNeedExpress.isChecked()) {
            paramsMap.put("needLogistics", 1); // 是否需要快递
        } else {
            paramsMap.put("needLogistics", 0);
        }

        // Only the two request codes set in onViewClicked reach this point.
        switch (requestCode) {
            case SAVE_REQUEST_CODE: //保存
                ((CreateServicePresenter) presenter).submitService(paramsMap);
                break;
            case SUBMIT_REQUEST_CODE: //提交
                ((CreateServicePresenter) presenter).updateService(paramsMap);
                break;
            default:
                break;
        }
        return true;
    }
    //endregion

    /**
     * 刷新服务轮播图数量界面
     */
    private void refreshOtherPicCount() {
        // For example, 3 pictures show "3/5" with the add button visible. At 5 the button turns
        // INVISIBLE, so it still takes up space, and the list margins are set to zero. Below 5 the
        // value 88 is passed as the third margin argument.
        tvCsOtherPicsCount.setText(otherPics.size() + "/" + MAX_OTHER_PICS);
        if (otherPics.size() == MAX_OTHER_PICS) {
            rlyCsAddOtherPic.setVisibility(View.INVISIBLE);

            TabLayoutHelper.setViewMargins(this, rlvCsHPics,
                    0, 0, 0, 0);

        } else {
            rlyCsAddOtherPic.setVisibility(View.VISIBLE);
            TabLayoutHelper.setViewMargins(this, rlvCsHPics,
                    0, 0, 88, 0);

        }
    }


    /**
     *  添加服务提交成功
     */
        public void onSubmitSuccess(BaseCommonBean data) {
        // Reached through onDataLoaded, and hides the loading indicator shown in submitService
        // before the screen closes.
        hideLoading();
        // RESULT_OK is set and the activity is finished here.
        setResult(RESULT_OK);
        showSuccessToast("提交成功!");
        finish();

    }

    @Override
    public void onFail(String message) {
        // Hides loading after a presenter failure so the user can try again.
        hideLoading();
        showToast(message);
    }

    @Override
    public void showSubmitResult(BaseCommonBean data) {
        // Unlike onSubmitSuccess, the screen stays open after saving; RESULT_OK is still set for
        // the activity that launched it.
        hideLoading();
        setResult(RESULT_OK);
        showSuccessToast("保存成功!");
    }


    @Override
    public void showError(String message) {
       hideLoading();
       showToast(message);
    }

    /**
     * 将执业城市加入已选择的服务范围
     */
    @Override
    public void showPracticeCities(QueryPracticeCityBean bean) {
        // With no city nothing changes. Otherwise the city is appended, so each call adds one
        // entry and the count in the label grows.
        if (bean.getCity() == null) {
            return;
        }
        cityIds.add(bean.getCity());
        tvCsServiceArea.setText("已选择" + cityIds.size() + "个城市");
    }

    @Override
    public void showSupplierCheck(CheckSupplierBean bean) {
        // Saving through the toolbar stays available whatever the status.
        if (bean.getStatus() == 4) {
            btnCsSubmit.setVisibility(View.VISIBLE);
        } else {
            btnCsSubmit.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or missing data leaves the current selections untouched.
        if (data == null || resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case SCENE_REQUEST_CODE:
                sceneDesc = data.getStringExtra("result");
                tvCsServiceScene.setText(sceneDesc);
                break;
            case AREA_REQUEST_CODE:
                // Flag "1" only changes the label to the whole country and leaves cityIds as it
                // is; flag "0" replaces cityIds with the returned list.
                allCityFlag = data.getStringExtra("allCity");
                if (allCityFlag.equals("1")) {
                    tvCsServiceArea.setText("全国");
                } else if (allCityFlag.equals("0")) {
                    ArrayList<Integer> cityId = data.getIntegerArrayListExtra("result");
                    cityIds.clear();
                    cityIds.addAll(cityId);
                    tvCsServiceArea.setText("已选择" + cityIds.size() + "个城市");
                }
                break;
            case GROUP_REQUEST_CODE:
                // The group selection is replaced as a whole. For example, 2 returned ids show
                // 已选择2个分组.
                groupIds.clear();
                groupIds.addAll(data.getIntegerArrayListExtra("result"));
                tvCsServiceGroup.setText("已选择" + groupIds.size() + "个分组");
                break;

        }
    }

    /**
     * 设置服务类目列表
     */
    public void setServiceTypes(List<ServiceTypeBean> lst) {
        // Refills the list in place, so the list object given to the popup picks up the new
        // categories.
        serviceTypes.clear();
        serviceTypes.addAll(lst);
    }


    @Override
    public void onFailure(String errorMsg) {
      // Only shows the message; the loading indicator is left as it is.
      showToast(errorMsg);
    }


    @Override
    public void onBackPressed() {
        // Asks for the same confirmation as the toolbar arrow. super is not called, so the screen
        // closes only through finish.
        AbsDialog.newInstance().setMessageText("您确认放弃新建服务操作?")
                .setRightButton("取消", null)
                .setLeftButton("确定", new OnFragmentClickListener() {
                    @Override
                    public void onFragmentButtonClicked(DialogFragment fragment, int which) {
                        finish();
                    }
                }).show(getSupportFragmentManager());

    }
}
