/*
 * Opens the payment screen for invoice code IV0902 with an amount of 12.00 before each test, then
 * pays it by Alipay or WeChat. WeChat's reply is fed in through wechatAnswersPaid, after which the
 * screen asks the backend's invoiceOrderPaid endpoint whether the invoice is paid, once on the
 * answer and then once a second. secondsPass advances that clock one second at a time and waits
 * for each question to be answered, and polls counts the questions asked. status reads the invoice
 * row the tests expect the payment to settle.
 */
package com.brimebex.seller.ui.main.myasset;

import android.app.Activity;
import android.os.Looper;

import com.brimebex.seller.R;
import com.brimebex.seller.Screens;
import com.brimebex.seller.TestBackend;
import com.brimebex.seller.WeChatApp;
import com.brimebex.seller.ui.pay.PayActivity;
import com.brimebex.seller.ui.pay.PayResultActivity;
import com.brimebex.seller.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Paying a VAT invoice's postage, as the invoice's screens open the payment: Alipay's stand-in
 * answers unpaid; WeChat's answer reaches the app through its pay entry, and the result shows.
 */
@RunWith(RobolectricTestRunner.class)
public class PayTest extends AssetSteps {

    /**
     * Opened afresh for each test by openThePayment.
     */
    private Activity pay;

    @Before
    public void openThePayment() {
        pay = open(screen(PayActivity.class)
                .putExtra("intent_info", "12.00").putExtra("intent_code", "IV0902").putExtra("intent_title", "增值税专用发票（纸质）"));
    }

    private String status() {
        // The second invoice row, which the tests expect to turn from 0 to 1 once IV0902 is marked
        // paid.
        return backend.rows("invoices").get(1).get("status").getAsString();
    }

    @Test
    public void alipayAnswersUnpaid() {
        // Row 0 of the pay ways is Alipay; the WeChat tests submit without picking a row, on the
        // default way.
        tapRow(pay, R.id.rlv_pay_way, 0);
        tap(pay, R.id.btn_pay_submit);

        // Alipay's client answers on a thread of its own.
        TestBackend.await(() -> "支付失败!".equals(ShadowToast.getTextOfLatestToast()));
        // An unpaid answer keeps the screen open and leaves the invoice at 0.
        assertFalse(pay.isFinishing());
        assertEquals("0", status());
    }

    /** WeChat's answer that the payment went through, handed to the app's pay entry. */
    private static Activity wechatAnswersPaid() {
        PayResp answer = new PayResp();
        // ERR_OK is WeChat's success code.
        answer.errCode = PayResp.ErrCode.ERR_OK;
        WeChatApp.answers(answer, WXPayEntryActivity.class);
        // The screen the app started in answer is run here so that its code takes effect.
        return Screens.start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** How often the screen asked whether the invoice was paid. */
    private int polls() {
        return (int) backend.calls().stream().filter(call -> call.path.endsWith("/invoiceOrderPaid")).count();
    }

    /** Lets the countdown's clock run on by the seconds, each tick's check answered. */
    private static void secondsPass(int seconds) {
        for (int second = 0; second < seconds; second++) {
            // One second per step, then waiting for the backend to answer whatever that tick sent,
            // so each poll is answered before the next tick.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            TestBackend.await(TestBackend::answered);
        }
    }

    @Test
    public void wechatPaysThroughTheAppsPayEntry() {
        tap(pay, R.id.btn_pay_submit);
        // Marked paid before WeChat answers, so the first poll already finds it paid.
        backend.assets.markPaid("IV0902");

        Activity result = Screens.settle(wechatAnswersPaid());

        assertTrue(result instanceof PayResultActivity);
        assertTrue(shown(result), shown(result).contains("微信支付") && shown(result).contains("¥12.00"));
        assertEquals("1", status());
    }

    @Test
    public void aLatePaymentNoticeOpensTheResultOnce() {
        tap(pay, R.id.btn_pay_submit);
        wechatAnswersPaid();
        // The answer itself sends the first poll, made while the invoice is still unpaid.
        assertEquals(1, polls());

        backend.assets.markPaid("IV0902");
        // The next tick's poll finds it paid and starts the result screen.
        secondsPass(1);
        assertEquals(PayResultActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // Ten more seconds start nothing and ask no more: 2 polls in all, so polling stops once
        // the invoice is paid.
        secondsPass(10);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(2, polls());
    }

    @Test
    public void withoutANoticeTheCountdownsEndSaysTheOrderWasNotUpdated() {
        tap(pay, R.id.btn_pay_submit);
        wechatAnswersPaid();
        // Trace: 1 poll on the answer, ticks 1 to 8 add eight more for 9, and tick 9 ends the
        // countdown with a toast instead of asking, then finishes the screen.
        secondsPass(9);

        assertEquals(9, polls());
        assertEquals("订单更新异常，请稍后再试！", ShadowToast.getTextOfLatestToast());
        assertTrue(pay.isFinishing());
    }
}
