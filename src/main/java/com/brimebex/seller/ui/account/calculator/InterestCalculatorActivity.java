/*
 * Computes simple interest and the principal-plus-interest total from a principal, an annual rate
 * in percent and a number of days on a 360-day year. The calculate button checks that the
 * principal, days and rate fields are filled, in that order, then parses all three and writes both
 * result labels. The clear button empties the inputs and puts the labels back to their empty-value
 * texts.
 */
package com.brimebex.seller.ui.account.calculator;

import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brimebex.seller.R;
import com.brimebex.seller.common.base.BaseActivity;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;

import java.math.BigDecimal;

public class InterestCalculatorActivity extends BaseActivity {
    @BindView(R.id.ed_amount)
    EditText editAmount;
    @BindView(R.id.ed_rate)
    EditText editRate;
    @BindView(R.id.ed_day)
    EditText editDay;
    @BindView(R.id.tv_totalamount)
    TextView tvTotalAmount;
    @BindView(R.id.tv_interest)
    TextView tvInterest;
    @BindView(R.id.btn_calculation)
    AppCompatButton btnCalculation;


    @Override
    protected BaseApiRequest getToolbarProvider() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_interest_calculator;
    }

    @Override
    protected void setupTitle() {
        setTitleText("利息计算");
    }

    @OnClick({R.id.btn_calculation, R.id.btn_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_calculation:
                calculateInterest();
                break;
            case R.id.btn_clear:
                editAmount.setText(null);
                editRate.setText(null);
                editDay.setText(null);
                // The labels are reset to their template text, not emptied, so the captions stay
                // visible.
                tvInterest.setText("利息: 元");
                tvTotalAmount.setText("本息合计: 元");
                break;
        }
    }

    /**
     * Input is not trimmed here, but Double.parseDouble ignores surrounding whitespace itself, so
     * " 5 " still parses.
     */
    private void calculateInterest() {
        if (editAmount.getText().toString().isEmpty()) {
            showMessage("请输入本金!");
            return;
        }
        if (editDay.getText().toString().isEmpty()) {
            showMessage("请输入存期!");
            return;
        }
        if (editRate.getText().toString().isEmpty()) {
            showMessage("请输入利率!");
            return;
        }

        double amount;
        double rate;
        double day;
        try {
            amount = Double.parseDouble(editAmount.getText().toString());
            rate = Double.parseDouble(editRate.getText().toString());
            day = Double.parseDouble(editDay.getText().toString());
        } catch (NumberFormatException e) {
            showMessage("请输入有效数字!");
            return;
        }
        // Annual rate in percent, on a 360-day year
        double interest = BigDecimal.valueOf(rate * 0.01 / 360 * day * amount)
                .setScale(2, BigDecimal.ROUND_HALF_UP)
                .doubleValue();
        // For example, an amount of 10000, a rate of 3.6 and 30 days give about 30, rounded
        // half-up to two decimals. Because the rounded value goes back to a double, it prints as
        // "30.0", not "30.00".
        tvInterest.setText(String.format("利息:%s 元", interest));
        // The total adds the two values as BigDecimal, so it shows their decimal form without
        // double rounding noise. In the example it shows 10030.0.
        tvTotalAmount.setText(String.format("本息合计:%s 元",
                BigDecimal.valueOf(amount).add(BigDecimal.valueOf(interest))));

    }
}
