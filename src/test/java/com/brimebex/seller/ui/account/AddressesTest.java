/*
 * Robolectric tests for the address list screen, run against a stub backend that setUp starts and
 * signs in and tearDown stops. The first test takes one address through add, edit, make-default
 * and delete. After each step it checks both the list rows and the backend's "addresses" rows. The
 * second test opens the list in select mode and reads back the result it sets. Child screens are
 * started from the exact intent the list asked for, and their result code is handed back with
 * receiveResult, so the list reacts as it would on return.
 */
package com.brimebex.seller.ui.account;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brimebex.seller.R;
import com.brimebex.seller.Screens;
import com.brimebex.seller.TestBackend;
import com.brimebex.seller.model.AddrsListBean;
import com.brimebex.seller.ui.account.addrs.AddrsListActivity;
import com.brimebex.seller.widget.dialog.AbsDialog;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.StubBackend;

import static com.brimebex.seller.ui.account.SettingsTest.click;
import static com.brimebex.seller.ui.account.SettingsTest.loading;
import static com.brimebex.seller.ui.account.SettingsTest.pickArea;
import static com.brimebex.seller.ui.account.SettingsTest.text;
import static com.brimebex.seller.ui.account.SettingsTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The supplier's address book, opened from settings, and its select mode for delivery and invoices. */
@RunWith(RobolectricTestRunner.class)
public class AddressesTest {

    /**
     * Replaced for every test; names() reads its "addresses" rows directly to check what the
     * screens saved.
     */
    private StubBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
        TestBackend.signIn(backend, "13800000001");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Points the caller's intent, which may already carry extras such as the mode, at
     * AddrsListActivity, then starts it and settles it before returning.
     */
    private static Activity list(Intent intent) {
        return Screens.settle(Screens.start(intent.setClass(RuntimeEnvironment.getApplication(), AddrsListActivity.class)));
    }

    /**
     * findViewHolderForAdapterPosition gives null for a position with no bound holder, so only
     * rows the RecyclerView has laid out can be read here.
     */
    private static View row(Activity list, int position) {
        return ((RecyclerView) list.findViewById(R.id.rlv_adds)).findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Lists names in backend order and stars the one whose isDefault is 1, so two rows where only
     * the second is default read as [first, second*].
     */
    private List<String> names() {
        List<String> names = new ArrayList<>();
        for (JsonObject address : backend.rows("addresses")) {
            names.add(address.get("name").getAsString() + (address.get("isDefault").getAsInt() == 1 ? "*" : ""));
        }
        return names;
    }


    @Test
    public void anAddressIsAddedEditedMadeDefaultAndDeleted() {
        Activity list = list(new Intent());
        assertEquals("王律师", ((TextView) row(list, 0).findViewById(R.id.tv_item_addrs_user_name)).getText().toString());

        // The add screen is started from the intent the list asked for, so the later receiveResult
        // call matches that request.
        click(list.findViewById(R.id.tv_addrs_add));
        Intent asked = shadowOf(list).getNextStartedActivity();
        Activity add = Screens.settle(Screens.start(asked));
        ((TextView) add.findViewById(R.id.edt_add_addr_name)).setText("李助理");
        ((TextView) add.findViewById(R.id.edt_add_addr_tel)).setText("1390000");
        click(add.findViewById(R.id.tv_toolbar_right));
        // A seven-digit contact phone is refused with a toast.
        assertEquals("联系电话格式错误!", ShadowToast.getTextOfLatestToast());
        ((TextView) add.findViewById(R.id.edt_add_addr_tel)).setText("13900000009");
        click(add.findViewById(R.id.rly_addr_select_addr));
        // Positions 2, 0 and 1 set the province, city and district wheels; the row asserted below
        // shows these area names followed by the detail address.
        pickArea(add, 2, 0, 1);
        ((TextView) add.findViewById(R.id.edt_add_addr_detail)).setText("文三路5号");
        ((TextView) add.findViewById(R.id.edt_add_addr_area_code)).setText("0571");
        ((TextView) add.findViewById(R.id.edt_add_addr_festnetznummer)).setText("12345");
        click(add.findViewById(R.id.tv_toolbar_right));
        assertEquals("座机号必须为7或8位数字", ShadowToast.getTextOfLatestToast());
        // A five-digit landline is refused, and no loading dialog is left showing after it.
        assertFalse(loading());
        ((TextView) add.findViewById(R.id.edt_add_addr_festnetznummer)).setText("87654321");
        click(add.findViewById(R.id.tv_toolbar_right));
        // Saving is asynchronous, so the test waits for the add screen to finish before reading
        // its toast and result code.
        TestBackend.await(add::isFinishing);
        assertEquals("新增地址成功!", ShadowToast.getTextOfLatestToast());
        // Returning the add screen's result makes the list reload, and the new address then sits
        // at position 1 after the fixture address.
        shadowOf(list).receiveResult(asked, shadowOf(add).getResultCode(), null);
        Screens.settle(list);
        assertEquals("浙江省杭州市西湖区文三路5号", ((TextView) row(list, 1).findViewById(R.id.tv_item_addrs_addr_detail)).getText().toString());

        click(row(list, 1).findViewById(R.id.lly_item_addr_edit));
        asked = shadowOf(list).getNextStartedActivity();
        // The edit intent carries the backend id of the second address as a string extra named
        // intent_id.
        assertEquals(String.valueOf(backend.rows("addresses").get(1).get("supplierAddressId").getAsInt()), asked.getStringExtra("intent_id"));
        Activity edit = Screens.settle(Screens.start(asked));
        assertEquals("0571", text(edit, R.id.edt_add_addr_area_code));
        ((TextView) edit.findViewById(R.id.edt_add_addr_name)).setText("李经理");
        click(edit.findViewById(R.id.tv_toolbar_right));
        // Edit is not awaited by finishing; the test waits for the save toast instead.
        TestBackend.await(() -> "保存成功!".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(loading());
        shadowOf(list).receiveResult(asked, shadowOf(edit).getResultCode(), null);
        Screens.settle(list);
        assertEquals("李经理", ((TextView) row(list, 1).findViewById(R.id.tv_item_addrs_user_name)).getText().toString());

        // The radio button makes this row the default, and names() shows the star moved off the
        // first row.
        click(row(list, 1).findViewById(R.id.rbt_item_addrs_isdef));
        Screens.settle(list);
        assertEquals(List.of("王律师", "李经理*"), names());
        assertEquals("默认地址", ((TextView) row(list, 1).findViewById(R.id.tv_item_addr_isdef_addr)).getText().toString());

        click(row(list, 0).findViewById(R.id.lly_item_addr_del));
        // Delete asks for confirmation in an AbsDialog fragment; the loop taps 确定 in every such
        // dialog that is shown.
        for (Fragment shown : ((AddrsListActivity) list).getSupportFragmentManager().getFragments()) {
            if (shown instanceof AbsDialog) {
                click(withText(shown.getView(), "确定"));
            }
        }
        Screens.settle(list);
        assertEquals(List.of("李经理*"), names());
        // The backend and the adapter must both agree that one row remains.
        assertEquals(1, ((RecyclerView) list.findViewById(R.id.rlv_adds)).getAdapter().getItemCount());
    }

    @Test
    public void theSelectModeReturnsTheTappedAddressToItsOpener() {
        // With mode 1002, tapping a row sets it as the list's result.
        Activity list = list(new Intent().putExtra("mode", 1002));

        row(list, 0).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        // The tapped row comes back as a parcelable under "info", carrying the fixture address's
        // backend id and name.
        AddrsListBean.SupplierAddressListBean picked = shadowOf(list).getResultIntent().getParcelableExtra("info");
        assertEquals(3001, (int) picked.getSupplierAddressId());
        assertEquals("王律师", picked.getName());
    }
}
