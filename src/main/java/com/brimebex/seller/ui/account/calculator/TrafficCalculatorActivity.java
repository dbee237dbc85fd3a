/*
 * Computes traffic-accident compensation amounts on an Android screen from a chosen compensation
 * type, disability grade, court city and household type, plus typed ages, costs and counts.
 * initData fills the picker name lists from string arrays and parses three bundled JSON assets
 * into a city table, a per-city income/expense table and a grade table. Each picker writes its
 * chosen position into an index field that starts at -1 for nothing chosen. Picking a type calls
 * showRowsForType, which reveals that type's rows and clears the dependent choices. calculate
 * switches on typeIndex, validates the inputs, looks up the city's income or expense figure and
 * writes highlighted results; resetForm returns the fields and indexes to their unchosen state.
 */
package com.brimebex.seller.ui.account.calculator;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brimebex.seller.R;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.common.settings.AppConfigLoader;
import com.brimebex.seller.common.base.BaseActivity;
import com.brimebex.seller.model.TrafficCityListBean;
import com.brimebex.seller.model.TrafficValueBean;
import com.brimebex.seller.util.KeyboardUtil;
import com.brimebex.seller.util.SpanUtils;
import com.brimebex.seller.util.StringValidator;
import com.brimebex.seller.widget.view.datepicker.BigDataPicker;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Holds the view bindings, the parsed tables and the four selection indexes that the pickers write
 * and calculate reads.
 */
public class TrafficCalculatorActivity extends BaseActivity {
    @BindView(R.id.tv_traffic_type)
    TextView tvTrafficType;
    @BindView(R.id.btn_traffic_level)
    RelativeLayout btnTrafficLevel;//伤残等级
    @BindView(R.id.tv_traffic_level)
    TextView tvTrafficLevel;
    @BindView(R.id.btn_traffic_level2)
    RelativeLayout btnTrafficLevel2;//伤残等级2
    @BindView(R.id.tv_traffic_level2)
    TextView tvTrafficLevel2;
    @BindView(R.id.tv_traffic_city)
    TextView tvTrafficCity;
    @BindView(R.id.tv_victim_id)
    TextView tvVictimID;
    /**
     * Shared age input: for types 0 and 1 it holds the victim's age, for type 2 the dependant's
     * age, and showRowsForType switches its hint to match.
     */
    @BindView(R.id.ed_victim_age) //被扶养人年龄
    EditText edVictimAge;
    @BindView(R.id.ed_health_costs)
    EditText edHealthCosts; //医疗费用
    @BindView(R.id.ed_monthly_pay)
    EditText edMonthlyPay; //月薪
    @BindView(R.id.ed_delay_days)
    EditText edDelayDays;//误工天数
    /**
     * Read only by type 2, where its integer value becomes the divisor of the expense figure,
     * capped at 99.
     */
    @BindView(R.id.ed_people)
    EditText edPeople; //对被扶养人承担义务的人数
    @BindView(R.id.tv_medicalfee)
    TextView tvMedicalFee; //医疗费用
    @BindView(R.id.tv_delayfee)
    TextView tvDelayFee; //误工费用
    @BindView(R.id.tv_compensationfee)
    TextView tvCompensationfee; //交通赔偿费用
    @BindView(R.id.tv_totalamount)
    TextView tvTotalAmount;//总计
    @BindView(R.id.rl_victim_age)
    RelativeLayout rlVictimAge;//被扶养人年龄
    @BindView(R.id.rl_health_costs)
    RelativeLayout rlHeadlthCosts; //医疗费用
    @BindView(R.id.rl_monthly_pay)
    RelativeLayout rlMonthlyPay;//月薪
    @BindView(R.id.rl_delay_days)
    RelativeLayout rlDelayDays;//误工天数
    @BindView(R.id.rl_people)
    RelativeLayout rlPeople;//对被扶养人承担义务的人数

    /**
     * Raw asset texts, parsed once in initData and not read again in this class.
     */
    private String trafficCitysJson;//城市列表json
    private String trafficCityJson;
    private String trafficGradeJson;//伤残等级json
    /**
     * cityList feeds the city picker names and, at the same position, the area id passed as cityId
     * to the lookups.
     */
    private ArrayList<TrafficCityListBean> cityList;//城市列表
    /**
     * Each entry's pid is matched against a city's value, and its income and expend lists are
     * keyed by county.
     */
    private ArrayList<TrafficValueBean> valueList;//城市具体表
    /**
     * Indexed directly with levelIndex, the position picked from levelNames, so a position in the
     * traffic_level array selects the grade entry at the same position.
     */
    private ArrayList<TrafficCityListBean> gradeList;//等级列表
    private ArrayList<String> typeNames = new ArrayList<>();
    private ArrayList<String> levelNames = new ArrayList<>();
    private ArrayList<String> cityNames = new ArrayList<>();
    private ArrayList<String> victimIdNames = new ArrayList<>();

    /**
     * -1 means nothing chosen; calculate checks levelIndex and cityIndex for it, while
     * victimIdIndex at -1 simply falls into county 2.
     */
    private int typeIndex = -1;
    private int levelIndex = -1;
    private int cityIndex = -1;
    private int victimIdIndex = -1;
    /**
     * A new picker is created on every show call, so each field holds only the latest instance.
     */
    private BigDataPicker typePicker;
    private BigDataPicker levelPicker;
    private BigDataPicker cityPicker;
    private BigDataPicker victimIdPicker;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_traffic_calculator;
    }

    /**
     * City names are copied from the parsed city table in table order, so cityNames and cityList
     * share positions and cityIndex can address both.
     */
    @Override
    protected void initData() {
        setToolbarTitle("交通赔偿计算器");
        String[] type = getResources().getStringArray(R.array.traffic_type);
        typeNames.addAll(Arrays.asList(type));
        String[] level = getResources().getStringArray(R.array.traffic_level);
        levelNames.addAll(Arrays.asList(level));
        Gson gson = new Gson();
        trafficCitysJson = AppConfigLoader.readAssetFile(this, "traffic_citys.json");
        cityList = gson.fromJson(trafficCitysJson, new TypeToken<List<TrafficCityListBean>>() {
        }.getType());
        trafficCityJson = AppConfigLoader.readAssetFile(this, "traffic_city.json");
        valueList = gson.fromJson(trafficCityJson, new TypeToken<List<TrafficValueBean>>() {
        }.getType());
        trafficGradeJson = AppConfigLoader.readAssetFile(this, "traffic_grade.json");
        gradeList = gson.fromJson(trafficGradeJson, new TypeToken<List<TrafficCityListBean>>() {
        }.getType());
        for (int i = 0; i < cityList.size(); i++) {
            TrafficCityListBean city = cityList.get(i);
            cityNames.add(city.name);
        }
        String[] victimID = getResources().getStringArray(R.array.traffic_id);
        victimIdNames.addAll(Arrays.asList(victimID));
    }

    /**
     * Both level buttons open the same picker, so the two level rows share one levelIndex.
     */
    @OnClick({R.id.btn_traffic_type, R.id.btn_traffic_level, R.id.btn_traffic_level2, R.id.btn_traffic_city, R.id.btn_clear, R.id.btn_calculation, R.id.btn_victim_id})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_traffic_type: //赔偿类型
                showTypePicker();
                break;
            case R.id.btn_traffic_level://赔偿等级
                showLevelPicker();
                break;
            case R.id.btn_traffic_city://城市选择
                showCityPicker();
                break;
            case R.id.btn_clear: //重置
                resetForm();
                break;
            case R.id.btn_calculation://计算
                calculate();
                break;
            case R.id.btn_victim_id: //户口类型
                showVictimIdPicker();
                break;
            case R.id.btn_traffic_level2:
                showLevelPicker();
                break;
        }
    }

    /**
     * 重置表单数据
     */
    private void resetForm() {
        //被扶养人年龄
        if (typeIndex == 0 || typeIndex == 1) {
            // The age hint is chosen from typeIndex before typeIndex is cleared below: types 0 and
            // 1 get the victim-age hint, otherwise the dependant hint is set only when
            // victimIdIndex is 2, and in any other case the previous hint stays.
            edVictimAge.setHint("受害人年龄 (岁)");
        } else if (victimIdIndex == 2) {
            edVictimAge.setHint("被抚养人年龄（岁)");
        }
        edVictimAge.setText(null);
        //医疗费用
        edHealthCosts.setHint("医疗费用 (元)");
        edHealthCosts.setText(null);
        //月薪
        edMonthlyPay.setHint("月薪 (元)");
        edMonthlyPay.setText(null);
        //误工天数
        edDelayDays.setHint("误工天数 (天)");
        edDelayDays.setText(null);
        //人数
        edPeople.setHint("对被抚养人承担义务的人数 (人)");
        edPeople.setText(null);
        //总计
        if (typeIndex == 0) {
            // Same ordering: the total label wording depends on the type still selected, with type
            // 0 getting the total wording and anything else the result wording.
            tvTotalAmount.setText("总计：元");
        } else {
            tvTotalAmount.setText("计算结果：元");
        }

        //类型
        tvTrafficType.setTextColor(getResources().getColor(R.color.text_color_999999));
        tvTrafficType.setText("赔偿项目");
        // From here calculate matches no case and only hides the keyboard until a type is picked
        // again; the rows shown for the last type stay visible because reset does not call
        // hideAllRows.
        typeIndex = -1;

        //伤残等级
        tvTrafficLevel.setTextColor(getResources().getColor(R.color.text_color_999999));
        tvTrafficLevel.setText("伤残等级");
        tvTrafficLevel2.setTextColor(getResources().getColor(R.color.text_color_999999));
        tvTrafficLevel2.setText("伤残等级");
        // Clears the shared level choice and both of its labels together.
        levelIndex = -1;
        //城市
        tvTrafficCity.setTextColor(getResources().getColor(R.color.text_color_999999));
        tvTrafficCity.setText("请选择");
        cityIndex = -1;
        //受害人户口
        tvVictimID.setTextColor(getResources().getColor(R.color.text_color_999999));
        tvVictimID.setText("受害人户口");
        victimIdIndex = -1;
        //医疗费用
        tvMedicalFee.setText("医疗费用：元");
        //误工费用
        tvDelayFee.setText("误工费用：元");
        //赔偿费用
        tvCompensationfee.setText("赔偿费用：元");

    }

    /**
     * 查找支出金额
     */
    private double findExpendMoney(int cityId, int level) {
        // Scans every city entry whose pid equals cityId and every expend detail whose county
        // equals level; a later match overwrites an earlier one, and 0 is returned when nothing
        // matches. Example: a city with expend details for county 1 and county 2, asked for level
        // 2, returns the county-2 money.
        double money = 0;
        for (int i = 0; i < valueList.size(); i++) {
            TrafficValueBean value = valueList.get(i);
            if (value.pid == cityId) {
                for (int j = 0; j < value.expend.size(); j++) {
                    TrafficValueBean.TrafficDetail detail = value.expend.get(j);
                    if (level == detail.county) {
                        money = detail.money;
                    }
                }
            }
        }
        return money;
    }

    /**
     * 查找收入金额
     */
    private double findIncomeMoney(int cityId, double level) {
        // Same scan over the income lists; level arrives as a double and the callers pass 1 or 2,
        // compared against each detail's county.
        double money = 0;
        for (int i = 0; i < valueList.size(); i++) {
            TrafficValueBean value = valueList.get(i);
            if (value.pid == cityId) {
                for (int j = 0; j < value.income.size(); j++) {
                    TrafficValueBean.TrafficDetail detail = value.income.get(j);
                    if (level == detail.county) {
                        money = detail.money;
                    }
                }
            }
        }
        return money;
    }

    /**
     * 格式化金额显示
     *
     * @param normalText 普通文本
     * @param money      具体金额
     * @return 带颜色的spannable
     */
    private SpannableStringBuilder formatAmountText(String normalText, String money) {
        // The money string is inserted at the %s in normalText and also handed to
        // SpanUtils.highlightColor as the text to color with text_color_FF6600. Example: 医疗费用：%s元
        // with 1200.00 gives 医疗费用：1200.00元 with 1200.00 colored.
        String[] mHighlightStr = {money};
        return SpanUtils.highlightColor(String.format(normalText, money), mHighlightStr, getResources().getColor(R.color.text_color_FF6600));
    }

    /**
     * 计算
     */
    private void calculate() {
        //根据计算类型计算
        switch (typeIndex) {
            // Type 0 sums three parts: grade percentage times city income times age-based years,
            // the typed medical cost, and lost wages from delay days and monthly pay.
            case 0:
                if (levelIndex == -1) {
                    showToast("请选择伤残等级");
                    return;
                }
                // The grade value is a percentage, so a value of 10 becomes 0.1.
                double percentage = gradeList.get(levelIndex).value / 100.0;   //伤残等级百分比
                String age = edVictimAge.getText().toString();                 //获取受害人年龄
                int yearAge = 0;                                               //整数年龄
                // When StringValidator.isNumeric rejects the age, the method returns with a toast
                // before any city check or lookup.
                if (StringValidator.isNumeric(age)) {
                    yearAge = Integer.parseInt(age);
                } else {
                    showToast("请输入正确的年龄");
                    return;
                }
                if (cityIndex == -1) {
                    showToast("请选择受诉法院地址");
                    return;
                }
                int cityId = cityList.get(cityIndex).value;             //城市，area_id
                // Household position 0 selects county 1; any other value, including -1 when no
                // household was picked, selects county 2.
                int countyValue = victimIdIndex == 0 ? 1 : 2;           //收入等级
                int personYears = getAgeCoefficient(yearAge);           //赔偿人年限
                double money = findIncomeMoney(cityId, countyValue);  //收入金额
                // Income is rounded to two decimals half-up before multiplying. Example: income
                // 40000, age 65 giving 15 years and grade value 10 giving 0.1 yield 40000 × 15 ×
                // 0.1 = 60000.
                double deathMoney = BigDecimal.valueOf(money).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                double deathCompensation = deathMoney * personYears * percentage; //交通赔偿费用

                // Both start at zero; delayFee is still zero when totalFee is first formed and is
                // added afterwards.
                double medicalFee = 0 - 0;        //医疗费用
                double delayFee = 0 - 0;          //误工费用
                String healthCosts = edHealthCosts.getText().toString().trim();
                // An empty field or the exact text 0 is rejected like unparseable text; other
                // spellings of zero such as 0.0 parse to zero and pass.
                if (!TextUtils.isEmpty(healthCosts) && !healthCosts.equals("0")) {
                    try {
                        medicalFee = Double.parseDouble(healthCosts);
                    } catch (NumberFormatException e) {
                        showToast("请输入正确的医疗费用金额");
                        return;
                    }
                } else {
                    showToast("请输入正确的医疗费用金额");
                    return;
                }
                // Subtracting delayFee here removes nothing because it is still zero; the wage
                // part enters through the += further down.
                double totalFee = deathCompensation + medicalFee - delayFee;  //总计
                String monthlyPay = edMonthlyPay.getText().toString().trim(); //月薪
                double pay = 0;
                if (!TextUtils.isEmpty(monthlyPay) && !monthlyPay.equals("0")) {
                    try {
                        pay = Double.parseDouble(monthlyPay);
                    } catch (NumberFormatException e) {
                        showToast("'请输入正确的月薪金额'");
                        return;
                    }
                } else {
                    showToast("'请输入正确的月薪金额'");
                    return;
                }
                String delayDays = edDelayDays.getText().toString().trim();//误工天数
                double days = 0;
                if (!TextUtils.isEmpty(delayDays) && !delayDays.equals("0")) {
                    days = Double.parseDouble(delayDays);
                } else {
                    showToast("''请输入正确的天数''");
                    return;
                }
                //超过1000天按999天计算
                if (days > 1000) {
                    // Counts above 1000 become 999, while exactly 1000 is kept.
                    days = 999;
                }
                // Days become months of 30 days. Example: 45 days at a monthly pay of 6000 gives
                // 45 / 30 × 6000 = 9000.
                delayFee = days / 30 * pay; //误工费用
                totalFee += delayFee;       //总计
                String[] medicalFeeText = {toScaledDecimal(medicalFee).toString()};
                // Each line shows its own value rounded to two decimals by toScaledDecimal; the
                // total is rounded once from the unrounded sum, so it can differ by a cent from
                // the sum of the shown parts.
                tvMedicalFee.setText(formatAmountText("医疗费用：%s元", toScaledDecimal(medicalFee).toString()));
                tvDelayFee.setText(formatAmountText("误工费用：%s元", toScaledDecimal(delayFee).toString()));
                tvCompensationfee.setText(formatAmountText("赔偿费用：%s元", toScaledDecimal(deathCompensation).toString()));
                tvTotalAmount.setText(formatAmountText("总计：%s元", toScaledDecimal(totalFee).toString()));
                break;
            // Type 1 ignores the grade: rounded city income times getNursingAgeFactor years.
            // Example: age 70 gives 10 years, so income 40000 yields 400000.00.
            case 1:
                String nursingAge = edVictimAge.getText().toString(); //受害人年龄
                int nYearAge = 0;                                //整数年龄
                if (StringValidator.isNumeric(nursingAge)) {
                    nYearAge = Integer.parseInt(nursingAge);
                } else {
                    showToast("请输入正确的年龄");
                    return;
                }
                int nPersonYears = getNursingAgeFactor(nYearAge);        //赔偿人年限
                if (cityIndex == -1) {
                    showToast("请选择受诉法院地址");
                    return;
                }
                int nCityId = cityList.get(cityIndex).value;             //城市，area_id
                int nCountyValue = victimIdIndex == 0 ? 1 : 2;           //收入等级
                double nMoney = findIncomeMoney(nCityId, nCountyValue);  //收入金额
                nMoney = BigDecimal.valueOf(nMoney).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                double personCompensation = nMoney * nPersonYears;             //交通赔偿费用
                tvTotalAmount.setText(formatAmountText("计算结果：%s元", toScaledDecimal(personCompensation).toString()));
                break;
            // Type 2 uses the expense table: rounded expense times lost-work years, divided among
            // the supporting people, times the grade percentage.
            case 2:
                if (levelIndex == -1) {
                    showToast("请选择伤残等级");
                    return;
                }
                double disabilityPercent = gradeList.get(levelIndex).value / 100.0; //伤残百分比
                String disabilityAge = edVictimAge.getText().toString();            //获取被抚养人年龄
                int fYearAge = 0;                                                   //被抚养人整数年龄
                if (StringValidator.isNumeric(disabilityAge)) {
                    fYearAge = Integer.parseInt(disabilityAge);
                } else {
                    showToast("请输入正确的年龄");
                    return;
                }
                //误工年限
                int lostWorkYears = getLostWorkAgeFactor(fYearAge);
                if (cityIndex == -1) {
                    showToast("请选择受诉法院地址");
                    return;
                }
                int fcityId = cityList.get(cityIndex).value;             //城市，area_id
                int fcountyValue = victimIdIndex == 0 ? 1 : 2;           //收入等级
                String disabilityAmount = edPeople.getText().toString(); //承担扶养义务的人数
                if (StringValidator.isNumeric(disabilityAmount)) {
                    // The people count goes into nYearAge, the variable declared in the type 1
                    // branch and reused here; it holds no age in this branch.
                    nYearAge = Integer.parseInt(disabilityAmount);
                } else {
                    showToast("请输入正确的人数");
                    return;
                }
                // Zero people is rejected, so the divisor below is never zero.
                if (nYearAge == 0) {
                    showToast("请输入正确的人数");
                    return;
                }
                // Counts of 100 or more divide by 99; smaller counts divide by themselves.
                int divisor = nYearAge >= 100 ? 99 : nYearAge;           //除数
                double fMoney = findExpendMoney(fcityId, fcountyValue);  //支出金额
                fMoney = BigDecimal.valueOf(fMoney).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                // Example: expense 30000, age 10 giving 8 years, 2 people and grade value 20 give
                // 30000 × 8 / 2 × 0.2 = 24000.
                double disabilityCompensation = fMoney * lostWorkYears / divisor * disabilityPercent; //交通赔偿费用
                tvTotalAmount.setText(formatAmountText("计算结果：%s元", toScaledDecimal(disabilityCompensation).toString()));
                break;
            // Type 3 needs only the city and household: half of the rounded city income. Example:
            // income 40000 gives 20000.00.
            case 3:
                if (cityIndex == -1) {
                    showToast("请选择受诉法院地址");
                    return;
                }
                int zcityId = cityList.get(cityIndex).value;             //城市，area_id
                int zcountyValue = victimIdIndex == 0 ? 1 : 2;           //收入等级
                double zMoney = findIncomeMoney(zcityId, zcountyValue);  //收入金额
                zMoney = BigDecimal.valueOf(zMoney).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                double zCompensationFee = 0.5 * zMoney;
                tvTotalAmount.setText(formatAmountText("计算结果：%s元", toScaledDecimal(zCompensationFee).toString()));
                break;
        }
        // Reached after any completed case and also when typeIndex matches no case; each
        // validation failure returns earlier and leaves the keyboard as it was.
        KeyboardUtil.hideKeyboardForActivity(this);
    }

    //隐藏输入层
    private void hideAllRows() {
        // The city, household and total views are not touched here, so they stay as laid out for
        // every type.
        btnTrafficLevel.setVisibility(View.GONE);
        btnTrafficLevel2.setVisibility(View.GONE);
        rlVictimAge.setVisibility(View.GONE);
        rlHeadlthCosts.setVisibility(View.GONE);
        rlMonthlyPay.setVisibility(View.GONE);
        rlDelayDays.setVisibility(View.GONE);
        rlPeople.setVisibility(View.GONE);
        tvMedicalFee.setVisibility(View.GONE);
        tvDelayFee.setVisibility(View.GONE);
        tvCompensationfee.setVisibility(View.GONE);
    }

    /**
     * 根据类型显示对应的输入层
     */
    private void showRowsForType() {
        // Each type starts from all optional rows hidden and then reveals its own, so switching
        // types does not leave another type's rows showing.
        hideAllRows();

        switch (typeIndex) {
            // Type 0 shows the first level row, age, medical cost, monthly pay and delay days plus
            // the three breakdown lines, and clears level, city and household so choices made
            // under another type are not reused.
            case 0:
                btnTrafficLevel.setVisibility(View.VISIBLE); //伤残等级
                rlVictimAge.setVisibility(View.VISIBLE);   //受害人年龄
                edVictimAge.setHint("受害人年龄（岁）");
                edVictimAge.setText(null);
                tvTrafficLevel.setTextColor(getResources().getColor(R.color.text_color_999999));
                tvTrafficLevel.setText("伤残等级");
                levelIndex = -1;
                tvTrafficCity.setTextColor(getResources().getColor(R.color.text_color_999999));
                tvTrafficCity.setText("请选择");
                cityIndex = -1;
                tvVictimID.setTextColor(getResources().getColor(R.color.text_color_999999));
                tvVictimID.setText("受害人户口");
                victimIdIndex = -1;
                rlHeadlthCosts.setVisibility(View.VISIBLE);//医疗费用
                rlMonthlyPay.setVisibility(View.VISIBLE);//月薪
                rlDelayDays.setVisibility(View.VISIBLE);//误工天数
                tvMedicalFee.setVisibility(View.VISIBLE);//医疗费用
                tvDelayFee.setVisibility(View.VISIBLE);//误工费用
                tvCompensationfee.setVisibility(View.VISIBLE);//赔偿费用
                tvMedicalFee.setText("医疗费用：元");
                tvDelayFee.setText("误工费用：元");
                tvCompensationfee.setText("赔偿费用：元");
                tvTotalAmount.setText("总计：元");
                break;
            // Type 1 needs only age, city and household; levelIndex is left as it was because this
            // case of calculate does not read it.
            case 1:
                rlVictimAge.setVisibility(View.VISIBLE);   //受害人年龄
                tvTrafficCity.setTextColor(getResources().getColor(R.color.text_color_999999));
                tvTrafficCity.setText("请选择");
                cityIndex = -1;
                tvVictimID.setTextColor(getResources().getColor(R.color.text_color_999999));
                tvVictimID.setText("受害人户口");
                victimIdIndex = -1;
                edVictimAge.setHint("受害人年龄（岁）");
                edVictimAge.setText(null);
                tvTotalAmount.setText("计算结果：元");
                break;
            // Type 2 shows the second level row and the people row; it clears levelIndex but
            // resets only the second level label.
            case 2:
                rlVictimAge.setVisibility(View.VISIBLE);   //被扶养人年龄
                tvTrafficLevel2.setTextColor(getResources().getColor(R.color.text_color_999999));
                tvTrafficLevel2.setText("伤残等级");
                levelIndex = -1;
                tvTrafficCity.setTextColor(getResources().getColor(R.color.text_color_999999));
                tvTrafficCity.setText("请选择");
                cityIndex = -1;
                tvVictimID.setTextColor(getResources().getColor(R.color.text_color_999999));
                tvVictimID.setText("受害人户口");
                victimIdIndex = -1;
                edVictimAge.setHint("被抚养人年龄（岁）");
                edVictimAge.setText(null);
                edPeople.setHint("对被抚养人承担义务的人数 (人)");
                edPeople.setText(null);
                rlPeople.setVisibility(View.VISIBLE);//扶养人数
                btnTrafficLevel2.setVisibility(View.VISIBLE); //伤残等级
                tvTotalAmount.setText("计算结果：元");
                break;
            // Type 3 shows no optional rows and clears only city and household.
            case 3:
                tvTrafficCity.setTextColor(getResources().getColor(R.color.text_color_999999));
                tvTrafficCity.setText("请选择");
                cityIndex = -1;
                tvVictimID.setTextColor(getResources().getColor(R.color.text_color_999999));
                tvVictimID.setText("受害人户口");
                victimIdIndex = -1;
                tvTotalAmount.setText("计算结果：元");
                break;
        }
    }

    /**
     * double转换成保留两位小数的BigDecimal
     */
    private static BigDecimal toScaledDecimal(final double d) {
        // The double's decimal form rounds half-up, so 2.675 prints as 2.68. A NaN or infinite
        // input throws NumberFormatException.
        return BigDecimal.valueOf(d).setScale(2, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * 显示类型选择器
     */
    private void showTypePicker() {
        // Each picker opens on position 0 when nothing is chosen, otherwise on the current choice.
        if (typeIndex == -1) {
            new BigDataPicker();
            typePicker = BigDataPicker.newInstance(typeNames, 0);
        } else {
            new BigDataPicker();
            typePicker = BigDataPicker.newInstance(typeNames, typeIndex);
        }
        typePicker.show(getFragmentManager(), "typeDialog");
        //选择结果回调
        typePicker.setOnPickedListener(new BigDataPicker.OnPickedListener() {
            @Override
            public void onPicked(int position) {
                // The position must be stored before showRowsForType runs, because that method
                // switches on typeIndex.
                typeIndex = position;
                tvTrafficType.setText(typeNames.get(position));
                tvTrafficType.setTextColor(getResources().getColor(R.color.text_color_333333));
                showRowsForType();
            }
        });

    }

    /**
     * 显示等级选择器
     */
    private void showLevelPicker() {
        if (levelIndex == -1) {
            new BigDataPicker();
            levelPicker = BigDataPicker.newInstance(levelNames, 0);
        } else {
            new BigDataPicker();
            levelPicker = BigDataPicker.newInstance(levelNames, levelIndex);
        }
        levelPicker.show(getFragmentManager(), "levelDialog");
        //选择结果回调
        levelPicker.setOnPickedListener(new BigDataPicker.OnPickedListener() {
            @Override
            public void onPicked(int position) {
                // Both level labels are written, so whichever level row is visible shows the
                // choice.
                levelIndex = position;
                tvTrafficLevel2.setText(levelNames.get(position));
                tvTrafficLevel2.setTextColor(getResources().getColor(R.color.text_color_333333));
                tvTrafficLevel.setText(levelNames.get(position));
                tvTrafficLevel.setTextColor(getResources().getColor(R.color.text_color_333333));
            }
        });

    }

    /**
     * 显示城市选择器
     */
    private void showCityPicker() {
        if (cityIndex == -1) {
            new BigDataPicker();
            cityPicker = BigDataPicker.newInstance(cityNames, 0);
        } else {
            new BigDataPicker();
            cityPicker = BigDataPicker.newInstance(cityNames, cityIndex);
        }
        cityPicker.show(getFragmentManager(), "cityDialog");
        //选择结果回调
        cityPicker.setOnPickedListener(new BigDataPicker.OnPickedListener() {
            @Override
            public void onPicked(int position) {
                // The same position indexes cityList in calculate to get the area id.
                cityIndex = position;
                tvTrafficCity.setText(cityNames.get(position));
                tvTrafficCity.setTextColor(getResources().getColor(R.color.text_color_333333));
            }
        });
    }

    /**
     * 显示户口选择器
     */
    private void showVictimIdPicker() {
        if (victimIdIndex == -1) {
            new BigDataPicker();
            victimIdPicker = BigDataPicker.newInstance(victimIdNames, 0);
        } else {
            new BigDataPicker();
            victimIdPicker = BigDataPicker.newInstance(victimIdNames, victimIdIndex);
        }
        victimIdPicker.show(getFragmentManager(), "cityDialog");
        //选择结果回调
        victimIdPicker.setOnPickedListener(new BigDataPicker.OnPickedListener() {
            @Override
            public void onPicked(int position) {
                // Only position 0 changes the county used in calculate; every other position
                // selects county 2.
                victimIdIndex = position;
                tvVictimID.setText(victimIdNames.get(position));
                tvVictimID.setTextColor(getResources().getColor(R.color.text_color_333333));
            }
        });
    }

    /**
     * 根据年龄获取赔偿年限系数
     * 0-60岁 20, 60-75岁 80减年龄, 75岁以上 5
     */
    private int getAgeCoefficient(int age) {
        int years = 0;
        // Zero or negative age returns 0 years, which zeroes the compensation. Example: 60 gives
        // 20, 61 gives 19, 75 gives 5 and 90 gives 5.
        if (age > 0 && age <= 60) {
            years = 20;
        } else if (age > 60 && age <= 75) {
            years = 80 - age;
        } else if (age > 75) {
            years = 5;
        }
        return years;
    }

    /**
     * 根据年龄获取扶养费年龄系数
     * 0-60岁 20, 60-75岁 20减超出60的年数, 75岁以上 5
     */

    private int getNursingAgeFactor(int age) {
        int years = 0;
        // 20 − (age − 60) equals 80 − age, so for every age this returns the same years as
        // getAgeCoefficient. Example: 70 gives 10.
        if (age <= 0 || age > 60) {
            if (age > 60 && age <= 75) {
                years = 20 - (age - 60);
            } else if (age > 75) {
                years = 5;
            }
        } else if (age > 0 && age <= 60) {
            years = 20;
        }
        return years;
    }

    /**
     * 根据年龄获取残疾赔偿金年限系数
     * 0-18岁 18减年龄, 18-60岁 20, 60-75岁 80减年龄, 75岁及以上 5
     */
    private int getLostWorkAgeFactor(int age) {
        int years = 0;
        // Boundaries differ from getAgeCoefficient: 17 gives 1 year but 18 jumps to 20, 60 gives
        // 20 through the 80 − age branch, 74 gives 6, 75 gives 5, and zero or negative gives 0.
        if (age > 0 && age < 18) {
            years = 18 - age;
        } else if (age >= 18 && age < 60) {
            years = 20;
        } else if (age >= 60 && age < 75) {
            years = 80 - age;
        } else if (age >= 75) {
            years = 5;
        }

        return years;
    }

    @Override
    protected BaseApiRequest createHeaderConfig() {
        return null;
    }

}
