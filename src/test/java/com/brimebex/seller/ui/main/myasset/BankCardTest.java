/*
 * Drives the bank card screens the way the withdrawal screen opens them, with the signed-in
 * supplier on the stub backend. Adding a card first asks for an SMS code: a correct code moves on
 * to the form by itself, and submitting the form adds a row to the backend's bankCards table. The
 * checks read toasts, the screen texts, the result intent and the backend's rows. The backend
 * starts with one card.
 */
package com.brimebex.seller.ui.main.myasset;

import android.app.Activity;
import android.widget.TextView;

import com.brimebex.seller.R;
import com.brimebex.seller.Screens;
import com.brimebex.seller.common.settings.StateFlags;
import com.brimebex.seller.ui.main.myasset.bankcard.AddBankCardActivity;
import com.brimebex.seller.ui.main.myasset.bankcard.SelectBankCardActivity;
import com.melrenia.zcomponent.widget.InputLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Bank cards as the withdrawal screen opens them: the list, a card added with the SMS code sent to
 * the account's phone, picked, and deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class BankCardTest extends AssetSteps {

    /**
     * Replaced in aCardPickedThenDeleted when the list is opened again with a card selected.
     */
    private Activity cards;

    @Before
    public void openTheCards() {
        // An empty intent_id opens the list with no card selected.
        cards = open(screen(SelectBankCardActivity.class).putExtra("intent_id", ""));
    }

    /** Asks for a card to be added: the SMS screen, with the code sent. */
    private Activity smsScreen() {
        // The add icon opens the SMS screen, which shows the masked phone number the code was sent
        // to.
        Activity sms = tap(cards, R.id.iv_toolbar_right);
        assertTrue(shown(sms), shown(sms).contains("138****0001"));
        return sms;
    }

    private static Activity type(Activity sms, String code) {
        ((TextView) sms.findViewById(R.id.edt_viewgroup_ver_code_input)).setText(code);
        // There is no submit here: once a full code is set, the screen moves on by itself, and
        // settle gives the screen that is then on top.
        return Screens.settle(sms);
    }

    private static Activity fill(Activity add, String number, String creditCode) {
        ((InputLayout) add.findViewById(R.id.ily_add_bankcard_number)).setInput(number);
        ((InputLayout) add.findViewById(R.id.ily_add_bankcard_company_name)).setInput("北京示例律师事务所");
        ((InputLayout) add.findViewById(R.id.ily_add_bankcard_comany_reg_name)).setInput("北京示例律师事务所");
        ((InputLayout) add.findViewById(R.id.ily_add_bankcard_credit_code)).setInput(creditCode);
        ((InputLayout) add.findViewById(R.id.ily_add_bankcard_addr)).setInput("北京市海淀区中关村支行");
        // The other fields get valid fixed values, so each test varies only the number and the
        // credit code.
        return tap(add, R.id.btn_add_bank_card_submit);
    }

    @Test
    public void aCardAddedWithTheSmsCode() {
        Activity sms = smsScreen();
        // The code the stub backend last sent to that phone.
        Activity add = type(sms, backend.lastCode("13800000001"));
        assertTrue(add instanceof AddBankCardActivity);

        fill(add, "6217000010012345678", "31110000MD0123456X");

        assertEquals("添加成功!", ShadowToast.getTextOfLatestToast());
        // A successful add also closes the card list.
        assertTrue(cards.isFinishing());
        // The withdrawal screen opens the card list again when it is back on top; none is here.
        assertTrue(StateFlags.enabled);
        // The flag is static, so it is reset here to keep it from reaching other tests.
        StateFlags.enabled = false;
        // The seeded card plus the new one, which comes second.
        assertEquals(2, backend.rows("bankCards").size());
        assertEquals("6217000010012345678", backend.rows("bankCards").get(1).get("bankAccountNum").getAsString());
    }

    @Test
    public void aWrongCodeAShortNumberAndACreditCodeNot18Long() {
        Activity sms = smsScreen();
        String code = backend.lastCode("13800000001");
        // Changes only the first digit, turning 9 into 0 and any other digit into the next one.
        // For example, 482913 becomes 582913, so the code has the right length but is wrong.
        type(sms, (code.charAt(0) == '9' ? "0" : String.valueOf((char) (code.charAt(0) + 1))) + code.substring(1));
        assertEquals("请输入正确的验证码", ShadowToast.getTextOfLatestToast());

        Activity add = type(sms, code);
        // An 11-digit card number is rejected.
        fill(add, "62170000100", "31110000MD0123456X");
        assertEquals("请填写正确的银行卡号", ShadowToast.getTextOfLatestToast());
        // A 17-character credit code is rejected.
        fill(add, "6217000010012345678", "31110000MD0123456");
        assertEquals("请填写正确的社会信用统一代码", ShadowToast.getTextOfLatestToast());
        // Neither rejected form reached the backend.
        assertEquals(1, backend.rows("bankCards").size());
    }

    @Test
    public void aCardPickedThenDeleted() {
        assertTrue(shown(cards), shown(cards).contains("中国工商银行|（6222020200112233445）"));
        tapRow(cards, R.id.rlv_adds, 0);
        tap(cards, R.id.btn_select_bank_card_confirm);
        // The result carries the seeded card's id and a title built from the bank name and the
        // full number.
        assertEquals("4001", shadowOf(cards).getResultIntent().getStringExtra("intent_id"));
        assertEquals("中国工商银行(6222020200112233445)", shadowOf(cards).getResultIntent().getStringExtra("intent_title"));

        // Opening the list again with that id marks the card as the current choice.
        cards = open(screen(SelectBankCardActivity.class).putExtra("intent_id", "4001"));
        row(cards.getWindow().getDecorView(), R.id.rlv_adds, 0).performLongClick();
        Screens.settle(cards);
        // Long-pressing opens a dialog with a list; its first row asks to delete, and btn_dg_l
        // confirms.
        tap(cards, row(dialog(), R.id.lv_list_dg, 0));
        tapInDialog(cards, R.id.btn_dg_l);

        assertEquals("删除成功!", ShadowToast.getTextOfLatestToast());
        assertEquals(0, backend.rows("bankCards").size());
        assertTrue(shown(cards), !shown(cards).contains("中国工商银行"));
    }
}
