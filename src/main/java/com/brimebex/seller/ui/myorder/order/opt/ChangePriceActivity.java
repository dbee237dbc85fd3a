/*
 * Screen that lets a seller set a new final price for one order. On start it reads the order code
 * from the launching intent and asks ChangePricePresenter for the order detail. onSuccess fills
 * the views, stores the product price in originalPrice and pre-fills the edit box with that price.
 * While the user types, a TextWatcher shows the difference from originalPrice. The submit click
 * validates the number before sending it through the presenter, whose results come back through
 * ChangePriceView: onSuccess/onFailure for the detail load and onLoaded/onFail for the price
 * change.
 */
package com.brimebex.seller.ui.myorder.order.opt;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brimebex.seller.R;
import com.brimebex.seller.common.base.BaseActivity;
import com.brimebex.seller.model.BaseCommonBean;
import com.brimebex.seller.model.OrderDetailBean;
import com.brimebex.seller.ui.adapter.OrderDetailServiceAdapter;
import com.brimebex.seller.ui.myorder.aftersales.exchange.ExchangeDetailActivity;
import com.brimebex.seller.ui.myorder.aftersales.refund.RefundDetailActivity;
import com.brimebex.seller.util.DecimalMath;
import com.brimebex.seller.util.StringValidator;

import java.util.ArrayList;
import java.util.List;

public class ChangePriceActivity extends BaseActivity implements ChangePriceView {


    @BindView(R.id.tv_change_pirce_consignee_name)
    TextView tvChangePirceConsigneeName;
    @BindView(R.id.tv_change_pirce_consignee_tel)
    TextView tvChangePirceConsigneeTel;
    @BindView(R.id.tv_change_pirce_consignee_addr)
    TextView tvChangePirceConsigneeAddr;
    @BindView(R.id.lly_change_price_consigneeinfo)
    LinearLayout llyChangePriceConsigneeinfo;
    @BindView(R.id.tv_change_price_hostname)
    TextView tvChangePriceHostname;
    @BindView(R.id.tv_change_price_tel)
    TextView tvChangePriceTel;
    @BindView(R.id.rlv_orderdetail_services)
    RecyclerView rlvOrderdetailServices;
    @BindView(R.id.tv_change_price_shopname)
    TextView tvChangePriceShopname;
    @BindView(R.id.tv_change_price_price)
    TextView tvChangePricePrice;
    @BindView(R.id.tv_change_pirce_original_price)
    TextView tvChangePirceOriginalPrice;
    @BindView(R.id.tv_change_prcie_change_detail)
    TextView tvChangePrcieChangeDetail;
    @BindView(R.id.edt_change_pirce_final_price)
    EditText edtChangePirceFinalPrice;

    private String orderCode;
    /**
     * Product price of the loaded order. It stays 0.00 until onSuccess runs, or when the order has
     * no product price, so until then the change preview and the equality check on submit compare
     * against zero.
     */
    private Double originalPrice = 0.00;
    private OrderDetailServiceAdapter serviceAdapter;
    /**
     * Backing list for the service adapter; it is cleared and refilled on each detail load.
     */
    private List<OrderDetailBean.ProductsBean> productList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_price;
    }

    @Override
    protected ChangePricePresenter createPresenter() {
        return new ChangePricePresenter(this);
    }

    @Override
    protected void initViews() {
        setToolbarTitle("修改价格");
        // The caller must pass the order code under the key orderCode. It is sent unchanged with
        // both the detail request and the price change, and it is null if the extra is absent.
        orderCode = getIntent().getStringExtra("orderCode");
        productList = new ArrayList<>();
        // Starts the detail request; the loading indicator is hidden again in onSuccess.
        showLoading();
        ((ChangePricePresenter)presenter).loadOrderDetail(orderCode);
        edtChangePirceFinalPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Preview of the change: the typed price minus originalPrice, with two decimals.
                // Example: with originalPrice 100.0, input 88.5 gives -11.50 under the reduction
                // label, and input 120 gives +20.00 under the increase label.
                if(s.length()>0){
                    try {
                        Double newPrice = Double.valueOf(s.toString().trim());
                        // A value below 0.01 leaves the previous preview text in place.
                        if(newPrice>=0.01){
                            Double changePrice = DecimalMath.subtract2(newPrice, originalPrice);
                            if(changePrice>=0){
                                tvChangePrcieChangeDetail.setText("涨幅: +"+String.format("%.2f", changePrice));
                            }else {
                                tvChangePrcieChangeDetail.setText("减价: "+ String.format("%.2f", changePrice));
                            }
                        }
                    }catch (Exception e){
                        // Unparseable input, such as a lone dot, makes Double.valueOf throw
                        // NumberFormatException. The exception is only logged, so the preview
                        // keeps its last text.
                        e.printStackTrace();
                    }
                }else {
                    // An empty box shows a zero increase.
                    tvChangePrcieChangeDetail.setText("涨幅: +0.00");
                }

            }
        });
    }

    @OnClick(R.id.btn_change_price_submit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_change_price_submit:
                try {
                    // Empty or non-numeric text makes Double.valueOf throw, which the catch below
                    // turns into a format-error toast.
                    Double price = Double.valueOf(edtChangePirceFinalPrice.getText().toString().trim());
                    // Inside the 0.01 to 10000000 range, the Double's string form used for
                    // validation and for the request stays in plain decimal notation.
                    // Double.toString switches to exponent form only below 0.001 or from 10^7 up.
                    if (price < 0.01) {
                        showToast("最终价格,不可小于0.01元");
                    } else if (price >= 10000000) {
                        showToast("最终价格,不可大于或等于10000000元");
                    } else if (!StringValidator.isPositiveDecimal(String.valueOf(price))) {
                        showToast("最多小数点后两位");
                    } else if (price.equals(originalPrice)) {
                        showToast("商品原价与最终价格不可以相同");
                    } else {
                        ((ChangePricePresenter) presenter).changePrice(orderCode, price+"");
                    }
                } catch (Exception e) {
                    showToast("最终价格格式错误!");
                }
                break;
        }
    }




    @Override
    public void onSuccess(OrderDetailBean data) {
        // Rebuilds the service list first, then fills the shop, price and contact fields.
        initServices(data);
        // A missing product price keeps the previous originalPrice, which is 0.00 on first load; a
        // non-numeric one throws from Double.valueOf.
        if (data.getOrderInfo().getProductPrice() != null) {
            originalPrice = Double.valueOf(data.getOrderInfo().getProductPrice());
        }
        tvChangePriceShopname.setText(data.getOrderInfo().getSupplierName());
        tvChangePirceOriginalPrice.setText("¥" + originalPrice);
        tvChangePricePrice.setText("¥" + data.getOrderInfo().getTotalIncome());
        tvChangePriceTel.setText(data.getOrderInfo().getContractPhone());
        tvChangePriceHostname.setText(data.getOrderInfo().getContractName());
        // The consignee block is shown only when the delivery address has a non-empty name;
        // otherwise the whole block is hidden.
        if (data.getDeliveryAddress().getName() != null && !data.getDeliveryAddress().getName().equals("")) {
            llyChangePriceConsigneeinfo.setVisibility(View.VISIBLE);
            tvChangePirceConsigneeAddr.setText(data.getDeliveryAddress().getAddressDetail());
            tvChangePirceConsigneeName.setText(data.getDeliveryAddress().getName());
            tvChangePirceConsigneeTel.setText(data.getDeliveryAddress().getPhone());
        } else {
            llyChangePriceConsigneeinfo.setVisibility(View.GONE);
        }
        // Setting the text fires the TextWatcher, so for a price of at least 0.01 the preview
        // starts at +0.00 against the just-stored originalPrice. The cursor is then placed at the
        // end of the text.
        edtChangePirceFinalPrice.setText(originalPrice + "");
        Editable etext = edtChangePirceFinalPrice.getText();
        Selection.setSelection(etext, etext.length());
        hideLoading();
    }


    /**
     * Replaces the product list and builds a new adapter on each call, passing the order's repair
     * and refund status. Whichever row is tapped, the refund callback opens the refund detail
     * screen and the repair callback opens the exchange detail screen, each with the order-level
     * code under the key code.
     */
    private void initServices(OrderDetailBean data) {
        productList.clear();
        productList.addAll(data.getProducts());
        serviceAdapter = new OrderDetailServiceAdapter(R.layout.recyclerview_order_detail_services,
                productList, data.getOrderInfo().getRepairStatus(), data.getOrderInfo().getRefundStatus());
        serviceAdapter.openLoadAnimation(1);
        rlvOrderdetailServices.setAdapter(serviceAdapter);
        serviceAdapter.setOnCItemClickListener(new OrderDetailServiceAdapter.OnServiceClickListener() {
            @Override
            public void onRefundClick(int position, String refundStatus) {
                Bundle bundle = new Bundle();
                bundle.putString("code", data.getOrderInfo().getRefundCode());
                openActivity(RefundDetailActivity.class, bundle);
            }

            @Override
            public void onRepairClick(int position,String repairStatus) {
                Bundle bundle = new Bundle();
                bundle.putString("code", data.getOrderInfo().getRepairCode());
                openActivity(ExchangeDetailActivity.class, bundle);
            }
        });
    }

    @Override
    public void onFailure(String err) {
        showToast(err);
    }

    @Override
    public void onLoaded(BaseCommonBean data) {
        // RESULT_OK tells the launching screen that the price changed before this screen finishes.
        this.setResult(RESULT_OK);
        showToastAndFinish("修改成功");
    }

    @Override
    public void onFail(String err) {
        showToast(err);
    }
}
