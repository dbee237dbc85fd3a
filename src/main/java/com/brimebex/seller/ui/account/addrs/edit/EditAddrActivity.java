/*
 * Screen for editing an existing address. On start it asks the presenter for the address detail;
 * that request fetches the province list, and showAddrDetail then fills the form and the picker
 * state from both. The fields selectedProvince, selectedCity and selectedDistrict are shared by
 * the loaded detail, the city picker callback and submit. submit validates the form, builds a
 * parameter map and hands it to saveAddr. The save result comes back through onLoaded to
 * onSaveSuccess, which sets RESULT_OK for the caller.
 */
package com.brimebex.seller.ui.account.addrs.edit;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brimebex.seller.R;
import com.brimebex.seller.common.base.BaseActivity;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.model.AddrDetailBean;
import com.brimebex.seller.model.BaseCommonBean;
import com.brimebex.seller.model.ServiceAreaProvinceBean;
import com.brimebex.seller.util.StringValidator;
import com.brimebex.seller.widget.dialog.AddressPickerHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class EditAddrActivity extends BaseActivity implements EditAddrView {
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;


    /**
     * Delegates to newPresenter, which a subclass can override to supply a different
     * EditAddrPresenter.
     */
    @Override
    protected BaseApiRequest createPresenter() {
        return newPresenter();
    }

    /**
     * Reached when saveAddr succeeds and forwards the result to onSaveSuccess.
     */
    @Override
    public void onLoaded(BaseCommonBean o) {
        onSaveSuccess((BaseCommonBean) o);
    }

    protected EditAddrPresenter newPresenter() {
        return new EditAddrPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_addr;
    }

    @BindView(R.id.edt_add_addr_name)
    EditText edtAddAddrName;//姓名
    @BindView(R.id.edt_add_addr_tel)
    EditText edtAddAddrTel;//手机号
    @BindView(R.id.rly_addr_select_addr)
    RelativeLayout rlyAddrSelectAddr;//地址
    @BindView(R.id.edt_add_addr_detail)
    EditText edtAddAddrDetail;//详细地址
    @BindView(R.id.iv_add_addr_isDefAddr)
    ImageView ivAddAddrIsDefAddr;//默认
    @BindView(R.id.tv_add_addr_selectedcity)
    TextView tvAddAddrSelectedcity;//城市
    @BindView(R.id.edt_add_addr_area_code)
    EditText edtAddAddrAreaCode;//区号
    @BindView(R.id.edt_add_addr_festnetznummer)
    EditText edtAddAddrFest;//座机号
    @BindView(R.id.edt_add_addr_extensionnumber)
    EditText edtAddAddrExt;//分机号

    /**
     * Filled by showAddrDetail and handed to the address picker so it offers the same choices; it
     * starts empty, so opening the picker before the detail arrives passes an empty list.
     */
    private List<ServiceAreaProvinceBean> provinceList;
    /**
     * Current region selection: starts at 0, is replaced by the loaded address and by every picker
     * choice, and is sent unchanged by submit.
     */
    private Integer selectedProvince = 0, selectedCity = 0, selectedDistrict = 0;
    /**
     * Address being edited, read from the intent extra and sent with both the load and the save
     * request; getStringExtra yields null when the extra is absent.
     */
    private String addrId = "";

    @Override
    protected void initData() {
        setPageTitle("编辑地址");
        addrId = getIntent().getStringExtra("intent_id");
        provinceList = new ArrayList<>();
        tvToolbarRight.setVisibility(View.VISIBLE);
        tvToolbarRight.setText("保存");
        // Starts off; showAddrDetail switches it on when the loaded address reports isDefault 1.
        ivAddAddrIsDefAddr.setActivated(false);
        // The loading indicator stays up until showAddrDetail hides it, after both the detail and
        // the province requests have succeeded.
        showLoading();
        ((EditAddrPresenter) presenter).loadAddrDetail(addrId);
    }


    @OnClick({R.id.iv_add_addr_isDefAddr, R.id.rly_addr_select_addr, R.id.tv_toolbar_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_toolbar_right:
                submit();
                break;
            case R.id.rly_addr_select_addr:
                showCityPicker();
                break;
            case R.id.iv_add_addr_isDefAddr:
                // Each tap flips the activated state, which submit turns into isDefault 1 or 0.
                ivAddAddrIsDefAddr.setActivated(!ivAddAddrIsDefAddr.isActivated());
                break;
        }
    }

    private void submit() {
        // Checks run in the order name, mobile, mobile format, region, detail; the first failure
        // shows its message and stops, and the landline is checked only after all of these pass.
        String name = edtAddAddrName.getText().toString().trim();
        String tel = edtAddAddrTel.getText().toString().trim();
        String detail = edtAddAddrDetail.getText().toString().trim();
        // The region counts as chosen when the label written by the picker or by the loaded detail
        // is non-empty.
        String addrName = tvAddAddrSelectedcity.getText().toString().trim();
        String areaCode = edtAddAddrAreaCode.getText().toString().trim();
        String festnetz = edtAddAddrFest.getText().toString().trim();
        String ext = edtAddAddrExt.getText().toString().trim();
        if (name.equals("")) {
            showMessage("请输入联系人");
            return;
        }
        if (tel.equals("")) {
            showMessage("请输入联系电话");
            return;
        }
        if (!StringValidator.isPhoneNumber(tel)) {
            showMessage("联系电话格式错误!");
            return;
        }
        if (addrName.equals("")) {
            showMessage("请选择所在地区");
            return;
        }
        if (detail.equals("")) {
            showMessage("请输入详细地址");
            return;
        }
        showLoading();
        HashMap<String, Object> params = new HashMap<>();
        if (ivAddAddrIsDefAddr.isActivated()) params.put("isDefault", 1);
        else params.put("isDefault", 0);
        // A landline is length-checked only when an area code is given: area code 010 with a
        // 6-digit number is rejected, while 7 or 8 digits pass. With no area code, the number and
        // the extension are sent as typed.
        if (areaCode.length() > 0 && festnetz.length() != 8 && festnetz.length() != 7) {
            showMessage("座机号必须为7或8位数字");
            return;
        }
        params.put("tel", festnetz);
        params.put("name", name);
        params.put("phone", tel);
        params.put("address", detail);//详细地址
        params.put("province", selectedProvince);//省
        params.put("city", selectedCity);
        params.put("district", selectedDistrict);
        params.put("telArea", areaCode);
        params.put("telExt", ext);
        // The id from the intent ties the save request to the loaded record.
        params.put("supplierAddressId", addrId);
        ((EditAddrPresenter) presenter).saveAddr(params);
    }

    /**
     * Opens the picker preselected with the current values over the loaded province list; a choice
     * updates both the label and the three values that submit sends.
     */
    public void showCityPicker() {

        AddressPickerHelper.create()
                .setSelection(selectedProvince, selectedCity, selectedDistrict, provinceList)
                .setCallback(new AddressPickerHelper.AddressChooseListener() {
                    @Override
                    public void onAddressChoose(int province, int city, int district, String addrName) {
                        tvAddAddrSelectedcity.setText(addrName);
                        selectedProvince = province;
                        selectedCity = city;
                        selectedDistrict = district;

                    }
                }).show(getFragmentManager());
    }

    @Override
    public void showAddrDetail(AddrDetailBean addrDetailBean, List<ServiceAreaProvinceBean> provinceBeanList) {
        // The caller's list is copied into the existing field, so the picker keeps using the same
        // list object.
        provinceList.clear();
        provinceList.addAll(provinceBeanList);
        // Restores the saved selection so that opening the picker starts from the stored region.
        selectedProvince = addrDetailBean.getProvince();
        selectedDistrict = addrDetailBean.getDistrict();
        selectedCity = addrDetailBean.getCity();
        edtAddAddrAreaCode.setText(addrDetailBean.getTelArea());
        edtAddAddrDetail.setText(addrDetailBean.getAddress());
        edtAddAddrName.setText(addrDetailBean.getName());
        edtAddAddrTel.setText(addrDetailBean.getPhone());
        edtAddAddrFest.setText(addrDetailBean.getTel());
        edtAddAddrExt.setText(addrDetailBean.getTelExt());
        tvAddAddrSelectedcity.setText(addrDetailBean.getDistrictStr());
        // Only 0 and 1 are handled, and any other value leaves the toggle as it was.
        if (addrDetailBean.getIsDefault() == 1)
            ivAddAddrIsDefAddr.setActivated(true);
        else if (addrDetailBean.getIsDefault() == 0)
            ivAddAddrIsDefAddr.setActivated(false);

        hideLoading();
    }

    @Override
    public void showError(String msg) {
        showMessage(msg);
    }

    public void onSaveSuccess(BaseCommonBean bean) {
        hideLoading();
        // RESULT_OK lets the screen that opened this one see that the save succeeded.
        setResult(RESULT_OK);
        showSuccessMessage("保存成功!");

    }

    @Override
    public void onFail(String msg) {
        showMessage(msg);
    }
}
