/*
 * Withdraws from the asset tab's balance against the test backend and checks the stored withdrawal
 * rows. tab opens a fresh withdrawal screen on the given page and keeps it in apply, which submit
 * and typePassword then act on, so tab must be called before them. A submission goes from the
 * amount to a confirm dialog and then to the password dialog; typePassword returns that dialog so
 * a test can see it closed, and lastWithdrawal reads the newest stored row. The seeded data gives
 * 1100.00 available and two withdrawal rows, which the checks count against.
 */
package com.brimebex.seller.ui.main.myasset;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;

import com.brimebex.seller.R;
import com.brimebex.seller.Screens;
import com.brimebex.seller.ui.main.myasset.record.withdrawrecord.WithdrawRecordActivity;
import com.brimebex.seller.ui.main.myasset.withdraw.WithdrawApplyActivity;
import com.brimebex.seller.widget.view.MoneyInputLayout;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Withdrawals from the asset tab: to a bank card or an Alipay account with the withdrawal password,
 * the app's own checks, and the withdrawal records with a detail.
 */
@RunWith(RobolectricTestRunner.class)
public class WithdrawTest extends AssetSteps {

    private static final String SUBMITTED = "已提交成功\n您可在提现记录查看该笔提现进度";

    /**
     * Set by each call of tab and read by the other helpers.
     */
    private Activity apply;

    /** The withdrawal screen's tab: 0 bank card, 1 Alipay. */
    private View tab(int index) {
        // Each call opens a new screen, so a reopened tab shows the balance as the backend gives
        // it now.
        apply = open(screen(WithdrawApplyActivity.class).putExtra("intent_page", index));
        for (Fragment page : ((FragmentActivity) apply).getSupportFragmentManager().getFragments()) {
            // The pages are told apart by their pay_type argument: 1001 for the bank card at index
            // 0 and 1002 for Alipay at index 1. A page without arguments would throw here.
            if (page.getArguments().getInt("pay_type") == 1001 + index) {
                return page.getView();
            }
        }
        throw new AssertionError("no tab " + index);
    }

    private void submit(View tab, String money) {
        ((MoneyInputLayout) tab.findViewById(R.id.mly_withdraw_money)).setEdtMoney(money);
        // The amount goes into the money field, and the submit is tapped on the screen that tab
        // last opened.
        tap(apply, tab.findViewById(R.id.btn_withdraw_apply_submit));
    }

    /** Types the password into the password dialog; gives that dialog. */
    private Dialog typePassword(String password) {
        // Taken before typing, so the password dialog itself is returned even if typing the
        // password brings up another.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog().findViewById(R.id.pedt_dialog_pay_pwd_input)).setText(password);
        // No button is tapped: settling lets the screen act on the typed password.
        Screens.settle(apply);
        return dialog;
    }

    private JsonObject lastWithdrawal() {
        List<JsonObject> withdrawals = backend.rows("withdrawals");
        return withdrawals.get(withdrawals.size() - 1);
    }

    @Test
    public void toAPickedBankCardWithThePassword() {
        View bank = tab(0);
        // 1100.00 is available before the withdrawal.
        assertTrue(shown(bank), shown(bank).contains("可提现金额1100.00，"));
        Activity cards = tap(apply, bank.findViewById(R.id.jly_withdrwa_apply_select_bankcard));
        tapRow(cards, R.id.rlv_adds, 0);
        tap(cards, R.id.btn_select_bank_card_confirm);
        // The picked card's result is handed to the withdrawal screen by hand, as Robolectric does
        // not return it itself.
        shadowOf(apply).receiveResult(cards.getIntent(), Activity.RESULT_OK, shadowOf(cards).getResultIntent());
        Screens.settle(apply);
        assertTrue(shown(bank), shown(bank).contains("中国工商银行(6222020200112233445)"));

        submit(bank, "100");
        assertTrue(shown(dialog()), shown(dialog()).contains("100元|到账账户：|中国工商银行(6222020200112233445)"));
        tapInDialog(apply, R.id.btn_dg_l);
        Dialog password = typePassword("135790");

        assertEquals(SUBMITTED, ShadowToast.getTextOfLatestToast());
        assertFalse(password.isShowing());
        assertEquals("100.00", lastWithdrawal().get("fee").getAsString());
        assertEquals("6222020200112233445", lastWithdrawal().get("bankAccountNum").getAsString());
        // 1100.00 − 100.00 leaves 1000.00 on a reopened bank tab.
        assertTrue(shown(tab(0)), shown(tab(0)).contains("可提现金额1000.00，"));
    }

    @Test
    public void aWrongPasswordThenARetryToAlipay() {
        View alipay = tab(1);
        submit(alipay, "50");
        assertTrue(shown(dialog()), shown(dialog()).contains("支付宝（pay@lawfirm.cn)"));
        tapInDialog(apply, R.id.btn_dg_l);
        typePassword("000000");
        assertTrue(shown(dialog()), shown(dialog()).contains("提现密码错误"));
        // The wrong password shows an error in the dialog and stores nothing: only the two seeded
        // rows remain.
        assertEquals(2, backend.rows("withdrawals").size());

        // Confirming again starts over at the password dialog.
        tapInDialog(apply, R.id.btn_dg_l);
        typePassword("135790");
        assertEquals(SUBMITTED, ShadowToast.getTextOfLatestToast());
        assertEquals("pay@lawfirm.cn", lastWithdrawal().get("accountNo").getAsString());
        assertEquals("50.00", lastWithdrawal().get("fee").getAsString());
    }

    @Test
    public void noCardNoAmountOrMoreThanIsAvailable() {
        submit(tab(0), "");
        // With no card picked, the card check fires before the empty amount's.
        assertEquals("请选择银行卡", ShadowToast.getTextOfLatestToast());
        View alipay = tab(1);
        submit(alipay, "");
        assertEquals("请输入提现金额！", ShadowToast.getTextOfLatestToast());
        // 0.01 above the 1100.00 available.
        submit(alipay, "1100.01");
        assertEquals("提现金额超出本次可提现金额", ShadowToast.getTextOfLatestToast());
        // None of the failed checks stores a row.
        assertEquals(2, backend.rows("withdrawals").size());
    }

    @Test
    public void recordsByStatusAndADetail() {
        Activity records = open(screen(WithdrawRecordActivity.class));
        assertTrue(shown(records), shown(records).contains("待审核|2026-12-01 11:30:00|¥300.00|提现成功|2026-11-20 09:00:00|¥500.00"));
        tap(records, R.id.tv_toolbar_selector_title);
        // Row 5 of the status popup leaves out the pending records.
        pick(records, R.id.rlv_popu, 5);
        assertFalse(shown(records), shown(records).contains("待审核"));

        // The first row left is the successful withdrawal.
        Activity detail = tapRow(records, R.id.rlv_adds, 0);
        assertTrue(shown(detail), shown(detail).contains("提现金额|¥500.00|申请时间|2026-11-20 09:00:00|提现流水|WD1001|收款方式|银行卡"
                + "|开户行|中国工商银行|收款账号|6222020200112233445|支行地址|北京市朝阳区建国门支行"));
    }
}
