/*
 * Implements a personal income tax calculator screen with twelve income categories. Picking a
 * category from the picker stores its index, clears all inputs and results, and shows only the
 * input and result rows that category uses. Pressing calculate sends the same index through a
 * second switch to that category's formula. Each formula reads the visible EditText, checks it,
 * and computes the taxable amount, rate, quick deduction, tax and take-home in doubles. The values
 * are written to the result TextViews as yuan strings rounded by formatMoney. The two switches and
 * the income_type string array must keep the same index order.
 */
package com.brimebex.seller.ui.account.calculator;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brimebex.seller.R;
import com.brimebex.seller.common.base.BaseActivity;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.widget.view.datepicker.BigDataPicker;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Overrides three BaseActivity methods to supply the layout, the setup and a null presenter. All
 * other state lives in the bound views, the two picker indexes and the two label lists.
 */
public class PIXCalculatorActivity extends BaseActivity {

    @BindView(R.id.ed_pay_before_fee)
    EditText edPayBeforeFee;       //税前收入
    /**
     * Read only by calculateWithAfterFee (category 1) as the take-home amount to work back from.
     */
    @BindView(R.id.ed_pay_after_fee)
    EditText edPayAfterFee;
    /**
     * Shared by categories 0 and 1; both formulas refuse to run when it is empty or the literal
     * "0".
     */
    @BindView(R.id.ed_insurance_fee)
    EditText edInsuranceFee;       //各项社会保险费
    /**
     * Visible only for category 5; a click opens the month picker whose choice sets monthIndex.
     */
    @BindView(R.id.btn_business_hour)
    RelativeLayout btnBusinessHour;//经营时间
    /**
     * The single income input shared by categories 3 through 11, so it holds a different meaning
     * per category.
     */
    @BindView(R.id.ed_income)
    EditText edIncome;
    @BindView(R.id.ly_pix_reduce_fee)
    LinearLayout lyPixReduceFee;   //减免金额
    @BindView(R.id.ly_pix_income)
    LinearLayout lyPixIncome;      //税后收入
    @BindView(R.id.ly_pix_income_before)
    LinearLayout lyPixIncomeBefore;//(原)税前收入
    @BindView(R.id.ly_pix_income_after)
    LinearLayout lyPixIncomeAfter; //税后收入
    /**
     * Made visible only for categories 0 and 1.
     */
    @BindView(R.id.ly_pay)
    LinearLayout lyPay;
    /**
     * Read only by calculateYearEndAwards (category 2).
     */
    @BindView(R.id.ed_yearend_awards)
    EditText edYearEndAwards;      //年终奖
    @BindView(R.id.ly_pix_should_pay)
    LinearLayout lyPixShouldPay;   //应纳税所得额区
    @BindView(R.id.ly_pix_show_pay_rate)
    LinearLayout lyPixShouldPayRate; //税率区
    @BindView(R.id.ly_pix_deduct_fee)
    LinearLayout lyPixDeductFee;   //速算扣除数区
    @BindView(R.id.ly_pix_pay)
    LinearLayout lyPixPay;         //缴税
    @BindView(R.id.ly_pix_income_for_month)
    LinearLayout lyPixIncomeForMonth; //月均收入

    /**
     * A click opens the category picker.
     */
    @BindView(R.id.btn_income_type)
    RelativeLayout btnIncomeType;
    /**
     * Shows the chosen category label. Its colour is changed on each pick.
     */
    @BindView(R.id.tv_income_type)
    TextView tvIncomeType;

    @BindView(R.id.rl_yearend_awards)
    RelativeLayout rlYearEndAwards;    //年终奖
    @BindView(R.id.rl_income)
    RelativeLayout rlIncome;           //收入
    @BindView(R.id.rl_pay_before_fee)
    RelativeLayout rlPayBeforeFee;     //纳税前
    @BindView(R.id.rl_pay_after_fee)
    RelativeLayout rlRayAfterFee;      //纳税后


    @BindView(R.id.tv_business_hour)
    TextView tvBusinessHour;

    /**
     * Holds the deduction amount for categories 3, 6, 7 and 8, whose formulas first subtract 800
     * or 20% of income.
     */
    @BindView(R.id.tv_pix_reduce_fee)
    TextView tvPixReduceFee;
    @BindView(R.id.tv_pix_should_pay)
    TextView tvPixShouldPay;       //应纳税所得额
    @BindView(R.id.tv_pix_income_for_month)
    TextView tvPixIncomeForMonth;  //月均收入
    @BindView(R.id.tv_pix_show_pay_rate)
    TextView tvPixShouldPayRate;   //税率
    @BindView(R.id.tv_pix_deduct_fee)
    TextView tvPixDeductFee;       //速算扣除数
    @BindView(R.id.tv_pix_pay)
    TextView tvPixPay;             //缴税
    @BindView(R.id.tv_pix_income)
    TextView tvPixIncome;
    @BindView(R.id.tv_pix_income_before)
    TextView tvPixIncomeBefore;
    @BindView(R.id.tv_pix_income_after)
    TextView tvPixIncomeAfter;

    /**
     * -1 means no category has been picked; both calculate and showFieldsForIncomeType return
     * early on it. Positions 0 to 11 have a branch in both switches, and any other position falls
     * to default and does nothing.
     */
    private int incomeTypeIndex = -1;
    /**
     * -1 until a month is picked. Position p counts as p + 1 months of deduction in
     * calculateMonthlyBusinessIncome. Neither clearInputs nor a category change resets it, so an
     * earlier choice carries over.
     */
    private int monthIndex = -1;


    /**
     * A new picker instance is stored here each time a picker is opened.
     */
    private BigDataPicker incomeTypePicker;
    private BigDataPicker  monthPicker;

    /**
     * Filled once in initView from string arrays. Each position is the index stored when that
     * entry is picked.
     */
    private ArrayList<String> incomeTypes = new ArrayList<>();
    private ArrayList<String> months = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_pixcalculator;
    }

    @Override
    protected void initView() {
        setTitleText("个人所得税");
        // The order of the income_type array fixes which switch branch each label reaches.
        String[] incomeType = getResources().getStringArray(R.array.income_type);
        incomeTypes.addAll(Arrays.asList(incomeType));
        String[] monthStr = getResources().getStringArray(R.array.month);
        months.addAll(Arrays.asList(monthStr));

    }

    /**
     * Clear empties inputs and results but keeps the chosen category, the month and the row
     * visibility.
     */
    @OnClick({R.id.btn_business_hour, R.id.btn_clear, R.id.btn_calculation, R.id.btn_income_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.btn_business_hour:
                showMonthPicker();
                break;
            case R.id.btn_clear:
                clearInputs();
                break;
            case R.id.btn_calculation:
                calculate();
                break;
            case R.id.btn_income_type:
                showIncomeTypePicker();
                break;
        }
    }


    /**
     * Runs only from the category picker's callback, including when the same category is picked
     * again. It first hides every row and zeroes every value, then shows only the rows for the new
     * category. No input or result from the previous category stays visible.
     */
    private void showFieldsForIncomeType() {
        hideAllResultFields();
        clearInputs();
        // With no category, the screen is left with every switchable row hidden.
        if (incomeTypeIndex == -1) {
            return;
        }
        switch (incomeTypeIndex) {
            case 0:
                // Category 0: gross pay entry plus the full bracket breakdown and take-home in
                // tvPixIncome.
                lyPay.setVisibility(View.VISIBLE);
                 rlPayBeforeFee.setVisibility(View.VISIBLE);
                lyPixShouldPay.setVisibility(View.VISIBLE);
                lyPixShouldPayRate.setVisibility(View.VISIBLE);
                lyPixDeductFee.setVisibility(View.VISIBLE);
                lyPixPay.setVisibility(View.VISIBLE);
                lyPixIncome.setVisibility(View.VISIBLE);
                break;
            case 1:
                // Category 1: net pay entry, showing only the tax and the rebuilt pre-tax figure.
                lyPay.setVisibility(View.VISIBLE);
                rlRayAfterFee.setVisibility(View.VISIBLE);
                lyPixPay.setVisibility(View.VISIBLE);
                lyPixIncomeBefore.setVisibility(View.VISIBLE);

                break;
            case 2:
                // Category 2: bonus entry, monthly average, rate, deduction, tax and after-tax
                // amount.
                rlYearEndAwards.setVisibility(View.VISIBLE);
                lyPixIncomeForMonth.setVisibility(View.VISIBLE);
                lyPixShouldPayRate.setVisibility(View.VISIBLE);
                lyPixDeductFee.setVisibility(View.VISIBLE);
                lyPixPay.setVisibility(View.VISIBLE);
                lyPixIncomeAfter.setVisibility(View.VISIBLE);
                break;
            case 3:
                // Category 3 is the only tiered case that also shows the deduction amount row.
                rlIncome.setVisibility(View.VISIBLE);
                lyPixReduceFee.setVisibility(View.VISIBLE);
                lyPixShouldPay.setVisibility(View.VISIBLE);
                lyPixShouldPayRate.setVisibility(View.VISIBLE);
                lyPixDeductFee.setVisibility(View.VISIBLE);
                lyPixPay.setVisibility(View.VISIBLE);
                lyPixIncomeAfter.setVisibility(View.VISIBLE);
                break;
            case 4:
                rlIncome.setVisibility(View.VISIBLE);
                lyPixShouldPay.setVisibility(View.VISIBLE);
                lyPixShouldPayRate.setVisibility(View.VISIBLE);
                lyPixDeductFee.setVisibility(View.VISIBLE);
                lyPixPay.setVisibility(View.VISIBLE);
                lyPixIncomeAfter.setVisibility(View.VISIBLE);
                break;
            // Category 5 adds the month button because its formula subtracts a per-month
            // allowance.
            case 5:
                rlIncome.setVisibility(View.VISIBLE);
                btnBusinessHour.setVisibility(View.VISIBLE);
                lyPixShouldPay.setVisibility(View.VISIBLE);
                lyPixShouldPayRate.setVisibility(View.VISIBLE);
                lyPixDeductFee.setVisibility(View.VISIBLE);
                lyPixPay.setVisibility(View.VISIBLE);
                lyPixIncomeAfter.setVisibility(View.VISIBLE);
                break;
            // Categories 6 to 8 use flat rates, so the quick deduction row stays hidden.
            case 6:
            case 7:
            case 8:
                rlIncome.setVisibility(View.VISIBLE);
                lyPixReduceFee.setVisibility(View.VISIBLE);
                lyPixShouldPay.setVisibility(View.VISIBLE);
                lyPixShouldPayRate.setVisibility(View.VISIBLE);
                lyPixPay.setVisibility(View.VISIBLE);
                lyPixIncomeAfter.setVisibility(View.VISIBLE);
                break;
            // Categories 9 to 11 tax the whole income at a flat rate: no deduction amount and no
            // quick deduction rows.
            case 9:
            case 10:
            case 11:
                rlIncome.setVisibility(View.VISIBLE);
                lyPixShouldPay.setVisibility(View.VISIBLE);
                lyPixShouldPayRate.setVisibility(View.VISIBLE);
                lyPixPay.setVisibility(View.VISIBLE);
                lyPixIncomeAfter.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    private void calculate() {
        if (incomeTypeIndex == -1) {
            return;
        }
        // Double.parseDouble throws NumberFormatException for text such as "abc". This catch turns
        // it into one toast. Each formula parses its inputs before its first setText, so a failed
        // parse leaves the previous results on screen.
        try {
        switch (incomeTypeIndex) {
            case 0:
                calculateWithBeforeFee();
                break;
            case 1:
                calculateWithAfterFee();
                break;
            case 2:
                calculateYearEndAwards();
                break;
            case 3:
                calculateTieredWithReduction();
                break;
            case 4:
                calculateTieredBusinessIncome();
                break;
            case 5:
                calculateMonthlyBusinessIncome();
                break;
            case 6:
                calculateFourteenPercent();
                break;
            case 7:
                calculateTwentyPercent();
                break;
            case 8:
                calculateTwentyPercentAlt();
                break;
            case 9:
                calculateFlatTwentyPercent();
                break;
            case 10:
                calculateFlatTwentyPercentAlt();
                break;
            case 11:
                calculateFlatTwentyPercentPay();
                break;
            default:
                break;
        }
        } catch (NumberFormatException e) {
            showToast("无效的输入金额");
        }
    }

    /**
     * Taxable = gross − insurance − 5000, and the bracket is chosen on that figure. Tax = taxable
     * × rate − quick deduction, and take-home = gross − insurance − tax. Example: gross 20000 and
     * insurance 2000 give 18000 after insurance and 13000 taxable. That is the 20% bracket with
     * deduction 1410, so tax is 2600 − 1410 = 1190 and take-home is 16810.
     */
    private void calculateWithBeforeFee() {

        //纳税前
        String payBeforeStr = edPayBeforeFee.getText().toString().trim();
        // Only empty text and the exact string "0" are stopped here. Text such as "0.0" or a
        // negative number goes on to parseDouble.
        if (TextUtils.isEmpty(payBeforeStr) || payBeforeStr.equals("0")) {
            showToast("无效的收入金额");
            return;
        }
        Double payBeforeFee = Double.parseDouble(edPayBeforeFee.getText().toString().trim());

        String insuranceStr = edInsuranceFee.getText().toString().trim();
        if (TextUtils.isEmpty(insuranceStr) || insuranceStr.equals("0")) {
            showToast("无效的各项社会保险费金额");
            return;
        }
        Double insuranceFee = Double.parseDouble(edInsuranceFee.getText().toString().trim());
        Double fee = payBeforeFee - insuranceFee; //扣除社保后的收入
        // A result at or below zero takes the no-tax branch below.
        Double shouldIncomePay = fee - 5000;

        BigDecimal show;
        // Shows zero tax and the income after insurance as take-home, then returns.
        if (shouldIncomePay <= 0) {
            showToast("您无需缴纳个人所得税!");
            tvPixShouldPay.setText("0元");
            tvPixShouldPayRate.setText("0%");
            tvPixDeductFee.setText("0元");
            tvPixPay.setText("0元");
            tvPixIncome.setText(String.format("%s元", formatMoney(fee)));
            return;
        } else {
            double percent; //税率
            double deductionPay; //速算扣除数
            // Each upper bound is inclusive: exactly 3000 takes 3%, while 3000.01 takes 10%. The
            // lower-bound checks repeat what the earlier branches already excluded.
            if (shouldIncomePay <= 3000) {
                percent = 0.03;
                deductionPay = 0;
            } else if (shouldIncomePay > 3000 && shouldIncomePay <= 12000) {
                percent = 0.1;
                deductionPay = 210;
            } else if (shouldIncomePay > 12000 && shouldIncomePay <= 25000) {
                percent = 0.2;
                deductionPay = 1410;
            } else if (shouldIncomePay > 25000 && shouldIncomePay <= 35000) {
                percent = 0.25;
                deductionPay = 2660;
            } else if (shouldIncomePay > 35000 && shouldIncomePay <= 55000) {
                percent = 0.3;
                deductionPay = 4410;
            } else if (shouldIncomePay > 55000 && shouldIncomePay <= 80000) {
                percent = 0.35;
                deductionPay = 7160;
            } else { //80000以上
                percent = 0.45;
                deductionPay = 15160;
            }

            // The quick deduction lets one multiplication equal the bracket-by-bracket sum. For
            // 13000: 3000×3% + 9000×10% + 1000×20% = 90 + 900 + 200 = 1190, which is the same as
            // 13000×20% − 1410.
            double shouldPay = shouldIncomePay * percent - deductionPay;

            double userGet = payBeforeFee - insuranceFee - shouldPay;

            tvPixShouldPay.setText(String.format("%s元", formatMoney(shouldIncomePay)));
            tvPixShouldPayRate.setText((int) (percent * 100) + "%");
            // All deduction constants are whole numbers, so the int cast drops nothing.
            tvPixDeductFee.setText(String.format("%s元", (int) deductionPay));

            show = formatMoney(shouldPay);
            tvPixPay.setText(String.format("%s元", show));

            show = formatMoney(userGet);
            tvPixIncome.setText(String.format("%s元", show));
        }
    }

    /**
     * 根据税后收入反算税前收入
     */
    private void calculateWithAfterFee() {
        // Reverses the forward formula. The net amount minus 5000 is the taxable amount after tax,
        // t. If x is the taxable amount before tax, then t = x(1 − r) + d, so x = (t − d)/(1 − r).
        String payAfterStr = edPayAfterFee.getText().toString().trim();
        if (TextUtils.isEmpty(payAfterStr) || payAfterStr.equals("0")) {
            showToast("无效的收入金额");
            return;
        }
        Double payAfter = Double.parseDouble(payAfterStr);//纳税后

        String insuranceStr = edInsuranceFee.getText().toString().trim();
        if (TextUtils.isEmpty(insuranceStr) || insuranceStr.equals("0")) {
            showToast("无效的各项社会保险费金额");
            return;
        }
        Double ondInsuranceFee = Double.parseDouble(edInsuranceFee.getText().toString().trim());//社保额
        // Only the net pay is reduced by 5000 here; insurance is added back only to the final
        // pre-tax figure.
        Double fee = payAfter - 5000;//原应缴税所得额
        // At or below zero, the pre-tax figure is simply net pay plus insurance, with zero tax.
        if (fee <= 0) {
            showToast("您无需缴纳个人所得税!");
            tvPixPay.setText("0元");
            tvPixIncomeBefore.setText(String.format("%s元", formatMoney(payAfter + ondInsuranceFee)));
            return;
        }
        //计算原应缴税所得额
        Double shouldIncomePay = fee;
        //先按税后区间反推出税前应纳税所得额
        BigDecimal show;
        double percent;//税率
        double deductionPay;//速算扣除数
        // These bounds are the forward bounds minus the tax due at each one. For example, 12000 −
        // (12000×0.1 − 210) = 11010 and 25000 − (25000×0.2 − 1410) = 21410.
        if (shouldIncomePay <= 2910) {
            percent = 0.03;
            deductionPay = 0;
        } else if (shouldIncomePay > 2910 && shouldIncomePay <= 11010) {
            percent = 0.1;
            deductionPay = 210;
        } else if (shouldIncomePay > 11010 && shouldIncomePay <= 21410) {
            percent = 0.2;
            deductionPay = 1410;
        } else if (shouldIncomePay > 21410 && shouldIncomePay <= 28910) {
            percent = 0.25;
            deductionPay = 2660;
        } else if (shouldIncomePay > 28910 && shouldIncomePay <= 42910) {
            percent = 0.3;
            deductionPay = 4410;
        } else if (shouldIncomePay > 42910 && shouldIncomePay <= 59160) {
            percent = 0.35;
            deductionPay = 7160;
        } else { //59160以上
            percent = 0.45;
            deductionPay = 15160;
        }

        // Example: net 15000 and insurance 2000 give t = 10000, which is the 10% bracket with d =
        // 210. That makes x = 9790 / 0.9 = 10877.78.
        Double originAmt = ((shouldIncomePay - deductionPay) / (1.0 - percent));

        // Looks up the rate again on the rebuilt pre-tax amount using the forward table. Tax is
        // computed from that forward rate.
        if (originAmt <= 3000) {
            percent = 0.03;
            deductionPay = 0;
        } else if (originAmt > 3000 && originAmt <= 12000) {
            percent = 0.1;
            deductionPay = 210;
        } else if (originAmt > 12000 && originAmt <= 25000) {
            percent = 0.2;
            deductionPay = 1410;
        } else if (originAmt > 25000 && originAmt <= 35000) {
            percent = 0.25;
            deductionPay = 2660;
        } else if (originAmt > 35000 && originAmt <= 55000) {
            percent = 0.3;
            deductionPay = 4410;
        } else if (originAmt > 55000 && originAmt <= 80000) {
            percent = 0.35;
            deductionPay = 7160;
        } else { //80000以上
            percent = 0.45;
            deductionPay = 15160;
        }

        double shouldPay = originAmt * percent - deductionPay;
        // Continuing the example: tax = 10877.78×0.1 − 210 = 877.78, so pre-tax = 15000 + 2000 +
        // 877.78 = 17877.78. Running 17877.78 through the forward formula gives 15000 back.
        double userGet = payAfter + ondInsuranceFee + shouldPay;
        show = formatMoney(shouldPay);
        tvPixPay.setText(String.format("%s元", show));
        show = formatMoney(userGet);
        tvPixIncomeBefore.setText(String.format("%s元", show));
    }

    private void calculateYearEndAwards() {
        // Divides the bonus by 12 only to choose the rate and deduction, then applies them to the
        // whole bonus. Example: 60000 gives 5000 a month, which is 20% with deduction 555. Tax is
        // 12000 − 555 = 11445 and the after-tax amount is 48555.
        String incomeStr = edYearEndAwards.getText().toString().trim();
        if (TextUtils.isEmpty(incomeStr) || incomeStr.equals("0")) {
            showToast("无效的收入金额");
            return;
        }
        Double incomeYear = Double.parseDouble(incomeStr);

        // Reached by negative input, or by text such as "0.0" that passes the literal "0" check.
        if (incomeYear <= 0) {
            showToast("收入低于0元，无需纳税。");
            showNoTax(0);
            return;
        }

        Double incomeMonth = incomeYear / 12;
        BigDecimal show;


        double percent;//税率
        double deductionPay;//速算扣除数

        // Upper bounds are inclusive, so a monthly average of exactly 1500 takes 3%.
        if (incomeMonth <= 1500) {
            percent = 0.03;
            deductionPay = 0;
        } else if (incomeMonth > 1500 && incomeMonth <= 4500) {
            percent = 0.1;
            deductionPay = 105;
        } else if (incomeMonth > 4500 && incomeMonth <= 9000) {
            percent = 0.2;
            deductionPay = 555;
        } else if (incomeMonth > 9000 && incomeMonth <= 35000) {
            percent = 0.25;
            deductionPay = 1005;
        } else if (incomeMonth > 35000 && incomeMonth <= 55000) {
            percent = 0.3;
            deductionPay = 2755;
        } else if (incomeMonth > 55000 && incomeMonth <= 80000) {
            percent = 0.35;
            deductionPay = 5505;
        } else { //80000以上
            percent = 0.45;
            deductionPay = 13505;
        }

        double shouldPay = incomeYear * percent - deductionPay;

        double userGet = incomeYear - shouldPay;
        show = formatMoney(incomeMonth);
        tvPixIncomeForMonth.setText(String.format("%s元", show));
        tvPixShouldPayRate.setText((int) (percent * 100) + "%");
        tvPixDeductFee.setText(String.format("%s元", (int) deductionPay));

        show = formatMoney(shouldPay);
        tvPixPay.setText(String.format("%s元", show));

        show = formatMoney(userGet);
        tvPixIncomeAfter.setText(String.format("%s元", show));

    }

    private void calculateTieredWithReduction() {
        // Below 800 no tax is due and the whole income is shown as take-home. From 800 to 4000 a
        // fixed 800 is subtracted, and above 4000 20% is subtracted. Example: 5000 loses 1000,
        // leaving 4000 taxable at 20%, so tax is 800 and take-home is 4200.
        String incomeStr = edIncome.getText().toString().trim();
        if (TextUtils.isEmpty(incomeStr) || incomeStr.equals("0")) {
            showToast("无效的输入金额");
            return;
        }
        Double income = Double.parseDouble(incomeStr);
        double incomeAfterReduce;
        Double reduceFee = 800.0;
        if (income < 800) {
            showToast("收入低于800元，无需纳税。");
            showNoTax(income);
            return;
        } else {
            // The test is strict: at exactly 4000 the deduction stays 800, leaving 3200 taxable.
            if (income > 4000) {
                reduceFee = income * 0.2;
            }
            incomeAfterReduce = income - reduceFee;
        }

        BigDecimal show;

        double percent = 0.2; //税率
        double deductionPay = 0; //速算扣除数
        // Up to 20000 the defaults of 20% and no deduction apply. Example: 100000 loses 20000,
        // leaving 80000 at 40% − 7000. That gives tax 25000 and take-home 75000.
        if (incomeAfterReduce > 20000 && incomeAfterReduce <= 50000) {
            percent = 0.3;
            deductionPay = 2000;
        } else if (incomeAfterReduce > 50000) {
            percent = 0.4;
            deductionPay = 7000;
        }

        double shouldPay = incomeAfterReduce * percent - deductionPay;

        double userGet = income - shouldPay;

        show = formatMoney(reduceFee);
        tvPixReduceFee.setText(String.format("%s元", show));
        show = formatMoney(incomeAfterReduce);
        tvPixShouldPay.setText(String.format("%s元", show));
        tvPixShouldPayRate.setText((int) (percent * 100) + "%");
        tvPixDeductFee.setText(String.format("%s元", (int) deductionPay));
        show = formatMoney(shouldPay);
        tvPixPay.setText(String.format("%s元", show));
        show = formatMoney(userGet);
        tvPixIncomeAfter.setText(String.format("%s元", show));
    }

    private void calculateTieredBusinessIncome() {

        // Treats the input directly as the taxable amount, with no deduction or allowance, and
        // take-home = input − tax. Example: 40000 falls in the 20% bracket with deduction 3750, so
        // tax is 8000 − 3750 = 4250 and take-home is 35750.
        String incomeStr = edIncome.getText().toString().trim();
        if (TextUtils.isEmpty(incomeStr) || incomeStr.equals("0")) {
            showToast("无效的输入金额");
            return;
        }
        Double incomeAfterReduce = Double.parseDouble(incomeStr);
        // Negative input lands here, because only the literal "0" is stopped above.
        if (incomeAfterReduce <= 0) {
            showToast("收入低于0元，无需纳税。");
            showNoTax(0);
            return;
        }

        BigDecimal show;

        double percent; //税率
        double deductionPay = 0; //速算扣除数
        if (incomeAfterReduce <= 15000) {
            percent = 0.05;
            deductionPay = 0;
        } else if (incomeAfterReduce > 15000 && incomeAfterReduce <= 30000) {
            percent = 0.1;
            deductionPay = 750;
        } else if (incomeAfterReduce > 30000 && incomeAfterReduce <= 60000) {
            percent = 0.2;
            deductionPay = 3750;
        } else if (incomeAfterReduce > 60000 && incomeAfterReduce <= 100000) {
            percent = 0.3;
            deductionPay = 9750;
        } else if (incomeAfterReduce > 100000) {
            percent = 0.35;
            deductionPay = 14750;
        } else {
            percent = 0;
        }

        double shouldPay = incomeAfterReduce * percent - deductionPay;


        double userGet = incomeAfterReduce - shouldPay;

        show = formatMoney(incomeAfterReduce);
        tvPixShouldPay.setText(String.format("%s元", show));
        tvPixShouldPayRate.setText((int) (percent * 100) + "%");
        tvPixDeductFee.setText(String.format("%s元", (int) deductionPay));

        show = formatMoney(shouldPay);
        tvPixPay.setText(String.format("%s元", show));

        show = formatMoney(userGet);
        tvPixIncomeAfter.setText(String.format("%s元", show));

    }

    private void calculateMonthlyBusinessIncome() {

        // A fixed allowance is subtracted for each month of operation before the bracket lookup.
        double deduct = 3500;//每月扣除费用

        String incomeStr = edIncome.getText().toString().trim();
        if (TextUtils.isEmpty(incomeStr) || incomeStr.equals("0")) {
            showToast("无效的输入金额");
            return;
        }
        Double income = Double.parseDouble(incomeStr);
        if (income <= 0) {
            showToast("收入低于0元，无需纳税。");
            showNoTax(0);
            return;
        }
        // The income is checked before the month, so the month toast shows only once a usable
        // income has been entered.
        if (monthIndex == -1) {
            showToast("请选择经营时间(月)");
            return;
        }
        // Example: income 60000 with monthIndex 5 (6 months) leaves 60000 − 6×3500 = 39000. That
        // is 20% with deduction 3750, so tax is 4050 and take-home is 55950.
        double incomeAfterReduce = income - (monthIndex + 1) * deduct;

        BigDecimal show;
        // When the allowance covers the whole income, every tax row shows zero and the full income
        // is take-home.
        if (incomeAfterReduce <= 0) {
            tvPixShouldPay.setText(String.format("%s元", 0));
            // "%d%%" renders as "0%", matching the text clearTaxRows writes.
            tvPixShouldPayRate.setText(String.format("%d%%", 0));
            tvPixDeductFee.setText(String.format("%s元", 0));
            tvPixPay.setText(String.format("%s元", 0));
            show = formatMoney(income);
            tvPixIncomeAfter.setText(String.format("%s元", show));
            return;
        }
        double percent; //税率
        double deductionPay = 0; //速算扣除数
        if (incomeAfterReduce <= 15000) {
            percent = 0.05;
            deductionPay = 0;
        } else if (incomeAfterReduce > 15000 && incomeAfterReduce <= 30000) {
            percent = 0.1;
            deductionPay = 750;
        } else if (incomeAfterReduce > 30000 && incomeAfterReduce <= 60000) {
            percent = 0.2;
            deductionPay = 3750;
        } else if (incomeAfterReduce > 60000 && incomeAfterReduce <= 100000) {
            percent = 0.3;
            deductionPay = 9750;
        } else if (incomeAfterReduce > 100000) {
            percent = 0.35;
            deductionPay = 14750;
        } else {
            percent = 0;
        }

        double shouldPay = incomeAfterReduce * percent - deductionPay;


        double userGet = income - shouldPay;

        show = formatMoney(incomeAfterReduce);
        tvPixShouldPay.setText(String.format("%s元", show));
        tvPixShouldPayRate.setText((int) (percent * 100) + "%");
        tvPixDeductFee.setText(String.format("%s元", (int) deductionPay));

        show = formatMoney(shouldPay);
        tvPixPay.setText(String.format("%s元", show));

        show = formatMoney(userGet);
        tvPixIncomeAfter.setText(String.format("%s元", show));


    }

    private void calculateFourteenPercent() {
        // Uses the same 800 / 20% deduction and the same under-800 exit as
        // calculateTieredWithReduction, then a flat 14%. Example: 5000 leaves 4000 taxable, so tax
        // is 560 and take-home is 4440.
        String incomeStr = edIncome.getText().toString().trim();
        if (TextUtils.isEmpty(incomeStr) || incomeStr.equals("0")) {
            showToast("无效的输入金额");
            return;
        }
        Double income = Double.parseDouble(incomeStr);
        double incomeAfterReduce;
        Double reduceFee = 800.0;
        if (income < 800) {
            showToast("收入低于800元，无需纳税。");
            showNoTax(income);
            return;
        } else {
            if (income > 4000) {
                reduceFee = income * 0.2;
            }
            incomeAfterReduce = income - reduceFee;
        }
        BigDecimal show;
        // No quick deduction applies, so tvPixDeductFee keeps the "0元" set when the category was
        // chosen.
        double shouldPay = incomeAfterReduce * 0.14;

        double userGet = income - shouldPay;

        show = formatMoney(reduceFee);
        tvPixReduceFee.setText(String.format("%s元", show));
        show = formatMoney(incomeAfterReduce);
        tvPixShouldPay.setText(String.format("%s元", show));
        tvPixShouldPayRate.setText("14%");
        show = formatMoney(shouldPay);
        tvPixPay.setText(String.format("%s元", show));

        show = formatMoney(userGet);
        tvPixIncomeAfter.setText(String.format("%s元", show));
    }

    private void calculateTwentyPercent() {

        // Same deduction rules, taxed at a flat 20%. Example: 3000 loses 800, leaving 2200
        // taxable, so tax is 440 and take-home is 2560.
        String incomeStr = edIncome.getText().toString().trim();
        if (TextUtils.isEmpty(incomeStr) || incomeStr.equals("0")) {
            showToast("无效的输入金额");
            return;
        }
        Double income = Double.parseDouble(incomeStr);
        double incomeAfterReduce;
        Double reduceFee = 800.0;
        if (income < 800) {
            showToast("收入低于800元，无需纳税。");
            showNoTax(income);
            return;
        } else {
            if (income > 4000) {
                reduceFee = income * 0.2;
            }
            incomeAfterReduce = income - reduceFee;
        }
        BigDecimal show;
        double shouldPay = incomeAfterReduce * 0.2;
        double userGet = income - shouldPay;

        show = formatMoney(reduceFee);
        tvPixReduceFee.setText(String.format("%s元", show));
        show = formatMoney(incomeAfterReduce);
        tvPixShouldPay.setText(String.format("%s元", show));
        tvPixShouldPayRate.setText("20%");
        show = formatMoney(shouldPay);
        tvPixPay.setText(String.format("%s元", show));

        show = formatMoney(userGet);
        tvPixIncomeAfter.setText(String.format("%s元", show));
    }

    private void calculateTwentyPercentAlt() {
        // Same computation and output as calculateTwentyPercent; it is reached from category 8.
        String incomeStr = edIncome.getText().toString().trim();
        if (TextUtils.isEmpty(incomeStr) || incomeStr.equals("0")) {
            showToast("无效的输入金额");
            return;
        }
        Double income = Double.parseDouble(incomeStr);
        double incomeAfterReduce;
        Double reduceFee = 800.0;
        if (income < 800) {
            showToast("收入低于800元，无需纳税。");
            showNoTax(income);
            return;
        } else {
            if (income > 4000) {
                reduceFee = income * 0.2;
            }
            incomeAfterReduce = income - reduceFee;
        }
        BigDecimal show;
        double shouldPay = incomeAfterReduce * 0.2;
        double userGet = income - shouldPay;

        show = formatMoney(reduceFee);
        tvPixReduceFee.setText(String.format("%s元", show));
        show = formatMoney(incomeAfterReduce);
        tvPixShouldPay.setText(String.format("%s元", show));
        tvPixShouldPayRate.setText("20%");
        show = formatMoney(shouldPay);
        tvPixPay.setText(String.format("%s元", show));

        show = formatMoney(userGet);
        tvPixIncomeAfter.setText(String.format("%s元", show));
    }

    private void calculateFlatTwentyPercent() {
        // No deduction and no 800 floor: the whole income is taxed at 20%. Example: 1000 gives tax
        // 200 and take-home 800.
        String incomeStr = edIncome.getText().toString().trim();
        if (TextUtils.isEmpty(incomeStr) || incomeStr.equals("0")) {
            showToast("无效的输入金额");
            return;
        }
        Double income = Double.parseDouble(incomeStr);
        BigDecimal show;
        double shouldPay = income * 0.2;
        double userGet = income - shouldPay;

        show = formatMoney(income);
        tvPixShouldPay.setText(String.format("%s元", show));
        tvPixShouldPayRate.setText("20%");
        show = formatMoney(shouldPay);
        tvPixPay.setText(String.format("%s元", show));

        show = formatMoney(userGet);
        tvPixIncomeAfter.setText(String.format("%s元", show));
    }

    private void calculateFlatTwentyPercentAlt() {
        // Same computation as calculateFlatTwentyPercent; it is reached from category 10.
        String incomeStr = edIncome.getText().toString().trim();
        if (TextUtils.isEmpty(incomeStr) || incomeStr.equals("0")) {
            showToast("无效的输入金额");
            return;
        }
        Double income = Double.parseDouble(incomeStr);
        BigDecimal show;
        double shouldPay = income * 0.2;
        double userGet = income - shouldPay;

        show = formatMoney(income);
        tvPixShouldPay.setText(String.format("%s元", show));
        tvPixShouldPayRate.setText("20%");
        show = formatMoney(shouldPay);
        tvPixPay.setText(String.format("%s元", show));

        show = formatMoney(userGet);
        tvPixIncomeAfter.setText(String.format("%s元", show));
    }

    private void calculateFlatTwentyPercentPay() {
        // Same computation as calculateFlatTwentyPercent; it is reached from category 11.
        String incomeStr = edIncome.getText().toString().trim();
        if (TextUtils.isEmpty(incomeStr) || incomeStr.equals("0")) {
            showToast("无效的输入金额");
            return;
        }
        Double income = Double.parseDouble(incomeStr);
        BigDecimal show;
        double shouldPay = income * 0.2;
        double userGet = income - shouldPay;

        show = formatMoney(income);
        tvPixShouldPay.setText(String.format("%s元", show));
        tvPixShouldPayRate.setText("20%");
        show = formatMoney(shouldPay);
        tvPixPay.setText(String.format("%s元", show));

        show = formatMoney(userGet);
        tvPixIncomeAfter.setText(String.format("%s元", show));
    }


    /** Income on which no tax is due: every tax row shows zero and all of it is taken home. */
    private void showNoTax(double takeHome) {
        // Zeroes the intermediate rows first, so figures from an earlier calculation do not stay
        // next to the no-tax result. tvPixIncome and tvPixIncomeBefore are left unchanged.
        clearTaxRows();
        tvPixIncomeAfter.setText(String.format("%s元", formatMoney(takeHome)));
    }

    /**
     * Rounds the double's decimal form HALF_UP to cents, so 0.125 gives 0.13 and 1.005 gives
     * 1.01.
     */
    private static BigDecimal formatMoney(double money) {
        // BigDecimal.valueOf goes through Double.toString. NaN or infinity therefore throws
        // NumberFormatException, which calculate's catch reports as an invalid amount. Negative
        // halves round away from zero, so −0.125 gives −0.13.
        return BigDecimal.valueOf(money).setScale(2, RoundingMode.HALF_UP);
    }


    /**
     * Called by the clear button and by every category change. It does not touch incomeTypeIndex,
     * monthIndex, the month label or row visibility.
     */
    private void clearInputs() {
        edPayBeforeFee.setText(null);
        edPayAfterFee.setText(null);
        edInsuranceFee.setText(null);
        edYearEndAwards.setText(null);
        edIncome.setText(null);

        clearTaxRows();
        tvPixIncome.setText("0元");
        tvPixIncomeBefore.setText("0元");
        tvPixIncomeAfter.setText("0元");
    }

    /**
     * Resets only the intermediate rows and leaves the three income totals alone. That lets
     * showNoTax set one total without the others being overwritten.
     */
    private void clearTaxRows() {
        tvPixReduceFee.setText("0元");
        tvPixShouldPay.setText("0元");
        tvPixIncomeForMonth.setText("0元");
        tvPixShouldPayRate.setText("0%");
        tvPixDeductFee.setText("0元");
        tvPixPay.setText("0元");
    }

    /**
     * Hides every row that any case in showFieldsForIncomeType can show, including the input rows
     * and the month button. A category switch therefore starts from a blank screen.
     */
    private void hideAllResultFields() {
        lyPixReduceFee.setVisibility(View.GONE);
        lyPay.setVisibility(View.GONE);
        lyPixIncome.setVisibility(View.GONE);


        rlPayBeforeFee.setVisibility(View.GONE);     //纳税前
        rlRayAfterFee.setVisibility(View.GONE);      //纳税后
        rlIncome.setVisibility(View.GONE);           //收入

        btnBusinessHour.setVisibility(View.GONE);
        lyPixShouldPay.setVisibility(View.GONE);
        lyPixShouldPayRate.setVisibility(View.GONE);
        lyPixDeductFee.setVisibility(View.GONE);
        lyPixPay.setVisibility(View.GONE);

        lyPixIncomeBefore.setVisibility(View.GONE);
        lyPixIncomeAfter.setVisibility(View.GONE);

        rlYearEndAwards.setVisibility(View.GONE);
        lyPixIncomeForMonth.setVisibility(View.GONE);

    }

    @Override
    protected BaseApiRequest createPresenter() {
        // With a null presenter, every calculation on this screen runs locally in this activity.
        return null;
    }

    /**
     * Opens a new picker at the last chosen position, or at 0 when nothing has been chosen yet.
     */
    private void showIncomeTypePicker() {
        if (incomeTypeIndex == -1) {
            incomeTypePicker = new BigDataPicker().newInstance(incomeTypes, 0);
        } else {
            incomeTypePicker = new BigDataPicker().newInstance(incomeTypes, incomeTypeIndex);
        }
        incomeTypePicker.show(getFragmentManager(), "cityDialog");
        incomeTypePicker.setOnPickedListener(new BigDataPicker.OnPickedListener() {

            @Override
            public void onPicked(int position) {
                // The new index takes effect immediately: showFieldsForIncomeType below clears all
                // inputs and results.
                incomeTypeIndex = position;
                tvIncomeType.setText(incomeTypes.get(position));
                tvIncomeType.setTextColor(getResources().getColor(R.color.text_color_333333));
                showFieldsForIncomeType();
            }
        });
    }

    private void showMonthPicker() {
        // Opens at the last chosen month, or at position 0 when none has been chosen.
        if (monthIndex == -1) {
            monthPicker = new BigDataPicker().newInstance(months, 0);
        } else {
            monthPicker = new BigDataPicker().newInstance(months, monthIndex);
        }
        monthPicker.show(getFragmentManager(), "monthDialog");
        monthPicker.setOnPickedListener(new BigDataPicker.OnPickedListener() {

            @Override
            public void onPicked(int position) {
                // Results are not recomputed here; the new month count applies on the next press
                // of calculate.
                monthIndex = position;
                tvBusinessHour.setText(months.get(position));
                tvBusinessHour.setTextColor(getResources().getColor(R.color.text_color_333333));
            }
        });
    }

}
