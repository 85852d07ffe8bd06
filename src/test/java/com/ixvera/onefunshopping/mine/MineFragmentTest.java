/*
 * Checks the mine tab fragment, hosted by TabHost the way the main screen hosts it, against a
 * fresh shop server. It covers the profile and order counts, counts and entries that are hidden,
 * and the screens its rows start. Each test logs in, then starts the tab with a condition that
 * TabHost waits for before anything is asserted, because the texts arrive from server replies. A
 * non-null last call on ORDER_COUNTS shows that the counts request has gone out.
 */
package com.ixvera.onefunshopping.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.ixvera.onefunshopping.base.manager.AccountManger;
import com.ixvera.onefunshopping.mine.ui.BoxActivity;
import com.ixvera.onefunshopping.mine.ui.ExchangeRecordActivity;
import com.ixvera.onefunshopping.mine.ui.MineCollectionActivity;
import com.ixvera.onefunshopping.mine.ui.MineOrderActivity;
import com.ixvera.onefunshopping.mine.ui.PersonDetailActivity;
import com.ixvera.onefunshopping.mine.ui.PurchaseHistoryActivity;
import com.ixvera.onefunshopping.testing.TabHost;
import com.ixvera.shopserver.CommonApi;
import com.ixvera.shopserver.ShopServer;
import com.ixvera.shopserver.TabsApi;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/** The mine tab, started as MainActivity starts it (/mine/mine). */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
    /**
     * Server path of the order-count request; tests read its last call to know the request went
     * out.
     */
    private static final String ORDER_COUNTS = "/api/v1/5e4a028c4dcc4";

    private TabHost tab;

    @Before
    public void setUp() {
        tab = new TabHost();
    }

    /**
     * Zero counts are hidden rather than shown as 0, so tests check view visibility as well as
     * text.
     */
    private int visibility(int id) {
        return tab.root.findViewById(id).getVisibility();
    }

    @Test
    public void showsTheUsersProfileAndOrderCounts() throws Exception {
        tab.logIn(1);
        ShopServer.User user = tab.server.user(1);
        // Waits for the name, the counts call and a visible badge together, so no assertion runs
        // before all of them have loaded.
        tab.start("/mine/mine", () -> tab.text(R.id.tv_name).equals(user.nickname)
                && tab.server.lastCall(ORDER_COUNTS) != null && visibility(R.id.tv_delivered_num) == View.VISIBLE);

        assertEquals("FS00001", tab.text(R.id.tv_invitation_code));
        assertEquals("2", tab.text(R.id.tv_delivered_num));
        assertEquals("1", tab.text(R.id.tv_received_num));
        assertEquals("3", tab.text(R.id.tv_completed_num));
        // Loading the tab also stores the server's points and nickname in the cached AccountManger
        // profile.
        assertEquals(user.points, AccountManger.getInstance().getUserInfo().getScore());
        assertEquals(user.nickname, AccountManger.getInstance().getUserInfo().getUser_nickname());

        // coming back to the tab loads everything again
        user.nickname = "Renamed Shopper";
        // Every to-receive order of user 1 becomes completed on the server, so the reload should
        // hide the received badge and show 3 + 1 = 4 completed.
        for (Map<String, Object> order : tab.server.of(tab.server.orders, user)) {
            if (order.get("status").equals(TabsApi.ORDER_TO_RECEIVE)) order.put("status", TabsApi.ORDER_COMPLETED);
        }
        // Pausing and resuming the activity is what makes the tab load again.
        tab.controller.pause().resume();
        TabHost.await(() -> tab.text(R.id.tv_name).equals("Renamed Shopper") && visibility(R.id.tv_received_num) == View.GONE);
        assertEquals("4", tab.text(R.id.tv_completed_num));
    }

    @Test
    public void zeroCountsAndHiddenEntriesAreNotShown() throws Exception {
        // Setting android_app_hide_status to 1 before login makes the tab hide the share and
        // distribution rows.
        tab.server.area(CommonApi.class).config.getAsJsonObject("goods").addProperty("android_app_hide_status", "1");
        tab.logIn(2);
        // User 2 has one order to receive and none delivered or completed, so only the received
        // badge is visible.
        tab.start("/mine/mine", () -> visibility(R.id.ll_share) == View.GONE && visibility(R.id.tv_received_num) == View.VISIBLE);

        assertEquals(View.GONE, visibility(R.id.tv_my_distribution));
        assertEquals("1", tab.text(R.id.tv_received_num));
        assertEquals(View.GONE, visibility(R.id.tv_delivered_num));
        assertEquals(View.GONE, visibility(R.id.tv_completed_num));
    }

    @Test
    public void rowsOpenTheirScreensWithTheirExtras() throws Exception {
        tab.logIn(1);
        tab.start("/mine/mine", () -> tab.server.lastCall(ORDER_COUNTS) != null);
        // Each row holds a view id, the activity expected, an extra key or null, and that extra's
        // expected int. The -1 for view all is also the default passed to getIntExtra, so that row
        // accepts a missing extra.
        Object[][] rows = {
                {R.id.ll_user, PersonDetailActivity.class, null, 0},
                {R.id.tv_view_all, MineOrderActivity.class, "index", -1},
                {R.id.tv_received, MineOrderActivity.class, "index", 2},
                {R.id.rl_completed, MineOrderActivity.class, "index", 3},
                {R.id.tv_my_collection, MineCollectionActivity.class, "type", 1},
                {R.id.tv_browsing_records, MineCollectionActivity.class, "type", 3},
                {R.id.tv_my_box, BoxActivity.class, null, 0},
                {R.id.tv_recycling_records, ExchangeRecordActivity.class, null, 0},
                {R.id.tv_purchase_history, PurchaseHistoryActivity.class, null, 0}};
        Application app = RuntimeEnvironment.getApplication();
        for (Object[] row : rows) {
            // getNextStartedActivity consumes each started intent, so every row checks only the
            // activity its own click started.
            tab.click(tab.root.findViewById((int) row[0]));
            TabHost.await(() -> shadowOf(app).peekNextStartedActivity() != null);
            Intent started = shadowOf(app).getNextStartedActivity();
            assertEquals(((Class<?>) row[1]).getName(), started.getComponent().getClassName());
            if (row[2] != null) assertEquals(row[3], started.getIntExtra((String) row[2], -1));
        }
    }
}
