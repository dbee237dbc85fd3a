/*
 * Shop settings screen that loads the service areas and the supplier's current shop info, lets the
 * user edit them, and saves them. initViews requests the areas first; showServiceAreas or
 * showError then requests the supplier info, which onSuccess writes into the fields. The logo
 * passes through ImagePicker, uCrop and an upload whose result replaces logoResult. The
 * description is edited in ShopDesActivity and returned through onActivityResult. saveShop checks
 * the name, address and logo, then sends the map to ShopDesignDataPresenter, whose answer arrives
 * at onLoaded or onFail.
 */
package com.brimebex.seller.ui.account.setting.shopdesign;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brimebex.seller.R;
import com.brimebex.seller.common.base.BaseActivity;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.model.BaseCommonBean;
import com.brimebex.seller.model.ServiceAreaProvinceBean;
import com.brimebex.seller.model.SupplierInfoBean;
import com.brimebex.seller.model.UpLoadResultBean;
import com.brimebex.seller.util.FilePathResolver;
import com.brimebex.seller.util.ImageCropper;
import com.brimebex.seller.util.ImageLoader;
import com.brimebex.seller.util.ImagePicker;
import com.brimebex.seller.util.ImageUploader;
import com.brimebex.seller.widget.dialog.AddressPickerHelper;
import com.brimebex.seller.widget.view.CircleImageView;
import com.yalantis.ucrop.UCrop;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShopDesignActivity extends BaseActivity implements ShopDesignDataView {
    @BindView(R.id.edt_shop_design_name)
    EditText edtShopDesignName;
    @BindView(R.id.edt_shop_design_addr)
    EditText edtShopDesignAddr;
    @BindView(R.id.edt_shop_design_qq)
    EditText edtShopDesignQq;
    @BindView(R.id.edt_shop_design_wx)
    EditText edtShopDesignWx;
    @BindView(R.id.edt_shop_design_host_name)
    EditText edtShopDesignHostName;
    @BindView(R.id.civ_shopdesign_logo)
    CircleImageView civShopdesignLogo;
    @BindView(R.id.tv_shop_desing_area)
    TextView tvShopDesingArea;
    @BindView(R.id.tv_shop_desing_des)
    TextView tvShopDesingDes;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;

    /**
     * This one instance is passed to AddressPickerHelper and filled by showServiceAreas.
     */
    private List<ServiceAreaProvinceBean> areaList;
    /**
     * Sent as portrait on save; it comes from the supplier info or from the last successful
     * upload.
     */
    private UpLoadResultBean logoResult;
    private SupplierInfoBean supplierInfo;
    /**
     * Request code for ShopDesActivity; onActivityResult tells it apart from UCrop.REQUEST_CROP.
     */
    private final int requestCode = 1001;
    @BindView(R.id.rly_shop_design_logo)
    RelativeLayout rlyShopDesignLogo;
    @BindView(R.id.rly_shop_design_des)
    RelativeLayout rlyShopDesignDes;
    @BindView(R.id.rly_shop_design_area)
    RelativeLayout rlyShopDesignArea;
    /**
     * Boxed so the ids stay null until the supplier info or the picker sets them.
     */
    private Integer provinceId;
    private Integer cityId;
    private Integer districtId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_design;
    }

    @Override
    protected BaseApiRequest createPresenter() {
        return initPresenter();
    }

    /**
     * 初始化Presenter
     */
    protected ShopDesignDataPresenter initPresenter() {
        return new ShopDesignDataPresenter(this);
    }

    @Override
    public void onLoaded(BaseCommonBean o) {
        onSaveSuccess((BaseCommonBean) o);
    }


    @Override
    protected void initViews() {
        setToolbarTitle("店铺设置");
        areaList = new ArrayList<>();
        tvToolbarRight.setVisibility(View.VISIBLE);
        tvToolbarRight.setText("保存");
        // The area row stays unclickable until the area list has arrived.
        rlyShopDesignArea.setClickable(false);
        showLoading();
        ((ShopDesignDataPresenter) presenter).loadServiceAreas();
    }

    /**
     * 选择Logo
     */
    private void chooseLogo() {
        // At most one image is picked. Either callback hands the first path to uCrop, whose result
        // returns in onActivityResult.
        ImagePicker.getInstance()
                .setMaxCount(1)
                .setPickListener(new ImagePicker.PickListener() {
                    @Override
                    public void onPicked(String str) {
                        ImageCropper.startCrop(ShopDesignActivity.this, str);
                    }

                    @Override
                    public void onPickedList(List<String> list) {
                        ImageCropper.startCrop(ShopDesignActivity.this, list.get(0));
                    }
                }).showPickDialog(this, getSupportFragmentManager());
    }


    /**
     * Takes a list to match requestList, but only the first upload result is kept.
     */
    private void uploadLogo(List<String> path) {
        showLoading();
        ((ShopDesignDataPresenter) presenter).requestList(path, new ImageUploader.UploadCallback() {
            @Override
            public void onSuccess(List<UpLoadResultBean> results) {
                // A failed upload leaves the earlier logoResult in place, so a later save still
                // sends the previous logo.
                logoResult = results.get(0);
                hideLoading();
            }

            @Override
            public void onError(String errorInfo) {
                hideLoading();
                showToast("上传图片失败,请重试");
            }
        });
    }

    @OnClick({R.id.civ_shopdesign_logo, R.id.rly_shop_design_area, R.id.rly_shop_design_des, R.id.rly_shop_design_logo, R.id.tv_toolbar_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.civ_shopdesign_logo:
            case R.id.rly_shop_design_logo:
                chooseLogo();
                break;
            case R.id.rly_shop_design_area:
                // The picker opens on the current ids and the shared areaList; its callback
                // overwrites all three ids and the area text.
                AddressPickerHelper.create()
                        .setSelection(provinceId, cityId, districtId, areaList)
                        .setCallback(new AddressPickerHelper.AddressChooseListener() {
                            @Override
                            public void onAddressChoose(int provinceId, int cityId, int areaId, String chooseAddressString) {
                                ShopDesignActivity.this.provinceId = provinceId;
                                ShopDesignActivity.this.cityId = cityId;
                                ShopDesignActivity.this.districtId = areaId;
                                tvShopDesingArea.setText(chooseAddressString);
                            }
                        }).show(getFragmentManager());
                break;
            case R.id.rly_shop_design_des:
                Bundle bundle = new Bundle();
                // The current text is passed in so the editor starts from it; ShopDesActivity
                // returns the new text under the same key.
                bundle.putString("intent_info", tvShopDesingDes.getText().toString());
                openActivityForResult(ShopDesActivity.class, requestCode, bundle);
                break;
            case R.id.tv_toolbar_right:
                saveShop();
                break;
        }
    }

    private void saveShop() {
        String shopName = edtShopDesignName.getText().toString().trim();//店铺名称

        // An empty name stops the save before loading is shown.
        if (shopName.equals("")) {
            showToast("请输入店铺名称");
            return;
        }
        showLoading();
        String managerName = edtShopDesignHostName.getText().toString().trim();//负责人姓名
        String wechat = edtShopDesignWx.getText().toString().trim();//微信号
        String qq = edtShopDesignQq.getText().toString().trim();//qq号
        String address = edtShopDesignAddr.getText().toString().trim();//所在地址
        String description = tvShopDesingDes.getText().toString().trim();//店铺介绍
        HashMap<String, Object> map = new HashMap<>();
        map.put("name", shopName);
        map.put("managerName", managerName);
        map.put("managerWechat", wechat);
        map.put("managerQq", qq);
        map.put("address", address);
        if (address.equals("")) {
            showToast("详细地址不能为空");
            return;
        }
        // The area ids are added only when the area label has text; otherwise the province, city
        // and district keys are left out.
        if(!tvShopDesingArea.getText().toString().equals("")){
            map.put("province",provinceId);
            map.put("city",cityId);
            map.put("district",districtId);
        }
        // A filename of null or "" counts as no logo. logoResult is set by onSuccess or by
        // a finished upload.
        if (logoResult == null || logoResult.getFilename() == null || logoResult.getFilename().equals("")) {
            showToast("请设置店铺Logo");
            return;
        }
        map.put("description", description);
        // The whole upload bean goes under portrait, not only its filename.
        map.put("portrait", logoResult);
        ((ShopDesignDataPresenter) presenter).saveShopDesign(map);
    }

    /**
     * @param supplierInfo 回显店铺信息
     */
    public void onSuccess(SupplierInfoBean supplierInfo) {
        // A fresh bean replaces any earlier logoResult; its filename and original name are filled
        // only when a portrait exists.
        this.supplierInfo = supplierInfo;
        logoResult = new UpLoadResultBean();
        cityId = supplierInfo.getCity();
        provinceId = supplierInfo.getProvince();
        districtId = supplierInfo.getDistrict();
        edtShopDesignAddr.setText(supplierInfo.getAddress());
        edtShopDesignHostName.setText(supplierInfo.getManagerName());
        edtShopDesignName.setText(supplierInfo.getName());
        edtShopDesignQq.setText(supplierInfo.getManagerQq());
        edtShopDesignWx.setText(supplierInfo.getManagerWechat());
        tvShopDesingDes.setText(supplierInfo.getDescription());
        tvShopDesingArea.setText(supplierInfo.getLocationName());
        if (supplierInfo.getPortrait() != null) {
            // The preview loads from the server file path, while only the filename and original
            // name are kept for saving.
            ImageLoader.loadImage(this, supplierInfo.getPortrait().getFilePath(), civShopdesignLogo);
            logoResult.setFilename(supplierInfo.getPortrait().getFilename());
            logoResult.setOriFilename(supplierInfo.getPortrait().getOriFilename());
        }
        hideLoading();
    }

    @Override
    public void onFailure(String error) {
        hideLoading();
        showToast(error);
    }

    /**
     * Reached through onLoaded once the save request succeeds.
     */
    public void onSaveSuccess(BaseCommonBean bean) {
        showSuccessMessage("保存成功!");
    }


    @Override
    public void onFail(String msg) {
        showToast(msg);
    }


    @Override
    public void showServiceAreas(List<ServiceAreaProvinceBean> serviceAreaBeanList) {
        // Enabled here because a non-empty picker needs this list.
        rlyShopDesignArea.setClickable(true);
        // The list is cleared and refilled in place, so the picker keeps the same instance.
        // Supplier info is requested once the area request has answered; showError requests it
        // too.
        this.areaList.clear();
        this.areaList.addAll(serviceAreaBeanList);
        ((ShopDesignDataPresenter) presenter).loadSupplierInfo();
    }

    @Override
    public void showError(String errorType) {
        // The area row stays disabled, but the supplier info is still loaded so the rest of the
        // form fills.
        showToast("获取城市数据失败");
        rlyShopDesignArea.setClickable(false);
        ((ShopDesignDataPresenter) presenter).loadSupplierInfo();
    }

    @Override
    protected void onActivityResult(int reqCode, int resultCode, Intent data) {
        super.onActivityResult(reqCode, resultCode, data);
        // Both results need data and RESULT_OK; otherwise only a uCrop error result shows a toast.
        if ((data != null) && (RESULT_OK == resultCode)) {
            if (reqCode == requestCode) {
                tvShopDesingDes.setText(data.getStringExtra("intent_info"));
            }

            if (reqCode == UCrop.REQUEST_CROP) {
                Uri uri = UCrop.getOutput(data);
                // The crop output Uri is resolved to a file path, which serves both the local
                // preview and the upload.
                String logo = FilePathResolver.getInstance(this).getPath(uri);
                ImageLoader.loadImage(this, logo, civShopdesignLogo);//设置本地预览
                List<String> list = new ArrayList<>();
                list.add(logo);
                uploadLogo(list);
            }
        } else if (resultCode == UCrop.RESULT_ERROR) {
            showToast("图片选择出错!");
        }
    }
}
