/*
 * Works out a notarial fee from three choices made in pickers (city, type and item) plus, for some
 * items, an income amount. Picking a city loads that city's JSON asset into surveyFeeBeans, fills
 * the type and item name lists and preselects the first entry of each. Picking a type rebuilds the
 * item list and preselects its first entry, while picking an item only decides whether the income
 * row is shown. calculate passes the income, city index and the chosen item's callback and val
 * strings to FeeCalculator.formatResult and shows the text it returns. Clearing the form puts all
 * three indexes back to -1, the not-chosen marker that calculate checks.
 */
package com.brimebex.seller.ui.account.calculator;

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
import com.brimebex.seller.model.SurveyFeeBean;
import com.brimebex.seller.util.FeeCalculator;
import com.brimebex.seller.util.KeyboardUtil;
import com.brimebex.seller.widget.view.datepicker.BigDataPicker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SurveyFeeCalculatorActivity extends BaseActivity {

    @BindView(R.id.tv_city_type)
    TextView tvCityType;
    @BindView(R.id.tv_surveyfess_type)
    TextView tvSurveyFessType;
    @BindView(R.id.tv_survey_type)
    TextView tvSurveyType;
    @BindView(R.id.rl_income)
    RelativeLayout rvIncome;
    @BindView(R.id.ed_income)
    EditText edIncome;
    @BindView(R.id.tv_injuryfee)
    TextView tvInjuryFee;

    private BigDataPicker cityPicker;

    private BigDataPicker surveyTypePicker;

    private BigDataPicker surveyFeeTypePicker;

    /**
     * Names shown in the three pickers. cityList is filled once in initData; surveyTypes and
     * surveyFeeTypes stay empty until a city is picked and are rebuilt from surveyFeeBeans after
     * that.
     */
    private ArrayList<String> cityList = new ArrayList<>();
    private ArrayList<String> surveyTypes = new ArrayList<>();
    private ArrayList<String> surveyFeeTypes = new ArrayList<>();
    /**
     * Raw JSON of the last loaded city asset. It keeps its old value when the picked city index
     * has no matching case in loadCityData.
     */
    private String cityJson;

    /**
     * Parsed entries for the current city: each entry's name feeds surveyTypes and its select3
     * items feed surveyFeeTypes. It stays null until the first city pick, which is why calculate
     * checks it.
     */
    private List<SurveyFeeBean> surveyFeeBeans;

    /**
     * Positions in cityList, surveyTypes and surveyFeeTypes. -1 means nothing is chosen; it is the
     * starting value and the value resetForm restores.
     */
    private int cityIndex = -1;
    private int surveyTypeIndex = -1;
    private int surveyFeeTypeIndex = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_surveyfee_calculator;
    }

    @Override
    protected BaseApiRequest getToolbarConfig() {
        return null;
    }

    @Override
    protected void initData() {
        setTitleText("公证费");
        // The order of the survey_city array must match the cases in loadCityData, because the
        // picked position is used both to index this list and to choose the asset file.
        String[] venderArray = getResources().getStringArray(R.array.survey_city);
        cityList.addAll(Arrays.asList(venderArray));;
    }


    @OnClick({R.id.btn_calculation, R.id.btn_clear, R.id.btn_city_type, R.id.btn_survey_type, R.id.btn_surveyfees_type})
    public void onViewClicked(View view) {
        // All five buttons share this handler and are told apart by view id; any other id does
        // nothing.
        switch (view.getId()) {
            case R.id.btn_city_type:
                showCityPicker();
                break;
            case R.id.btn_survey_type:
                showSurveyTypePicker();
                break;
            case R.id.btn_surveyfees_type:
                showSurveyFeeTypePicker();
                break;
            case R.id.btn_calculation:
                calculate();
                break;
            case R.id.btn_clear:
                resetForm();
                break;
        }
    }

    /**
     * Returns the form to its unselected state: the indexes go back to -1 and the three labels
     * show their prompts in gray. surveyFeeBeans, the name lists and the income row's visibility
     * are kept, so the type and item pickers still list the last city's entries. calculate still
     * returns early until a city is picked again, because cityIndex is -1.
     */
    private void resetForm() {
        cityIndex = (-1);
        surveyTypeIndex = (-1);
        surveyFeeTypeIndex = (-1);
        tvCityType.setText("请选择公证机构所在地");
        tvCityType.setTextColor(getResources().getColor(R.color.text_color_999999));
        tvSurveyType.setText("请选择公证类型");
        tvSurveyType.setTextColor(getResources().getColor(R.color.text_color_999999));
        tvSurveyFessType.setText("请选择公证事项");
        tvSurveyFessType.setTextColor(getResources().getColor(R.color.text_color_999999));
        edIncome.setText(null);
        tvInjuryFee.setText(null);
    }


    /**
     * Reaching the formatter implies a city was picked, because calculate returns early while
     * cityIndex is -1.
     */
    private void calculate() {
        double t_income = 0;
        String callback = "";
        String val = "";
        // 尚未选择事项时无法计算
        if (surveyFeeBeans == null || cityIndex == -1 || surveyTypeIndex == -1 || surveyFeeTypeIndex == -1) {
            return;
        }
        // Income is read only while the row is shown. When the row is hidden, t_income stays 0 and
        // callback stays empty, so the call becomes formatResult(0, cityIndex, "", val).
        if (rvIncome.getVisibility()==View.VISIBLE){
            String tempIncome = edIncome.getText().toString().trim();
            // Only the exact text "0" is rejected, so "0.0" still passes. Text that is not a
            // number is rejected with the same message.
            if (TextUtils.isEmpty(tempIncome) || tempIncome.equals("0")) {
                showToast("无效的收入金额");
                return;
            }else {
                try {
                    t_income = Double.parseDouble(tempIncome);
                } catch (NumberFormatException e) {
                    showToast("无效的收入金额");
                    return;
                }
                callback = surveyFeeBeans.get(surveyTypeIndex).select3.get(surveyFeeTypeIndex).callback;
            }
        }

        // A null val is passed on as an empty string.
        if(surveyFeeBeans.get(surveyTypeIndex).select3.get(surveyFeeTypeIndex).val!=null){
        val = surveyFeeBeans.get(surveyTypeIndex).select3.get(surveyFeeTypeIndex).val;
    }

        String result = FeeCalculator.formatResult(t_income, cityIndex, callback,val);

        tvInjuryFee.setText(result);

        KeyboardUtil.hideKeyboardForActivity(this);
    }
    /**
     * 加载指定城市的事项数据
     */
    private void loadCityData() {
        // A city index with no case below leaves cityJson as it was, so parsing reuses the
        // previously loaded city's data.
        if (cityIndex != -1) {
            switch (cityIndex) {
                case 0:
                    cityJson = AppConfigLoader.readAssetFile(this, "survey/beijing.json");
                    break;
                case 1:
                    cityJson = AppConfigLoader.readAssetFile(this, "survey/shanghai.json");
                    break;
                case 2:
                    cityJson = AppConfigLoader.readAssetFile(this, "survey/guangdon.json");
                    break;
                case 3:
                    cityJson = AppConfigLoader.readAssetFile(this, "survey/jiangsu.json");
                    break;
                case 4:
                    cityJson = AppConfigLoader.readAssetFile(this, "survey/zhejiang.json");
                    break;
                case 5:
                    cityJson = AppConfigLoader.readAssetFile(this, "survey/chongqing.json");
                    break;
            }


            // The asset must hold a JSON array of SurveyFeeBean objects; the TypeToken gives Gson
            // the List element type it needs to parse it.
            Gson gson = new Gson();
            //类型
            surveyFeeBeans = gson.fromJson(cityJson, new TypeToken<List<SurveyFeeBean>>() {
            }.getType());

            surveyTypes.clear();
            for (int i = 0; i < surveyFeeBeans.size(); i++) {
                surveyTypes.add(surveyFeeBeans.get(i).name);
            }
            // Changing the city always resets the type and item choices to the first entries,
            // because old indexes may point past the end of the new city's lists.
            surveyTypeIndex = 0;
            tvSurveyType.setText(surveyTypes.get(0));

            //加载第一个类型的事项
            List<SurveyFeeBean.itemBean> itemBeanList = new ArrayList<>();

            itemBeanList.addAll(surveyFeeBeans.get(0).select3);

            surveyFeeTypes.clear();
            for (int j = 0; j < itemBeanList.size(); j++) {
                surveyFeeTypes.add(itemBeanList.get(j).name);
            }
            surveyFeeTypeIndex = 0;
            tvSurveyFessType.setText(surveyFeeTypes.get(0));
            // The income row is shown only when the first item's callback is a non-empty string.
            if (!itemBeanList.get(0).callback.equals("")) {
                rvIncome.setVisibility(View.VISIBLE);
            } else {
                rvIncome.setVisibility(View.GONE);
            }
        }

    }

    /**
     * 刷新类型数据
     */
    private void refreshSurveyTypes() {
        // Runs after a new type is picked and rebuilds the item list for the type at
        // surveyTypeIndex. The item index is reset to 0 because the old position may not exist in
        // the new list: item 4 of a type with five items is out of range for a type with two.
        surveyTypes.clear();
        for (int i = 0; i < surveyFeeBeans.size(); i++) {
            surveyTypes.add(surveyFeeBeans.get(i).name);
        }
        List<SurveyFeeBean.itemBean> itemBeanList = new ArrayList<>();
        itemBeanList.addAll(surveyFeeBeans.get(surveyTypeIndex).select3);
        surveyFeeTypes.clear();
        for (int j = 0; j < itemBeanList.size(); j++) {
            surveyFeeTypes.add(itemBeanList.get(j).name);
        }
        surveyFeeTypeIndex = 0;
        tvSurveyFessType.setText(surveyFeeTypes.get(0));

        // Here the row is shown whenever the first item's callback is non-null.
        if (itemBeanList.get(0).callback != null) {
            rvIncome.setVisibility(View.VISIBLE);
        } else {
            rvIncome.setVisibility(View.GONE);
        }
    }

    /**
     * 根据所选事项切换收入输入框的显示
     */
    private void refreshSurveyFeeTypes() {
        List<SurveyFeeBean.itemBean> itemBeanList = new ArrayList<>();
        itemBeanList.addAll(surveyFeeBeans.get(surveyTypeIndex).select3);
        // Visibility follows the chosen item's callback: the row is shown for any non-null value.
        if (itemBeanList.get(surveyFeeTypeIndex).callback != null) {
            rvIncome.setVisibility(View.VISIBLE);
        } else {
            rvIncome.setVisibility(View.GONE);
        }
    }

    private void showCityPicker() {

        // The picker opens at the saved position, or at 0 when no city has been chosen yet.
        if (cityIndex == -1) {
            new BigDataPicker();
            cityPicker = BigDataPicker.newInstance(cityList, 0);
        } else {
            new BigDataPicker();
            cityPicker = BigDataPicker.newInstance(cityList, cityIndex);
        }
        // The picked position becomes cityIndex and triggers loadCityData, which also resets the
        // type and item choices.
        cityPicker.show(getFragmentManager(), "cityDialog");
        cityPicker.setOnPickedListener(new BigDataPicker.OnPickedListener() {
            @Override
            public void onPicked(int position) {
                cityIndex = position;
                tvCityType.setText(cityList.get(position));
                tvCityType.setTextColor(getResources().getColor(R.color.text_color_333333));
                loadCityData();
            }
        });
    }

    private void showSurveyTypePicker() {
        // Before any city is picked, surveyTypes is still empty, so this picker is built over an
        // empty list.
        if (surveyTypeIndex == -1) {
            new BigDataPicker();
            surveyTypePicker = BigDataPicker.newInstance(surveyTypes, 0);
        } else {
            new BigDataPicker();
            surveyTypePicker = BigDataPicker.newInstance(surveyTypes, surveyTypeIndex);
        }
        surveyTypePicker.show(getFragmentManager(), "itemDialog");
        surveyTypePicker.setOnPickedListener(new BigDataPicker.OnPickedListener() {
            @Override
            public void onPicked(int position) {
                // Picking a type resets the item choice through refreshSurveyTypes, so calculate
                // always gets an item index that is valid for the new type.
                surveyTypeIndex = position;
                tvSurveyType.setText(surveyTypes.get(position));
                tvSurveyType.setTextColor(getResources().getColor(R.color.text_color_333333));
                refreshSurveyTypes();
            }
        });
    }

    private void showSurveyFeeTypePicker() {
        if (surveyFeeTypeIndex == -1) {
            new BigDataPicker();
            surveyFeeTypePicker = BigDataPicker.newInstance(surveyFeeTypes, 0);
        } else {
            new BigDataPicker();
            surveyFeeTypePicker = BigDataPicker.newInstance(surveyFeeTypes, surveyFeeTypeIndex);
        }
        surveyFeeTypePicker.show(getFragmentManager(), "surveyFeeDialog");
        surveyFeeTypePicker.setOnPickedListener(new BigDataPicker.OnPickedListener() {
            @Override
            public void onPicked(int position) {
                // Picking an item only updates its label and the income row's visibility; the next
                // calculate reads this index.
                surveyFeeTypeIndex = position;
                tvSurveyFessType.setText(surveyFeeTypes.get(position));
                tvSurveyFessType.setTextColor(getResources().getColor(R.color.text_color_333333));
                refreshSurveyFeeTypes();
            }
        });
    }
}
