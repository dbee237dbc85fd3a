/*
 * Drives the screen on which a seller records delivery of an order's services. initData wires the
 * widgets and asks DeliveryPresenter for an address detail and for the order detail with its
 * express companies. The presenter answers through the DeliveryView callbacks, which fill the
 * views and the shared lists. On submit, the attached pictures are uploaded first, then
 * submitWithAttachments checks the form and builds the request map for the presenter, and onLoaded
 * closes the screen with RESULT_OK. The products and picPaths lists are shared with their
 * adapters, and addressId and expressCode are set by the address screen and the express dialog.
 */
package com.brimebex.seller.ui.myorder.order.delivery;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.AppCompatRadioButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brimebex.seller.R;
import com.brimebex.seller.common.base.BaseActivity;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.model.AddrDetailBean;
import com.brimebex.seller.model.AddrsListBean;
import com.brimebex.seller.model.BaseCommonBean;
import com.brimebex.seller.model.OrderDetailBean;
import com.brimebex.seller.model.SubmitProductDeliveryBean;
import com.brimebex.seller.model.UpLoadResultBean;
import com.brimebex.seller.model.datadictionary.ExpressCompanyBean;
import com.brimebex.seller.ui.account.addrs.AddrsListActivity;
import com.brimebex.seller.ui.adapter.DeliveryAddPicAdapter;
import com.brimebex.seller.ui.adapter.DeliveryServiceAdapter;
import com.brimebex.seller.ui.adapter.SelectGroupAdapter;
import com.brimebex.seller.util.ImagePicker;
import com.brimebex.seller.util.ImageUploader;
import com.brimebex.seller.widget.dialog.BottomListDialog;
import com.brimebex.seller.widget.listener.OnFragmentClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * DeliveryView is the callback interface the presenter uses to hand back the order, address, error
 * and submit results.
 */
public class DeliveryActivity extends BaseActivity implements DeliveryView {
    @BindView(R.id.rbt_delivery_need_express)
    AppCompatRadioButton rbtDeliveryNeedExpress;
    @BindView(R.id.rbtn_delivery_not_need_express)
    AppCompatRadioButton rbtnDeliveryNotNeedExpress;
    @BindView(R.id.rg_delivery_need_or_out)
    RadioGroup rgDeliveryNeedOrOut;
    @BindView(R.id.tv_delivery_no_need_express)
    TextView tvDeliveryNoNeedExpress;
    @BindView(R.id.tv_delivery_express_name)
    TextView tvDeliveryExpressName;
    @BindView(R.id.rly_delivery_select_express)
    RelativeLayout rlyDeliverySelectExpress;
    @BindView(R.id.edt_delivery_expressinfo_num)
    EditText edtDeliveryExpressinfoNum;
    @BindView(R.id.iv_delivery_clear_express_input)
    ImageView ivDeliveryClearExpressInput;
    @BindView(R.id.tv_delivery_name)
    TextView tvDeliveryName;
    @BindView(R.id.tv_delivery_addr)
    TextView tvDeliveryAddr;
    @BindView(R.id.tv_delivery_addr_tel)
    TextView tvDeliveryAddrTel;
    @BindView(R.id.rly_delivery_addr_detail)
    RelativeLayout rlyDeliveryAddrDetail;
    @BindView(R.id.lly_delivery_consignee_info)
    LinearLayout llyDeliveryConsigneeInfo;
    @BindView(R.id.rly_delivery_goto_select_addr)
    LinearLayout rlyDeliveryGotoSelectAddr;
    @BindView(R.id.rlv_delivery_piclist)
    RecyclerView rlvDeliveryPiclist;
    @BindView(R.id.iv_delivery_addpic)
    ImageView ivDeliveryAddpic;
    @BindView(R.id.rlv_delivery_service_list)
    RecyclerView rlvDeliveryServiceList;
    @BindView(R.id.cb_delivery_pickall)
    CheckBox cbDeliveryPickall;
    @BindView(R.id.tv_delivery_count_pick)
    TextView tvDeliveryCountPick;
    @BindView(R.id.tv_delivery_submit)
    TextView tvDeliverySubmit;
    @BindView(R.id.lly_delivery_show_select_express)
    LinearLayout llyDeliveryShowSelectExpress;
    @BindView(R.id.tv_delivery_payinfo_ordertime)
    TextView tvDeliveryPayinfoOrdertime;
    @BindView(R.id.tv_delivery_payinfo_paytime)
    TextView tvDeliveryPayinfoPaytime;
    @BindView(R.id.tv_delivery_payinfo_num)
    TextView tvDeliveryPayinfoNum;
    @BindView(R.id.tv_delivery_hostname)
    TextView tvDeliveryHostname;
    @BindView(R.id.tv_delivery_tel)
    TextView tvDeliveryTel;

    /**
     * Starts empty but is replaced in initData by the intent extra under orderCodeKey, which is
     * null if the caller put no such extra; it is sent to loadOrderDetail and as "orderCode" in
     * the request body.
     */
    private String orderCode = "";
    private final String orderCodeKey = "orderCode";

    /**
     * Stays null until showOrderExpress runs, and showExpressDialog does nothing while it is null,
     * so the company list cannot open before the order has loaded.
     */
    private ExpressCompanyBean expressCompany;
    /**
     * This same list instance is handed to serviceAdapter, so it is refilled with clear and addAll
     * rather than reassigned; a new list would leave the adapter showing the old one.
     */
    private List<OrderDetailBean.ProductsBean> products;

    private DeliveryServiceAdapter serviceAdapter;

    /**
     * Shared with picAdapter in the same way, so additions and deletions go through this list and
     * are followed by notifyDataSetChanged.
     */
    private List<String> picPaths;
    private DeliveryAddPicAdapter picAdapter;

    /**
     * An empty string means no company has been chosen, which submitWithAttachments rejects when
     * express delivery is selected.
     */
    private String expressCode = "";//快递类型编码

    /**
     * Null means no delivery address is known, and submission is refused while it is null;
     * showAddrDetail and onActivityResult set it.
     */
    private Integer addressId = null;

    /**
     * Caps the attached pictures; choosePic refuses at this count and limits the picker to the
     * remaining slots.
     */
    private final int maxPicCount = 10;
    /**
     * Request code for the address list, matched in onActivityResult; addressMode below is the
     * separate "mode" extra sent with it, with the same number.
     */
    private final int addressRequestCode = 1002;
    private final int addressMode = 1002;

    @Override
    protected BaseApiRequest createPresenter() {
        // Delegates to the protected buildPresenter, so a subclass can supply a different
        // DeliveryPresenter without touching this hook.
        return buildPresenter();
    }

    @Override
    public void onLoaded(BaseCommonBean result) {
        // The presenter's success callback for the submit request; everything after a successful
        // submit happens in handleSubmitSuccess.
        handleSubmitSuccess((BaseCommonBean) result);
    }


    protected DeliveryPresenter buildPresenter() {
        return new DeliveryPresenter(this);
    }

    @Override
    protected void initData() {
        initToolbar(false);
        setToolbarTitle("交付服务");
        orderCode = getIntent().getStringExtra(orderCodeKey);

        // The lists are created before their adapters because each adapter is built around the
        // list instance it is given.
        products = new ArrayList<>();
        initPicList();

        serviceAdapter = new DeliveryServiceAdapter(R.layout.recyclerview_item_delivery_service, products);
        serviceAdapter.openLoadAnimation(1);
        rlvDeliveryServiceList.setAdapter(serviceAdapter);


        // Only switches which panel is visible; submitWithAttachments reads rbtDeliveryNeedExpress
        // directly, so express number and company are only required while that button is checked.
        rgDeliveryNeedOrOut.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                if(checkedId==R.id.rbt_delivery_need_express){
                    llyDeliveryShowSelectExpress.setVisibility(View.VISIBLE);
                    tvDeliveryNoNeedExpress.setVisibility(View.GONE);
                }else if(checkedId==R.id.rbtn_delivery_not_need_express){
                    llyDeliveryShowSelectExpress.setVisibility(View.GONE);
                    tvDeliveryNoNeedExpress.setVisibility(View.VISIBLE);
                }
            }
        });
        serviceAdapter.setOnCItemClickListener(new SelectGroupAdapter.OnGroupCheckedListener() {
            @Override
            public void onGroupChecked(int pos, boolean isChecked) {
                // pos indexes the shared products list, so the adapter's rows and this list must
                // stay in the same order; the label is then recounted, e.g. 3 checked items give
                // "共3件".
                products.get(pos).setChecked(isChecked);
                tvDeliveryCountPick.setText("共"+getCheckedProducts().size() +"件");
            }
        });


        ivDeliveryClearExpressInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text only affects the express number; the chosen company in
                // expressCode stays as it is.
                edtDeliveryExpressinfoNum.setText("");
            }
        });
        // setAllChecked calls setChecked on this same box with the same value, which does not fire
        // this listener again because CompoundButton only notifies on a real state change.
        cbDeliveryPickall.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setAllChecked(isChecked);
                tvDeliveryCountPick.setText("共"+getCheckedProducts().size() +"件");
            }
        });





        // Both loads run together; hideLoading is called from showOrderExpress, showError or
        // onFail, not from showAddrDetail, so the indicator follows the order load.
        showLoading();
        ((DeliveryPresenter)presenter).loadAddrDetail();
        ((DeliveryPresenter)presenter).loadOrderDetail(orderCode);

    }


    /**
     * Builds the horizontal picture strip; a delete removes the path at the tapped position from
     * picPaths and redraws the whole list.
     */
    private void initPicList(){
        picPaths = new ArrayList<>();
        picAdapter = new DeliveryAddPicAdapter(R.layout.recyclerview_item_delivery_addpic,picPaths);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rlvDeliveryPiclist.setLayoutManager(mLayoutManager);
        picAdapter.openLoadAnimation(1);
        rlvDeliveryPiclist.setAdapter(picAdapter);
        picAdapter.setOnCItemClickListener(new DeliveryAddPicAdapter.DeliveryPicDeleteListener() {
            @Override
            public void onDelete(int pos) {
                picPaths.remove(pos);
                picAdapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick({R.id.tv_delivery_submit, R.id.iv_delivery_addpic, R.id.lly_delivery_consignee_info,
    R.id.rly_delivery_goto_select_addr,R.id.rly_delivery_select_express})
    public void onViewClicked(View view) {
        // The bundle is only filled on the address branch; the other cases ignore it.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.tv_delivery_submit://点击提交交付服务
                submitDelivery();
                break;
            case R.id.iv_delivery_addpic:
                choosePic();
                break;
            // Both the filled consignee block and the empty "select address" row open the address
            // list for a result, so the address can be changed as well as chosen.
            case R.id.lly_delivery_consignee_info:
            case R.id.rly_delivery_goto_select_addr:
                bundle.putInt("mode",addressMode);
                openActivityForResult(AddrsListActivity.class,addressRequestCode,bundle);
                break;
            case R.id.rly_delivery_select_express:
                //选择快递公司
                showExpressDialog();
                break;
        }
    }

    private void choosePic(){
        // Uses equality because the picker is given only the remaining slots; with 7 pictures it
        // is limited to 3, so the list should not exceed 10.
        if(picPaths.size()==maxPicCount){
            showToast("最多可上传"+maxPicCount+"张图片");
            return;
        }
        ImagePicker.getInstance().setMaxCount(maxPicCount-picPaths.size()).setPickListener(new ImagePicker.PickListener() {
            @Override
            public void onPicked(String newPicPath) {
                // Single and multiple picks both append to the end, after any pictures already
                // attached.
                picPaths.add(newPicPath);
                picAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPickedList(List<String> picList) {
                picPaths.addAll(picList);
                picAdapter.notifyDataSetChanged();
            }
        }).showPickDialog(this,getSupportFragmentManager());
    }

    //选择快递公司
    private void showExpressDialog(){
        if(expressCompany==null){
            return;
        }
        // The five items are added in a fixed order, and the click switch below relies on that
        // order: position 0 is the first company added, up to position 4 for the last.
        BottomListDialog.newInstance()
                .addItem(expressCompany.getMARKET_LOGISTICS_COMPANY().getEMS().getName())
                .addItem(expressCompany.getMARKET_LOGISTICS_COMPANY().getSF().getName())
                .addItem(expressCompany.getMARKET_LOGISTICS_COMPANY().getSTO().getName())
                .addItem(expressCompany.getMARKET_LOGISTICS_COMPANY().getYT().getName())
                .addItem(expressCompany.getMARKET_LOGISTICS_COMPANY().getYUNDA().getName())
                .setItemClickListener(new OnFragmentClickListener() {
                    @Override
                    public void onFragmentButtonClicked(DialogFragment dialog, int position) {
                        switch (position){
                            case 0:
                                tvDeliveryExpressName.setText(expressCompany.getMARKET_LOGISTICS_COMPANY().getEMS().getName());
                                // The visible name and the code sent to the server are read from
                                // the same entry, so the label and expressCode always describe one
                                // company.
                                expressCode = expressCompany.getMARKET_LOGISTICS_COMPANY().getEMS().getValue();
                                break;
                            case 1:
                                tvDeliveryExpressName.setText(expressCompany.getMARKET_LOGISTICS_COMPANY().getSF().getName());
                                expressCode = expressCompany.getMARKET_LOGISTICS_COMPANY().getSF().getValue();
                                break;
                            case 2:
                                tvDeliveryExpressName.setText(expressCompany.getMARKET_LOGISTICS_COMPANY().getSTO().getName());
                                expressCode = expressCompany.getMARKET_LOGISTICS_COMPANY().getSTO().getValue();
                                break;
                            case 3:
                                tvDeliveryExpressName.setText(expressCompany.getMARKET_LOGISTICS_COMPANY().getYT().getName());
                                expressCode = expressCompany.getMARKET_LOGISTICS_COMPANY().getYT().getValue();
                                break;
                            case 4:
                                tvDeliveryExpressName.setText(expressCompany.getMARKET_LOGISTICS_COMPANY().getYUNDA().getName());
                                expressCode = expressCompany.getMARKET_LOGISTICS_COMPANY().getYUNDA().getValue();
                                break;
                        }
                        // The dialog is dismissed for every position, including one the switch
                        // does not handle, which leaves the previous choice in place.
                        dialog.dismiss();

                    }
                })
                .show(getSupportFragmentManager());
    }


    /**
     * At least one picture is required, and all of them are uploaded before any other field is
     * checked; a later check that fails returns after the upload, so the next tap uploads the
     * pictures again.
     */
    private void submitDelivery(){
        if(picPaths.size()>0){
            showLoading();
            ((DeliveryPresenter)presenter).requestListAlt(picPaths, new ImageUploader.UploadCallback() {
                @Override
                public void onSuccess(List<UpLoadResultBean> altBeans) {
                    // The upload results are passed on as the attachment list for every submitted
                    // product.
                    submitWithAttachments(altBeans);
                }

                @Override
                public void onError(String errorMsg) {
                    showToast(errorMsg);
                }
            });
        }else{
            showToast("请添加一个或以上的图片附件");
        }
    }

    private void submitWithAttachments(List<UpLoadResultBean> alts){
        // The request body is a plain map whose keys are sent as given: orderCode,
        // logisticsRequire, optional logisticsCompany and logisticsNo, products and addressId.
        HashMap<String,Object> body = new HashMap<>();
        body.put("orderCode",orderCode);
        if(rbtDeliveryNeedExpress.isChecked()){
            // 1 marks a delivery that needs express and 0 one that does not; the number and
            // company are only added in the express case.
            body.put("logisticsRequire",1);

            String expressNum = edtDeliveryExpressinfoNum.getText().toString().trim();
            // The number is trimmed first, so input of only spaces counts as empty.
            if(expressNum.equals("")){
                showToast("请输入快递单号");
                return;
            }
            if(expressCode.equals("")){
                showToast("请选择快递公司");
                return;
            }
            body.put("logisticsCompany",expressCode);
            body.put("logisticsNo",expressNum);
        }else{
            body.put("logisticsRequire",0);
        }
        List<OrderDetailBean.ProductsBean> pickProducts = getCheckedProducts();
        if(pickProducts.size()>0){
            List<SubmitProductDeliveryBean> products = new ArrayList<>();
            // Every checked product is put in the request, and each carries every uploaded
            // attachment.
            for(OrderDetailBean.ProductsBean pickProduct : pickProducts){
                SubmitProductDeliveryBean productDeliveryBean = new SubmitProductDeliveryBean();
                productDeliveryBean.setProductCode(pickProduct.getProductCode());
                // Attachments are set only for a non-empty result, and the same list object is
                // shared by every product bean.
                if(alts.size()>0){
                    productDeliveryBean.setAttachments(alts);
                }
                products.add(productDeliveryBean);
            }

            body.put("products",products);
            // The address is checked after the product list is built, so a missing address stops
            // the request even when products are picked.
            if(addressId==null){
                showToast("请选择交付地址");
                return;
            }
            body.put("addressId",addressId);
            ((DeliveryPresenter)presenter).submitDelivery(body);
        }else{
            showToast("请选择一个或以上服务");
        }

    }


    /**
     * Sets the box and every product's flag to the same value, then redraws all rows; called with
     * true after each order load, so every product starts picked.
     */
    private void setAllChecked(boolean isAllChecked){
        cbDeliveryPickall.setChecked(isAllChecked);
        for(int i=0;i<products.size();i++){
            products.get(i).setChecked(isAllChecked);
        }
        serviceAdapter.notifyDataSetChanged();
    }


    /**
     * Builds a new list on each call by filtering the checked flag, so counts and the submit
     * always reflect the current flags.
     */
    private List<OrderDetailBean.ProductsBean> getCheckedProducts(){
        List<OrderDetailBean.ProductsBean> result = new ArrayList<>();
        for(OrderDetailBean.ProductsBean productsBean : products){
            if(productsBean.isChecked()){
                result.add(productsBean);
            }
        }
        return result;
    }

    private void showOrderInfo(OrderDetailBean orderDetailBean){
        tvDeliveryPayinfoNum.setText("订单号："+orderDetailBean.getOrderInfo().getOrderCode());
        tvDeliveryPayinfoOrdertime.setText("下单时间："+orderDetailBean.getOrderInfo().getCreateDate());
        // A null pay date hides the row instead of showing the label with "null" after it.
        if(orderDetailBean.getOrderInfo().getPayDate()==null){
            tvDeliveryPayinfoPaytime.setVisibility(View.GONE);
        }else{
            tvDeliveryPayinfoPaytime.setVisibility(View.VISIBLE);
            tvDeliveryPayinfoPaytime.setText("付款时间："+orderDetailBean.getOrderInfo().getPayDate());
        }
    }

    @Override
    public void showOrderExpress(OrderDetailBean orderDetailBean, ExpressCompanyBean expressCompanyBean) {
        // Stores the company data first so the express dialog can open once this returns.
        this.expressCompany = expressCompanyBean;
        tvDeliveryHostname.setText(orderDetailBean.getOrderInfo().getContractName());
        tvDeliveryTel.setText(orderDetailBean.getOrderInfo().getContractPhone());
        showOrderInfo(orderDetailBean);
        products.clear();
        // The shared list is refilled in place; setAllChecked then marks every product and ticks
        // the select-all box, whose listener updates the count label.
        products.addAll(orderDetailBean.getProducts());
        serviceAdapter.notifyDataSetChanged();
        setAllChecked(true);
        hideLoading();

    }

    @Override
    public void showError(String error) {
        // The presenter reports failures here as well as through onFail; both show the message and
        // end the loading state.
        showToast(error);
        hideLoading();
    }

    @Override
    public void showAddrDetail(AddrDetailBean addrDetailBean) {
        // A null or empty name is treated as no address; in that case addressId is left as it was
        // and the select-address row is shown.
        if(addrDetailBean.getName()==null||addrDetailBean.getName().equals("")){
            llyDeliveryConsigneeInfo.setVisibility(View.GONE);
            rlyDeliveryGotoSelectAddr.setVisibility(View.VISIBLE);
        }else {
            llyDeliveryConsigneeInfo.setVisibility(View.VISIBLE);
            rlyDeliveryGotoSelectAddr.setVisibility(View.GONE);
            // The id is taken from the loaded detail, so this address is used for the submit
            // unless the user picks another.
            addressId = addrDetailBean.getSupplierAddressId();
            tvDeliveryAddr.setText(addrDetailBean.getDetailAddress());
            tvDeliveryAddrTel.setText(addrDetailBean.getPhone());
            tvDeliveryName.setText(addrDetailBean.getName());
        }
    }

    @Override
    public void showAddrError(String erroMsg) {
        // Shows the select-address row in place of the consignee block; addressId is unchanged, so
        // submission stays blocked until an address is chosen.
        llyDeliveryConsigneeInfo.setVisibility(View.GONE);
        rlyDeliveryGotoSelectAddr.setVisibility(View.VISIBLE);
    }

    /** 交付成功后设置RESULT_OK并提示，关闭本页
     */
    public void handleSubmitSuccess(BaseCommonBean baseCommonBean) {
        // RESULT_OK tells the screen that opened this one that the delivery was recorded.
        setResult(RESULT_OK);
        showSuccessToast("交付成功!");
        finish();
    }

    @Override
    public void onFail(String msg) {
        // Ends the loading state before the message, as showError does.
        hideLoading();
        super.showToast(msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result for the address request is handled; a cancelled pick keeps the current
        // address.
        if(resultCode==RESULT_OK&&requestCode==addressRequestCode){//选择地址返回
            if(data!=null){
                // The picked address arrives as a parcelable under "info" and replaces addressId
                // and the shown consignee fields, then the consignee block is made visible.
                AddrsListBean.SupplierAddressListBean addrsListBean = data.getParcelableExtra("info");
                addressId = addrsListBean.getSupplierAddressId();
                tvDeliveryAddr.setText(addrsListBean.getDetailAddress());
                tvDeliveryAddrTel.setText(addrsListBean.getPhone());
                tvDeliveryName.setText(addrsListBean.getName());
                llyDeliveryConsigneeInfo.setVisibility(View.VISIBLE);
                rlyDeliveryGotoSelectAddr.setVisibility(View.GONE);
            }

        }
    }

    @Override
    protected int getLayoutId() {
        // The layout whose view ids the bound fields and click handlers refer to.
        return R.layout.activity_delivery;
    }
}
