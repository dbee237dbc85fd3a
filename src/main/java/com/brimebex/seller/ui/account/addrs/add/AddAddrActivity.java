/*
 * Form for creating a seller address. It loads province data first, lets the user pick a region,
 * checks the fields and submits them through AddAddrPresenter. The region row stays unclickable
 * until showProvinces supplies data. The picked values are kept in province, city and district,
 * both to reopen the picker on the same choice and to send in the request. A successful save sets
 * RESULT_OK, which makes AddrsListActivity reload its list.
 */
package com.brimebex.seller.ui.account.addrs.add;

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
import com.brimebex.seller.model.BaseCommonBean;
import com.brimebex.seller.model.ServiceAreaProvinceBean;
import com.brimebex.seller.util.StringValidator;
import com.brimebex.seller.widget.dialog.AddressPickerHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 新增地址
 */

public class AddAddrActivity extends BaseActivity implements AddAddrView {

    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.edt_add_addr_name)
    EditText edtAddAddrName;
    @BindView(R.id.edt_add_addr_tel)
    EditText edtAddAddrTel;
    @BindView(R.id.rly_addr_select_addr)
    RelativeLayout rlyAddrSelectAddr;
    @BindView(R.id.edt_add_addr_detail)
    EditText edtAddAddrDetail;
    @BindView(R.id.iv_add_addr_isDefAddr)
    ImageView ivAddAddrIsDefAddr;
    @BindView(R.id.tv_add_addr_selectedcity)
    TextView tvAddAddrSelectedcity;
    @BindView(R.id.edt_add_addr_area_code)
    EditText edtAddAddrAreaCode;
    @BindView(R.id.edt_add_addr_festnetznummer)
    EditText edtAddAddrFestnetznummer;
    @BindView(R.id.edt_add_addr_extensionnumber)
    EditText edtAddAddrExtensionnumber;
    /**
     * Filled in place by showProvinces; the picker receives this same list.
     */
    private List<ServiceAreaProvinceBean> provinceList;
    /**
     * Values from the picker callback, 0 until a region is chosen; passed back to setSelection to
     * restore the choice and sent unchanged in the request.
     */
    private Integer province =  0;
    private Integer city = 0;
    private Integer district = 0;

    @Override
    protected BaseApiRequest createPresenter() {
        return newPresenter();
    }

    @Override
    public void onLoaded(BaseCommonBean bean) {
        // Success path from saveAddr, reached through the DetailCallback interface.
        finishWithSuccess(bean);
    }

    protected AddAddrPresenter newPresenter() {
        return new AddAddrPresenter(this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_addr;
    }

    @Override
    protected void initViews() {
        setToolbarTitle("新增地址");
        provinceList = new ArrayList<>();
        tvToolbarRight.setVisibility(View.VISIBLE);
        tvToolbarRight.setText("保存");
        // Not activated means not default; each tap on the icon flips it, and submitAddr maps it
        // to isDefault 1 or 0.
        ivAddAddrIsDefAddr.setActivated(false);
        // Blocks the picker until province data arrives, so it is not opened with an empty list.
        rlyAddrSelectAddr.setClickable(false);
        ((AddAddrPresenter) presenter).loadProvinces();
    }


    @OnClick({R.id.tv_toolbar_right, R.id.rly_addr_select_addr, R.id.iv_add_addr_isDefAddr})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_toolbar_right:
                submitAddr();
                break;
            case R.id.rly_addr_select_addr:
                showAreaPicker();
                break;
            case R.id.iv_add_addr_isDefAddr:
                // The activated flag is the only record of the default choice.
                ivAddAddrIsDefAddr.setActivated(!ivAddAddrIsDefAddr.isActivated());
                break;
        }
    }

    private void submitAddr() {
        String name = edtAddAddrName.getText().toString().trim();
        String tel = edtAddAddrTel.getText().toString().trim();
        String addr = edtAddAddrDetail.getText().toString().trim();
        String selectarea = tvAddAddrSelectedcity.getText().toString().trim();
        String telArea = edtAddAddrAreaCode.getText().toString().trim();
        String tel2 = edtAddAddrFestnetznummer.getText().toString().trim();
        String telExt = edtAddAddrExtensionnumber.getText().toString().trim();

        // Checks run in order and stop at the first failure with a toast; an empty name with a bad
        // phone reports only the name.
        if (name.equals("")) {
            showToast("请输入联系人");
            return;
        }
        if (tel.equals("")) {
            showToast("请输入联系电话");
            return;
        }
        if (!StringValidator.isPhoneNumber(tel)) {
            showToast("联系电话格式错误!");
            return;
        }
        // The region is checked through the label the picker sets, not the stored values, which
        // are already 0 before any choice.
        if (selectarea.equals("")) {
            showToast("请选择所在地区");
            return;
        }
        if (addr.equals("")) {
            showToast("请输入详细地址");
            return;
        }
        showLoading();
        HashMap<String, Object> params = new HashMap<>();
        if (ivAddAddrIsDefAddr.isActivated()) {
            params.put("isDefault", 1);
        } else {
            params.put("isDefault", 0);
        }
        params.put("name", name);
        params.put("phone", tel);
        params.put("address", addr);
        params.put("province", province);
        params.put("city", city);
        params.put("district", district);
        params.put("telArea", telArea);
        // The landline length rule applies only when an area code is entered: area code "010" with
        // a 6-digit number is rejected, while an empty area code lets any landline through,
        // including an empty one.
        if (telArea.length() > 0){
            if (tel2.length() != 8 && tel2.length() != 7){
                showToast("座机号必须为7或8位数字");
                return;
            }
        }
        // Sent even when empty, as are telArea and telExt.
        params.put("tel", tel2); //固定电话
        params.put("telExt", telExt);
        ((AddAddrPresenter) presenter).saveAddr(params);
    }

    public void showAreaPicker() {
        // Passes the current selection and provinceList so the picker reopens on the last choice;
        // the callback updates the label and the stored values together.
        AddressPickerHelper.create().setSelection(province, city, district, provinceList)
                .setCallback(new AddressPickerHelper.AddressChooseListener() {
                    @Override
                    public void onAddressChoose(int provinceIdx, int cityIdx, int districtIdx, String text) {
                        tvAddAddrSelectedcity.setText(text);
                        province = provinceIdx;
                        city = cityIdx;
                        district = districtIdx;
                    }
                }).show(getFragmentManager());
    }

    @Override
    public void showProvinces(List<ServiceAreaProvinceBean> data) {
        // The row becomes clickable once data has arrived.
        rlyAddrSelectAddr.setClickable(true);
        provinceList.clear();
        provinceList.addAll(data);
    }

    @Override
    public void onProvinceError(String msg) {
        // The server message is replaced with fixed text and the picker stays disabled; nothing
        // retries the load.
        showToast("获取城市数据失败");
        rlyAddrSelectAddr.setClickable(false);
    }

    public void finishWithSuccess(BaseCommonBean response) {
        hideLoading();

        // RESULT_OK lets AddrsListActivity reload, since it started this screen with its
        // requestEdit code.
        setResult(RESULT_OK);
        toastAndFinish("新增地址成功!");
    }

    @Override
    public void onFail(String msg) {
        // Hides the loading started in submitAddr and shows the server message; the form keeps its
        // input for another try.
        hideLoading();
        showToast(msg);
    }
}
