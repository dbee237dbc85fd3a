/*
 * Drives the invoice screens end to end against the test backend and checks both what they show
 * and the invoice rows the backend keeps. Each application starts in applyFor, which selects fee
 * rows and submits them to reach the application screen. The VAT flows then go through
 * vatFormWithAQualification, which fills a qualification screen, attaches two generated pictures
 * through pickPicture and hands the qualification back. The assertions read the newest invoice row
 * through lastInvoice, so each test relies on its own submission being appended last. The records
 * test works on seeded records alone and needs no application first.
 */
package com.brimebex.seller.ui.main.myasset;

import android.app.Activity;
import android.app.Instrumentation;
import android.Manifest;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.brimebex.seller.R;
import com.brimebex.seller.Screens;
import com.brimebex.seller.TestBackend;
import com.brimebex.seller.ui.main.myasset.invoice.SelectUsableInvoiceActivity;
import com.brimebex.seller.ui.main.myasset.invoice.apply.InvoiceApplyActivity;
import com.brimebex.seller.ui.main.myasset.record.invoicerecord.InvoiceRecordActivity;
import com.brimebex.seller.ui.main.myasset.invoice.apply.VATInvoiceFragment;
import com.google.gson.JsonObject;
import com.melrenia.zcomponent.widget.InputLayout;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.app.album.AlbumActivity;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Invoices from the asset tab: fee items picked and applied for, a common invoice and a VAT invoice
 * with its qualification, and the invoice records with the filter, a detail, its costs and e-mail.
 */
@RunWith(RobolectricTestRunner.class)
public class InvoiceTest extends AssetSteps {

    /**
     * Expected toast once an application is accepted; one test also waits on it before leaving, so
     * it must match the app's message exactly.
     */
    private static final String SUBMITTED = "已提交成功\n您可在开票记录中查看开票进度";


    /** Picks the fee items at the positions and applies: the application's screen. */
    private static Activity applyFor(int... positions) {
        // Each position is tapped in the given order on a fresh fee screen, so applyFor(0, 1)
        // selects the first two fees and applyFor(0) only the first.
        Activity fees = open(screen(SelectUsableInvoiceActivity.class));
        for (int position : positions) {
            tapRow(fees, R.id.rlv_adds, position);
        }
        // Submitting the selection returns the screen it leads to, which every caller expects to
        // be the application screen.
        return tap(fees, R.id.tv_select_usable_invoice_submit);
    }

    /**
     * The newest row is the last of the backend's invoice rows; with no rows the get throws rather
     * than returning null.
     */
    private JsonObject lastInvoice() {
        List<JsonObject> invoices = backend.rows("invoices");
        return invoices.get(invoices.size() - 1);
    }

    @Test
    public void aCommonInvoiceForTwoFees() {
        Activity apply = applyFor(0, 1);
        assertTrue(apply instanceof InvoiceApplyActivity);
        assertTrue(shown(apply), shown(apply).contains("单位名称|北京示例律师事务所|纳税人识别号|31110000MD0123456X"));

        tap(apply, R.id.btn_invoice_apply_submit);
        tapInDialog(apply, R.id.btn_dg_l);

        assertEquals(SUBMITTED, ShadowToast.getTextOfLatestToast());
        // Status 1 with no payment step, unlike the VAT invoice below, which stays at 0 until its
        // payment goes through.
        assertEquals("1", lastInvoice().get("status").getAsString());
        assertEquals("100.00", lastInvoice().get("invoiceFee").getAsString());
        assertEquals("13800000001", lastInvoice().get("receiveTelephone").getAsString());
        // A fresh fee screen shows none selected and a zero total, so the two fees applied for no
        // longer stand selected.
        assertTrue(shown(open(screen(SelectUsableInvoiceActivity.class))).contains("全选/已选（0）|¥0.00"));
    }

    /** Picks a picture from the album for the thumbnail, as the album's screen hands it back. */
    private static void pickPicture(Activity screen, int thumbnail, String name) throws Exception {
        // The picture is written as a real 4×4 PNG in the app's files directory, so the path
        // handed back points at an existing, decodable file.
        File picture = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        tap(screen, thumbnail);
        ListView choices = dialog().findViewById(R.id.lv_list_dg);
        // The thumbnail opens a list dialog; its second entry, index 1, is clicked through the
        // adapter's view, and the check below proves that entry leads to the album.
        choices.getAdapter().getView(1, null, choices).findViewById(R.id.btn_listdialog_content).performClick();
        // Idling the main looper runs what the click posted, so the album start has already
        // happened when it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AlbumActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        AlbumFile file = new AlbumFile();
        file.setPath(picture.getPath());
        // No album screen really runs, so its static result callback is invoked by hand with the
        // one picked file, as the album would hand it back on confirm.
        AlbumActivity.sResult.onAction(new ArrayList<>(Collections.singletonList(file)));
        Screens.settle(screen);
    }

    /** Picks the VAT invoice on the application's screen and adds a qualification: the VAT form. */
    private static View vatFormWithAQualification(Activity apply) throws Exception {
        // Both permissions are granted up front on the application's shadow, so any permission
        // check on the way to the album finds them held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // Row 1 of the type list picks the VAT invoice, whose form lives in a fragment found
        // below.
        tapRow(apply, R.id.gsrlv_invoice_type, 1);
        View vat = null;
        // Keeps the view of the last VATInvoiceFragment among the activity's fragments; vat stays
        // null if there is none.
        for (Fragment form : ((FragmentActivity) apply).getSupportFragmentManager().getFragments()) {
            vat = form instanceof VATInvoiceFragment ? form.getView() : vat;
        }
        assertTrue(shown(vat), shown(vat).contains("王律师|13800000001|北京市北京市朝阳区建国路88号"));

        Activity qualification = tap(apply, vat.findViewById(R.id.jly_vat_invoice_add_qualification));
        tap(qualification, R.id.jly_invoice_qua_select_date);
        // The date picker is confirmed as soon as it opens, taking its preset date.
        tapInDialog(qualification, R.id.btn_confirm);
        ((InputLayout) qualification.findViewById(R.id.ily_invoice_qua_taxpayerid)).setInput("31110000MD0123456X");
        ((InputLayout) qualification.findViewById(R.id.ily_invoice_qua_unit_name)).setInput("北京示例律师事务所");
        ((InputLayout) qualification.findViewById(R.id.ily_invoice_qua_reg_tel)).setInput("010-85550000");
        ((EditText) qualification.findViewById(R.id.edt_invoice_qua_reg_addr)).setText("北京市朝阳区建国路88号");
        ((InputLayout) qualification.findViewById(R.id.ily_invoice_qua_bankname)).setInput("中国工商银行建国门支行");
        ((EditText) qualification.findViewById(R.id.edt_invoice_qua_bankcard_num)).setText("0200001234567890123");
        pickPicture(qualification, R.id.thv_invoice_taxpayer_notice, "notice.png");
        pickPicture(qualification, R.id.thv_invoice_taxpayer_business_license, "licence.png");
        tap(qualification, R.id.btn_invoice_qua_reg_save);
        // Robolectric does not pass a result back on its own, so the saved qualification's result
        // is handed to the application screen here before it settles.
        shadowOf(apply).receiveResult(qualification.getIntent(), Activity.RESULT_OK, shadowOf(qualification).getResultIntent());
        Screens.settle(apply);
        return vat;
    }

    @Test
    public void aVatInvoiceWithTheDefaultAddressAndAQualificationOpensThePayment() throws Exception {
        Activity apply = applyFor(0);
        View vat = vatFormWithAQualification(apply);
        tap(apply, vat.findViewById(R.id.btn_invoice_apply_submit));
        // The confirm dialog's left button submits, and the screen it leads to is the payment
        // screen checked below.
        Activity pay = tapInDialog(apply, R.id.btn_dg_l);
        assertEquals(SUBMITTED, ShadowToast.getTextOfLatestToast());

        // 12.00 is the amount the payment screen asks for the paper VAT invoice.
        assertTrue(shown(pay), shown(pay).contains("¥12.00") && shown(pay).contains("发票类型：增值税专用发票（纸质）"));
        JsonObject invoice = lastInvoice();
        // Status 0: the VAT invoice waits for its payment, unlike the common invoice's 1.
        assertEquals("0", invoice.get("status").getAsString());
        assertEquals("北京示例律师事务所", invoice.getAsJsonObject("qualificationDetail").get("organizationName").getAsString());
        // The licence attachment keeps the second picture's file name, so each thumbnail's picture
        // reached its own field.
        assertEquals("licence.png", invoice.getAsJsonObject("qualificationDetail").getAsJsonObject("licenseAttachment").get("oriFilename").getAsString());
    }

    @Test
    public void leavingAtOnceAfterAVatInvoiceIsSubmittedOpensNoPayment() throws Exception {
        Activity apply = applyFor(0);
        View vat = vatFormWithAQualification(apply);
        tap(apply, vat.findViewById(R.id.btn_invoice_apply_submit));
        // Clicked directly rather than through tapInDialog, so the test does not wait for a next
        // screen and can leave before the payment opens.
        dialog().findViewById(R.id.btn_dg_l).performClick();
        TestBackend.await(() -> SUBMITTED.equals(ShadowToast.getTextOfLatestToast()));

        // Back within the second before the payment opens: the screen finishes and Android destroys it.
        apply.finish();
        // finish() alone does not take the screen through its lifecycle here, so pause, stop and
        // destroy are driven through Instrumentation in Android's order.
        Instrumentation android = InstrumentationRegistry.getInstrumentation();
        android.callActivityOnPause(apply);
        android.callActivityOnStop(apply);
        android.callActivityOnDestroy(apply);
        // settle handing back the same screen means no payment screen started after the destroy,
        // and the invoice row stays unpaid at 0.
        assertSame(apply, Screens.settle(apply));
        assertEquals("0", lastInvoice().get("status").getAsString());
    }

    /** How many entries the first issued invoice's detail list holds. */
    private static int entries(RecyclerView issued) {
        // Only the first issued row is read; its nested list of entries is counted through its
        // adapter.
        RecyclerView details = row(issued, R.id.rlv_invoice_detail_had, 0).findViewById(R.id.clv_invoice_detail_item_had);
        return details.getAdapter().getItemCount();
    }

    @Test
    public void recordsFilteredThenTheIssuedInvoicesDetailCostsAndEmail() {
        Activity records = open(screen(InvoiceRecordActivity.class));
        assertTrue(shown(records), shown(records).contains("增值税专用发票（纸质）") && shown(records).contains("普通发票（电子）"));
        // The toolbar's right button opens the filter popup; type row 0 and status row 2 are
        // picked, and the next tap closes it with the picks applied, hiding the paper VAT record.
        tap(records, R.id.tv_toolbar_right);
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        tap(records, row(menu, R.id.gsrlv_popumenu_invoice_type, 0));
        tap(records, row(menu, R.id.gsrlv_popumenu_invoice_apply_status, 2));
        tap(records, R.id.tv_toolbar_right);
        assertFalse(shown(records), shown(records).contains("增值税专用发票（纸质）"));
        // Opening and closing the filter once more with no new picks brings both invoice types
        // back.
        tap(records, R.id.tv_toolbar_right);
        tap(records, R.id.tv_toolbar_right);
        assertTrue(shown(records), shown(records).contains("增值税专用发票（纸质）") && shown(records).contains("普通发票（电子）"));

        // Row 1 opens an issued invoice's detail: one invoice issued for 25.00.
        Activity detail = tapRow(records, R.id.rlv, 1);
        assertTrue(shown(detail), shown(detail).contains("已开票|开票金额|¥25.00"));
        assertTrue(shown(detail), shown(detail).contains("本次成功开票共1张"));
        // A row bound again, as when scrolled back into view, lists its own invoice's entries once.
        RecyclerView issued = detail.findViewById(R.id.rlv_invoice_detail_had);
        int entries = entries(issued);
        // Rebinding every row must not append the entries again, so the count before and after
        // must match.
        issued.getAdapter().notifyDataSetChanged();
        Screens.settle(detail);
        assertEquals(entries, entries(issued));
        // The costs screen opens two ways, from the toolbar and from the first issued row's check
        // link, and both must list the same fee item.
        Activity costs = tap(detail, R.id.tv_toolbar_right);
        assertTrue(shown(costs), shown(costs).contains("手续费"));
        costs = tap(detail, row(detail.getWindow().getDecorView(), R.id.rlv_invoice_detail_had, 0).findViewById(R.id.tv_item_voice_detail_check));
        assertTrue(shown(costs), shown(costs).contains("已开费用明细") && shown(costs).contains("手续费"));

        // The e-mail dialog is sent as it opens, and the backend's answer shows as the sent toast.
        tap(detail, R.id.lly_invoice_detail_send_email);
        tapInDialog(detail, R.id.tvbtn_dialog_email_input_send);
        assertEquals("已发送，请查收！", ShadowToast.getTextOfLatestToast());
    }
}
