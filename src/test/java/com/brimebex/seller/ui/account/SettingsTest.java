/*
 * Robolectric tests of the settings screens against a stub backend, plus public static helpers
 * that AddressesTest also imports. click taps a view and then waits until TestBackend.answered
 * holds. choose, pickArea and describe drive the bottom list, the area wheels and a text
 * sub-screen. pickAndCrop writes a solid-colour PNG, feeds its path through the album library's
 * static result action, taps done on the crop screen that follows and passes the crop result back.
 * shows and loading read the outcome, and native graphics mode gives the written and displayed
 * bitmaps real pixels for shows to sample.
 */
package com.brimebex.seller.ui.account;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.brimebex.seller.R;
import com.brimebex.seller.Screens;
import com.brimebex.seller.TestBackend;
import com.brimebex.seller.ui.account.setting.shopdesign.ShopDesignActivity;
import com.brimebex.seller.ui.account.setting.userinfo.UserInfoActivity;
import com.brimebex.seller.ui.main.MainActivity;
import com.brimebex.seller.widget.dialog.BottomListDialog;
import com.brimebex.seller.widget.view.datepicker.WheelPicker;
import com.brimebex.seller.widget.view.datepicker.time.DatePickerDialogFragment;
import com.google.gson.JsonObject;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.app.album.AlbumActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import backend.StubBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Settings and the screens it opens: the portrait, shop information, personal information and the
 * addresses.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsTest {

    /**
     * One instance per test, started and signed in by setUp.
     */
    private StubBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
        TestBackend.signIn(backend, "13800000001");
        // Both permissions are granted before any screen starts, so permission checks in the
        // picker flow pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Taps the view, then blocks in TestBackend.await until TestBackend.answered is true, so the
     * next step sees whatever the tap set off.
     */
    public static void click(View view) {
        view.performClick();
        TestBackend.await(TestBackend::answered);
    }

    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Taps the row of the bottom list the screen shows that reads the given text. */
    public static void choose(FragmentActivity screen, String item) {
        // Idling the main looper first lets a dialog fragment that was just requested be added
        // before the fragment list is read.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment shown : screen.getSupportFragmentManager().getFragments()) {
            if (shown instanceof BottomListDialog) {
                ListView list = ((BottomListDialog) shown).getDialog().findViewById(R.id.lv_list_dg);
                for (int i = 0; i < list.getAdapter().getCount(); i++) {
                    // Each row is built fresh from the adapter rather than taken from the
                    // ListView's children, and withText then finds the matching text view inside
                    // it.
                    View row = list.getAdapter().getView(i, null, list);
                    View found = withText(row, item);
                    if (found != null) {
                        click(found);
                        return;
                    }
                }
            }
        }
        // Reached only when no BottomListDialog held a row with exactly this text.
        throw new AssertionError("no row " + item);
    }

    /**
     * Depth-first search: returns the view itself if it is a TextView whose text equals the given
     * text, else the first match among its children in order, else null.
     */
    public static View withText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Picks a picture of the colour in the album (the album library's screen answers through its result
     * action) and crops it on the crop screen the app opens, whose answer goes back to the screen.
     */
    static void pickAndCrop(Activity screen, int pickerId, int color) throws Exception {
        // A 64×48 PNG filled with one colour, written to the app cache so the album result can
        // point at its path.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        Bitmap plain = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        plain.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            plain.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        click(screen.findViewById(pickerId));
        choose((FragmentActivity) screen, "相册");
        // The album screen is only asserted as started and is never run; the test answers for it
        // through the static sResult action.
        assertEquals(AlbumActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        AlbumFile file = new AlbumFile();
        file.setPath(picture.getPath());
        ArrayList<AlbumFile> picked = new ArrayList<>();
        picked.add(file);
        AlbumActivity.sResult.onAction(picked);
        // Delivering the album action makes the screen start the crop screen, which is started for
        // real here.
        Intent cropping = shadowOf(screen).getNextStartedActivity();
        Activity crop = Screens.start(cropping);
        ViewGroup bar = (ViewGroup) ((ViewGroup) crop.findViewById(android.R.id.content)).getChildAt(0);
        // The done control is reached by position: the first child of the content view, then that
        // child's first child, then its third child. Any change to that layout moves it.
        View done = ((ViewGroup) bar.getChildAt(0)).getChildAt(2);
        // The test waits until done is enabled before tapping it.
        TestBackend.await(done::isEnabled);
        click(done);
        TestBackend.await(crop::isFinishing);
        // Passes the crop's result code and intent back under the intent the screen started; the
        // portrait and logo tests then check that the screen acted on it.
        shadowOf(screen).receiveResult(cropping, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
    }

    /** Whether the view shows a picture of the colour (near it: the crop is a JPEG). */
    public static boolean shows(ImageView view, int color) {
        Drawable drawable = view.getDrawable();
        if (!(drawable instanceof BitmapDrawable)) {
            return false;
        }
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        // Only the centre pixel is sampled, and each channel may differ by less than 50. A red
        // channel of 255 read back as 230 still matches, which absorbs JPEG colour shifts.
        int pixel = bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
        return Math.abs(Color.red(pixel) - Color.red(color)) < 50 && Math.abs(Color.green(pixel) - Color.green(color)) < 50
                && Math.abs(Color.blue(pixel) - Color.blue(color)) < 50;
    }

    @Test
    public void aNewPortraitIsUploadedSavedAndShownInSettingsAndTheWorkbench() throws Exception {
        Activity setting = Screens.settle(Screens.start(new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class)));
        ListView menu = setting.findViewById(R.id.lv_setting_body);
        // The first menu row's detail shows the signed-in user's name.
        assertEquals("王律师", ((TextView) menu.getAdapter().getView(0, null, menu).findViewById(R.id.tv_item_setting_menu_detail)).getText());

        pickAndCrop(setting, R.id.civ_setting_userlogo, Color.RED);
        // Waits until the backend record for the signed-in phone holds a memberPortrait, which
        // means the upload and the save both landed.
        TestBackend.await(() -> backend.find("13800000001").has("memberPortrait"));
        ImageView portrait = setting.findViewById(R.id.civ_setting_userlogo);
        TestBackend.await(() -> shows(portrait, Color.RED));

        // The workbench on main page 0 must show the same portrait, loaded by a separate screen.
        MainActivity main = (MainActivity) Screens.settle(Screens.start(new Intent(setting, MainActivity.class).putExtra("intent_page", 0)));
        ImageView workbench = main.findViewById(R.id.civ_workbench_userlogo);
        TestBackend.await(() -> shows(workbench, Color.RED));
        // The saved portrait path must contain /files/.
        assertTrue(backend.find("13800000001").getAsJsonObject("memberPortrait").get("filePath").getAsString().contains("/files/"));
    }

    /** Spins the area picker the screen shows to the given province, city and district, and confirms. */
    public static void pickArea(Activity screen, int... wheels) {
        // Idling first lets the picker fragment be added, so the framework fragment manager can
        // find it by tag.
        shadowOf(Looper.getMainLooper()).idle();
        android.app.DialogFragment picker = (android.app.DialogFragment) screen.getFragmentManager().findFragmentByTag("AddressPickerDialogFragment");
        int[] ids = {R.id.wheel_address_province, R.id.wheel_address_city, R.id.wheel_address_district};
        // wheels needs at least three values, in province, city and district order; fewer throws
        // an index error, and any extra values are ignored.
        for (int i = 0; i < ids.length; i++) {
            ((WheelPicker<?>) picker.getDialog().findViewById(ids[i])).setCurrentPosition(wheels[i], false);
        }
        click(picker.getDialog().findViewById(R.id.btn_confirm));
    }

    /** Opens the text screen the row starts, types the text there and brings it back. */
    static void describe(Activity screen, int rowId, int editId, int saveId, String text) {
        // The text screen is started but not settled; it is edited and saved, and its result is
        // returned under the intent the caller asked for.
        click(screen.findViewById(rowId));
        Intent asked = shadowOf(screen).getNextStartedActivity();
        Activity describe = Screens.start(asked);
        ((TextView) describe.findViewById(editId)).setText(text);
        click(describe.findViewById(saveId));
        shadowOf(screen).receiveResult(asked, shadowOf(describe).getResultCode(), shadowOf(describe).getResultIntent());
    }

    public static boolean loading() {
        // Treats the most recent dialog as the loading indicator: true only while that dialog is
        // showing, and false when no dialog has ever been shown.
        return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
    }

    @Test
    public void theShopInformationIsSavedWithItsLogoAreaAndDescription() throws Exception {
        Activity shop = Screens.settle(Screens.start(new Intent(RuntimeEnvironment.getApplication(), ShopDesignActivity.class)));
        assertEquals("王律师", text(shop, R.id.edt_shop_design_name));

        ((TextView) shop.findViewById(R.id.edt_shop_design_name)).setText("王律师事务所");
        ((TextView) shop.findViewById(R.id.edt_shop_design_host_name)).setText("王五");
        click(shop.findViewById(R.id.tv_toolbar_right));
        // Saving with no detail address is refused with a toast, and no loading dialog is left
        // showing.
        assertEquals("详细地址不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(loading());
        ((TextView) shop.findViewById(R.id.edt_shop_design_addr)).setText("科技园1号");
        click(shop.findViewById(R.id.rly_shop_design_area));
        // Positions 1, 1 and 1 give the district code 440305 and the area text asserted when the
        // screen is reopened.
        pickArea(shop, 1, 1, 1);
        describe(shop, R.id.rly_shop_design_des, R.id.edt_shop_des, R.id.btn_shop_des_save, "专注合同纠纷");
        pickAndCrop(shop, R.id.civ_shopdesign_logo, Color.BLUE);
        // Waits for any loading dialog from the logo step to close before saving.
        TestBackend.await(() -> !loading());
        click(shop.findViewById(R.id.tv_toolbar_right));
        TestBackend.await(() -> "保存成功!".equals(ShadowToast.getTextOfLatestToast()));

        assertFalse(loading());
        // The name, district and description are checked in the backend record, not on the screen.
        JsonObject saved = backend.find("13800000001");
        assertEquals("王律师事务所", saved.get("supplierName").getAsString());
        assertEquals(440305, saved.get("district").getAsInt());
        assertEquals("专注合同纠纷", saved.get("description").getAsString());
        // A freshly started screen shows the saved area and the blue logo, read back from the
        // backend.
        Activity again = Screens.settle(Screens.start(new Intent(RuntimeEnvironment.getApplication(), ShopDesignActivity.class)));
        assertEquals("广东省 深圳市 南山区", text(again, R.id.tv_shop_desing_area));
        TestBackend.await(() -> shows(again.findViewById(R.id.civ_shopdesign_logo), Color.BLUE));
    }

    @Test
    public void personalInformationIsSavedAndAWrongPhoneIsRefusedByTheScreen() {
        Activity info = Screens.settle(Screens.start(new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class)));
        assertEquals("13800000001", text(info, R.id.edt_userinfo_tel));

        ((TextView) info.findViewById(R.id.edt_userinfo_nickname)).setText("老王");
        click(info.findViewById(R.id.rly_userinfo_bday));
        // The date picker is a framework DialogFragment found by tag. setSelectedDate takes the
        // year, month and day as strings, and the reopened screen shows them zero-padded as
        // 1990-05-03.
        DatePickerDialogFragment date = (DatePickerDialogFragment) info.getFragmentManager().findFragmentByTag("DatePickerDialogFragment");
        date.setSelectedDate("1990", "5", "3");
        click(date.getDialog().findViewById(R.id.btn_confirm));
        click(info.findViewById(R.id.rly_userinfo_sex));
        choose((FragmentActivity) info, "女");
        describe(info, R.id.rly_userinfo_des, R.id.edt_userinfo_des, R.id.btn_userinfo_des_save, "执业十年");
        ((TextView) info.findViewById(R.id.edt_userinfo_tel)).setText("1380000");
        click(info.findViewById(R.id.tv_toolbar_right));
        // A seven-digit phone is refused by the screen with a toast.
        assertEquals("手机号码格式错误!", ShadowToast.getTextOfLatestToast());
        ((TextView) info.findViewById(R.id.edt_userinfo_tel)).setText("13900000009");
        click(info.findViewById(R.id.tv_toolbar_right));
        TestBackend.await(() -> "保存成功!".equals(ShadowToast.getTextOfLatestToast()));

        assertFalse(loading());
        // Every field is read back from a fresh screen, so each one must have reached the backend.
        Activity again = Screens.settle(Screens.start(new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class)));
        assertEquals("老王", text(again, R.id.edt_userinfo_nickname));
        assertEquals("1990-05-03", text(again, R.id.tv_userinfo_bday));
        assertEquals("女", text(again, R.id.tv_userinfo_sex));
        assertEquals("执业十年", text(again, R.id.tv_userinfo_des));
        assertEquals("13900000009", text(again, R.id.edt_userinfo_tel));
    }
}
