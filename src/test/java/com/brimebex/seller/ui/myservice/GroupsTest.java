/*
 * Exercises the service-group screens under Robolectric against a stub backend that is started and
 * signed in for each test, checking both what the screens show and what the backend tables hold
 * afterwards. Its helpers are imported from ServicesTest. Screens are chained through them: next
 * and after return the screen an action started, and back hands a finished screen's result to the
 * screen that started it. The local createGroup and change helpers follow the same pattern for the
 * create-group and edit screens: they finish the screen and deliver its result, so the calling
 * screen's list can then be checked.
 */
package com.brimebex.seller.ui.myservice;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ListView;

import com.brimebex.seller.R;
import com.brimebex.seller.Screens;
import com.brimebex.seller.TestBackend;
import com.brimebex.seller.ui.myservice.manage.group.GroupManageActivity;
import com.brimebex.seller.ui.myservice.manage.group.create.CreateGroupActivity;
import com.brimebex.seller.ui.myservice.manage.group.edit.GroupDetailActivity;
import com.brimebex.seller.ui.myservice.manage.group.select.SelectGroupActivity;
import com.brimebex.seller.ui.myservice.manage.onsale.OnSaleActivity;
import com.brimebex.seller.ui.myservice.manage.warehouse.itemgroup.ItemGroupActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import backend.StubBackend;

import static com.brimebex.seller.ui.myservice.ServicesTest.after;
import static com.brimebex.seller.ui.myservice.ServicesTest.back;
import static com.brimebex.seller.ui.myservice.ServicesTest.click;
import static com.brimebex.seller.ui.myservice.ServicesTest.confirm;
import static com.brimebex.seller.ui.myservice.ServicesTest.loading;
import static com.brimebex.seller.ui.myservice.ServicesTest.next;
import static com.brimebex.seller.ui.myservice.ServicesTest.open;
import static com.brimebex.seller.ui.myservice.ServicesTest.product;
import static com.brimebex.seller.ui.myservice.ServicesTest.row;
import static com.brimebex.seller.ui.myservice.ServicesTest.text;
import static com.brimebex.seller.ui.myservice.ServicesTest.texts;
import static com.brimebex.seller.ui.myservice.ServicesTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Groups: a service's groups, adding services to groups from the on-sale batch, and group
 * management (create, delete, rename, describe, its services).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class GroupsTest {

    /**
     * A new stub backend for each test, whose tables the tests read after acting on the screens.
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

    /** Creates a group on the screen the button opens, then goes back. */
    private static void createGroup(Activity screen, View button, String name) {
        // next asserts that the button started a new screen.
        Activity create = next(screen, button);
        assertTrue(create instanceof CreateGroupActivity);
        type(create, R.id.edt_create_group_name, name);
        click(create.findViewById(R.id.btn_create_group_save));
        // Waits for the success toast, so the group exists in the backend before the screen is
        // closed.
        TestBackend.await(() -> "新建成功!".equals(ShadowToast.getTextOfLatestToast()));
        // The test finishes the create screen itself, because back requires a screen that is
        // finishing.
        create.finish();
        back(screen, create);
    }

    /** Changes what the group detail's row shows on the screen the row opens, then goes back. */
    private static void change(Activity detail, int row, String shown, String typed) {
        ListView rows = detail.findViewById(R.id.lv_group_detail);
        // performItemClick with the row's view and position acts like a tap on that row and opens
        // its edit screen.
        Activity edit = after(detail, () -> rows.performItemClick(rows.getChildAt(row), row, 0));
        // The edit field starts with the row's current value.
        assertEquals(shown, text(edit, R.id.edt_groupname_name));
        type(edit, R.id.edt_groupname_name, typed);
        // Clears earlier toasts so the wait below cannot be satisfied by the 修改成功 left over from a
        // previous change.
        ShadowToast.reset();
        click(edit.findViewById(R.id.btn_update_groupname_save));
        TestBackend.await(() -> "修改成功!".equals(ShadowToast.getTextOfLatestToast()));
        // Once the save is done, the loading dialog has gone.
        assertTrue(!loading());
        edit.finish();
        back(detail, edit);
    }

    @Test
    public void aServiceIsRemovedFromOneOfItsGroups() {
        Activity onSale = open(OnSaleActivity.class);
        // The group button on the third on-sale row opens that service's groups.
        Activity groups = next(onSale, row(onSale.findViewById(R.id.rlv), 2).findViewById(R.id.btn_item_onsale_group));
        assertTrue(groups instanceof ItemGroupActivity);
        assertEquals("默认分组", text(groups, R.id.tv_item_group_defult));
        RecyclerView tags = groups.findViewById(R.id.rlv_item_group);
        assertEquals(Arrays.asList("合同服务"), texts(tags, R.id.tv_item_selected_item_name));

        // Deletes the only tag, confirms the dialog, then settles the screen so it reloads.
        click(row(tags, 0).findViewById(R.id.iv_item_del));
        confirm();
        Screens.settle(groups);

        // After removal the backend's groupIds for P2001 holds a single id.
        assertEquals("[4001]", product(backend, "P2001", "groupIds"));
        assertTrue(texts(tags, R.id.tv_item_selected_item_name).isEmpty());
        assertTrue(!loading());
    }

    @Test
    public void theOnSaleBatchJoinsAGroupMadeOnTheWay() {
        Activity onSale = open(OnSaleActivity.class);
        RecyclerView list = onSale.findViewById(R.id.rlv);
        click(onSale.findViewById(R.id.tv_onsale_batch_manage));
        click(onSale.findViewById(R.id.tv_onsale_add_into_group));
        // Adding to a group before any service is ticked is refused with a toast.
        assertEquals("请选择所需要加入分组的服务！", ShadowToast.getTextOfLatestToast());
        // Ticks the first two services so they are added together.
        click(row(list, 0).findViewById(R.id.cb_item_on_sale_ischeck));
        click(row(list, 1).findViewById(R.id.cb_item_on_sale_ischeck));
        Activity select = next(onSale, onSale.findViewById(R.id.tv_onsale_add_into_group));
        assertTrue(select instanceof SelectGroupActivity);

        // The group is created from the selection screen's toolbar and appears last in the list
        // after returning.
        createGroup(select, select.findViewById(R.id.tv_toolbar_right), "诉讼服务");
        RecyclerView groups = select.findViewById(R.id.rlv_group_manage);
        assertEquals(Arrays.asList("默认分组", "合同服务", "咨询服务", "诉讼服务"), texts(groups, R.id.tv_item_mg_name));

        // Ticks the new group, the fourth row, before saving.
        click(row(groups, 3).findViewById(R.id.cb_item_mg_ischeck));
        click(select.findViewById(R.id.tv_add_group_or_save));
        TestBackend.await(() -> "保存成功!".equals(ShadowToast.getTextOfLatestToast()));
        Screens.settle(select);
        // The new group's count shows the two services ticked on the on-sale list.
        assertEquals("商品数  2件", texts(groups, R.id.tv_item_mg_content).get(3));
        assertTrue(!loading());
    }

    @Test
    public void aServiceKeepsOnlyTheGroupsLeftTickedWhenTheListReloads() {
        // Opens the selection screen with mode 1002 and two group ids already ticked.
        Intent fromService = new Intent(RuntimeEnvironment.getApplication(), SelectGroupActivity.class)
                .putExtra("mode", 1002).putIntegerArrayListExtra("selected", new ArrayList<>(Arrays.asList(4001, 4002)));
        Activity select = Screens.settle(Screens.start(fromService));
        RecyclerView groups = select.findViewById(R.id.rlv_group_manage);
        // Unticks row 1 before the list reloads, so the test can see whether the untick survives
        // the reload.
        click(row(groups, 1).findViewById(R.id.cb_item_mg_ischeck));

        createGroup(select, select.findViewById(R.id.tv_toolbar_right), "仲裁服务");
        assertEquals(Arrays.asList("默认分组", "合同服务", "咨询服务", "仲裁服务"), texts(groups, R.id.tv_item_mg_name));
        // After the reload caused by creating a group, row 1 is still unticked.
        assertTrue(!((CompoundButton) row(groups, 1).findViewById(R.id.cb_item_mg_ischeck)).isChecked());
        select.onBackPressed();
        // Back returns the ticked ids under result, and only one of the two preselected ids
        // remains.
        assertEquals(Arrays.asList(4001), shadowOf(select).getResultIntent().getIntegerArrayListExtra("result"));
    }

    @Test
    public void groupsAreCreatedAndDeletedButNotTheDefaultOne() {
        Activity onSale = open(OnSaleActivity.class);
        Activity manage = next(onSale, onSale.findViewById(R.id.tv_onsale_group_manage));
        assertTrue(manage instanceof GroupManageActivity);
        RecyclerView groups = manage.findViewById(R.id.rlv_group_manage);
        // The product counts of the three seeded groups, in list order.
        assertEquals(Arrays.asList("商品数  9件", "商品数  1件", "商品数  1件"), texts(groups, R.id.tv_item_mg_content));

        createGroup(manage, manage.findViewById(R.id.tv_add_group_or_save), "刑事辩护");
        assertEquals(Arrays.asList("默认分组", "合同服务", "咨询服务", "刑事辩护"), texts(groups, R.id.tv_item_mg_name));

        // The toolbar's right button is tapped before the delete button is used.
        click(manage.findViewById(R.id.tv_toolbar_right));
        click(manage.findViewById(R.id.tv_gruop_manage_del));
        // Deleting with nothing ticked is refused with a toast.
        assertEquals("请选择所需要删除的分组！", ShadowToast.getTextOfLatestToast());
        click(row(groups, 0).findViewById(R.id.cb_item_mg_ischeck));
        click(manage.findViewById(R.id.tv_gruop_manage_del));
        // With only the default group ticked, the backend refuses the delete.
        TestBackend.await(() -> "默认分组不能删除".equals(ShadowToast.getTextOfLatestToast()));
        // Unticks the default group again, then ticks rows 2 and 3 so the delete can go ahead.
        click(row(groups, 0).findViewById(R.id.cb_item_mg_ischeck));
        click(row(groups, 2).findViewById(R.id.cb_item_mg_ischeck));
        click(row(groups, 3).findViewById(R.id.cb_item_mg_ischeck));
        click(manage.findViewById(R.id.tv_gruop_manage_del));
        TestBackend.await(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        Screens.settle(manage);

        // Only the default group and 合同服务 remain.
        assertEquals(Arrays.asList("默认分组", "合同服务"), texts(groups, R.id.tv_item_mg_name));
        // P2003's groupIds is left with a single id after the delete.
        assertEquals("[4001]", product(backend, "P2003", "groupIds"));
        assertTrue(!loading());
    }

    @Test
    public void aGroupIsRenamedDescribedAndItsServicesChanged() {
        Activity manage = open(GroupManageActivity.class);
        // Row 1 of the management list opens that group's detail.
        Activity detail = next(manage, row(manage.findViewById(R.id.rlv_group_manage), 1));
        assertTrue(detail instanceof GroupDetailActivity);
        ListView rows = detail.findViewById(R.id.lv_group_detail);
        // Row 1 of the detail list holds the group's description.
        assertEquals("合同起草与审查", texts(rows, R.id.tv_item_group_detail_content).get(1));

        // Row 0 edits the name and row 1 the description; after each change the detail shows the
        // new value.
        change(detail, 0, "合同服务", "合同与协议");
        assertEquals("合同与协议", texts(rows, R.id.tv_item_group_detail_content).get(0));
        change(detail, 1, "合同起草与审查", "合同起草、审查与修改");

        // Row 2 of the detail opens the group's service list.
        Activity services = after(detail, () -> rows.performItemClick(rows.getChildAt(2), 2, 0));
        RecyclerView list = services.findViewById(R.id.rlv_group_service);
        assertEquals(Arrays.asList("合同审查"), texts(list, R.id.tv_item_warehouse_name));
        Activity add = next(services, services.findViewById(R.id.tv_groupservice_add_service));
        RecyclerView waiting = add.findViewById(R.id.rlv_selected_service);
        // Finds the row by its name, so the test does not depend on where that service sits in the
        // list.
        int phone = texts(waiting, R.id.tv_item_ss_name).indexOf("电话法律咨询");
        click(row(waiting, phone).findViewById(R.id.cb_item_ss_ischeck));
        click(add.findViewById(R.id.tv_select_service_save));
        TestBackend.await(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        add.finish();
        back(services, add);
        // The added service is listed first, ahead of the one already in the group.
        assertEquals(Arrays.asList("电话法律咨询", "合同审查"), texts(list, R.id.tv_item_warehouse_name));

        click(services.findViewById(R.id.tv_toolbar_right));
        // After the toolbar tap, the second service is ticked and removed.
        click(row(list, 1).findViewById(R.id.cb_item_warehouse_ischeck));
        click(services.findViewById(R.id.tv_groupservice_remove));
        // Waits for both the toast and the loading dialog's dismissal before the list is read
        // again.
        TestBackend.await(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()) && !loading());
        Screens.settle(services);
        assertEquals(Arrays.asList("电话法律咨询"), texts(list, R.id.tv_item_warehouse_name));
        // The backend's second group row holds the description saved through the edit screen.
        assertEquals("合同起草、审查与修改", backend.rows("groups").get(1).get("detail").getAsString());
    }
}
