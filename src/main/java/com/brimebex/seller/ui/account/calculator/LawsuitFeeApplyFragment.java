/*
 * Computes a fee from a typed amount and a chosen type, in one of two modes fixed by the int
 * argument: 1002 loads the apply_suit labels and any other value loads the accept_suit labels.
 * calculate checks that a type is picked and that the amount parses. It then switches on mode and
 * type index to a fixed amount, a text range or a formula built from banded rates. cumulativeFee
 * supplies the shared progressive scale and roundToCents formats money to two places. The picker
 * sets suitTypeIndex, reset returns it to -1, and the result panel stays hidden until a
 * calculation finishes.
 */
package com.brimebex.seller.ui.account.calculator;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brimebex.seller.R;
import com.brimebex.seller.common.base.BaseFragment;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.widget.view.datepicker.BigDataPicker;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;

public class LawsuitFeeApplyFragment extends BaseFragment {
    private static final String SUIT_KEY = "suit_type";
    private ArrayList<String> suitTypeLabels = new ArrayList();
    @BindView(R.id.btn_suit_type)
    RelativeLayout btnSuitType;
    @BindView(R.id.tv_suit_type)
    TextView tvSuitType;
    @BindView(R.id.ed_suit_fee)
    EditText edSuitFee;
    @BindView(R.id.ly_suit_result)
    LinearLayout lySuitResult;
    @BindView(R.id.tv_suit_result)
    TextView tvSuitResult;

    private BigDataPicker suitTypePicker;
    /**
     * 0 when the argument is 1002 and 1 otherwise; it is set in initData and selects which switch
     * calculate uses.
     */
    private int suitMode = -1;
    private int suitTypeIndex = -1;

    public static LawsuitFeeApplyFragment newInstance(int suitType) {
        Bundle args = new Bundle();
        LawsuitFeeApplyFragment fragment = new LawsuitFeeApplyFragment();
        args.putInt(SUIT_KEY, suitType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_lawsuit_fee;
    }

    @Override
    protected BaseApiRequest getToolbarConfig() {
        return null;
    }

    @Override
    protected void initData(LayoutInflater inflater) {
        super.initData(inflater);
        String[] fasong = getResources().getStringArray(R.array.apply_suit);
        String[] shouli = getResources().getStringArray(R.array.accept_suit);
        // get returns the boxed Integer stored by newInstance, and equals(1002) autoboxes the
        // literal, so values are compared rather than references.
        if (getArguments().get(SUIT_KEY).equals(1002)) {//诉讼申请费计算
            suitTypeLabels.addAll(Arrays.asList(fasong));
            suitMode = 0;
            tvSuitType.setText("请选择诉讼申请费类型");
        } else {
            suitTypeLabels.addAll(Arrays.asList(shouli));
            suitMode = 1;
            tvSuitType.setText("请选择诉讼受理费类型");
        }
    }

    @OnClick({R.id.btn_suit_type, R.id.btn_calculation, R.id.btn_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_suit_type:
                showSuitTypePicker();
                break;
            case R.id.btn_calculation:
                calculate();
                break;
            case R.id.btn_clear:
                reset();
                break;
        }
    }

    //计算结果
    private void calculate() {
        if (suitMode == 0 && suitTypeIndex == -1) {
            onError3("请选择诉讼申请费类型");
            return;
        }
        // In mode 0 the check above has already returned, so this prompt only fires in mode 1.
        if (suitTypeIndex == -1) {
            onError3("请选择诉讼受理费类型");
            return;
        }
        String fee = edSuitFee.getText().toString().trim();
        // Only the literal "0" is rejected, so "0.00" or a negative value passes. Text that is not
        // a number gets the same prompt as an empty field.
        if (TextUtils.isEmpty(fee) || fee.equals("0")) {
            onError3("请输入金额");
            return;
        }
        Double money_fee;
        try {
            money_fee = Double.parseDouble(fee);
        } catch (NumberFormatException e) {
            onError3("请输入金额");
            return;
        }
        // Parses the same text again and so holds the same value as money_fee; the mode 1 branch
        // reads this copy.
        Double money_fee2 = Double.parseDouble(fee);
        String fee_result = "";
        if (suitTypeIndex != -1) {
            if (suitMode == 0) {//申请费
                switch (suitTypeIndex) {
                    case 0:
                        // Banded rates whose bases join up: from 10,000 to 500,000 the rate is
                        // 1.5% on top of 50, so 100,000 gives 90,000 × 0.015 + 50 = 1400.00, and
                        // 500,000 gives 7400, the next band's base. 5,000,000 gives 52400 and
                        // 10,000,000 gives 77400 in the same way. Zero or negative amounts fall to
                        // the final else and show a range text.
                        if (money_fee <= 10000 && money_fee > 0) {
                            fee_result = "50";
                        } else if (money_fee > 10000 && money_fee <= 500000) {
                            fee_result = roundToCents((money_fee - 10000) * 0.015 + getBaseFee()) + "";
                        } else if (money_fee > 500000 && money_fee <= 5000000) {
                            fee_result = roundToCents((money_fee - 500000) * 0.01 + 7400) + "";
                        } else if (money_fee > 5000000 && money_fee <= 10000000) {
                            fee_result = roundToCents((money_fee - 5000000) * 0.005 + 52400) + "";
                        } else if (money_fee > 10000000) {
                            fee_result = roundToCents((money_fee - 10000000) * 0.001 + 77400) + "";
                        } else
                            fee_result = "50元 - 500";
                        break;
                    case 1:
                        // Amounts up to 1000, including negative ones, give 30; 100,000 gives
                        // 99,000 × 0.01 + 30 = 1020, the next band's base. The top band is capped
                        // at 5000, so 1,000,000 computes 5520 but shows 5000.00.
                        if (money_fee <= 1000) {
                            fee_result = "30";
                        } else if (money_fee > 1000 && money_fee <= 100000) {
                            fee_result = roundToCents((money_fee - 1000) * 0.01 + 30) + "";
                        } else if (money_fee > 100000) {
                            double tempFee = (money_fee - 100000) * 0.005 + 1020;
                            if (tempFee > 5000)
                                fee_result = roundToCents(5000) + "";
                            else
                                fee_result = roundToCents(tempFee) + "";
                        }
                        break;
                    case 2:
                        // One third of the progressive scale, so 300,000 gives 5800 / 3 = 1933.33.
                        fee_result = roundToCents(cumulativeFee(money_fee) / 3) + "";
                        break;
                    case 3:
                        fee_result = "100";
                        break;
                    case 4:
                        fee_result = "400";
                        break;
                    case 5:
                        // Half of the progressive scale, capped at 300,000, a cap reached once
                        // cumulativeFee exceeds 600,000.
                        double tempFee = cumulativeFee(money_fee) / 2;
                        if (tempFee > 300000)
                            fee_result = roundToCents(300000) + "";
                        else
                            fee_result = roundToCents(tempFee) + "";
                        break;
                    case 6:
                        fee_result = "1000元 - 10000";
                        break;
                    case 7:
                        fee_result = "1000元 - 5000";
                        break;
                    case 8:
                        fee_result = "1000元 - 5000";
                        break;
                    case 9:
                        fee_result = "1000";
                        break;
                    case 10:
                        fee_result = "1000";
                        break;
                    // An index beyond the listed cases shows 0.
                    default:
                        fee_result = 0 + "";
                        break;
                }
            } else {//受理费
                // This switch has no default, so an index past 8 leaves fee_result empty and only
                // the unit is shown.
                switch (suitTypeIndex) {
                    case 0:
                        if (money_fee2 <= 200000) {
                            fee_result = "50元 - 300";
                        } else {
                            // Both the low and the high bound rise 0.5% above 200,000, so 300,000
                            // gives 50 + 500 = 550.00 and 300 + 500 = 800.00.
                            fee_result = roundToCents(getBaseFee() + (money_fee2 - 200000) * 0.005) + "元-" + roundToCents(300 + (money_fee2 - 200000) * 0.005);
                        }
                        break;
                    case 1:
                        if (money_fee2 <= 50000) {
                            fee_result = "100元 - 500";
                        } else if (money_fee2 > 50000 && money_fee2 <= 100000) {
                            // Both bounds rise 1% above 50,000, so 80,000 gives 400.00 to 800.00;
                            // at 100,000 they reach 600 and 1000, where the next band starts.
                            fee_result = roundToCents(100 + (money_fee2 - 50000) * 0.01) + "元 - " + roundToCents(500 + (money_fee2 - 50000) * 0.01);
                        } else if (money_fee2 > 100000) {
                            fee_result = roundToCents((money_fee2 - 100000) * 0.005 + 500 + 100) + "元 - " + roundToCents((money_fee2 - 100000) * 0.005 + 500 + 500);
                        }
                        break;
                    case 2:
                        if (money_fee2 <= 10000) {
                            fee_result = "500元 - 1000";
                        } else {
                            fee_result = roundToCents(cumulativeFee(money_fee2)) + "";
                        }
                        break;
                    case 3:
                        fee_result = "50元 - 100";
                        break;
                    case 4:
                        fee_result = roundToCents(cumulativeFee(money_fee2)) + "";
                        break;
                    case 5:
                        fee_result = "10";
                        break;
                    case 6:
                        fee_result = "100";
                        break;
                    case 7:
                        fee_result = "50";
                        break;
                    case 8:
                        fee_result = "50元 - 100";
                        break;
                }
            }
        }
        // The format appends the unit once more, so range texts carry it after the low bound and
        // again at the end.
        tvSuitResult.setText(String.format("%s元", fee_result));
        lySuitResult.setVisibility(View.VISIBLE);
    }

    /**
     * Clears the picked type, hides the result, empties the amount and restores the mode's
     * placeholder in grey; suitMode itself is kept.
     */
    private void reset() {
        suitTypeIndex = -1;
        lySuitResult.setVisibility(View.GONE);
        edSuitFee.setText(null);
        tvSuitType.setTextColor(getResources().getColor(R.color.text_color_999999));
        if (suitMode == 0)
            tvSuitType.setText("请选择诉讼申请费类型");
        else
            tvSuitType.setText("请选择诉讼受理费类型");
    }

    //阶级费用总和
    private double cumulativeFee(double inFee) {
        // Progressive scale in which each band's fixed fee is the full width of the band below
        // times its rate, for example getTier2Fee 2250 = 90,000 × 0.025 and getTier3Fee 2000 =
        // 100,000 × 0.02, and only the top band reached is prorated. Exactly one range test
        // matches any amount, so 300,000 gives 50 + 2250 + 2000 + 100,000 × 0.015 = 5800. Amounts
        // of 10,000 or less, including zero and negatives, give 50.
        double diaoJieFee = 0;
        double fee1 = 0;
        double fee2 = 0;
        double fee3 = 0;
        double fee4 = 0;
        double fee5 = 0;
        double fee6 = 0;
        double fee7 = 0;
        double fee8 = 0;
        double fee9 = 0;

        if (inFee <= 10000) {//1万元及以下
            diaoJieFee = diaoJieFee + getBaseFee();
        }
        if (inFee > 10000 && inFee <= 100000) {//1万元~10万元
            fee1 = (inFee - 10000) * 0.025;
            diaoJieFee = diaoJieFee + getBaseFee() + fee1;
        }
        if (inFee > 100000 && inFee <= 200000) {//10万元~20万元
            fee1 = getTier2Fee();
            fee2 = (inFee - 100000) * 0.02;
            diaoJieFee = diaoJieFee + getBaseFee() + fee1 + fee2;
        }
        if (inFee > 200000 && inFee <= 500000) {//20万元~50万元
            fee1 = getTier2Fee();
            fee2 = getTier3Fee();
            fee3 = (inFee - 200000) * 0.015;
            diaoJieFee = diaoJieFee + getBaseFee() + fee1 + fee2 + fee3;
        }
        if (inFee > 500000 && inFee <= 1000000) {//50万元~100万元
            fee1 = getTier2Fee();
            fee2 = getTier3Fee();
            fee3 = getTier4Fee();
            fee4 = (inFee - 500000) * 0.01;
            diaoJieFee = diaoJieFee + getBaseFee() + fee1 + fee2 + fee3 + fee4;
        }
        if (inFee > 1000000 && inFee <= 2000000) {//100万元~200万元
            fee1 = getTier2Fee();
            fee2 = getTier3Fee();
            fee3 = getTier4Fee();
            fee4 = getTier5Fee();
            fee5 = (inFee - 1000000) * 0.009;
            diaoJieFee = getBaseFee() + fee1 + fee2 + fee3 + fee4 + fee5;
        }
        if (inFee > 2000000 && inFee <= 5000000) {//200万元~500万元
            fee1 = getTier2Fee();
            fee2 = getTier3Fee();
            fee3 = getTier4Fee();
            fee4 = getTier5Fee();
            fee5 = getTier6Fee();
            fee6 = (inFee - 2000000) * 0.008;
            diaoJieFee = diaoJieFee + getBaseFee() + fee1 + fee2 + fee3 + fee4 + fee5 + fee6;
        }
        if (inFee > 5000000 && inFee <= 10000000) {//500万元~1000万元
            fee1 = getTier2Fee();
            fee2 = getTier3Fee();
            fee3 = getTier4Fee();
            fee4 = getTier5Fee();
            fee5 = getTier6Fee();
            fee6 = getTier7Fee();
            fee7 = (inFee - 5000000) * 0.007;
            diaoJieFee = diaoJieFee + getBaseFee() + fee1 + fee2 + fee3 + fee4 + fee5 + fee6 + fee7;
        }
        if (inFee > 10000000 && inFee <= 20000000) {//1000万元~2000万元
            fee1 = getTier2Fee();
            fee2 = getTier3Fee();
            fee3 = getTier4Fee();
            fee4 = getTier5Fee();
            fee5 = getTier6Fee();
            fee6 = getTier7Fee();
            fee7 = getTier8Fee();
            fee8 = (inFee - 10000000) * 0.006;
            diaoJieFee = diaoJieFee + getBaseFee() + fee1 + fee2 + fee3 + fee4 + fee5 + fee6 + fee7 + fee8;
        }
        if (inFee > 20000000) {//超过2000万元
            fee1 = getTier2Fee();
            fee2 = getTier3Fee();
            fee3 = getTier4Fee();
            fee4 = getTier5Fee();
            fee5 = getTier6Fee();
            fee6 = getTier7Fee();
            fee7 = getTier8Fee();
            fee8 = getTier9Fee();
            fee9 = (inFee - 20000000) * 0.005;
            diaoJieFee = diaoJieFee + getBaseFee() + fee1 + fee2 + fee3 + fee4 + fee5 + fee6 + fee7 + fee8 + fee9;
        }
        // Drops the fraction before callers divide or round, so 10,001 gives floor(50.025) = 50.
        return Math.floor(diaoJieFee);
    }

    /**
     * Opens at the current type, or at 0, through the host activity's fragment manager; a pick
     * stores only the index and label and leaves any shown result untouched until calculate runs
     * again.
     */
    private void showSuitTypePicker() {
        if (suitTypeIndex == -1) {
            new BigDataPicker();
            suitTypePicker = BigDataPicker.create(suitTypeLabels, 0);
        } else {
            new BigDataPicker();
            suitTypePicker = BigDataPicker.create(suitTypeLabels, suitTypeIndex);
        }
        suitTypePicker.show(getActivity().getFragmentManager(), "typeDialog");
        suitTypePicker.setOnPickedListener(new BigDataPicker.OnPickedListener() {
            @Override
            public void onPicked(int index) {
                suitTypeIndex = index;
                tvSuitType.setText(suitTypeLabels.get(index));
                tvSuitType.setTextColor(getResources().getColor(R.color.text_color_333333));
            }
        });
    }


    /**
     * Rounds the double's decimal form half-up to two places, so 2.675 gives 2.68, and 1400.0
     * prints as "1400.00".
     */
    private static BigDecimal roundToCents(double cents) {
        BigDecimal b = BigDecimal.valueOf(cents);
        return b.setScale(2, BigDecimal.ROUND_HALF_UP);

    }

    /**
     * Fixed starting amount used by the progressive scale and by the first type in each mode.
     */
    private double getBaseFee() {
        return 50;
    }

    private double getTier2Fee() {
        return 2250;
    }

    private double getTier3Fee() {
        return 2000;
    }

    /**
     * 4500 = 300,000 × 0.015, the full 200,000 to 500,000 band.
     */
    private double getTier4Fee() {
        return getTier2Fee() * 2;
    }

    /**
     * 5000 = 500,000 × 0.01, the full 500,000 to 1,000,000 band.
     */
    private double getTier5Fee() {
        return 5000;
    }

    /**
     * Tiers 6 to 9 scale tier 5 and give 9000 = 1,000,000 × 0.009, 24000 = 3,000,000 × 0.008,
     * 35000 = 5,000,000 × 0.007 and 60000 = 10,000,000 × 0.006.
     */
    private double getTier6Fee() {
        return getTier5Fee() * 1.8;
    }

    private double getTier7Fee() {
        return getTier5Fee() * 4.8;
    }

    private double getTier8Fee() {
        return getTier5Fee() * 7;
    }

    private double getTier9Fee() {
        return getTier5Fee() * 12;
    }
}
