/*
 * Drives the lawyer and company supplier authentication screens under Robolectric against a stub
 * backend, which is started fresh for each test and stopped after it. Each test signs an account
 * in, starts a screen, and fills it through helpers that type, click and then wait for the backend
 * to answer. It then checks toasts, result codes and the rows the backend stored. The photo
 * helpers act as the photo screen's opener: they start that screen from the opener's recorded
 * intent, feed the album's static result callback, upload, and hand the result back with
 * receiveResult. Tests on the review result change the backend's review state and reopen the
 * screen to read it again.
 */
package com.brimebex.seller.ui.account.userauth;

import android.Manifest;
import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brimebex.seller.R;
import com.brimebex.seller.Screens;
import com.brimebex.seller.TestBackend;
import com.brimebex.seller.ui.login.LoginJobsTest;
import com.brimebex.seller.common.settings.SessionStore;
import com.brimebex.seller.ui.account.userauth.company.CompanyAuthActivity;
import com.brimebex.seller.ui.account.userauth.company.CompanyAuthResultActivity;
import com.brimebex.seller.ui.account.userauth.company.businessinfo.CompanyBusinessInfoActivity;
import com.brimebex.seller.ui.account.userauth.company.qualification.CompanyQualificationActivity;
import com.brimebex.seller.ui.account.userauth.lawyer.LawyerAuthActivity;
import com.brimebex.seller.ui.account.userauth.lawyer.LawyerAuthResultActivity;
import com.brimebex.seller.ui.account.userauth.lawyer.businessinfo.LawyerBusinessInfoActivity;
import com.brimebex.seller.ui.account.userauth.lawyer.qualiflcation.LawyerQualiflcationActivity;
import com.brimebex.seller.ui.login.selectservice.SelectBmcActivity;
import com.brimebex.seller.ui.main.MainActivity;
import com.brimebex.seller.widget.dialog.BottomListDialog;
import com.google.gson.JsonObject;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.app.album.AlbumActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import backend.StubBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Supplier authentication, lawyer and company: each screen from the one that opens it (the type
 * choice opens the status screens), against the stub backend, and the review's result.
 */
@RunWith(RobolectricTestRunner.class)
public class SupplierAuthTest {

    /**
     * Stub server the screens talk to; its stored rows and recorded calls are what the assertions
     * read.
     */
    private StubBackend backend;

    @Before
    public void setUp() throws Exception {
        // A new backend for every test, so rows saved by one test cannot reach the next.
        backend = TestBackend.start();
        // Storage and camera are granted up front so the album and photo paths run without
        // stopping at a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    @After
    public void tearDown() {
        // Runs after every test, whether it passed or failed, so the backend never outlives its
        // test.
        backend.stop();
    }

    /**
     * Signs the account in on the backend before starting the screen, so the screen loads that
     * supplier's data; the one-argument form keeps the current sign-in, which is how tests reopen
     * a screen to read back what they saved.
     */
    private Activity open(String account, Class<? extends Activity> screen) {
        TestBackend.signIn(backend, account);
        return open(screen);
    }

    /** Starts a screen as its opener does (none of these screens gets extras) and lets it load. */
    private static Activity open(Class<? extends Activity> screen) {
        return Screens.settle(Screens.start(new Intent(RuntimeEnvironment.getApplication(), screen)));
    }

    private static void click(View view) {
        view.performClick();
        // Waiting for the backend's answer after each click means the next step sees whatever the
        // click's request changed.
        TestBackend.await(TestBackend::answered);
    }

    /**
     * Reads the view's current text as a String; an id missing from the screen ends in a
     * NullPointerException here.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /**
     * Depth-first search for the first TextView whose whole text equals the given text, children
     * taken in order; null comes back when nothing matches.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        // The instanceof check in the loop condition ends the loop for a plain View before any
        // cast is made.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Confirms the wheel dialog (date or region) a row opened, at the wheels' first place. */
    private static void confirmWheels(Activity screen) {
        // Runs queued main-thread work first, so the dialog fragment posted by the row's click is
        // attached before the search below.
        shadowOf(Looper.getMainLooper()).idle();
        // The wheel dialogs are platform fragments, so they are looked up in the platform fragment
        // manager, not the support one that holds the album pick dialog.
        for (android.app.Fragment fragment : screen.getFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment) {
                // Confirms without turning a wheel, so each wheel's first entry is taken; in the
                // lawyer qualification test this gives the stored district 110101 and the address
                // text 北京市 北京市 东城区.
                click(((DialogFragment) fragment).getDialog().findViewById(R.id.btn_confirm));
            }
        }
    }

    /**
     * Opens the photo screen behind the opener's row, picks each picture from the album (the
     * album's answer handed back as the library hands it), uploads and gives the result back.
     */
    private Activity photos(Activity opener, int row, int... pictures) throws Exception {
        click(opener.findViewById(row));
        // The opener's next started intent is both the photo screen to start and the request that
        // receiveResult answers below.
        Intent opened = shadowOf(opener).getNextStartedActivity();
        Activity screen = Screens.start(opened);
        for (int picture : pictures) {
            // Each picture gets its own temporary jpg in the cache dir, with content built from
            // the picture's view id so no two files are the same.
            File photo = File.createTempFile("photo", ".jpg", RuntimeEnvironment.getApplication().getCacheDir());
            Files.write(photo.toPath(), ("picture " + picture).getBytes(StandardCharsets.UTF_8));
            pick(screen, picture, photo);
        }
        // Clearing toasts first keeps the wait below from being met by a toast from an earlier
        // upload.
        ShadowToast.reset();
        click(screen.findViewById(R.id.btn_photo_update));
        // The photo screen toasts 上传成功! once the upload is done, so by then it has set the result
        // that is handed back next.
        TestBackend.await(() -> "上传成功!".equals(ShadowToast.getTextOfLatestToast()));
        // Gives the photo screen's result code and data to the opener as Android would; this is
        // how the opener's row comes to read 已上传.
        shadowOf(opener).receiveResult(opened, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        return screen;
    }

    /** Taps the screen's picture, chooses the album in the pick dialog and picks the photo there. */
    private static void pick(Activity screen, int picture, File photo) {
        // Tapping the picture opens a BottomListDialog of sources, and the row whose text is 相册
        // leads to the album.
        click(screen.findViewById(picture));
        for (Fragment dialog : ((AppCompatActivity) screen).getSupportFragmentManager().getFragments()) {
            if (dialog instanceof BottomListDialog) {
                click(withText(((BottomListDialog) dialog).getDialog().getWindow().getDecorView(), "相册"));
            }
        }
        // Checks that the album was asked for; reading the intent also takes it off the started
        // queue, so later reads see only later screens.
        assertEquals(AlbumActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        AlbumFile picked = new AlbumFile();
        picked.setPath(photo.getPath());
        // Delivers a one-item list through AlbumActivity's static sResult callback, the way the
        // library reports the user's pick.
        AlbumActivity.sResult.onAction(new ArrayList<>(Collections.singletonList(picked)));
    }

    /**
     * The certificate code is a parameter because its format is checked: 17 characters pass in the
     * qualification test and 16 are refused in the checks test.
     */
    private static void typeLawyerQualification(Activity form, String certificateCode) {
        type(form, R.id.edt_company_auth_qualification_info_organization_name, "北京市律师协会");
        type(form, R.id.edt_company_auth_qualification_info_lawyer_business_code, certificateCode);
        type(form, R.id.edt_company_auth_qualification_info_lawyer_name, "王芳");
    }

    /**
     * Fills only the text fields of the company business form; the start date and the attachments
     * are left to the caller.
     */
    private static void typeBusinessInformation(Activity form) {
        type(form, R.id.edt_company_auth_business_info_name, "上海浦东律师事务所");
        type(form, R.id.edt_company_auth_business_info_credit_code, "91310115MA1K000012");
        type(form, R.id.edt_company_auth_business_info_contact_name, "赵敏");
        type(form, R.id.edt_company_auth_business_info_contact_tel, "13900000012");
        type(form, R.id.edt_company_auth_business_info_contact_email, "zhaomin@example.com");
    }

    /**
     * Waits for any toast, then requires the save-success toast and RESULT_OK on the form, so a
     * validation toast fails the assertion and shows its own text.
     */
    private void save(Activity form, int button) {
        ShadowToast.reset();
        click(form.findViewById(button));
        TestBackend.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("保存成功!", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
    }

    /**
     * Returns the named part (info or qualification) of the first authentication row with this
     * supplierId; the tests pair account 13800000011 with 1011 and 13800000012 with 1012.
     */
    private JsonObject stored(int supplierId, String part) {
        for (JsonObject authentication : backend.rows("authentications")) {
            if (authentication.get("supplierId").getAsInt() == supplierId) {
                return authentication.getAsJsonObject(part);
            }
        }
        // Fails the test with the id when the backend holds no row for it.
        throw new AssertionError("nothing saved for " + supplierId);
    }

    private long calls(String path) {
        // Counts the recorded calls whose path matches exactly, which lets a test prove how many
        // uploads or saves were sent.
        return backend.calls().stream().filter(call -> call.path.equals(path)).count();
    }

    /**
     * Both parts must read 已完善 before the submit. Afterwards the app must reach MainActivity and
     * toast 提交成功, and the account's status on the backend must be 6.
     */
    private void submitsForReview(String account, Activity status) {
        assertEquals("已完善", text(status, R.id.tv_main_status));
        assertEquals("已完善", text(status, R.id.tv_aptitude_status));

        click(status.findViewById(R.id.btn_submit));

        assertTrue(Screens.settle(status) instanceof MainActivity);
        assertTrue(ShadowToast.showedToast("提交成功"));
        assertEquals(6, backend.find(account).get("status").getAsInt());
    }

    @Test
    public void aLawyerSubmitsACompleteAuthenticationForReview() {
        // From the login of a supplier still registering, through the choice of its type.
        Activity select = LoginJobsTest.loginByPassword(LoginJobsTest.loginScreen(), "13800000013", "abc12345");
        // Chooses the lawyer type and submits it; settling then must leave the lawyer status
        // screen.
        click(select.findViewById(R.id.lly_sel_bmc_laywer));
        click(select.findViewById(R.id.btn_select_bmc_submit));
        Activity status = Screens.settle(select);
        assertTrue(status instanceof LawyerAuthActivity);
        submitsForReview("13800000013", status);
    }

    @Test
    public void aLawyerSavesTheMainInformationWithTheCertificatePhotos() throws Exception {
        Activity form = open("13800000011", LawyerBusinessInfoActivity.class);

        // Two pictures, head and back, are uploaded with one call each, which is why two calls to
        // the private batch upload are expected below.
        photos(form, R.id.rly_lawer_auth_business_info_certificates_attachment, R.id.iv_lawyer_photo_head, R.id.iv_lawyer_photo_back);
        type(form, R.id.edt_lawer_auth_business_info_contact_name, "王芳");
        type(form, R.id.edt_lawer_auth_business_info_contact_tel, "13900000011");
        type(form, R.id.edt_lawer_auth_business_info_contact_email, "wangfang@example.com");
        save(form, R.id.btn_lawer_auth_business_info_submit);

        assertEquals("已上传", text(form, R.id.tv_lawer_auth_business_info_certificates_attachment));
        assertEquals(2, calls("/upload/batchFileUploadPrivate"));
        assertEquals("13900000011", stored(1011, "info").get("contactMobile").getAsString());
        assertEquals("wangfang@example.com", stored(1011, "info").get("contactEmail").getAsString());
    }

    @Test
    public void aLawyerSavesTheQualificationWithItsRegionAndPhotos() throws Exception {
        Activity form = open("13800000011", LawyerQualiflcationActivity.class);

        // The region comes from the wheels at their first place, which is where the stored
        // district and the reopened address text below come from.
        click(form.findViewById(R.id.rly_company_auth_qualification_info_select_addr));
        confirmWheels(form);
        typeLawyerQualification(form, "11101201810000011");
        // Both rows use the same picture id, but each row opens its own photo screen and gets its
        // own result back.
        photos(form, R.id.rly_company_auth_qualification_info_lawyer_pic, R.id.iv_lawyer_practice_card);
        photos(form, R.id.rly_company_auth_qualification_info_lawyer_business_pic, R.id.iv_lawyer_practice_card);
        save(form, R.id.btn_company_auth_business_info_business_submit);

        JsonObject saved = stored(1011, "qualification");
        assertEquals(110101, saved.get("district").getAsInt());
        assertEquals("11101201810000011", saved.get("pcCode").getAsString());
        assertEquals("王芳", saved.get("practiceInstitutionLawyer").getAsString());
        // Reopening with the same sign-in shows that the region and both photo rows are loaded
        // back from the backend rather than kept on the old screen.
        Activity again = open(LawyerQualiflcationActivity.class);
        assertEquals("北京市 北京市 东城区", text(again, R.id.tv_company_auth_qualification_info_select_addr));
        assertEquals("已上传", text(again, R.id.tv_company_auth_qualification_info_lawyer_pic));
        assertEquals("已上传", text(again, R.id.tv_company_auth_qualification_info_lawyer_business_pic));
    }

    @Test
    public void aCompanySubmitsACompleteAuthenticationForReview() {
        // Account 13800000014 starts with both parts complete, so the company status screen can be
        // submitted as soon as it opens.
        submitsForReview("13800000014", open("13800000014", CompanyAuthActivity.class));
    }

    @Test
    public void aCompanySavesItsBusinessInformationAndDownloadsTheLetterTemplate() throws Exception {
        Activity form = open("13800000012", CompanyBusinessInfoActivity.class);

        typeBusinessInformation(form);
        click(form.findViewById(R.id.rly_company_auth_business_info_business_start_time));
        // The date wheels are confirmed at their first place; the saved licenseValidStart is
        // compared with the text the form shows, not with a fixed date.
        confirmWheels(form);
        photos(form, R.id.rly_company_auth_business_info_business_license, R.id.iv_lawyer_practice_card);
        // Keeps the letter's photo screen, because its toolbar's right button is used later to
        // download the letter template.
        Activity letter = photos(form, R.id.rly_company_auth_business_info_business_wth, R.id.iv_lawyer_practice_card);
        photos(form, R.id.rly_company_auth_business_info_business_wtzj, R.id.iv_lawyer_practice_card);
        save(form, R.id.btn_company_auth_business_info_business_submit);

        JsonObject saved = stored(1012, "info");
        assertEquals("91310115MA1K000012", saved.get("license").getAsString());
        assertEquals("1", saved.get("licenseLongtermValid").getAsString());
        assertEquals(text(form, R.id.tv_company_auth_business_info_business_start_time), saved.get("licenseValidStart").getAsString());
        assertTrue(saved.getAsJsonObject("consignorAttachment").get("filename").getAsString().endsWith(".jpg"));

        // The download toasts a text starting 已保存到; the file is then read from the wbfw folder of
        // external storage as UTF-8 and must begin with 委托函.
        click(letter.findViewById(R.id.tv_toolbar_right));
        TestBackend.await(() -> ShadowToast.getTextOfLatestToast().startsWith("已保存到"));
        String template = new String(Files.readAllBytes(new File(Environment.getExternalStorageDirectory(), "wbfw/委托函模板.txt").toPath()), StandardCharsets.UTF_8);
        assertTrue(template.startsWith("委托函"));
    }

    @Test
    public void aCompanySavesItsQualification() throws Exception {
        Activity form = open("13800000012", CompanyQualificationActivity.class);

        type(form, R.id.edt_company_auth_qualification_info_name, "上海浦东律师事务所");
        type(form, R.id.edt_company_auth_qualification_info_organization_name, "上海市律师协会");
        type(form, R.id.edt_company_auth_qualification_info_lawyer_business_code, "13101201910000012");
        type(form, R.id.edt_company_auth_qualification_info_lawyer_name, "赵敏");
        click(form.findViewById(R.id.rly_company_auth_qualification_info_select_addr));
        confirmWheels(form);
        photos(form, R.id.rly_company_auth_qualification_info_lawyer_pic, R.id.iv_lawyer_practice_card);
        photos(form, R.id.rly_company_auth_qualification_info_lawyer_business_pic, R.id.iv_lawyer_practice_card);
        save(form, R.id.btn_company_auth_business_info_business_submit);

        JsonObject saved = stored(1012, "qualification");
        assertEquals("上海浦东律师事务所", saved.get("lawOfficeName").getAsString());
        assertEquals("赵敏", saved.get("director").getAsString());
        // Province 110000 comes from the first wheel place, not from the organisation names typed
        // above.
        assertEquals(110000, saved.get("province").getAsInt());
        // A successful save also finishes the qualification form.
        assertTrue(form.isFinishing());
    }

    @Test
    public void aRefusedLawyerSeesTheRemarkAndStartsAgainFromTheTypeChoice() {
        // Account 13800000015 is still in review here, so the resubmit button is hidden while the
        // stored address and lawyer type are shown.
        Activity result = open("13800000015", LawyerAuthResultActivity.class);
        assertEquals(View.GONE, result.findViewById(R.id.btn_auth_result_submit_again).getVisibility());
        assertEquals("浙江省 杭州市 西湖区", text(result, R.id.tv_company_auth_result_work_addr));
        assertEquals("专职律师", text(result, R.id.tv_company_auth_result_lawyer_type));

        // Refuses the review on the backend with a remark, then reopens the screen so it loads the
        // new state.
        backend.auth.review("13800000015", false, "执业证照片不清晰");
        result = open(LawyerAuthResultActivity.class);

        assertEquals("执业证照片不清晰", text(result, R.id.tv_auth_result_fail_msg));
        assertEquals(5, backend.find("13800000015").get("status").getAsInt());
        click(result.findViewById(R.id.btn_auth_result_submit_again));
        // Resubmitting starts the type choice screen with intent_mode set to mode_enable_callback.
        Intent again = shadowOf(result).getNextStartedActivity();
        assertEquals(SelectBmcActivity.class.getName(), again.getComponent().getClassName());
        assertEquals("mode_enable_callback", again.getStringExtra("intent_mode"));
    }

    @Test
    public void aCompanyInReviewIsPassedAndTheLauncherReachesTheMainPage() {
        Activity result = open("13800000016", CompanyAuthResultActivity.class);
        assertEquals("北京朝阳律师事务所", text(result, R.id.tv_company_auth_result_company_name));
        assertEquals(View.GONE, result.findViewById(R.id.btn_auth_result_submit_again).getVisibility());

        // Passes the review on the backend; launching the app afterwards must land on
        // MainActivity.
        backend.auth.review("13800000016", true, null);
        SessionStore.isFirstOpen();

        assertTrue(Screens.launch() instanceof MainActivity);
    }

    @Test
    public void theScreensOwnChecksStopWhatIsUnfinishedBeforeItIsSent() throws Exception {
        // Account 13800000011 starts incomplete: the main part reads 未完善 and submit is disabled.
        Activity status = open("13800000011", LawyerAuthActivity.class);
        assertEquals("未完善", text(status, R.id.tv_main_status));
        assertFalse(status.findViewById(R.id.btn_submit).isEnabled());

        Activity qualification = open(LawyerQualiflcationActivity.class);
        // A 16-character certificate code is refused on the screen with a format toast, and no
        // save request is sent (checked at the end).
        typeLawyerQualification(qualification, "1110120181000001");
        click(qualification.findViewById(R.id.btn_company_auth_business_info_business_submit));
        assertEquals("执业证编号格式不正确!", ShadowToast.getTextOfLatestToast());

        // A photo over 10 MB is refused on its screen, and not sent.
        click(qualification.findViewById(R.id.rly_company_auth_qualification_info_lawyer_pic));
        // The photo screen is started from the opener's intent, but its result is never handed
        // back, because the upload is refused.
        Activity photo = Screens.start(shadowOf(qualification).getNextStartedActivity());
        File large = File.createTempFile("large", ".jpg", RuntimeEnvironment.getApplication().getCacheDir());
        try (RandomAccessFile file = new RandomAccessFile(large, "rw")) {
            // setLength gives the file 11 × 1024 × 1024 = 11,534,336 bytes without writing them,
            // which is over the 10 MB the toast names.
            file.setLength(11L * 1024 * 1024);
        }
        pick(photo, R.id.iv_lawyer_practice_card, large);
        ShadowToast.reset();
        click(photo.findViewById(R.id.btn_photo_update));
        assertTrue(ShadowToast.showedToast("证件附件，不超过10M"));
        // The refused photo screen keeps RESULT_CANCELED, and no call under /upload/ reaches the
        // backend.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(photo).getResultCode());
        assertEquals(0, backend.calls().stream().filter(call -> call.path.startsWith("/upload/")).count());

        Activity info = open(CompanyBusinessInfoActivity.class);
        typeBusinessInformation(info);
        // The start time is typed straight into its field, which leaves the missing licence
        // attachment as the first thing the screen refuses.
        type(info, R.id.tv_company_auth_business_info_business_start_time, "2020-1-1");
        click(info.findViewById(R.id.btn_company_auth_business_info_business_submit));
        assertEquals("请上传工商营业执照附件", ShadowToast.getTextOfLatestToast());

        // Neither save path was called by any of the refused forms above.
        assertEquals(0, calls("/supplier/auth/saveLawyerQualification") + calls("/supplier/auth/saveCompanyInfo"));
    }
}
