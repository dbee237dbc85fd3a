/*
 * Drives the case centre and a lawyer's case stages under Robolectric against a stub backend. Each
 * test starts the backend, signs account 13900000015 in, and stops the backend afterwards. Tests
 * start either CaseCentreActivity or a stage screen with the extras its opener uses, mostly
 * caseId. They act through helpers that click and then wait for the backend to answer, and they
 * read results from toasts, started intents, result codes and the case rows the backend keeps.
 * Album picks are played by feeding AlbumActivity's static result callback, and a finished
 * screen's result is handed back to its opener with receiveResult. Lists are measured and laid out
 * by hand so RecyclerView rows exist to read or click, and fragments and dialogs are found by
 * walking nested fragment managers.
 */
package com.brimebex.seller.ui.casecentre;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.brimebex.seller.R;
import com.brimebex.seller.Screens;
import com.brimebex.seller.TestBackend;
import com.brimebex.seller.model.NationDataBean;
import com.brimebex.seller.ui.casecentre.casedetail.CaseDetailActivity;
import com.brimebex.seller.ui.casecentre.casedetail.ReimburseDetailFragment;
import com.brimebex.seller.ui.casecentre.centre.CaseCentreFragment;
import com.brimebex.seller.ui.casecentre.mycase.MyCaseFragment;
import com.brimebex.seller.ui.casecentre.mycase.documentation.DocumentationInfoActivity;
import com.brimebex.seller.ui.casecentre.mycase.documentation.addInfo.AddInfoActivity;
import com.brimebex.seller.ui.casecentre.mycase.documentation.editplaint.EditPlaintActivity;
import com.brimebex.seller.ui.casecentre.mycase.execution.ExecutionInfoActivity;
import com.brimebex.seller.ui.casecentre.mycase.judgment.JudgmentInfoActivity;
import com.brimebex.seller.ui.casecentre.mycase.list.MyCaseDetailListFragment;
import com.brimebex.seller.ui.casecentre.mycase.open.CaseOpenInfoActivity;
import com.brimebex.seller.ui.casecentre.mycase.open.info.OpenInfoActivity;
import com.brimebex.seller.ui.casecentre.mycase.open.result.OpenResultActivity;
import com.brimebex.seller.ui.casecentre.mycase.register.RegisterInfoActivity;
import com.brimebex.seller.ui.casecentre.mycase.signature.SignatureInfoActivity;
import com.brimebex.seller.ui.casecentre.mycase.signature.contract.MakeContractActivity;
import com.brimebex.seller.ui.casecentre.mytodo.backlog.OnlineCaseBacklogActivity;
import com.brimebex.seller.ui.casecentre.mytodo.complete.CompleteFragment;
import com.brimebex.seller.ui.casecentre.mytodo.ongoing.OngoingFragment;
import com.brimebex.seller.ui.casecentre.overview.MaterialOverviewActivity;
import com.brimebex.seller.ui.casecentre.reimburse.ReimburseDetailActivity;
import com.brimebex.seller.ui.preview.FileViewerActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import androidx.test.platform.app.InstrumentationRegistry;

import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.app.album.AlbumActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import backend.StubBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The case centre and a lawyer's cases, each job from CaseCentreActivity (which the host starts)
 * or from the screen its opener opens with the opener's extras: the to-do list, taking a case,
 * the six stages, the archive and the reimbursement.
 */
@RunWith(RobolectricTestRunner.class)
public class CaseCentreTest {

    /**
     * Stub server for the screens; its case rows and recorded calls are what the assertions read.
     */
    private StubBackend backend;

    @Before
    public void signIn() throws IOException {
        // A new backend per test, so case rows changed by one test start from their first state in
        // the next.
        backend = TestBackend.start();
        TestBackend.signIn(backend, "13900000015");
        // Storage and camera are granted so the album, crop and camera paths never stop at a
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA);
        // Clears toasts so the first toast check sees only this test's toasts.
        ShadowToast.reset();
    }

    @After
    public void stop() {
        // Runs after every test, pass or fail.
        backend.stop();
    }

    @Test
    public void theToDoListRejectsAnItemIntoTheHandledList() {
        // The centre opens on the to-do tab, whose ongoing list lives in OngoingFragment.
        Activity centre = Screens.start(new Intent(RuntimeEnvironment.getApplication(), CaseCentreActivity.class));
        RecyclerView ongoing = list(fragment(centre, OngoingFragment.class));
        // The list fills from the backend later, so the test waits for it before acting on any
        // row.
        TestBackend.await(() -> texts(ongoing).contains("民间借贷纠纷"));
        assertTrue(texts(ongoing).contains("买卖合同纠纷"));

        // Row 1 is the second item, case 7002, as the stored check below shows; row 0 is case
        // 7001.
        click(row(ongoing, 1).findViewById(R.id.tv_item_my_todo_reject));
        // Rejecting asks for confirmation in an AbsDialog, and btn_dg_l is the button that
        // confirms it.
        click(dialog(centre, "AbsDialog").getView().findViewById(R.id.btn_dg_l));

        toast("拒单成功");
        assertEquals("已拒单", stored(7002).get("result").getAsString());
        // The rejected item moves to the handled list with 已拒单 and leaves the ongoing list once
        // that list reloads.
        RecyclerView handled = list(fragment(centre, CompleteFragment.class));
        TestBackend.await(() -> texts(handled).contains("民间借贷纠纷"));
        assertTrue(texts(handled).contains("已拒单"));
        TestBackend.await(() -> !texts(ongoing).contains("民间借贷纠纷"));
    }

    @Test
    public void acceptingWithAQuoteMakesACaseToSign() {
        Activity centre = Screens.start(new Intent(RuntimeEnvironment.getApplication(), CaseCentreActivity.class));
        RecyclerView ongoing = list(fragment(centre, OngoingFragment.class));
        TestBackend.await(() -> texts(ongoing).contains("买卖合同纠纷"));
        // Accepting row 0 starts the backlog detail with intent_id 7001.
        click(row(ongoing, 0).findViewById(R.id.tv_item_my_todo_accept));
        Intent detailIntent = started();
        assertEquals(7001, detailIntent.getIntExtra("intent_id", 0));
        Activity detail = Screens.start(detailIntent);
        RecyclerView rows = detail.findViewById(R.id.rv_case_backlog);
        TestBackend.await(() -> texts(rows).contains("¥50000.00"));

        ((EditText) find(rows, R.id.ed_aoment_min)).setText("3000");
        ((EditText) find(rows, R.id.ed_aoment_max)).setText("3000");
        // With minimum and maximum both 3000 the accept is refused, since the maximum must be
        // greater; 6000 passes that check, but then the missing plan is refused.
        click(detail.findViewById(R.id.btn_accept));
        toast("案件最高金额必须大于最低金额");
        ((EditText) find(rows, R.id.ed_aoment_max)).setText("6000");
        click(detail.findViewById(R.id.btn_accept));
        toast("请填写案件处理方案");

        // The plan is written on its own screen, and its result is handed back to the detail.
        click(find(rows, R.id.tv_project_value));
        Intent projectIntent = started();
        Activity project = Screens.start(projectIntent);
        ((EditText) project.findViewById(R.id.edt_userinfo_des)).setText("先行调解，不成则起诉");
        click(project.findViewById(R.id.btn_userinfo_des_save));
        returnTo(detail, projectIntent, project);
        click(detail.findViewById(R.id.btn_accept));

        // A complete accept finishes the detail and moves case 7001 to caseProgress 1 with the
        // typed fee and plan.
        TestBackend.await(detail::isFinishing);
        JsonObject taken = stored(7001);
        assertEquals(1, taken.get("caseProgress").getAsInt());
        assertEquals("3000", taken.get("minimumFee").getAsString());
        assertEquals("先行调解，不成则起诉", taken.get("project").getAsString());
        // Handing the detail's result to the centre switches it to my cases, whose toolbar title
        // then reads 我的案件.
        returnTo(centre, detailIntent, detail);
        TestBackend.await(() -> ((TextView) centre.findViewById(R.id.tv_toolbar_title)).getText().toString().equals("我的案件"));
        // Page 0 holds the signing stage, whose page argument type is 1.
        MyCaseDetailListFragment signing = page(centre, 0);
        TestBackend.await(() -> texts(list(signing)).contains("王芳"));
        assertTrue(texts(list(signing)).contains("案由：买卖合同纠纷"));
    }

    @Test
    public void rejectingFromTheDetailHandlesTheItem() {
        // Opens the detail directly with the intent_id the to-do list would pass.
        Activity detail = Screens.start(new Intent(RuntimeEnvironment.getApplication(), OnlineCaseBacklogActivity.class)
                .putExtra("intent_id", 7002));
        RecyclerView rows = detail.findViewById(R.id.rv_case_backlog);
        TestBackend.await(() -> texts(rows).contains("民间借贷纠纷"));

        click(detail.findViewById(R.id.btn_reject));
        click(dialog(detail, "AbsDialog").getView().findViewById(R.id.btn_dg_l));

        TestBackend.await(detail::isFinishing);
        // A rejection from the detail finishes it with result code 1.
        assertEquals(1, shadowOf(detail).getResultCode());
        assertEquals("已拒单", stored(7002).get("result").getAsString());
    }

    @Test
    public void myCasesCountEachStageAndListItsCases() {
        Activity centre = Screens.start(new Intent(RuntimeEnvironment.getApplication(), CaseCentreActivity.class));
        // Child 1 of the bottom navigation is the my cases tab.
        click(((ViewGroup) centre.findViewById(R.id.bottom_navigation_bar_item_container)).getChildAt(1));
        MyCaseFragment myCases = fragment(centre, MyCaseFragment.class);
        // Each stage tab title shows its case count in brackets; this account has one case in each
        // stage.
        TestBackend.await(() -> texts(myCases.getView()).contains("案件签约(1)"));
        for (String title : new String[]{"文书整理(1)", "案件立案(1)", "案件开庭(1)", "判决结果(1)", "案件执行(1)"}) {
            assertTrue(title, texts(myCases.getView()).contains(title));
        }
        // Each stage page loads on its own; page 3 has type 4, and its rows show the court and the
        // judge.
        TestBackend.await(() -> texts(list(page(centre, 0))).contains("公司名称：北京安和科技有限公司"));
        TestBackend.await(() -> texts(list(page(centre, 3))).contains("法官姓名：郑法官"));
        assertTrue(texts(list(page(centre, 3))).contains("受理法院：北京市石景山区人民法院"));

        // The operate button on the first row of page 3 opens CaseOpenInfoActivity for case 7104.
        click(row(list(page(centre, 3)), 0).findViewById(R.id.tv_item_my_case_operate));
        Intent stage = started();
        assertEquals(CaseOpenInfoActivity.class.getName(), stage.getComponent().getClassName());
        assertEquals(7104, stage.getIntExtra("caseId", 0));

        // Closes case 7101 by editing its backend row in place; the test relies on stored
        // returning the row the backend serves. Tapping the signing tab then reloads the count to
        // 0.
        stored(7101).addProperty("closed", true);
        click(textView(myCases.getView(), "案件签约(1)"));
        TestBackend.await(() -> texts(myCases.getView()).contains("案件签约(0)"));
    }

    @Test
    public void signingUploadsTheContractThenMovesToDocumentation() throws IOException {
        Activity signing = open(SignatureInfoActivity.class, 7101);
        // Next is refused until a signed contract has been uploaded.
        click(signing.findViewById(R.id.tv_signature_info_next));
        toast("请上传签署后的合同");

        TextView template = signing.findViewById(R.id.tv_signature_info_formwork1_edit);
        assertEquals("下载合同模板", template.getText().toString());
        click(template);
        // The viewer starts only after the template download, so this waits instead of reading the
        // queue once.
        Intent viewer = awaitStarted();
        assertEquals(FileViewerActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals("signature.doc", viewer.getStringExtra("tbsfileName"));
        // Read as ISO-8859-1 so that each byte maps to one character; the downloaded file must
        // start with the bytes PK.
        String document = new String(Files.readAllBytes(new File(viewer.getStringExtra("tbsfileUrl")).toPath()), "ISO-8859-1");
        assertTrue(document.startsWith("PK"));

        pick(signing, R.id.iv_signature_info_upload, "signed-1.jpg", "signed-2.jpg");
        // Two files picked in one go; uploadsDone counts files across upload calls, not the number
        // of calls.
        uploadsDone(2);
        click(signing.findViewById(R.id.tv_signature_info_save));
        toast("保存成功");
        assertEquals(2, stored(7101).getAsJsonObject("contract").getAsJsonArray("attachments").size());

        // Next moves the case to caseProgress 2 and ends the screen with result code 2.
        click(signing.findViewById(R.id.tv_signature_info_next));
        toast("提交成功");
        assertEquals(2, stored(7101).get("caseProgress").getAsInt());
        assertEquals(2, shadowOf(signing).getResultCode());
    }

    @Test
    public void closingACaseWhileSigningArchivesIt() {
        Activity signing = open(SignatureInfoActivity.class, 7101);
        // Finishing while signing closes the case and ends the screen with result code 3.
        click(signing.findViewById(R.id.tv_signature_info_finish));
        toast("操作成功");
        assertTrue(stored(7101).get("closed").getAsBoolean());
        assertEquals(3, shadowOf(signing).getResultCode());
    }

    @Test
    public void theOnlineContractAndItsInstalmentPlanAreSaved() {
        MakeContractActivity contract = (MakeContractActivity) open(MakeContractActivity.class, 7101);
        // Waits for the stage field to load its first value before anything is edited.
        TestBackend.await(() -> "一审".equals(text(contract, R.id.tv_make_contract_stage)));
        type(contract, R.id.edt_make_contract_name, "北京安和科技有限公司");
        type(contract, R.id.edt_make_contract_address, "北京市朝阳区望京街3号");
        type(contract, R.id.edt_make_contract_phone, "13700000003");
        type(contract, R.id.edt_make_contract_reason, "租赁合同纠纷");
        click(contract.findViewById(R.id.tv_make_contract_stage));
        // Row 1 of the stage dialog is saved as stage 2.
        chooseRow(contract, 1);
        click(contract.findViewById(R.id.tv_make_contract_submit));
        toast("保存成功");
        JsonObject saved = stored(7101).getAsJsonObject("contract");
        assertEquals("北京安和科技有限公司", saved.get("client").getAsString());
        assertEquals(2, saved.get("stage").getAsInt());

        click(contract.findViewById(R.id.tv_make_contract_collection_plan));
        Intent planIntent = started();
        Activity plan = Screens.start(planIntent);
        click(plan.findViewById(R.id.tv_collection_plan_way));
        chooseRow(plan, 1);
        // The fee field keeps only eight characters, so the ten digits typed come out as 10000000.
        type(plan, R.id.edt_collection_plan_rick_all_price, "1000000000");
        assertEquals("10000000", text(plan, R.id.edt_collection_plan_rick_all_price));
        type(plan, R.id.edt_collection_plan_rick_all_price, "8000");
        // One instalment of 5000 is under the 8000 contract fee and is refused; adding 3000 brings
        // the total to 8000, and the plan saves with two details.
        addInstalment(plan, "5000");
        click(plan.findViewById(R.id.tv_collection_plan_submit));
        toast("分期总金额不能少于合同金额");
        addInstalment(plan, "3000");
        click(plan.findViewById(R.id.tv_collection_plan_submit));
        toast("保存成功");
        JsonObject stored = stored(7101).getAsJsonObject("plan");
        assertEquals("8000", stored.get("fee").getAsString());
        assertEquals(2, stored.getAsJsonArray("details").size());

        // Handing back the plan's result marks the contract's plan row 已完善.
        returnTo(contract, planIntent, plan);
        TestBackend.await(() -> "已完善".equals(text(contract, R.id.tv_make_contract_collection_plan)));
    }

    /**
     * Adds one instalment through its own screen: the date is taken from the picker as it stands,
     * the fee is typed, and the result is handed back so the plan screen lists it.
     */
    private void addInstalment(Activity plan, String fee) {
        click(plan.findViewById(R.id.tv_collection_plan_add));
        Intent instalmentIntent = started();
        Activity instalment = Screens.start(instalmentIntent);
        click(instalment.findViewById(R.id.tv_add_collection_plan_date));
        confirmPicker(instalment, "DatePickerDialogFragment");
        type(instalment, R.id.edt_add_collection_plan_fee, fee);
        click(instalment.findViewById(R.id.tv_add_collection_plan_save));
        returnTo(plan, instalmentIntent, instalment);
    }

    @Test
    public void documentationKeepsEvidencesAndPartiesThenMovesToRegister() throws IOException {
        Activity documentation = open(DocumentationInfoActivity.class, 7102);
        pick(documentation, R.id.iv_documentation_info_upload, "evidence.jpg");
        // One evidence file must be uploaded and its id taken before the save sends it.
        uploadsDone(1);
        click(documentation.findViewById(R.id.tv_documentation_info_save));
        toast("保存成功");
        assertEquals(1, stored(7102).getAsJsonObject("document").getAsJsonArray("evidences").size());

        // btn_info opens EditPlaintActivity, which lists the plaintiffs and defendants loaded from
        // the backend.
        click(documentation.findViewById(R.id.btn_info));
        Activity plaint = Screens.start(started());
        assertEquals(EditPlaintActivity.class, plaint.getClass());
        RecyclerView accusers = plaint.findViewById(R.id.rlv_edit_plaint_accuser);
        TestBackend.await(() -> texts(accusers).contains("原告：陈立"));
        assertTrue(texts((View) plaint.findViewById(R.id.rlv_edit_plaint_defendant)).contains("被告：周建"));
        // Tapping the first plaintiff opens AddInfoActivity filled with that party's name.
        click(row(accusers, 0).findViewById(R.id.layout_item_edit_plaint));
        Intent partyIntent = started();
        AddInfoActivity party = (AddInfoActivity) Screens.start(partyIntent);
        assertEquals("陈立", text(party, R.id.edt_add_info_name));

        // An ID card photo goes through recognition, which toasts success and leaves the name
        // empty, so every field is typed again.
        pick(party, R.id.tv_add_info_positive, "idcard.jpg");
        toast("识别成功");
        assertEquals("", text(party, R.id.edt_add_info_name));
        type(party, R.id.edt_add_info_name, "陈立新");
        type(party, R.id.edt_add_info_license, "110101198506013456");
        type(party, R.id.edt_add_info_registered_address, "北京市东城区东直门4号");
        type(party, R.id.edt_add_info_address, "北京市东城区东直门4号");
        click(party.findViewById(R.id.tv_add_info_gender));
        // Row 0 of the gender dialog is stored as gender 1.
        chooseRow(party, 0);
        click(party.findViewById(R.id.tv_add_info_birthday));
        confirmPicker(party, "DatePickerDialogFragment");
        click(party.findViewById(R.id.tv_add_info_nation));
        // The nation list is read from the picker's arguments: 57 entries, 蒙古族 only once and 门巴族
        // present; confirming without moving the picker stores 汉族.
        android.app.Fragment nations = party.getFragmentManager().findFragmentByTag("NationPickerDialogFragment");
        List<String> names = new ArrayList<>();
        for (Object nation : (List<?>) nations.getArguments().getSerializable("data")) {
            names.add(((NationDataBean.LAWNATIONALITYBean.NationBean) nation).getName());
        }
        assertEquals(57, names.size());
        assertEquals(names.indexOf("蒙古族"), names.lastIndexOf("蒙古族"));
        assertTrue(names.contains("门巴族"));
        confirmPicker(party, "NationPickerDialogFragment");
        click(party.findViewById(R.id.tv_add_info_save));
        toast("保存成功");
        JsonObject saved = stored(7102).getAsJsonArray("parties").get(0).getAsJsonObject();
        assertEquals("陈立新", saved.get("name").getAsString());
        assertEquals("汉族", saved.get("nationName").getAsString());
        assertEquals(1, saved.get("gender").getAsInt());

        // Next moves the case to caseProgress 3.
        click(documentation.findViewById(R.id.tv_documentation_info_next));
        toast("提交成功");
        assertEquals(3, stored(7102).get("caseProgress").getAsInt());

        // The toolbar's right button opens MaterialOverviewActivity, which lists the evidence by
        // its stored id followed by .jpg.
        click(documentation.findViewById(R.id.tv_toolbar_right));
        Activity overview = Screens.start(started());
        assertEquals(MaterialOverviewActivity.class, overview.getClass());
        String evidence = stored(7102).getAsJsonObject("document").getAsJsonArray("evidences").get(0).getAsString() + ".jpg";
        TestBackend.await(() -> texts(overview.findViewById(R.id.fl_material_overview_right)).contains(evidence));
    }

    @Test
    public void registeringSubmitsTheCourtCaseAndOpensTheFirstHearing() throws IOException {
        Activity register = open(RegisterInfoActivity.class, 7103);
        // A placeholder is typed first so the wait below can see the recognition result replace it
        // with empty text.
        type(register, R.id.edt_register_info_court, "?");
        pick(register, R.id.iv_register_info_court_ocr, "court.jpg");
        // The court photo goes through a crop intent; its RESULT_OK with no data is handed back to
        // let recognition run.
        Intent crop = started();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        shadowOf(register).receiveResult(crop, Activity.RESULT_OK, null);
        TestBackend.await(() -> text(register, R.id.edt_register_info_court).isEmpty());

        type(register, R.id.edt_register_info_court, "北京市丰台区人民法院");
        type(register, R.id.edt_register_info_fee, "50");
        type(register, R.id.edt_register_info_case_num, "(2024)京0106民初5005号");
        type(register, R.id.edt_register_info_judge, "林法官");
        type(register, R.id.edt_register_info_mobile, "010-63000000");
        click(register.findViewById(R.id.tv_register_info_accept_date));
        confirmPicker(register, "DatePickerDialogFragment");
        pick(register, R.id.iv_register_info_upload_main, "notice.jpg");
        click(register.findViewById(R.id.tv_register_info_save));
        toast("保存成功");
        JsonObject saved = stored(7103).getAsJsonObject("register");
        assertEquals("北京市丰台区人民法院", saved.get("court").getAsString());
        assertEquals(1, saved.getAsJsonArray("acceptAttachments").size());

        // Next moves the case to caseProgress 4 and creates one hearing whose result is -1.
        click(register.findViewById(R.id.tv_register_info_next));
        toast("提交成功");
        JsonObject submitted = stored(7103);
        assertEquals(4, submitted.get("caseProgress").getAsInt());
        JsonArray hearings = submitted.getAsJsonArray("opens");
        assertEquals(1, hearings.size());
        assertEquals(-1, hearings.get(0).getAsJsonObject().get("result").getAsInt());
    }

    @Test
    public void hearingsAreEditedFailedAddedAndWonIntoTheJudgment() throws IOException {
        Activity hearings = open(CaseOpenInfoActivity.class, 7104);
        RecyclerView list = hearings.findViewById(R.id.rv_case_open_info);
        // Case 7104 starts with one hearing waiting for its result, and the add button stays
        // hidden meanwhile.
        TestBackend.await(() -> texts(list).contains("等待开庭结果"));
        assertEquals(View.GONE, hearings.findViewById(R.id.tv_add_open_info).getVisibility());

        click(row(list, 0).findViewById(R.id.btn_open_edit));
        Activity edit = Screens.start(started());
        assertTrue(edit instanceof OpenInfoActivity);
        TestBackend.await(() -> "北京市石景山区人民法院".equals(text(edit, R.id.ed_arrive_court)));
        type(edit, R.id.ed_arrive_court, "北京市石景山区人民法院第二法庭");
        click(edit.findViewById(R.id.btn_save));
        // A hearing edit is refused without an attachment; once one is picked, the court and one
        // summons are stored.
        toast("请上传附件");
        pick(edit, R.id.iv_edit_open_info_upload, "summons.jpg");
        click(edit.findViewById(R.id.btn_save));
        toast("信息保存成功");
        JsonObject first = stored(7104).getAsJsonArray("opens").get(0).getAsJsonObject();
        assertEquals("北京市石景山区人民法院第二法庭", first.get("arriveCourt").getAsString());
        assertEquals(1, first.getAsJsonArray("summons").size());

        click(row(list, 0).findViewById(R.id.btn_open_result));
        Activity failed = Screens.start(started());
        click(failed.findViewById(R.id.tv_open_result));
        // Row 1 of the result dialog is stored as result 0; it is read from the object fetched
        // earlier, which the backend is expected to change in place.
        chooseRow(failed, 1);
        click(failed.findViewById(R.id.btn_save));
        toast("信息保存成功");
        assertEquals(0, first.get("result").getAsInt());

        // Pausing and resuming makes the hearings screen reload; with the hearing failed, the add
        // button shows and the row reads 失败.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(hearings);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(hearings);
        TestBackend.await(() -> hearings.findViewById(R.id.tv_add_open_info).getVisibility() == View.VISIBLE);
        assertTrue(texts(list).contains("失败"));
        click(hearings.findViewById(R.id.tv_add_open_info));
        Activity add = Screens.start(started());
        click(add.findViewById(R.id.tv_arrive_date));
        confirmPicker(add, "DatePickerDialogFragment");
        type(add, R.id.ed_arrive_court, "北京市石景山区人民法院");
        pick(add, R.id.iv_edit_open_info_upload, "summons-2.jpg");
        click(add.findViewById(R.id.btn_save));
        toast("信息保存成功");
        JsonArray stored = stored(7104).getAsJsonArray("opens");
        assertEquals(2, stored.size());

        // The win is recorded on the second hearing by opening OpenResultActivity directly, with
        // caseId and that hearing's openId as intent_id.
        Intent won = new Intent(RuntimeEnvironment.getApplication(), OpenResultActivity.class).putExtra("caseId", 7104)
                .putExtra("intent_id", stored.get(1).getAsJsonObject().get("openId").getAsString());
        Activity result = Screens.start(won);
        click(result.findViewById(R.id.tv_open_result));
        // Row 0 means won; the case moves to caseProgress 5, and the hearings screen finishes with
        // result code 2.
        chooseRow(result, 0);
        click(result.findViewById(R.id.btn_save));
        toast("信息保存成功");
        assertEquals(5, stored(7104).get("caseProgress").getAsInt());
        TestBackend.await(hearings::isFinishing);
        assertEquals(2, shadowOf(hearings).getResultCode());
    }

    @Test
    public void theJudgmentNeedsItsDocumentThenTheExecutionClosesTheCase() throws IOException {
        // The fee is saved, and the screen is opened again to show that 1000.05 comes back
        // unchanged as a string.
        Activity saved = open(JudgmentInfoActivity.class, 7105);
        type(saved, R.id.ed_judgment_info, "1000.05");
        click(saved.findViewById(R.id.tv_signing_info_save));
        toast("信息保存成功");
        assertEquals("1000.05", stored(7105).getAsJsonObject("judge").get("fee").getAsString());
        Activity judgment = open(JudgmentInfoActivity.class, 7105);
        assertEquals("1000.05", text(judgment, R.id.ed_judgment_info));
        click(judgment.findViewById(R.id.tv_judge_result));
        chooseRow(judgment, 0);
        // Finishing without a judgment document is refused with a toast.
        click(judgment.findViewById(R.id.tv_signing_info_finish));
        toast("请添加判决书");
        pick(judgment, R.id.iv_judge_upload, "judgment.jpg");
        // With the document the case moves to caseProgress 6; result row 0 is stored as "1", and
        // the fee is kept.
        click(judgment.findViewById(R.id.tv_signing_info_finish));
        toast("信息提交成功");
        JsonObject judged = stored(7105);
        assertEquals(6, judged.get("caseProgress").getAsInt());
        assertEquals("1", judged.getAsJsonObject("judge").get("result").getAsString());
        assertEquals("1000.05", judged.getAsJsonObject("judge").get("fee").getAsString());

        Activity execution = open(ExecutionInfoActivity.class, 7106);
        type(execution, R.id.edt_execution_info_remark, "被告已履行");
        pick(execution, R.id.iv_execution_info_upload, "receipt.jpg");
        // Two files in all: judgment.jpg picked earlier in this test plus receipt.jpg.
        uploadsDone(2);
        // Finishing the execution closes the case with one attachment and ends the screen with
        // result code 3.
        click(execution.findViewById(R.id.tv_execution_info_finish));
        toast("操作成功");
        JsonObject executed = stored(7106);
        assertTrue(executed.get("closed").getAsBoolean());
        assertEquals(1, executed.getAsJsonObject("implement").getAsJsonArray("attachments").size());
        assertEquals(3, shadowOf(execution).getResultCode());
    }

    @Test
    public void theArchiveShowsEachStageAndTheReceipts() {
        Activity centre = Screens.start(new Intent(RuntimeEnvironment.getApplication(), CaseCentreActivity.class));
        // Child 2 of the bottom navigation is the archive, shown by CaseCentreFragment.
        click(((ViewGroup) centre.findViewById(R.id.bottom_navigation_bar_item_container)).getChildAt(2));
        RecyclerView archive = fragment(centre, CaseCentreFragment.class).getView().findViewById(R.id.rlv_case_centre);
        TestBackend.await(() -> texts(archive).contains("合同编号：HT7107"));
        assertTrue(texts(archive).contains("出庭律师：李明"));

        // The first archive row opens CaseDetailActivity, whose pager shows each stage; the
        // receipts are read from ReimburseDetailFragment.
        click(row(archive, 0).findViewById(R.id.layout_item_case_centre));
        Activity detail = Screens.start(started());
        assertEquals(CaseDetailActivity.class, detail.getClass());
        TestBackend.await(() -> texts(detail.findViewById(R.id.vp_case_detail)).contains("被告已全额履行"));
        String sections = texts(detail.findViewById(R.id.vp_case_detail));
        for (String expected : new String[]{"北京美居装饰有限公司", "明理律师事务所", "(2023)京0115民初4004号", "胜诉", "案件执行"}) {
            assertTrue(expected, sections.contains(expected));
        }
        View receipts = fragment(detail, ReimburseDetailFragment.class).getView();
        TestBackend.await(() -> texts(receipts).contains("按标的额比例收费"));
        assertTrue(texts(receipts).contains("4000.00"));
    }

    @Test
    public void aReimbursementNeedsItsFeeAndAFileBeforeItIsApplied() throws IOException {
        Activity centre = Screens.start(new Intent(RuntimeEnvironment.getApplication(), CaseCentreActivity.class));
        click(((ViewGroup) centre.findViewById(R.id.bottom_navigation_bar_item_container)).getChildAt(1));
        // Page 1 holds the documentation stage, type 2; the price on its row opens
        // ReimburseDetailActivity.
        RecyclerView documentation = list(page(centre, 1));
        TestBackend.await(() -> texts(documentation).contains("合同编号：HT7102"));
        click(row(documentation, 0).findViewById(R.id.tv_item_my_case_price));
        Intent opened = started();
        assertEquals(ReimburseDetailActivity.class.getName(), opened.getComponent().getClassName());
        Activity reimbursement = Screens.start(opened);
        TestBackend.await(() -> "8000".equals(text(reimbursement, R.id.tv_contract_amount)));

        // Applying is refused first for a missing fee, then for a missing attachment, and only
        // then sent.
        click(reimbursement.findViewById(R.id.btn_apply));
        toast("请输入报账金额");
        type(reimbursement, R.id.ed_fee, "500");
        click(reimbursement.findViewById(R.id.btn_apply));
        toast("请上传附件");
        pick(reimbursement, R.id.iv_edit_reimburse_upload, "invoice.jpg");
        click(reimbursement.findViewById(R.id.btn_apply));
        toast("信息提交成功");
        JsonObject applied = stored(7102).getAsJsonObject("reimburse");
        assertTrue(applied.get("applied").getAsBoolean());
        assertEquals("500", applied.get("fee").getAsString());
        assertEquals(1, applied.getAsJsonArray("attachments").size());
    }

    // ---- helpers ----

    private JsonObject stored(int caseId) {
        // Returns the first case row with this caseId; a missing case fails the test with the id.
        for (JsonObject c : backend.rows("cases")) {
            if (c.get("caseId").getAsInt() == caseId) {
                return c;
            }
        }
        throw new AssertionError("no case " + caseId);
    }

    /** Waits until the backend has been sent the files and the screen has taken their ids. */
    private void uploadsDone(int files) {
        // Waits until the right number of files has been sent and the latest dialog has closed, so
        // the screen holds the returned ids before a save uses them.
        TestBackend.await(() -> uploaded() == files && !ShadowDialog.getLatestDialog().isShowing());
    }

    /** How many files the backend has been sent. */
    private int uploaded() {
        int files = 0;
        for (StubBackend.Call call : backend.calls()) {
            // Counts files, not calls: one upload call carrying two files adds 2.
            files += call.path.startsWith("/upload/") ? call.files.size() : 0;
        }
        return files;
    }

    private static Activity open(Class<? extends Activity> screen, int caseId) {
        // Starts a stage screen with only the caseId extra, as the stage screens' openers pass it.
        return Screens.start(new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("caseId", caseId));
    }

    private static void idle() {
        // Runs every task queued on the main looper, such as posted fragment commits and screen
        // starts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(View view) {
        // A missing view fails here with an assertion rather than a NullPointerException inside
        // performClick.
        assertNotNull(view);
        view.performClick();
        TestBackend.await(TestBackend::answered);
    }

    /**
     * The id must be an EditText; any other view type throws ClassCastException.
     */
    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static void toast(String expected) {
        try {
            // On timeout, the assertEquals below reports the toast actually shown; the reset
            // afterwards stops the next check from matching this toast.
            TestBackend.await(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
        } catch (AssertionError e) {
            assertEquals(expected, ShadowToast.getTextOfLatestToast());
        }
        ShadowToast.reset();
    }

    /** The screen the app asked for last. */
    private static Intent started() {
        // Idles first so a start posted on the looper has happened; getNextStartedActivity takes
        // the intent off the queue, so each intent is returned once.
        idle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        return next;
    }

    private static Intent awaitStarted() {
        // A one-element array lets the lambda keep the intent it took, since reading the queue
        // also empties it.
        Intent[] next = new Intent[1];
        TestBackend.await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Hands a screen's result back to the screen that started it, as Android does when it finishes. */
    private static void returnTo(Activity opener, Intent started, Activity finished) {
        // Delivers the finished screen's result code and data; the idle after it runs the work the
        // opener posts in response.
        shadowOf(opener).receiveResult(started, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        idle();
    }

    /**
     * Picks files in the album for the screen's upload button, playing the album's part: it
     * hands back files the user took.
     */
    private static void pick(Activity screen, int button, String... names) throws IOException {
        // Tapping the button opens the source dialog, and row 1 is expected to open the album,
        // which the assertion below checks.
        click(screen.findViewById(button));
        chooseRow(screen, 1);
        ArrayList<AlbumFile> files = new ArrayList<>();
        for (String name : names) {
            // Each file is written under external storage with its own name as content, so files
            // differ and exist when the screen reads them.
            File file = new File(Environment.getExternalStorageDirectory(), name);
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(name.getBytes("UTF-8"));
            }
            AlbumFile picked = new AlbumFile();
            picked.setPath(file.getPath());
            files.add(picked);
        }
        assertEquals(AlbumActivity.class.getName(), started().getComponent().getClassName());
        // Hands the list through AlbumActivity's static sResult callback, then idles so the
        // screen's upload or recognition starts.
        AlbumActivity.sResult.onAction(files);
        idle();
    }

    /** Taps a row of the list dialog over the screen. */
    private static void chooseRow(Activity screen, int index) {
        // Builds the row's view from the dialog's adapter and clicks it, instead of searching the
        // laid-out list.
        ListView rows = dialog(screen, "BottomListDialog").getView().findViewById(R.id.lv_list_dg);
        click(rows.getAdapter().getView(index, null, rows));
    }

    private static void confirmPicker(Activity screen, String tag) {
        idle();
        // The picker is a platform fragment found by its tag, and it is confirmed at whatever
        // value it holds.
        click(screen.getFragmentManager().findFragmentByTag(tag).getView().findViewById(R.id.btn_confirm));
    }

    private static Fragment dialog(Activity screen, String tag) {
        idle();
        // Searches the support manager and its nested child managers; the tag in the assertion
        // message names a dialog that was not found.
        Fragment dialog = find(((android.support.v4.app.FragmentActivity) screen).getSupportFragmentManager(), tag);
        assertNotNull(tag, dialog);
        return dialog;
    }

    private static Fragment find(FragmentManager manager, String tag) {
        // Depth-first by tag; once found is set, no further child managers are searched, though
        // the loop still runs to its end.
        Fragment found = manager.findFragmentByTag(tag);
        for (Fragment fragment : manager.getFragments()) {
            if (found == null && fragment != null && fragment.isAdded()) {
                found = find(fragment.getChildFragmentManager(), tag);
            }
        }
        return found;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T fragment(Activity screen, Class<T> type) {
        idle();
        List<FragmentManager> managers = new ArrayList<>();
        managers.add(((android.support.v4.app.FragmentActivity) screen).getSupportFragmentManager());
        // Breadth-first: child managers are appended while the loop runs, and the size is read
        // again on each pass, so nested fragments are reached.
        for (int i = 0; i < managers.size(); i++) {
            for (Fragment fragment : managers.get(i).getFragments()) {
                if (type.isInstance(fragment)) {
                    return (T) fragment;
                }
                if (fragment != null && fragment.isAdded()) {
                    managers.add(fragment.getChildFragmentManager());
                }
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The list page of my cases for a stage, by its index. */
    private static MyCaseDetailListFragment page(Activity centre, int index) {
        MyCaseFragment myCases = fragment(centre, MyCaseFragment.class);
        for (Fragment page : myCases.getChildFragmentManager().getFragments()) {
            // Pages carry a type argument one higher than their index, so index 3 finds the page
            // of type 4.
            if (page.getArguments().getInt("type") == index + 1) {
                return (MyCaseDetailListFragment) page;
            }
        }
        throw new AssertionError("no page " + index);
    }

    private static RecyclerView list(Fragment fragment) {
        // Every case list fragment uses this same RecyclerView id.
        return fragment.getView().findViewById(R.id.rlv_item_case_centre);
    }

    /** A list's row, after laying the list out as the screen would. */
    private static View row(RecyclerView list, int position) {
        // The list is laid out first, so a holder exists only for positions that fit; anything
        // else fails the assertNotNull.
        layOut(list);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull(holder);
        return holder.itemView;
    }

    private static void layOut(View view) {
        // Width exactly 1080 and height at most 6000; a measured height of 0 is raised to 1 so the
        // view gets a non-empty area.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, Math.max(view.getMeasuredHeight(), 1));
    }

    private static View find(View root, int id) {
        // Lays the root out first so rows inside its lists exist before the id search.
        layOut(root);
        return root.findViewById(id);
    }

    /** Every text the view shows, and its children's. */
    private static String texts(View view) {
        // RecyclerViews are laid out on the way down so their rows are bound before their text is
        // read.
        if (view instanceof RecyclerView) {
            layOut(view);
        }
        StringBuilder texts = new StringBuilder();
        if (view instanceof TextView) {
            // Each text ends with a newline, so a contains check cannot match across the texts of
            // two views.
            texts.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts.toString();
    }

    private static View textView(View root, String text) {
        // Returns the first view, depth-first, whose whole text equals the given text, or null
        // when none does.
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = textView(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
