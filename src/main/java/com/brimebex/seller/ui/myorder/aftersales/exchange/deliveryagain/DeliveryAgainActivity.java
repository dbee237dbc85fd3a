/*
 * Runs a screen for resubmitting delivery of an order's services, chaining loads through the
 * presenter: an address load first, then order detail with express companies, after which all
 * products show as checked. initViews starts the chain with loadAddress. showAddressDetail or
 * showAddressError then requests the order detail, and showExpressCompanies fills the product list
 * and hides the loading view. On submit, the picked images are uploaded first, and then a
 * parameter map is built from the checked products, the express choice and the address. A success
 * result shows a timed dialog that opens the after-sales list.
 */
package com.brimebex.seller.ui.myorder.aftersales.exchange.deliveryagain;

import android.content.Intent;
import android.os.Bundle;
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
import com.brimebex.seller.util.ImageUploader;
import com.brimebex.seller.util.ImagePicker;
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
import com.brimebex.seller.ui.myorder.aftersales.AftersalesActivity;
import com.brimebex.seller.widget.listener.OnFragmentClickListener;
import com.brimebex.seller.widget.dialog.BottomListDialog;
import com.brimebex.seller.widget.dialog.ToastDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as the view for DeliveryAgainPresenter, and reaches it through the base class's presenter
 * field cast to that type. Every callback here runs after one of the presenter calls made from
 * this class.
 */
public class DeliveryAgainActivity extends BaseActivity implements DeliveryAgainView {
    @BindView(R.id.tv_delivery_hostname)
    TextView tvDeliveryHostname;
    @BindView(R.id.tv_delivery_tel)
    TextView tvDeliveryTel;
    @BindView(R.id.tv_delivery_count_pick)
    TextView tvDeliveryCountPick;
    @BindView(R.id.cb_delivery_pickall)
    CheckBox cbDeliveryPickall;
    @BindView(R.id.rlv_delivery_service_list)
    RecyclerView rlvDeliveryServiceList;
    @BindView(R.id.rbt_delivery_need_express)
    AppCompatRadioButton rbtDeliveryNeedExpress;
    @BindView(R.id.rbtn_delivery_not_need_express)
    AppCompatRadioButton rbtnDeliveryNotNeedExpress;
    @BindView(R.id.tv_delivery_no_need_express)
    TextView tvDeliveryNoNeedExpress;
    @BindView(R.id.rg_delivery_need_or_out)
    RadioGroup rgDeliveryNeedOrOut;
    @BindView(R.id.rly_delivery_select_express)
    RelativeLayout rlyDeliverySelectExpress;
    @BindView(R.id.edt_delivery_expressinfo_num)
    EditText edtDeliveryExpressinfoNum;
    @BindView(R.id.iv_delivery_clear_express_input)
    ImageView ivDeliveryClearExpressInput;
    @BindView(R.id.tv_delivery_express_name)
    TextView tvDeliveryExpressName;
    @BindView(R.id.lly_delivery_show_select_express)
    LinearLayout llyDeliveryShowSelectExpress;
    @BindView(R.id.rly_delivery_addr_detail)
    RelativeLayout rlyDeliveryAddrDetail;
    @BindView(R.id.rlv_delivery_piclist)
    RecyclerView rlvDeliveryPiclist;
    @BindView(R.id.iv_delivery_addpic)
    ImageView ivDeliveryAddpic;
    @BindView(R.id.tv_delivery_payinfo_num)
    TextView tvDeliveryPayinfoNum;
    @BindView(R.id.tv_delivery_payinfo_ordertime)
    TextView tvDeliveryPayinfoOrdertime;
    @BindView(R.id.tv_delivery_payinfo_paytime)
    TextView tvDeliveryPayinfoPaytime;
    @BindView(R.id.tv_delivery_submit)
    TextView tvDeliverySubmit;
    @BindView(R.id.tv_delivery_addr_tel)
    TextView tvDeliveryAddrTel;
    @BindView(R.id.tv_delivery_name)
    TextView tvDeliveryName;
    @BindView(R.id.tv_delivery_addr)
    TextView tvDeliveryAddr;
    @BindView(R.id.rly_delivery_goto_select_addr)
    LinearLayout rlyDeliveryGotoSelectAddr;
    @BindView(R.id.lly_delivery_consignee_info)
    LinearLayout llyDeliveryConsigneeInfo;

    /**
     * Read from the "orderCode" extra in initViews and passed to getOrderDetail. If the extra is
     * absent, getStringExtra returns null and replaces the empty default.
     */
    private String orderCode = "";
    private final String orderCodeKey = "orderCode";
    /**
     * The same list instance is held by serviceAdapter, so it is cleared and refilled in place
     * rather than reassigned. Each item's checked flag is the selection state that submit reads.
     */
    private List<OrderDetailBean.ProductsBean> products;
    private DeliveryServiceAdapter serviceAdapter;
    /**
     * Shared with addPicAdapter, which renders these local paths. Its size is kept against
     * maxPicCount when picking and must be non-zero before submit uploads anything.
     */
    private List<String> picPaths;
    private DeliveryAddPicAdapter addPicAdapter;
    //地址id
    private Integer addressId;
    //物流公司信息
    private ExpressCompanyBean expressCompany;
    /**
     * An empty string means no company chosen yet; otherwise it holds the value of the item picked
     * in the express dialog.
     */
    private String expressCode = "";
    //最多上传几张图片
    private final int maxPicCount = 10;
    //跳转到地址列表界面选择地址的请求码
    private final int addrRequestCode = 1002;
    private final int expressRequestCode = 1002;
    //重修单id
    private String repairCode = "";

    @Override
    protected BaseApiRequest createPresenter() {
        // The base class calls this to create the presenter that the later casts to
        // DeliveryAgainPresenter rely on.
        return newPresenter();
    }

    @Override
    public void onLoaded(BaseCommonBean t) {
        // Any result delivered here leads to the success dialog and then to leaving this screen.
        showSuccess((BaseCommonBean) t);
    }

    /**
     * Being protected and separate from createPresenter, a subclass can override it to supply
     * another DeliveryAgainPresenter.
     */
    protected DeliveryAgainPresenter newPresenter() {
        return new DeliveryAgainPresenter(this);
    }

    @Override
    protected void initViews() {
        // Order matters below: products must exist before the adapter wraps it, and the loading
        // view shown at the end stays up until showExpressCompanies or showError hides it.
        initToolbar(false);
        setToolbarTitle("重新交付服务");
        orderCode = getIntent().getStringExtra(orderCodeKey);
        repairCode = getIntent().getStringExtra("repairCode");
        products = new ArrayList<>();
        initPicList();
        serviceAdapter = new DeliveryServiceAdapter(R.layout.recyclerview_item_delivery_service, products);
        serviceAdapter.openLoadAnimation(1);
        rlvDeliveryServiceList.setAdapter(serviceAdapter);
        // Only toggles which block is visible; submitDelivery decides by reading
        // rbtDeliveryNeedExpress.isChecked directly.
        rgDeliveryNeedOrOut.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == R.id.rbt_delivery_need_express) {
                    llyDeliveryShowSelectExpress.setVisibility(View.VISIBLE);
                    tvDeliveryNoNeedExpress.setVisibility(View.GONE);
                } else if (i == R.id.rbtn_delivery_not_need_express) {
                    llyDeliveryShowSelectExpress.setVisibility(View.GONE);
                    tvDeliveryNoNeedExpress.setVisibility(View.VISIBLE);
                }
            }
        });
        serviceAdapter.setOnCItemClickListener(new SelectGroupAdapter.OnGroupCheckedListener() {
            @Override
            public void onGroupChecked(int groupPosition, boolean checked) {
                // Updates the model flag, then recounts from the list, so the "共N件" text always
                // reflects the current flags, for example 2 of 3 checked gives 共2件.
                products.get(groupPosition).setChecked(checked);
                tvDeliveryCountPick.setText("共" + getCheckedProducts().size() + "件");
            }
        });
        ivDeliveryClearExpressInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                edtDeliveryExpressinfoNum.setText("");
            }
        });

        // setAllChecked calls setChecked on this same box, but a CompoundButton fires its listener
        // only when the state changes, so this does not loop.
        cbDeliveryPickall.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                setAllChecked(checked);
                tvDeliveryCountPick.setText("共" + getCheckedProducts().size() + "件");
            }
        });
        showLoading();

        ((DeliveryAgainPresenter) presenter).loadAddress();
    }

    /**
     * Builds a horizontal strip of picked images. Delete removes the path at the tapped position
     * and redraws the whole list.
     */
    private void initPicList() {
        picPaths = new ArrayList<>();
        addPicAdapter = new DeliveryAddPicAdapter(R.layout.recyclerview_item_delivery_addpic, picPaths);
        LinearLayoutManager horizontalLinearLayout = new LinearLayoutManager(this);
        horizontalLinearLayout.setOrientation(LinearLayoutManager.HORIZONTAL);
        rlvDeliveryPiclist.setLayoutManager(horizontalLinearLayout);
        addPicAdapter.openLoadAnimation(1);
        rlvDeliveryPiclist.setAdapter(addPicAdapter);
        addPicAdapter.setOnCItemClickListener(new DeliveryAddPicAdapter.DeliveryPicDeleteListener() {
            @Override
            public void onDelete(int position) {
                picPaths.remove(position);
                addPicAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_delivery;
    }

    /**
     * Both the consignee block and the empty-address prompt open the address list. The picked
     * address comes back through onActivityResult under addrRequestCode.
     */
    @OnClick({R.id.iv_delivery_addpic, R.id.tv_delivery_submit, R.id.rly_delivery_select_express, R.id.lly_delivery_consignee_info,
            R.id.rly_delivery_goto_select_addr})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rly_delivery_select_express:
                showExpressDialog();
                break;
            case R.id.lly_delivery_consignee_info:
            case R.id.rly_delivery_goto_select_addr:
                Bundle bundle = new Bundle();
                bundle.putInt("mode", addrRequestCode);
                openActivityForResult(AddrsListActivity.class, addrRequestCode, bundle);
                break;
            case R.id.iv_delivery_addpic:
                choosePics();
                break;
            case R.id.tv_delivery_submit:
                submit();
                break;
        }
    }

    /**
     * Stops once exactly maxPicCount paths are held; otherwise it asks the picker for only the
     * remaining number, for example 3 already picked gives a limit of 7.
     */
    private void choosePics() {
        if (picPaths.size() == maxPicCount) {
            showToast("最多可上传10张图片");
            return;
        }
        ImagePicker.getInstance()
                .setMaxCount(maxPicCount - picPaths.size())
                .setPickListener(new ImagePicker.PickListener() {
                    @Override
                    public void onPicked(String path) {
                        // A single pick and a multi pick both append to the shared list, so
                        // earlier images stay in front.
                        picPaths.add(path);
                        addPicAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onPickedList(List<String> pathList) {
                        picPaths.addAll(pathList);
                        addPicAdapter.notifyDataSetChanged();
                    }
                })
                .showPickDialog(this, getSupportFragmentManager());
    }

    /**
     * Item positions in the dialog are fixed in the order EMS, SF, STO, YT, YUNDA, and the click
     * handler maps which 0 to 4 back to that same order.
     */
    private void showExpressDialog() {
        if (expressCompany == null) {
            return;
        }
        BottomListDialog.newInstance()
                .addItem(expressCompany.getMARKET_LOGISTICS_COMPANY().getEMS().getName())
                .addItem(expressCompany.getMARKET_LOGISTICS_COMPANY().getSF().getName())
                .addItem(expressCompany.getMARKET_LOGISTICS_COMPANY().getSTO().getName())
                .addItem(expressCompany.getMARKET_LOGISTICS_COMPANY().getYT().getName())
                .addItem(expressCompany.getMARKET_LOGISTICS_COMPANY().getYUNDA().getName())
                .setItemClickListener(new OnFragmentClickListener() {
                    @Override
                    public void onFragmentButtonClicked(DialogFragment fragment, int which) {
                        // The display name goes to the label while the company's value is kept in
                        // expressCode, which is what submit sends.
                        switch (which) {
                            case 0:
                                tvDeliveryExpressName.setText(expressCompany.getMARKET_LOGISTICS_COMPANY().getEMS().getName());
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
                        // The dialog is dismissed for every position, including any outside 0 to
                        // 4, which leave expressCode unchanged.
                        fragment.dismiss();
                    }
                })
                .show(getSupportFragmentManager());
    }

    /**
     * At least one image is required before anything else is checked. Express, product and address
     * checks run only after the upload succeeds, inside submitDelivery.
     */
    private void submit() {
        if (picPaths.size() > 0) {
            showLoading();
            ((DeliveryAgainPresenter) presenter).requestListAlt(picPaths, new ImageUploader.UploadCallback() {
                @Override
                public void onSuccess(List<UpLoadResultBean> mUploadFiles) {
                    submitDelivery(mUploadFiles);
                }

                @Override
                public void onError(String errorMsg) {
                    // The upload error is only shown as a toast; no submission is attempted.
                    showToast(errorMsg);
                }
            });
        } else {
            showToast("请添加一个或以上的图片附件");
        }
    }

    /**
     * Checks run in this order: express number, express company, checked products, address. The
     * first failure shows its prompt and returns without a request. For example, a number typed as
     * spaces trims to "" and stops here.
     */
    private void submitDelivery(List<UpLoadResultBean> uploadResultBeans) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("repairCode", repairCode);
        // With express required, logisticsRequire is 1 together with company and number; otherwise
        // only logisticsRequire 0 is sent.
        if (rbtDeliveryNeedExpress.isChecked()) {
            params.put("logisticsRequire", 1);//是否需要物流
            String expressNo = edtDeliveryExpressinfoNum.getText().toString().trim();
            if (expressNo.equals("")) {
                showToast("请输入快递单号");
                return;
            }
            if (expressCode.equals("")) {
                showToast("请选择快递公司");
                return;
            }
            params.put("logisticsCompany", expressCode);//物流公司
            params.put("logisticsNo", expressNo);//物流单号
        } else {
            params.put("logisticsRequire", 0);//是否需要物流
        }

        // Each checked product's code goes into "products", and each carries all uploaded
        // attachments.
        List<OrderDetailBean.ProductsBean> selectedProducts = getCheckedProducts();
        // Each entry shares the same upload result list rather than a per-product subset.
        if (selectedProducts.size() > 0) {
            List<SubmitProductDeliveryBean> checks = new ArrayList<>();
            for (OrderDetailBean.ProductsBean selectedProduct : selectedProducts) {
                SubmitProductDeliveryBean submitProductDeliveryBean = new SubmitProductDeliveryBean();
                submitProductDeliveryBean.setProductCode(selectedProduct.getProductCode());
                if (uploadResultBeans.size() > 0) {
                    submitProductDeliveryBean.setAttachments(uploadResultBeans);
                }
                checks.add(submitProductDeliveryBean);
            }
            params.put("products", checks);
            // The address is checked only after the product list is built, so an empty selection
            // reports missing services before a missing address.
            if (addressId == null) {
                showToast("请选择交付地址");
                return;
            }
            params.put("addressId", addressId);
            ((DeliveryAgainPresenter) presenter).submitDelivery(params);
        } else {
            showToast("请选择一个或以上服务");
        }
    }

    private void setAllChecked(boolean checked) {
        // Setting the box keeps it in step when this is called from showExpressCompanies rather
        // than from a tap.
        cbDeliveryPickall.setChecked(checked);
        for (int i = 0; i < products.size(); i++) {
            products.get(i).setChecked(checked);
        }
        // One full refresh after all flags change, instead of a refresh per item.
        serviceAdapter.notifyDataSetChanged();
    }

    /**
     * Returns a new list each call, in the order of products, so callers can count or iterate it
     * without touching the shared list.
     */
    private List<OrderDetailBean.ProductsBean> getCheckedProducts() {
        List<OrderDetailBean.ProductsBean> selectedProducts = new ArrayList<>();
        for (OrderDetailBean.ProductsBean products : products) {
            if (products.isChecked()) {
                selectedProducts.add(products);
            }
        }
        return selectedProducts;
    }

    private void showOrderInfo(OrderDetailBean orderDetailBean) {
        tvDeliveryPayinfoNum.setText("订单号：" + orderDetailBean.getOrderInfo().getOrderCode());
        tvDeliveryPayinfoOrdertime.setText("下单时间：" + orderDetailBean.getOrderInfo().getCreateDate());
        // With no pay date the line is hidden rather than showing the label with "null".
        if (orderDetailBean.getOrderInfo().getPayDate() == null) {
            tvDeliveryPayinfoPaytime.setVisibility(View.GONE);
        } else {
            tvDeliveryPayinfoPaytime.setVisibility(View.VISIBLE);
            tvDeliveryPayinfoPaytime.setText("付款时间：" + orderDetailBean.getOrderInfo().getPayDate());
        }
    }

    /**
     * Final step of the load chain. It sets the contact name and phone and the order info. It then
     * refills products in place and checks every item.
     */
    @Override
    public void showExpressCompanies(OrderDetailBean orderDetailBean, ExpressCompanyBean expressCompanyBean) {
        this.expressCompany = expressCompanyBean;
        tvDeliveryHostname.setText(orderDetailBean.getOrderInfo().getContractName());
        tvDeliveryTel.setText(orderDetailBean.getOrderInfo().getContractPhone());
        showOrderInfo(orderDetailBean);
        //这部分是展示服务项目列表并且勾选好
        products.clear();
        products.addAll(orderDetailBean.getProducts());
        serviceAdapter.notifyDataSetChanged();
        // If the box was not checked yet, its listener also fires and updates the count text; if
        // it was already checked, only the flags and adapter change.
        setAllChecked(true);
        hideLoading();
    }

    @Override
    public void showError(String error) {
        showToast(error);
        // Ends the loading view started in initViews when a load in the chain fails.
        hideLoading();
    }

    @Override
    public void showAddressDetail(AddrDetailBean addrDetailBean) {
        ((DeliveryAgainPresenter) presenter).getOrderDetail(orderCode);
        // A missing or empty name counts as no usable address. The select prompt shows instead and
        // addressId stays as it was, null on first load.
        if (addrDetailBean.getName() == null || addrDetailBean.getName().equals("")) {
            llyDeliveryConsigneeInfo.setVisibility(View.GONE);
            rlyDeliveryGotoSelectAddr.setVisibility(View.VISIBLE);
        } else {
            llyDeliveryConsigneeInfo.setVisibility(View.VISIBLE);
            rlyDeliveryGotoSelectAddr.setVisibility(View.GONE);
            // Keeps the default address id so that submit can send it without the user opening the
            // address list.
            addressId = addrDetailBean.getSupplierAddressId();
            tvDeliveryAddr.setText(addrDetailBean.getDetailAddress());
            tvDeliveryAddrTel.setText(addrDetailBean.getPhone());
            tvDeliveryName.setText(addrDetailBean.getName());
        }
    }

    @Override
    public void showAddressError(String error) {
        showToast(error);
        // On an address error the prompt is shown and the order detail request is still started
        // from here.
        ((DeliveryAgainPresenter) presenter).getOrderDetail(orderCode);
        // Shows the select prompt so an address can still be chosen from the list.
        llyDeliveryConsigneeInfo.setVisibility(View.GONE);
        rlyDeliveryGotoSelectAddr.setVisibility(View.VISIBLE);
    }

    public void showSuccess(final BaseCommonBean response) {
        // Hides the loading view started in submit before the timed dialog appears.
        hideLoading();
        showToastDialog("重新服务成功!", new ToastDialog.ToastTimeoutListener() {
            @Override
            public void onTimeout() {
                // Opens the after-sales list once the success dialog times out, in place of this
                // screen.
                openActivity(AftersalesActivity.class);
                finish();
            }
        });
    }

    @Override
    public void onFail(String msg) {
        // Hides the loading view so a failed submission can be retried from the same screen.
        hideLoading();
        showToast(msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed result from the address list leaves the current address and id
        // untouched.
        if (resultCode != RESULT_OK) {
            return;
        }
        // Only the address list result is handled. The picked item arrives as the "info"
        // parcelable and replaces both the shown address and addressId.
        if (requestCode == addrRequestCode) {
            if (data != null) {
                AddrsListBean.SupplierAddressListBean addrBean = data.getParcelableExtra("info");
                addressId = addrBean.getSupplierAddressId();
                tvDeliveryAddr.setText(addrBean.getDetailAddress());
                tvDeliveryAddrTel.setText(addrBean.getPhone());
                tvDeliveryName.setText(addrBean.getName());
                // Shows the consignee block and hides the prompt, the same switch
                // showAddressDetail makes for a named default address.
                llyDeliveryConsigneeInfo.setVisibility(View.VISIBLE);
                rlyDeliveryGotoSelectAddr.setVisibility(View.GONE);
            }
        }
    }
}
