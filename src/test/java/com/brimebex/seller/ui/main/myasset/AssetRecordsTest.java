/*
 * Reads the main page's asset tab and the record screens it opens, going through the steps that
 * AssetSteps shares, with every check done on the "|"-joined texts a screen shows. Each test opens
 * the tab fresh and signs in to its own stub backend. The expected amounts and records are those
 * seeded in the stub.
 */
package com.brimebex.seller.ui.main.myasset;

import android.app.Activity;

import com.brimebex.seller.R;
import com.brimebex.seller.ui.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/**
 * The main page's asset tab: the amounts computed from the records, and the settled, pending and
 * frozen records with their details.
 */
@RunWith(RobolectricTestRunner.class)
public class AssetRecordsTest extends AssetSteps {

    private Activity main;

    @Before
    public void openTheAssetTab() {
        // intent_page 2 makes MainActivity open on the asset tab.
        main = open(screen(MainActivity.class).putExtra("intent_page", 2));
    }

    @Test
    public void theTabShowsTheAmountsOfTheRecords() {
        String amounts = shown(main);
        // The amounts come from the seeded records, formatted with thousands separators and two
        // decimals.
        assertTrue(amounts, amounts.contains("可用余额（元）|1,100.00|待结算|¥300.00|不可用余额|¥300.00"));
    }

    @Test
    public void recordsOfATypeAndADetail() {
        // The tab has its own toolbar inside fly_main_content, and its right item opens the
        // records.
        Activity records = tap(main, main.findViewById(R.id.fly_main_content).findViewById(R.id.tv_toolbar_right));
        assertTrue(shown(records), shown(records).contains("【订单入账】"));

        tap(records, R.id.tv_toolbar_selector_title);
        // The third item of the filter's drop-down list shows only withdrawal records, which is
        // why the other type disappears.
        pick(records, R.id.rlv_popu, 2);
        assertTrue(shown(records), shown(records).contains("【账户提现】") && !shown(records).contains("【订单入账】"));

        // The first row of the filtered list opens its detail.
        Activity detail = tapRow(records, R.id.rlv_adds, 0);
        assertTrue(shown(detail), shown(detail).contains("账户提现|¥-300.00|提现流水|AR1006|申请时间|2026-12-01 11:30:00|收款方式|支付宝|收款账号|pay@lawfirm.cn"));
    }

    @Test
    public void pendingAndFrozenRecordsWithTheirDetails() {
        // The pending amount's block opens the pending records.
        Activity pending = tap(main, R.id.lly_my_account_settled_money);
        Activity detail = tapRow(pending, R.id.rlv_adds, 0);
        assertTrue(shown(detail), shown(detail).contains("¥300.00|商品名称|法律咨询|成交时间|2026-12-10 14:20:00|订单编号|OD2026121003"));

        // The frozen amount's block opens the frozen records.
        Activity frozen = tap(main, R.id.lly_my_account_disabled_money);
        detail = tapRow(frozen, R.id.rlv_adds, 0);
        assertTrue(shown(detail), shown(detail).contains("金额|¥300.00|类型|提现冻结|时间|2026-12-01 11:30:00|提现编号|WD1002"));
    }
}
