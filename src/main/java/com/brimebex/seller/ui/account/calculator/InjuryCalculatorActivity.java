/*
 * Computes a fee from three inputs: a monthly salary, a city average monthly salary and a ratio in
 * percent. The calculate button checks each field, clamps the salary to 60%–300% of the city
 * average, applies the ratio and shows the result rounded to two decimals. The clear button
 * empties all four views.
 */
package com.brimebex.seller.ui.account.calculator;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brimebex.seller.R;
import com.brimebex.seller.common.base.BaseActivity;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.util.KeyboardUtil;

import java.math.BigDecimal;

public class InjuryCalculatorActivity extends BaseActivity {
    @BindView(R.id.ed_mon_salary)
    EditText edMonSalary;
    @BindView(R.id.ed_city_mon_salary)
    EditText edCityMonSalary;
    @BindView(R.id.ed_ratio)
    EditText edRatio;
    @BindView(R.id.tv_injuryfee)
    TextView tvInjuryFee;

    @Override
    protected void setupTitle() {
        setTitleText("工伤计算器");
    }

    @Override
    protected BaseApiRequest getToolbarProvider() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_injury_calculator;
    }

    /**
     * Each check stops at the first empty field, in screen order. A whitespace-only entry passes
     * the empty check but then fails parsing, so it gets the "invalid number" message instead.
     */
    private void calculateInjuryFee() {
        if (edMonSalary.getText().toString().isEmpty()) {
            showMessage("您上年度月平均工资不可为空!");
            return;
        }
        if (edCityMonSalary.getText().toString().isEmpty()) {
            showMessage("本市职工上年月平均工资不可为空!");
            return;
        }
        if (edRatio.getText().toString().isEmpty()) {
            showMessage("单位缴存比例不可为空!");
            return;
        }

        double salary;
        double cityAverageSalary;
        double ratio;
        try {
            salary = Double.parseDouble(edMonSalary.getText().toString().trim());
            cityAverageSalary = Double.parseDouble(edCityMonSalary.getText().toString().trim());
            ratio = Double.parseDouble(edRatio.getText().toString().trim());
        } catch (NumberFormatException e) {
            showMessage("请输入有效的数字!");
            return;
        }

        // The salary base is clamped to 60%..300% of the city average salary
        double minimumBase = cityAverageSalary * 0.6;
        // For example, with a city average of 5000 the allowed range is 3000 to 15000, so a salary
        // of 2000 becomes 3000 and 20000 becomes 15000.
        salary = salary < minimumBase ? minimumBase : salary;

        double upperLimit = cityAverageSalary * 3;
        salary = salary > upperLimit ? upperLimit : salary;

        // Continuing the example, 3000 with a ratio of 1 gives 30, shown as "30.00" because the
        // scale of 2 keeps trailing zeros.
        BigDecimal fee = BigDecimal.valueOf(salary * ratio / 100).setScale(2, BigDecimal.ROUND_HALF_UP);
        tvInjuryFee.setText(String.format("%s", fee));
        // The keyboard is hidden only after a successful calculation. Every validation failure
        // returns earlier and leaves it open.
        KeyboardUtil.hideKeyboardForActivity(this);
    }

    /**
     * Both buttons share this handler, and the clicked view's id picks the action.
     */
    @OnClick({R.id.btn_calculation, R.id.btn_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_calculation:
                calculateInjuryFee();
                break;
            case R.id.btn_clear:
                edMonSalary.setText(null);
                edCityMonSalary.setText(null);
                edRatio.setText(null);
                tvInjuryFee.setText(null);
                break;
        }
    }
}
