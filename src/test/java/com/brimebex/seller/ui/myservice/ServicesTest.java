/*
 * Drives the seller app's service screens under Robolectric against a stub backend that is started
 * and signed in before each test and stopped after it. The static helpers are also imported by the
 * group tests. They open screens and chain them: next and after return the screen an action
 * started, and back passes a finished screen's result code and data to the screen that started it.
 * Other helpers click and then wait for the backend, find a view by its exact text, pick an item
 * from a popup, answer the album picker, and confirm the dialog on top. Each test acts through
 * these helpers and then reads the backend tables, directly or through product and newest, to
 * check what was stored.
 */
package com.brimebex.seller.ui.myservice;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.brimebex.seller.R;
import com.brimebex.seller.Screens;
import com.brimebex.seller.TestBackend;
import com.brimebex.seller.ui.myservice.check.CheckServiceActivity;
import com.brimebex.seller.ui.myservice.create.CreateServiceActivity;
import com.brimebex.seller.ui.myservice.edit.EditServiceActivity;
import com.brimebex.seller.ui.myservice.manage.onsale.OnSaleActivity;
import com.brimebex.seller.ui.myservice.manage.warehouse.WarehouseActivity;
import com.brimebex.seller.ui.myservice.search.SearchServiceActivity;
import com.brimebex.seller.ui.myservice.servicearea.ServiceAreaCityActivity;
import com.brimebex.seller.ui.myservice.servicearea.ServiceAreaProvinceActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.app.album.AlbumActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.StubBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Services: the on-sale list the workbench opens, its search, the warehouse, creating, editing and
 * checking a service.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class ServicesTest {

    /**
     * A new stub backend for each test; the tests read its tables after acting on the screens.
     */
    private StubBackend backend;

    @Before
    public void setUp() throws Exception {
        // The backend is started before signing in, because signIn is handed the running instance.
        backend = TestBackend.start();
        TestBackend.signIn(backend, "13800000001");
    }

    @After
    public void tearDown() {
        // Stops the backend started in setUp.
        backend.stop();
    }

    static Activity open(Class<? extends Activity> screen) {
        // Starts the screen and returns whatever Screens.settle gives back for it.
        return Screens.settle(Screens.start(new Intent(RuntimeEnvironment.getApplication(), screen)));
    }

    static void click(View view) {
        // Clicks, then blocks until TestBackend reports answered, so the next assertion sees the
        // result of any request the click sent.
        view.performClick();
        TestBackend.await(TestBackend::answered);
    }

    /** Whether the loading dialog is up. */
    static boolean loading() {
        // Only a ProgressDialog that is still showing counts; a dismissed one, or any other kind
        // of latest dialog, gives false.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog instanceof ProgressDialog && dialog.isShowing();
    }

    /** Clicks the left ("确认") button of the dialog on top. */
    static void confirm() {
        // Uses the latest dialog shown; if there is none, the lookup below throws a
        // NullPointerException.
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.btn_dg_l));
    }

    /** Clicks the view that shows the text, or the row that holds it. */
    static void clickText(View root, String text) {
        click(shown(root, text));
    }

    /** The view that shows the text, or the row that holds it, whichever takes a click. */
    static View shown(View root, String text) {
        // Searches the whole tree under root for an exact text match first.
        View shown = find(root, text);
        if (shown == null) {
            throw new AssertionError("nothing shows " + text);
        }
        // Climbs from the match to the nearest ancestor that has a click listener, such as a list
        // row; if none has one, the walk reaches a parent that is not a View and the cast fails.
        while (!shown.hasOnClickListeners()) {
            shown = (View) shown.getParent();
        }
        return shown;
    }

    private static View find(View view, String text) {
        // Depth-first, with children in order, so the first TextView whose whole text equals the
        // string is chosen; partial matches do not count.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        // Only ViewGroups are descended into; any other view that does not match ends its branch.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        // Returns null when nothing under this view matches, which shown turns into an
        // AssertionError.
        return null;
    }

    /** Picks the item of the popup the view opens. */
    static void choose(View opener, String item) {
        // Clicks the opener, then finds the item in the content of the latest popup window.
        click(opener);
        clickText(popup(), item);
    }

    static View popup() {
        // Reads the newest popup window Robolectric recorded for the application.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Picks pictures for the view's picker from the album, handing the album's answer back. */
    static void pick(Activity screen, int id, String... names) throws Exception {
        // Grants read and camera permissions before the tap so the picker's permission checks
        // pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        click(screen.findViewById(id));
        // The tap shows a dialog, and its 相册 entry is found in the dialog window's decor view.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "相册");
        // Only checks that the album screen was requested, without starting it; the picked files
        // are handed back directly below.
        assertEquals(AlbumActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        ArrayList<AlbumFile> picked = new ArrayList<>();
        for (String name : names) {
            // Each name becomes a file in the cache folder whose bytes are the name itself, so the
            // screen has a real file to read and upload.
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
            Files.write(file.toPath(), name.getBytes(StandardCharsets.UTF_8));
            AlbumFile albumFile = new AlbumFile();
            albumFile.setPath(file.getPath());
            picked.add(albumFile);
        }
        // Delivers the list through AlbumActivity.sResult, the static callback the album screen
        // holds, the way the album screen answers once pictures are picked.
        AlbumActivity.sResult.onAction(picked);
    }

    /** Opens the screen the view starts. */
    static Activity next(Activity screen, View opener) {
        // Clicks the opener and returns the screen it started.
        return after(screen, () -> click(opener));
    }

    /** The screen an action starts. */
    static Activity after(Activity screen, Runnable opening) {
        opening.run();
        // Idles the main looper so work the action posted, such as starting the next screen, has
        // run before settling.
        shadowOf(Looper.getMainLooper()).idle();
        Activity next = Screens.settle(screen);
        // Fails when the action started no new screen.
        assertTrue(next != screen);
        return next;
    }

    /** Taps the toolbar's back arrow. */
    static void backArrow(Activity screen) {
        ArrayList<View> arrows = new ArrayList<>();
        // Finds the back arrow by its content description 返回 inside the toolbar; exactly one view
        // may match.
        screen.findViewById(R.id.toolbar_base).findViewsWithText(arrows, "返回", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        assertEquals(1, arrows.size());
        click(arrows.get(0));
    }

    /** Hands a finished screen's result back to the screen that started it. */
    static void back(Activity screen, Activity started) {
        // The started screen must already be finishing.
        assertTrue(started.isFinishing());
        // Delivers the started screen's request intent, result code and result data to the
        // starting screen, then settles that screen so it can react.
        shadowOf(screen).receiveResult(started.getIntent(), shadowOf(started).getResultCode(), shadowOf(started).getResultIntent());
        Screens.settle(screen);
    }

    /** The scene typed on the scene screen the view opens. */
    static void scene(Activity screen, int opener, String scene) {
        // Opens the scene screen, types the scene, saves it, and hands the result back to the
        // screen that opened it.
        Activity scenes = next(screen, screen.findViewById(opener));
        ((TextView) scenes.findViewById(R.id.edt_scene_des)).setText(scene);
        click(scenes.findViewById(R.id.btn_scene_save));
        back(screen, scenes);
    }

    static String text(Activity screen, int id) {
        // The id must name a TextView, or the cast fails.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /** Gives the supplier a practice qualification in the city, as supplier authentication keeps it. */
    private void practiceIn(int supplierId, int city) {
        // Adds an authentications row holding the supplier id and a qualification with one city;
        // the create tests then see one city already selected.
        backend.table("authentications").add(StubBackend.object("supplierId", supplierId, "qualification", StubBackend.object("city", city)));
    }

    /** The newest product of the supplier, as the backend keeps it. */
    static JsonObject newest(StubBackend backend) {
        // The last row of the products table, which is the one most recently added; an empty table
        // throws IndexOutOfBoundsException.
        List<JsonObject> products = backend.rows("products");
        return products.get(products.size() - 1);
    }

    /** The texts of one view of each row a list shows. */
    static List<String> texts(ViewGroup list, int id) {
        // Only laid-out children are read, so the tall screen in @Config is what brings every row
        // into the result. It takes any ViewGroup, so it works for ListViews as well as
        // RecyclerViews.
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(id);
            // A row without the view is skipped, so the result can be shorter than the child
            // count.
            if (text != null) {
                texts.add(text.getText().toString());
            }
        }
        return texts;
    }

    static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, and
        // the call then throws a NullPointerException.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String product(StubBackend backend, String code, String field) {
        // Finds the first product with the code. A primitive field comes back as its string, and
        // an array or object as JSON text, so groupIds reads as [4001].
        for (JsonObject product : backend.rows("products")) {
            if (product.get("productCode").getAsString().equals(code)) {
                return product.get(field).isJsonPrimitive() ? product.get(field).getAsString() : product.get(field).toString();
            }
        }
        // Null when no product has the code, which the warehouse test uses to show a row was
        // deleted.
        return null;
    }

    @Test
    public void theOnSaleListSearchesAndTakesServicesOffSale() {
        Activity onSale = open(OnSaleActivity.class);
        RecyclerView list = onSale.findViewById(R.id.rlv);
        // The three seeded on-sale services; a service without a fixed price shows 面议.
        assertEquals(Arrays.asList("电话法律咨询", "律师函代写", "合同审查"), texts(list, R.id.tv_item_on_sale_name));
        assertEquals(Arrays.asList("面议", "¥500.00", "¥299.00"), texts(list, R.id.tv_item_on_sale_price));

        // Tapping the search field starts the search screen, which settle returns.
        click(onSale.findViewById(R.id.edt_search_input));
        Activity search = Screens.settle(onSale);
        assertTrue(search instanceof SearchServiceActivity);
        ((TextView) search.findViewById(R.id.edt_search_input)).setText("合同");
        RecyclerView found = search.findViewById(R.id.rlv_search);
        // Settles the screen inside the wait and polls until a row appears, because results arrive
        // only after a request sent in answer to the typing.
        TestBackend.await(() -> {
            Screens.settle(search);
            return !texts(found, R.id.tv_item_on_sale_name).isEmpty();
        });
        assertEquals(Arrays.asList("合同审查"), texts(found, R.id.tv_item_on_sale_name));
        // Takes the one match off sale, confirms, and waits for the success toast.
        click(row(found, 0).findViewById(R.id.btn_item_onsale_soldout));
        confirm();
        TestBackend.await(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        // saleStatus goes to 0 in the backend.
        assertEquals("0", product(backend, "P2001", "saleStatus"));
    }

    @Test
    public void aBatchOfServicesGoesOffSaleOnlyWithSomePicked() {
        Activity onSale = open(OnSaleActivity.class);
        RecyclerView list = onSale.findViewById(R.id.rlv);

        // Batch mode is switched on, and selling out with nothing ticked is refused with a toast.
        click(onSale.findViewById(R.id.tv_onsale_batch_manage));
        click(onSale.findViewById(R.id.tv_onsale_sold_out));
        assertEquals("请选择所需要下架的服务！", ShadowToast.getTextOfLatestToast());
        // Ticks the second and third rows so that only the first service stays on sale.
        click(row(list, 1).findViewById(R.id.cb_item_on_sale_ischeck));
        click(row(list, 2).findViewById(R.id.cb_item_on_sale_ischeck));
        click(onSale.findViewById(R.id.tv_onsale_sold_out));
        confirm();
        Screens.settle(onSale);

        assertEquals(Arrays.asList("电话法律咨询"), texts(list, R.id.tv_item_on_sale_name));
        // Both ticked services have saleStatus 0.
        assertEquals("0", product(backend, "P2002", "saleStatus"));
        assertEquals("0", product(backend, "P2001", "saleStatus"));
    }

    @Test
    public void theWarehousePutsServicesOnSaleOneOrABatch() {
        Activity onSale = open(OnSaleActivity.class);
        // The toolbar's right button starts the warehouse screen.
        click(onSale.findViewById(R.id.tv_toolbar_right));
        Activity warehouse = Screens.settle(onSale);
        assertTrue(warehouse instanceof WarehouseActivity);
        RecyclerView list = warehouse.findViewById(R.id.rlv);
        assertEquals(Arrays.asList("知识产权咨询", "劳动仲裁代理"), texts(list, R.id.tv_item_warehouse_name));

        // Opens the second row's option popup and picks 上架.
        choose(row(list, 1).findViewById(R.id.btn_item_warehouse_opt), "上架");
        Screens.settle(warehouse);
        // P2004's saleStatus becomes 1, and it leaves the warehouse list.
        assertEquals("1", product(backend, "P2004", "saleStatus"));
        assertEquals(Arrays.asList("知识产权咨询"), texts(list, R.id.tv_item_warehouse_name));

        // Batch mode is switched on, and putting services on sale with nothing ticked is refused
        // with a toast.
        click(warehouse.findViewById(R.id.lly_warehouse_batchshelves));
        click(warehouse.findViewById(R.id.tv_warehouse_batch_shelves));
        assertEquals("请选择所需要上架的服务！", ShadowToast.getTextOfLatestToast());
        click(row(list, 0).findViewById(R.id.cb_item_warehouse_ischeck));
        click(warehouse.findViewById(R.id.tv_warehouse_batch_shelves));
        Screens.settle(warehouse);
        // The last row goes on sale, so the list ends up empty.
        assertEquals("1", product(backend, "P2009", "saleStatus"));
        assertTrue(texts(list, R.id.tv_item_warehouse_name).isEmpty());
    }

    @Test
    public void theWarehouseSubmitsCopiesAndDeletes() {
        // intent_page 2 opens the warehouse on the tab whose one row carries an audit failure
        // message.
        Intent fromMessage = new Intent(RuntimeEnvironment.getApplication(), WarehouseActivity.class).putExtra("intent_page", 2);
        Activity warehouse = Screens.settle(Screens.start(fromMessage));
        RecyclerView list = warehouse.findViewById(R.id.rlv);
        assertEquals(Arrays.asList("债权催收"), texts(list, R.id.tv_item_warehouse_name));
        // On this tab the bottom button reads 发布服务.
        assertEquals("发布服务", text(warehouse, R.id.lly_warehouse_batchshelves));
        assertEquals(Arrays.asList("服务描述不完整"), texts(list, R.id.tv_warehouse_auth_failure_msg));
        choose(row(list, 0).findViewById(R.id.btn_item_warehouse_opt), "提交审核");
        Screens.settle(warehouse);
        // After submitting for review, the backend's auditStatus for P2007 is 2.
        assertEquals("2", product(backend, "P2007", "auditStatus"));

        // Changes tab through the title popup.
        choose(warehouse.findViewById(R.id.tv_title), "待提交");
        Screens.settle(warehouse);
        assertEquals(Arrays.asList("离婚协议起草"), texts(list, R.id.tv_item_warehouse_name));
        // Copying adds a second row with the same title.
        choose(row(list, 0).findViewById(R.id.btn_item_warehouse_opt), "复制");
        Screens.settle(warehouse);
        assertEquals(Arrays.asList("离婚协议起草", "离婚协议起草"), texts(list, R.id.tv_item_warehouse_name));
        // Deleting the second row needs the dialog confirmed.
        choose(row(list, 1).findViewById(R.id.btn_item_warehouse_opt), "删除");
        confirm();
        Screens.settle(warehouse);
        assertEquals(Arrays.asList("离婚协议起草"), texts(list, R.id.tv_item_warehouse_name));
        // P2005 no longer has a row in the backend, so product returns null.
        assertEquals(null, product(backend, "P2005", "title"));
    }

    @Test
    public void aNewServiceIsSavedThenSubmittedForReview() throws Exception {
        // Signs in as another account on the same backend before the create screen opens.
        TestBackend.signIn(backend, "13800000130");
        // Gives that account's supplier one practice city, so the area starts with one city
        // selected.
        practiceIn(1130, 440100);
        Activity create = open(CreateServiceActivity.class);
        assertEquals(View.VISIBLE, create.findViewById(R.id.btn_cs_submit).getVisibility());
        assertEquals("已选择1个城市", text(create, R.id.tv_cs_service_area));

        // A main picture and then two other pictures; the counter shows 2 of 5.
        pick(create, R.id.iv_main_pic, "main.png");
        pick(create, R.id.rly_cs_add_other_pic, "one.png", "two.png");
        assertEquals("2/5", text(create, R.id.tv_cs_other_pics_count));
        type(create, R.id.edt_cs_name, "股权转让协议审查");
        // The service type is chosen in two levels: choose picks the category, then the type is
        // picked from the popup that follows.
        choose(create.findViewById(R.id.rly_cs_service_type), "文书服务");
        clickText(popup(), "合同审查");
        assertEquals("合同审查", text(create, R.id.tv_cs_service_type));
        scene(create, R.id.rly_cs_service_scene, "股权转让前的协议审查");

        Activity provinces = next(create, create.findViewById(R.id.rly_cs_service_area));
        // The province row for 北京市 opens its cities screen.
        Activity cities = next(provinces, shown(provinces.findViewById(R.id.rlv_service_area), "北京市"));
        // Ticks the city, saves with the toolbar's right button, and hands the result back.
        clickText(cities.findViewById(R.id.rlv_service_area), "北京市");
        click(cities.findViewById(R.id.tv_toolbar_right));
        back(provinces, cities);
        // The province screen now counts two cities, the preset one and the one picked.
        assertEquals("已选(2)", text(provinces, R.id.tv_toolbar_right));
        Activity selected = next(provinces, provinces.findViewById(R.id.tv_toolbar_right));
        // The selected-cities screen is saved and its dialog confirmed before results are passed
        // back through both screens.
        click(selected.findViewById(R.id.lly_selected_citys_save));
        confirm();
        back(provinces, selected);
        back(create, provinces);
        assertEquals("已选择2个城市", text(create, R.id.tv_cs_service_area));

        Activity groups = next(create, create.findViewById(R.id.rly_cs_service_group));
        // Ticks the first group; back on the groups screen returns that choice to the create
        // screen.
        click(row(groups.findViewById(R.id.rlv_group_manage), 0).findViewById(R.id.cb_item_mg_ischeck));
        groups.onBackPressed();
        back(create, groups);
        assertEquals("已选择1个分组", text(create, R.id.tv_cs_service_group));
        type(create, R.id.edt_cs_fixed_price, "699");

        // The toolbar's right button saves the service without submitting it, so auditStatus stays
        // 0.
        click(create.findViewById(R.id.tv_toolbar_right));
        TestBackend.await(() -> "保存成功!".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject saved = newest(backend);
        assertEquals("股权转让协议审查", saved.get("title").getAsString());
        assertEquals(21, saved.get("categoryId").getAsInt());
        // cityIdList holds both city ids.
        assertEquals("[110100,440100]", saved.get("cityIdList").toString());
        assertEquals("[4011]", saved.get("groupIds").toString());
        // Both the cover and the carousel pictures keep their original file names.
        assertEquals("main.png", saved.getAsJsonArray("covers").get(0).getAsJsonObject().get("oriFilename").getAsString());
        assertEquals(2, saved.getAsJsonArray("carousels").size());
        assertEquals(0, saved.get("auditStatus").getAsInt());

        // Submitting stores the price typed and sets auditStatus to 2, then finishes the screen
        // with RESULT_OK.
        click(create.findViewById(R.id.btn_cs_submit));
        TestBackend.await(() -> "提交成功!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("699", newest(backend).get("price").getAsString());
        assertEquals(2, newest(backend).get("auditStatus").getAsInt());
        assertTrue(create.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(create).getResultCode());
    }

    @Test
    public void aCityTakenOffANationwideAreaLeavesTheProvincesOpen() {
        // Opens the province screen with select_allCity set to 1 and an empty selection.
        Intent nationwide = new Intent(RuntimeEnvironment.getApplication(), ServiceAreaProvinceActivity.class)
                .putExtra("select_allCity", "1").putIntegerArrayListExtra("selected", new ArrayList<>());
        Activity provinces = Screens.settle(Screens.start(nationwide));
        // Nationwide selection counts four cities.
        assertEquals("已选(4)", text(provinces, R.id.tv_toolbar_right));
        Activity selected = next(provinces, provinces.findViewById(R.id.tv_toolbar_right));
        // Row 1 of the selected list holds a nested list of that province's cities.
        RecyclerView guangdong = row(selected.findViewById(R.id.rlv_selected_city), 1).findViewById(R.id.rlv_item_selected_childs);
        assertEquals("深圳市", texts(guangdong, R.id.tv_item_selected_item_name).get(1));
        // Deleting one city, once the dialog is confirmed, takes the count down to 3.
        click(row(guangdong, 1).findViewById(R.id.iv_item_del));
        confirm();
        // Leaves by the toolbar's back arrow, whose result is then handed to the province screen.
        backArrow(selected);
        back(provinces, selected);
        assertEquals("已选(3)", text(provinces, R.id.tv_toolbar_right));
        // Removing a city clears the all-city box.
        assertTrue(!((CompoundButton) provinces.findViewById(R.id.cb_allcity)).isChecked());

        // With all-city off, a province row opens the city screen again.
        Activity cities = next(provinces, shown(provinces.findViewById(R.id.rlv_service_area), "北京市"));
        assertTrue(cities instanceof ServiceAreaCityActivity);
    }

    @Test
    public void aServiceWithoutATitleOrAPriceIsNotSent() throws Exception {
        // Gives supplier 1001 one practice city before the create screen opens.
        practiceIn(1001, 110100);
        Activity create = open(CreateServiceActivity.class);
        // The first save is refused with a toast until a picture has been added.
        click(create.findViewById(R.id.tv_toolbar_right));
        assertEquals("请添加一张或以上服务附图", ShadowToast.getTextOfLatestToast());
        pick(create, R.id.rly_cs_add_other_pic, "one.png");
        pick(create, R.id.iv_main_pic, "main.png");
        // Counts the products before the saves that follow, so the end can prove none was added.
        int products = backend.rows("products").size();

        click(create.findViewById(R.id.tv_toolbar_right));
        // With pictures but no title, the save is refused.
        TestBackend.await(() -> "服务标题不能为空".equals(ShadowToast.getTextOfLatestToast()));
        type(create, R.id.edt_cs_name, "合同审查");
        choose(create.findViewById(R.id.rly_cs_service_type), "法律咨询");
        clickText(popup(), "电话咨询");
        scene(create, R.id.rly_cs_service_scene, "日常咨询");
        click(create.findViewById(R.id.tv_toolbar_right));
        // With a title, type and scene but no price, the save is still refused.
        TestBackend.await(() -> "平台售价不能为空".equals(ShadowToast.getTextOfLatestToast()));

        // Neither refused save added a product, and no loading dialog is left showing.
        assertEquals(products, backend.rows("products").size());
        assertTrue(!loading());
    }

    /** The original names of a product's carousel pictures, as the backend keeps them. */
    private List<String> carousels(String code) {
        List<String> names = new ArrayList<>();
        // product returns an array as JSON text, so it is parsed back into an array before the
        // names are read.
        for (JsonElement picture : new JsonParser().parse(product(backend, code, "carousels")).getAsJsonArray()) {
            names.add(picture.getAsJsonObject().get("oriFilename").getAsString());
        }
        return names;
    }

    @Test
    public void aServiceIsEditedFromTheWarehouseThenSubmitted() throws Exception {
        TestBackend.signIn(backend, "13800000130");
        // intent_page 4 opens the warehouse on the tab holding P2011.
        Intent waiting = new Intent(RuntimeEnvironment.getApplication(), WarehouseActivity.class).putExtra("intent_page", 4);
        Activity warehouse = Screens.settle(Screens.start(waiting));
        // Tapping the first row opens the edit screen with the service's saved values.
        Activity edit = next(warehouse, row(warehouse.findViewById(R.id.rlv), 0));
        assertTrue(edit instanceof EditServiceActivity);
        assertEquals("合同起草", text(edit, R.id.edt_cs_name));
        assertEquals("合同审查", text(edit, R.id.tv_cs_service_type));
        assertEquals("已选择1个城市", text(edit, R.id.tv_cs_service_area));
        assertEquals("已选择1个分组", text(edit, R.id.tv_cs_service_group));
        assertEquals("1/5", text(edit, R.id.tv_cs_other_pics_count));

        // Deleting the single existing carousel picture takes the counter from 1/5 to 0/5.
        click(row(edit.findViewById(R.id.rlv_cs_h_pics), 0).findViewById(R.id.iv_item_cs_del));
        assertEquals("0/5", text(edit, R.id.tv_cs_other_pics_count));
        pick(edit, R.id.rly_cs_add_other_pic, "edited-carousel.png");
        type(edit, R.id.edt_cs_fixed_price, "550");
        click(edit.findViewById(R.id.tv_toolbar_right));
        TestBackend.await(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("550", product(backend, "P2011", "price"));
        // The cover is kept unchanged while the carousel pictures are replaced.
        assertTrue(product(backend, "P2011", "covers").contains("service-cover.png"));
        assertEquals(Arrays.asList("edited-carousel.png"), carousels("P2011"));
        click(edit.findViewById(R.id.btn_cs_submit));
        TestBackend.await(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("2", product(backend, "P2011", "auditStatus"));
        // Submitting leaves the carousel that was just saved in place.
        assertEquals(Arrays.asList("edited-carousel.png"), carousels("P2011"));
    }

    @Test
    public void aServiceIsCheckedByItsCode() {
        // Opens the check screen for P2002 by its product code alone.
        Intent check = new Intent(RuntimeEnvironment.getApplication(), CheckServiceActivity.class).putExtra("productCode", "P2002");
        Activity screen = Screens.settle(Screens.start(check));
        assertEquals("律师函代写", text(screen, R.id.edt_cs_name));
        assertEquals("500.00", text(screen, R.id.edt_cs_fixed_price));
        assertEquals("律师函", text(screen, R.id.tv_cs_service_type));
        assertEquals("催告债务人履行义务", text(screen, R.id.tv_cs_service_scene));
        assertEquals("已选择2个城市", text(screen, R.id.tv_cs_service_area));
        assertEquals("1/5", text(screen, R.id.tv_cs_other_pics_count));
        // Once the screen has loaded, no loading dialog is left showing.
        assertTrue(!loading());
    }
}
