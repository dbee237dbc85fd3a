/*
 * Computes lawyer and agency fees for a chosen city and fee type. Two pickers set
 * selectedCityIndex and selectedTypeIndex, and each pick calls updateFeeViews. That method hides
 * every result block and, once both indexes are set, shows the inputs for the chosen type. The
 * calculate button runs calculateFee, which branches on the type: a tiered amount from
 * TierFeeCalculator, a base-plus-percentage agency fee, a per-piece text looked up by city, or
 * rate times hours. The toggle image's activated state is read by the tiered and per-piece
 * branches, and string arrays indexed by city supply the hints and fixed texts.
 */
package com.brimebex.seller.ui.account.calculator;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brimebex.seller.R;
import com.brimebex.seller.common.base.BaseActivity;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.util.KeyboardUtil;
import com.brimebex.seller.util.TierFeeCalculator;
import com.brimebex.seller.widget.view.datepicker.BigDataPicker;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;

/*
 *
 *律师费&代理费计算器Activity
 * */
public class LawyerFeeCalculatorActivity extends BaseActivity {

    /*城市选择*/
    @BindView(R.id.btn_select_city)
    RelativeLayout BtnSelectCity;
    /*收费类型*/
    @BindView(R.id.btn_select_type)
    RelativeLayout BtnSelectType;
    @BindView(R.id.tv_select_city)
    TextView tvSelectCity;
    @BindView(R.id.tv_select_type)
    TextView tvSelectType;
    @BindView(R.id.fl_laywer_fee_open)
    RelativeLayout flLawyerFeeOpen;
    @BindView(R.id.iv_lawyer_fee_isopen)
    ImageView ivLawyerFeeOpen;
    @BindView(R.id.tv_laywer_fee_hint)
    TextView tvLawyerFeeHint;
    @BindView(R.id.ly_lawyer_fee_result)
    LinearLayout lyLawyerFeeResult;
    @BindView(R.id.tv_lawyerfee)
    TextView tvLawyerFee;
    @BindView(R.id.rl_fee)
    RelativeLayout rlFee;
    @BindView(R.id.ed_fee)
    EditText edFee;


    @BindView(R.id.tv_rate_hint)
    TextView tvRateHint;
    private ArrayList<String> cityList = new ArrayList<>();//城市集合
    private ArrayList<String> typeList = new ArrayList<>();//收费类型
    private BigDataPicker cityPicker;
    private BigDataPicker typePicker;
    /**
     * -1 means no city is picked; otherwise it indexes cityList and also the hint, zhidaojia,
     * jijian and jijianzhongda arrays. Those arrays must each hold at least as many entries as the
     * city array.
     */
    private int selectedCityIndex = -1;
    /**
     * -1 means no type is picked; 0 to 3 select the branches in updateFeeViews and calculateFee,
     * and any other value shows and computes nothing.
     */
    private int selectedTypeIndex = -1;
    /**
     * Flipped on each toggle click and copied into the image's activated state, which is the value
     * the calculations actually read.
     */
    private boolean feeOpen = false;//开关,默认关闭


    @BindView(R.id.ly_agencyfees)
    LinearLayout lyagencyFees;//代理费模块
    @BindView(R.id.ed_base_money)
    EditText edBaseMoney;
    @BindView(R.id.ed_first_case_fee)
    EditText edFirstCaseFee;//一审约定标费
    @BindView(R.id.ed_first_case_rate)
    EditText edFirstCaseRate;
    @BindView(R.id.ed_second_case_fee)
    EditText edSecondCaseFee;
    @BindView(R.id.ed_second_case_rate)
    EditText edSecondCaseRate;
    @BindView(R.id.tv_jijian_result)
    TextView tvJijianResult;

    @BindView(R.id.ly_lawyer_timing)
    LinearLayout lyLawyerTime;
    @BindView(R.id.ed_time)
    EditText edMoney;//收费标准
    @BindView(R.id.ed_day)
    EditText edDay;
    @BindView(R.id.tv_government_guide_fee)
    TextView tvGivernmentGuide;//当地政府指导价

    /**
     * 加载布局
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_lawyerfee;
    }

    /**
     * 加载数据
     */
    @Override
    protected void initData() {
        setTitleText("律师费");
        String[] cityArray = getResources().getStringArray(R.array.city);//城市列表
        String[] typeArray = getResources().getStringArray(R.array.type);//收费类型列表
        cityList.addAll(Arrays.asList(cityArray));
        typeList.addAll(Arrays.asList(typeArray));
        ivLawyerFeeOpen.setActivated(false);//开关默认关闭,未激活


    }

    /**
     * 创建数据交互
     */
    @Override
    protected BaseApiRequest createPresenter() {
        return null;
    }


    /**
     * 点击
     */
    @OnClick({R.id.btn_select_city, R.id.btn_select_type, R.id.iv_lawyer_fee_isopen, R.id.btn_calculation, R.id.btn_clear})
    public void onViewClicked(View view) {
        // All five clickable views share this handler; the binding class forwards their clicks
        // here.
        switch (view.getId()) {
            case R.id.btn_clear://重置
                resetSelection();
                break;
            case R.id.btn_calculation://计算律师费
                // A NumberFormatException from parsing any input ends the calculation with a
                // single format error message. This includes a non-numeric tier result that is
                // passed to BigDecimal.
                try {
                    calculateFee();
                } catch (NumberFormatException e) {
                    onError3("输入格式错误");
                }
                break;
            case R.id.btn_select_city:
                showCityPicker();
                break;
            case R.id.btn_select_type:
                showTypePicker();
                break;
            case R.id.iv_lawyer_fee_isopen:
                feeOpen = !feeOpen;
                ivLawyerFeeOpen.setActivated(feeOpen);
                // The hint is visible only while the toggle is on; its text is set per city in
                // updateFeeViews.
                if (ivLawyerFeeOpen.isActivated()) {
                    tvLawyerFeeHint.setVisibility(View.VISIBLE);
                } else {
                    tvLawyerFeeHint.setVisibility(View.GONE);
                }
                break;
        }
    }

    /*更新选择项目对应显示的View*/
    private void updateFeeViews() {
        // Hiding everything first ensures that switching type never leaves the previous type's
        // inputs on screen.
        hideResultViews();
        // Until both a city and a type are picked everything stays hidden, so picking only one of
        // them shows nothing.
        if (selectedCityIndex != -1 && selectedTypeIndex != -1) {
            String[] hints = getResources().getStringArray(R.array.hint);
            tvLawyerFeeHint.setText(hints[selectedCityIndex]);
            switch (selectedTypeIndex) {
                case 0://按标的金额计算
                    rlFee.setVisibility(View.VISIBLE);
                    flLawyerFeeOpen.setVisibility(View.VISIBLE);
                    lyLawyerFeeResult.setVisibility(View.VISIBLE);
                    // Clearing the result avoids showing a figure computed for an earlier city or
                    // type.
                    tvLawyerFee.setText(null);
                    break;
                case 1://代理费计算器
                    lyagencyFees.setVisibility(View.VISIBLE);
                    lyLawyerFeeResult.setVisibility(View.VISIBLE);
                    tvLawyerFee.setText(null);
                    break;
                case 2://计件收费
                    flLawyerFeeOpen.setVisibility(View.VISIBLE);
                    tvJijianResult.setVisibility(View.VISIBLE);
                    tvJijianResult.setText(null);
                    break;
                case 3://计时收费计算器
                    lyLawyerTime.setVisibility(View.VISIBLE);
                    lyLawyerFeeResult.setVisibility(View.VISIBLE);
                    tvLawyerFee.setText(null);
                    // The guide text comes from a city-indexed array; it is only displayed and is
                    // not used in the hourly calculation.
                    String[] Givernment = getResources().getStringArray(R.array.zhidaojia);
                    tvGivernmentGuide.setText(Givernment[selectedCityIndex]);
                    break;

            }
        }
    }

    /*城市、类型重置*/
    private void resetSelection() {
        // Only the selections and their labels return to the placeholder state; typed amounts and
        // the toggle keep their values.
        selectedCityIndex = -1;
        tvSelectCity.setText("请选择所在地");
        tvSelectCity.setTextColor(getResources().getColor(R.color.text_color_999999));
        selectedTypeIndex = -1;
        tvSelectType.setText("请选择收费类型");
        tvSelectType.setTextColor(getResources().getColor(R.color.text_color_999999));
        hideResultViews();

    }

    /*隐藏对应结果*/
    private void hideResultViews() {
        rlFee.setVisibility(View.GONE);
        flLawyerFeeOpen.setVisibility(View.GONE);
        lyLawyerFeeResult.setVisibility(View.GONE);
        lyagencyFees.setVisibility(View.GONE);
        tvJijianResult.setVisibility(View.GONE);
        lyLawyerTime.setVisibility(View.GONE);
    }

    /*计算律师费*/
    private void calculateFee() {

        // With no type picked (index -1), no branch matches and the click does nothing.
        if (selectedTypeIndex == 0) {
            if (selectedCityIndex == -1) {
                onError3("请选择所在地");
                return;
            }
            if (TextUtils.isEmpty(edFee.getText().toString().trim())) {
                onError3("标的金额不能为空");
                return;
            }
            // Parsing happens before the sign check. Text such as a lone decimal point therefore
            // throws and is reported by onViewClicked, while 0 or a negative value gets the amount
            // error.
            Double fee = Double.parseDouble(edFee.getText().toString().trim());
            if (fee <= 0) {
                onError3("标的金额输入错误");
                return;
            }
            new TierFeeCalculator();
            // The string from TierFeeCalculator is handled in one of three ways. A string
            // containing a hyphen is shown as is. The out-of-range message raises an error and
            // leaves the old result in place. Anything else is parsed as a number.
            String resultfee = TierFeeCalculator.formatByTier(fee, ivLawyerFeeOpen.isActivated(), selectedCityIndex);
            if (resultfee.contains("-")) {
                tvLawyerFee.setText(resultfee);
            } else if (resultfee.equals("超出计算范围!")) {
                onError3("超出计算范围!");
                return;
            } else {
                // The value is rounded half-up to two places and shown through BigDecimal's text
                // form, so 1234.5 displays as 1234.50.
                BigDecimal decimal = new BigDecimal(resultfee).setScale(2, BigDecimal.ROUND_HALF_UP);
                tvLawyerFee.setText(decimal + "");

            }
            KeyboardUtil.hideKeyboardForActivity(this);
        } else if (selectedTypeIndex == 1) {//代理费计算
            // The four agency inputs are read untrimmed, while the base amount is trimmed only at
            // the point where it is parsed.
            String firstcasefee = edFirstCaseFee.getText().toString();
            String firstcaserate = edFirstCaseRate.getText().toString();
            String secondcasefee = edSecondCaseFee.getText().toString();
            String secondcaserate = edSecondCaseRate.getText().toString();
            // The base amount is the only required field; a non-numeric value throws during
            // parsing.
            if (TextUtils.isEmpty(edBaseMoney.getText().toString())) {
                onError3("基础费用输入错误");
                return;
            }
            double volicemoney = Double.parseDouble(edBaseMoney.getText().toString().trim());
            // Each fee and rate pair must be filled together or left empty together; the four
            // checks catch either half missing.
            if (!TextUtils.isEmpty(firstcasefee) && TextUtils.isEmpty(firstcaserate)) {
                onError3("一审比例不能为空");
                return;
            }
            if (!TextUtils.isEmpty(firstcaserate) && TextUtils.isEmpty(firstcasefee)) {
                onError3("一审约定标费不能为空");
                return;
            }
            if (!TextUtils.isEmpty(secondcasefee) && TextUtils.isEmpty(secondcaserate)) {
                onError3("二审比例不能为空");
                return;
            }
            if (!TextUtils.isEmpty(secondcaserate) && TextUtils.isEmpty(secondcasefee)) {
                onError3("二审约定标费不能为空");
                return;
            }
            Double firstfee = 0.0;
            Double secondfee = 0.0;
            // A filled pair adds fee × rate/100; for example, a fee of 200000 at rate 3 adds 6000.
            // An empty pair adds 0.
            if (!TextUtils.isEmpty(firstcasefee)) {
                double firstFee1 = Double.parseDouble(firstcasefee);
                firstfee = firstFee1 * (Double.parseDouble(firstcaserate) / 100);
            }
            if (!TextUtils.isEmpty(secondcasefee)) {
                double secondfee2 = Double.parseDouble(secondcasefee);
                secondfee = secondfee2 * (Double.parseDouble(secondcaserate) / 100);
            }
            // If both products are zero, including filled pairs with a zero rate, the input is
            // treated as though neither stage was entered.
            if (firstfee == 0 && secondfee == 0) {
                onError3("一审或二审必填一项");
                return;
            }
            // Example: base 2000 + 100000 × 5% = 7000.00. The sum's decimal form rounds half-up to
            // 2 places.
            BigDecimal totalresult = BigDecimal.valueOf(volicemoney + firstfee + secondfee).setScale(2, BigDecimal.ROUND_HALF_UP);
            double doublefee = totalresult.doubleValue();
            // The number is formatted in the default locale with grouping off, which drops
            // separators and trailing zeros, so 7000.00 displays as 7000 and 7000.5 as 7000.5.
            NumberFormat fomt = NumberFormat.getInstance();
            fomt.setGroupingUsed(false);
            tvLawyerFee.setText(fomt.format(doublefee));
            KeyboardUtil.hideKeyboardForActivity(this);
        } else if (selectedTypeIndex == 2) {//计件收费
            // The per-piece branch needs only a city; it shows a fixed text and computes nothing.
            if (selectedCityIndex == -1) {
                onError3("请选择所在地");
                return;
            }
            String[] commonjijian = getResources().getStringArray(R.array.jijian);
            String[] zhongdajiijian = getResources().getStringArray(R.array.jijianzhongda);
            // The toggle chooses between the major-case array and the ordinary-case array, both
            // indexed by city.
            if (ivLawyerFeeOpen.isActivated()) {
                tvJijianResult.setText(zhongdajiijian[selectedCityIndex]);//重大案件
            } else {
                tvJijianResult.setText(commonjijian[selectedCityIndex]);//一般案件
            }
        } else if (selectedTypeIndex == 3) {
            // The rate and the hours must each be present and above zero before they are
            // multiplied.
            if (TextUtils.isEmpty(edMoney.getText().toString().trim())) {
                onError3("收费标准不能为空");
                return;
            }
            double money = Double.parseDouble(edMoney.getText().toString().trim());
            if (money <= 0) {
                onError3("收费标准输入错误");
                return;
            }

            if (TextUtils.isEmpty(edDay.getText().toString().trim())) {
                onError3("工作时数不能为空");
                return;
            }
            double hour = Double.parseDouble(edDay.getText().toString().trim());
            if (hour <= 0) {
                onError3("工作时数输入错误");
                return;
            }
            // For example, rate 300 × 2.5 hours = 750, rounded half-up to 750.00 and displayed as
            // 750 after the same formatting as the agency fee.
            BigDecimal result = BigDecimal.valueOf(money * hour).setScale(2, BigDecimal.ROUND_HALF_UP);
            double daoubles = result.doubleValue();
            NumberFormat fnt = NumberFormat.getInstance();
            fnt.setGroupingUsed(false);
            tvLawyerFee.setText(fnt.format(daoubles));
            KeyboardUtil.hideKeyboardForActivity(this);
        }
    }

    /**
     * 显示城市选择
     */
    private void showCityPicker() {
        // When nothing is picked the picker opens on the first entry; otherwise it opens on the
        // current choice.
        if (selectedCityIndex == -1) {
            new BigDataPicker();
            cityPicker = BigDataPicker.newInstance(cityList, 0);
        } else {
            new BigDataPicker();
            cityPicker = BigDataPicker.newInstance(cityList, selectedCityIndex);
        }
        // A new dialog is created on each click and shown through the framework fragment manager
        // under a fixed tag.
        cityPicker.show(getFragmentManager(), "cityDialog");
        // The listener is attached after show. A pick records the index, shows the city name in
        // the darker selected color and rebuilds the visible views.
        cityPicker.setOnPickedListener(new BigDataPicker.OnPickedListener() {
            @Override
            public void onPicked(int position) {
                selectedCityIndex = position;
                tvSelectCity.setText(cityList.get(position));
                tvSelectCity.setTextColor(getResources().getColor(R.color.text_color_333333));
                updateFeeViews();
            }
        });
    }


    /**
     * 显示收费类型选择
     */
    private void showTypePicker() {
        if (selectedTypeIndex == -1) {
            new BigDataPicker();
            typePicker = BigDataPicker.newInstance(typeList, 0);
        } else {
            new BigDataPicker();
            typePicker = BigDataPicker.newInstance(typeList, selectedTypeIndex);
        }
        typePicker.show(getFragmentManager(), "typeDialog");
        typePicker.setOnPickedListener(new BigDataPicker.OnPickedListener() {
            @Override
            public void onPicked(int position) {
                // Picking a type also clears any shown result through updateFeeViews, so the fee
                // must be calculated again.
                selectedTypeIndex = position;
                tvSelectType.setText(typeList.get(position));
                tvSelectType.setTextColor(getResources().getColor(R.color.text_color_333333));
                updateFeeViews();
            }
        });
    }


}
