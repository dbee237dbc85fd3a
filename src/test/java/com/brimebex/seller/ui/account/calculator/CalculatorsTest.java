/*
 * Robolectric tests for the fee calculator screens, run with no backend. Each test starts a
 * calculator directly, works its pickers and fields through small helpers, taps calculate and
 * compares the shown text with a value traced by hand above the assertion. pick opens a wheel
 * dialog found by its fragment tag, sets the position and confirms. lawsuitTab selects a TabLayout
 * tab and returns the view of that ViewPager page's fragment. One test drives a wheel with raw
 * touch events to confirm while it is still moving, and the last test collects the toast each
 * screen shows for missing input.
 */
package com.brimebex.seller.ui.account.calculator;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brimebex.seller.R;
import com.brimebex.seller.Screens;
import com.brimebex.seller.common.base.FragmentAdapter;
import com.brimebex.seller.widget.view.datepicker.WheelPicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The fee calculators, each started as the host starts it (nothing in the app opens them): pick
 * the choices, type the inputs, tap 计算, read the result. Expected values are worked out by hand
 * from each screen's rule.
 */
@RunWith(RobolectricTestRunner.class)
public class CalculatorsTest {

    /**
     * Started but not settled, unlike the account screens; nothing here waits on a backend.
     */
    private static Activity open(Class<? extends Activity> screen) {
        return Screens.start(new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    private static void tap(View root, int id) {
        root.findViewById(id).performClick();
        // Idling the main looper runs the work the click posted, such as adding a dialog fragment,
        // before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sets the text without idling; the next tap idles the looper anyway.
     */
    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Opens the picker behind button, turns its wheel to position and confirms. */
    private static void pick(Activity screen, View root, int button, String tag, int position) {
        tap(root, button);
        // The dialog is a framework fragment looked up by tag, so the tag must be the one the
        // screen uses, such as typeDialog or cityDialog.
        View dialog = screen.getFragmentManager().findFragmentByTag(tag).getView();
        ((WheelPicker<?>) dialog.findViewById(R.id.wheel_data_picker)).setCurrentPosition(position, false);
        // The wheel jumps without animation (false), so confirming straight away reads the new
        // position.
        tap(dialog, R.id.btn_confirm);
    }

    private static View root(Activity screen) {
        // Searching from the decor view reaches every view in the activity's window.
        return screen.getWindow().getDecorView();
    }

    /** A lawsuit fee tab's page, selected through its tab. */
    private static View lawsuitTab(Activity screen, int position) {
        ((TabLayout) screen.findViewById(R.id.tably_lawsuit)).getTabAt(position).select();
        // Idling lets the pager switch pages; the returned page is the view of the adapter's item
        // at the same position.
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = screen.findViewById(R.id.vp_lawsuit);
        return ((FragmentAdapter) pager.getAdapter()).getItem(position).getView();
    }

    @Test
    public void injuryFeeRaisesTheSalaryTo60PercentOfTheCityAverage() {
        View screen = root(open(InjuryCalculatorActivity.class));
        type(screen, R.id.ed_mon_salary, "2000");
        type(screen, R.id.ed_city_mon_salary, "5000");
        type(screen, R.id.ed_ratio, "0.5");

        tap(screen, R.id.btn_calculation);

        // max(2000, 5000 × 0.6) × 0.5 / 100
        assertEquals("15.00", text(screen, R.id.tv_injuryfee));

        // 3009 is above 5000 × 0.6 = 3000, so the salary is used as typed.
        type(screen, R.id.ed_mon_salary, "3009");
        tap(screen, R.id.btn_calculation);

        // 3009 × 0.5 / 100 = 15.045, a half cent rounded up
        assertEquals("15.05", text(screen, R.id.tv_injuryfee));
    }

    @Test
    public void interestIsCountedOnA360DayYear() {
        View screen = root(open(InterestCalculatorActivity.class));
        type(screen, R.id.ed_amount, "7200");
        type(screen, R.id.ed_rate, "5");
        type(screen, R.id.ed_day, "90");

        tap(screen, R.id.btn_calculation);

        // 5% / 360 × 90 × 7200
        assertEquals("利息:90.0 元", text(screen, R.id.tv_interest));
        assertEquals("本息合计:7290.0 元", text(screen, R.id.tv_totalamount));

        type(screen, R.id.ed_amount, "1234.56");
        type(screen, R.id.ed_rate, "3.6");
        type(screen, R.id.ed_day, "30");
        // The interest line drops the extra decimals, showing 3.70368 as 3.7, while the total
        // 1234.56 + 3.70368 = 1238.26368 shows as 1238.26.
        tap(screen, R.id.btn_calculation);

        // 3.6% / 360 × 30 × 1234.56 = 3.70368; the total is in cents
        assertEquals("利息:3.7 元", text(screen, R.id.tv_interest));
        assertEquals("本息合计:1238.26 元", text(screen, R.id.tv_totalamount));
    }

    @Test
    public void judiciaryFeeListsTheItemsOfTheLastCategoryPicked() {
        Activity activity = open(JudiciaryFeeCalculatorActivity.class);
        View screen = root(activity);
        // The category is picked three times, and only the last pick, position 1, decides the item
        // list.
        pick(activity, screen, R.id.btn_judiciary_type, "typeDialog", 0);
        pick(activity, screen, R.id.btn_judiciary_type, "typeDialog", 2);
        pick(activity, screen, R.id.btn_judiciary_type, "typeDialog", 1);
        // Position 0 of sendDialog is the sub-type under that category.
        pick(activity, screen, R.id.btn_judiciarysed_type, "sendDialog", 0);

        tap(screen, R.id.btn_calculation);

        // 物证类 → 文书鉴定: its first row
        assertEquals("物证类", text(screen, R.id.tv_judiciary_type));
        assertEquals("笔迹鉴定", text(screen, R.id.tv_title));
        assertEquals("2000元/件", text(screen, R.id.tv_fee));
    }

    @Test
    public void lawsuitFeeTabsChargeAcceptanceAndApplicationFees() {
        Activity activity = open(LawsuitFeeCalculatorActivity.class);
        View acceptance = lawsuitTab(activity, 0);
        // Position 4 on the first tab and position 1 on the second are the case types named in the
        // comments below.
        pick(activity, acceptance, R.id.btn_suit_type, "typeDialog", 4);
        type(acceptance, R.id.ed_suit_fee, "300000");
        tap(acceptance, R.id.btn_calculation);
        // The first tab keeps its result view after switching, so both results are read at the
        // end.
        View application = lawsuitTab(activity, 1);
        pick(activity, application, R.id.btn_suit_type, "typeDialog", 1);
        type(application, R.id.ed_suit_fee, "300000");
        tap(application, R.id.btn_calculation);

        // 财产案件: 50 + 90000 × 2.5% + 100000 × 2% + 100000 × 1.5%
        assertEquals("5800.00元", text(acceptance, R.id.tv_suit_result));
        // 申请保全措施: 30 + 99000 × 1% + 200000 × 0.5%
        assertEquals("2020.00元", text(application, R.id.tv_suit_result));
    }

    @Test
    public void lawyerFeeByAmountShowsTheCitysRange() {
        Activity activity = open(LawyerFeeCalculatorActivity.class);
        View screen = root(activity);
        // City position 1 is 上海, the same city the rolling-wheel test expects.
        pick(activity, screen, R.id.btn_select_city, "cityDialog", 1);
        pick(activity, screen, R.id.btn_select_type, "typeDialog", 0);
        type(screen, R.id.ed_fee, "500000");

        tap(screen, R.id.btn_calculation);

        // 上海: 8000-12000 up to 100000, then 400000 × 5%-7%
        assertEquals("28000.00-40000.00", text(screen, R.id.tv_lawyerfee));
    }

    @Test
    public void confirmingWhileTheWheelStillRollsTakesTheCityInItsBand() {
        Activity activity = open(LawyerFeeCalculatorActivity.class);
        tap(root(activity), R.id.btn_select_city);
        View dialog = activity.getFragmentManager().findFragmentByTag("cityDialog").getView();
        View wheel = dialog.findViewById(R.id.wheel_data_picker);
        // The finger drags the wheel up slowly by more than an item (1.4, less the touch slop) and
        // lets go: the second city is in the band, and the wheel is still snapping to it when 确定
        // is tapped.
        float item = wheel.getHeight() / 5f;
        // The drag starts one pixel above the wheel's bottom edge, centred across it; item assumes
        // the wheel shows five rows.
        float x = wheel.getWidth() / 2f;
        float y = wheel.getHeight() - 1;
        long down = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Eight moves 500 ms apart spread the 1.4-row drag over 4 seconds, which keeps the drag
        // slow.
        for (int step = 1; step <= 8; step++) {
            wheel.dispatchTouchEvent(MotionEvent.obtain(down, down + 500 * step, MotionEvent.ACTION_MOVE, x, y - item * 1.4f * step / 8, 0));
        }
        // Released at the final height 4.5 s after down, then 确定 is tapped straight away.
        wheel.dispatchTouchEvent(MotionEvent.obtain(down, down + 4500, MotionEvent.ACTION_UP, x, y - item * 1.4f, 0));
        tap(dialog, R.id.btn_confirm);

        assertEquals("上海", text(root(activity), R.id.tv_select_city));
    }

    @Test
    public void incomeTaxOnPreTaxPayUsesTheMonthlyBands() {
        Activity activity = open(PIXCalculatorActivity.class);
        View screen = root(activity);
        // This screen's type dialog is also tagged cityDialog; position 0 is pay before tax.
        pick(activity, screen, R.id.btn_income_type, "cityDialog", 0);
        type(screen, R.id.ed_pay_before_fee, "20000");
        type(screen, R.id.ed_insurance_fee, "2000");

        tap(screen, R.id.btn_calculation);

        // 20000 - 2000 - 5000 = 13000 taxable, × 20% - 1410
        assertEquals("13000.00元", text(screen, R.id.tv_pix_should_pay));
        // 13000 × 20% = 2600, less 1410 gives 1190; the income is 20000 - 2000 - 1190 = 16810.
        assertEquals("1190.00元", text(screen, R.id.tv_pix_pay));
        assertEquals("16810.00元", text(screen, R.id.tv_pix_income));
    }

    @Test
    public void notaryFeeForAnEconomicContractByItsAmount() {
        Activity activity = open(SurveyFeeCalculatorActivity.class);
        View screen = root(activity);
        pick(activity, screen, R.id.btn_city_type, "cityDialog", 1);
        pick(activity, screen, R.id.btn_surveyfees_type, "surveyFeeDialog", 0);
        type(screen, R.id.ed_income, "80000");

        tap(screen, R.id.btn_calculation);

        // 20000 × 1% + 30000 × 0.8% + 30000 × 0.6%
        assertEquals("620.00元", text(screen, R.id.tv_injuryfee));
    }

    @Test
    public void trafficDisabilityCompensationAddsMedicalAndLostWorkFees() {
        Activity activity = open(TrafficCalculatorActivity.class);
        View screen = root(activity);
        pick(activity, screen, R.id.btn_traffic_type, "typeDialog", 0);
        // Level position 9 is the 10% rate in the comment below, and 30 is the victim age given in
        // the fields.
        pick(activity, screen, R.id.btn_traffic_level, "levelDialog", 9);
        pick(activity, screen, R.id.btn_traffic_city, "cityDialog", 0);
        pick(activity, screen, R.id.btn_victim_id, "cityDialog", 0);
        type(screen, R.id.ed_victim_age, "30");
        type(screen, R.id.ed_health_costs, "5000");
        type(screen, R.id.ed_monthly_pay, "6000");
        type(screen, R.id.ed_delay_days, "45");

        tap(screen, R.id.btn_calculation);

        // 北京 urban income 67990 × 20 years × 10%; 45 / 30 × 6000 lost work
        assertEquals("赔偿费用：135980.00元", text(screen, R.id.tv_compensationfee));
        assertEquals("误工费用：9000.00元", text(screen, R.id.tv_delayfee));
        assertEquals("总计：149980.00元", text(screen, R.id.tv_totalamount));
    }

    @Test
    public void trafficDependantSupportCountsYearsToTheDependantsAge18() {
        Activity activity = open(TrafficCalculatorActivity.class);
        View screen = root(activity);
        pick(activity, screen, R.id.btn_traffic_type, "typeDialog", 2);
        pick(activity, screen, R.id.btn_traffic_level2, "levelDialog", 0);
        pick(activity, screen, R.id.btn_traffic_city, "cityDialog", 0);
        pick(activity, screen, R.id.btn_victim_id, "cityDialog", 0);
        type(screen, R.id.ed_victim_age, "10");
        type(screen, R.id.ed_people, "2");

        tap(screen, R.id.btn_calculation);

        // 北京 urban expend 42926 × (18 - 10) years / 2 people × 100%
        assertEquals("计算结果：171704.00元", text(screen, R.id.tv_totalamount));
    }

    @Test
    public void eachCalculatorNamesTheEmptyFieldOrMissingChoice() {
        tap(root(open(InjuryCalculatorActivity.class)), R.id.btn_calculation);
        assertEquals("您上年度月平均工资不可为空!", ShadowToast.getTextOfLatestToast());

        tap(root(open(InterestCalculatorActivity.class)), R.id.btn_calculation);
        assertEquals("请输入本金!", ShadowToast.getTextOfLatestToast());

        tap(root(open(JudiciaryFeeCalculatorActivity.class)), R.id.btn_calculation);
        assertEquals("请选择鉴定类别", ShadowToast.getTextOfLatestToast());

        Activity lawsuit = open(LawsuitFeeCalculatorActivity.class);
        View acceptance = lawsuitTab(lawsuit, 0);
        // A case type is picked but no amount is typed, so the amount toast shows.
        pick(lawsuit, acceptance, R.id.btn_suit_type, "typeDialog", 0);
        tap(acceptance, R.id.btn_calculation);
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());

        Activity pieceRate = open(LawyerFeeCalculatorActivity.class);
        // Type position 2 with no city picked gives the location toast.
        pick(pieceRate, root(pieceRate), R.id.btn_select_type, "typeDialog", 2);
        tap(root(pieceRate), R.id.btn_calculation);
        assertEquals("请选择所在地", ShadowToast.getTextOfLatestToast());

        Activity lawyer = open(LawyerFeeCalculatorActivity.class);
        pick(lawyer, root(lawyer), R.id.btn_select_city, "cityDialog", 0);
        pick(lawyer, root(lawyer), R.id.btn_select_type, "typeDialog", 0);
        tap(root(lawyer), R.id.btn_calculation);
        assertEquals("标的金额不能为空", ShadowToast.getTextOfLatestToast());

        Activity tax = open(PIXCalculatorActivity.class);
        pick(tax, root(tax), R.id.btn_income_type, "cityDialog", 0);
        // The tax and notary screens give the same toast for a missing amount.
        tap(root(tax), R.id.btn_calculation);
        assertEquals("无效的收入金额", ShadowToast.getTextOfLatestToast());

        Activity notary = open(SurveyFeeCalculatorActivity.class);
        pick(notary, root(notary), R.id.btn_city_type, "cityDialog", 0);
        tap(root(notary), R.id.btn_calculation);
        assertEquals("无效的收入金额", ShadowToast.getTextOfLatestToast());

        Activity traffic = open(TrafficCalculatorActivity.class);
        // Traffic type 1 with no age typed gives the age toast.
        pick(traffic, root(traffic), R.id.btn_traffic_type, "typeDialog", 1);
        tap(root(traffic), R.id.btn_calculation);
        assertEquals("请输入正确的年龄", ShadowToast.getTextOfLatestToast());
    }
}
