/*
 * Drives the distribution screens under Robolectric against a fresh ShopServer, logged in as user
 * 1, and checks the figures, commission orders, promoted members and income records. Each test
 * starts from the distribution screen that setUp opens. It taps an icon, follows the activity that
 * starts, then polls with await until the list or text it checks has loaded, because the screens
 * fill in from server replies. The last test makes the first page-2 call of a list fail on the
 * server. It then checks that the screen shows the error and asks for the same page again.
 */
package com.ixvera.onefunshopping.mine;

import static com.ixvera.onefunshopping.mine.PointsScreens.column;
import static com.ixvera.onefunshopping.mine.PointsScreens.search;
import static com.ixvera.onefunshopping.testing.Host.await;
import static com.ixvera.onefunshopping.testing.Host.click;
import static com.ixvera.onefunshopping.testing.Host.follow;
import static com.ixvera.onefunshopping.testing.Host.open;
import static com.ixvera.onefunshopping.testing.Host.pullUp;
import static com.ixvera.onefunshopping.testing.Host.text;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.onefunshopping.mine.ui.DirectPushActivity;
import com.ixvera.onefunshopping.mine.ui.DistributionActivity;
import com.ixvera.onefunshopping.mine.ui.DistributionOrderActivity;
import com.ixvera.onefunshopping.mine.ui.IncomeActivity;
import com.ixvera.onefunshopping.mine.ui.PromotionStatisticsActivity;
import com.ixvera.shopserver.ShopServer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Distribution: figures and rules, commission orders, promoted members by level, income. */
@RunWith(RobolectricTestRunner.class)
public class DistributionTest {
    /**
     * Keeps the fresh server and the login, so tests can add users to that server and hook its
     * list calls.
     */
    private PointsScreens host;
    private DistributionActivity distribution;

    @Before
    public void setUp() throws Exception {
        // The login comes before the screen is opened, so the screen's first requests go out as
        // user 1.
        host = new PointsScreens();
        host.logIn(1);
        distribution = open("/mine/distribution", null, DistributionActivity.class);
        // The name comes from a server reply, so setUp waits for it and no test reads the figures
        // before the first load.
        await(() -> !text(distribution, R.id.tv_name).isEmpty());
    }

    @Test
    public void figuresRulesAndOrdersWithSearch() throws Exception {
        assertEquals("Test Shopper", text(distribution, R.id.tv_name));
        // Account commission and grand total are both 53.16 here, the same figure the income
        // screen shows as its total.
        assertEquals("53.16", text(distribution, R.id.tv_account_commission));
        assertEquals("9.10", text(distribution, R.id.tv_yesterday));
        assertEquals("53.16", text(distribution, R.id.tv_grand_total));
        // the rules arrive on their own request and show nothing until tapped
        await(() -> org.robolectric.util.ReflectionHelpers.getField(distribution, "rules") != null);
        click(distribution, R.id.tv_rule_description);
        // The tap opens a dialog, which getLatestDialog finds without a view lookup on the
        // activity.
        Dialog rules = ShadowDialog.getLatestDialog();
        assertEquals("分销规则", text(rules.findViewById(R.id.tv_title)));
        rules.dismiss();

        click(distribution, R.id.iv_order);
        DistributionOrderActivity orders = follow(DistributionOrderActivity.class);
        await(() -> column(orders, R.id.recycler, R.id.tv_order_number).size() == 5);
        assertEquals("累计推广订单：5单", text(orders, R.id.tv_accumulative));
        // The orders total of 48.16 is its own figure and differs from the 53.16 account
        // commission.
        assertEquals("48.16", text(orders, R.id.tv_total_number));
        assertEquals("+2.10", column(orders, R.id.recycler, R.id.tv_integral).get(0));

        // Searching for 0003 narrows the list to the one order whose number ends in it.
        search(orders, R.id.et_commodity, "0003");
        await(() -> column(orders, R.id.recycler, R.id.tv_order_number).size() == 1);
        assertEquals("订单编号：DS202401200003", column(orders, R.id.recycler, R.id.tv_order_number).get(0));
        ((EditText) orders.findViewById(R.id.et_commodity)).setText("");
        // After the box is cleared, the list is expected back at five rows with no search key
        // pressed.
        await(() -> column(orders, R.id.recycler, R.id.tv_order_number).size() == 5);
    }

    @Test
    public void membersCountsSearchSortAndLevels() throws Exception {
        click(distribution, R.id.iv_member);
        PromotionStatisticsActivity members = follow(PromotionStatisticsActivity.class);
        // Waits for both the rows and the total count, so neither is read before it has loaded.
        await(() -> column(members, R.id.recycler, R.id.tv_name).size() == 5 && text(members, R.id.tv_total_number).equals("5"));
        // The 3 direct and 2 indirect members add up to the total of 5.
        assertEquals("3", text(members, R.id.tv_direct_push));
        assertEquals("2", text(members, R.id.tv_indirect_number));

        // The two names expected contain no lowercase al, so the filter does not match by exact
        // case.
        search(members, R.id.et_search, "al");
        await(() -> column(members, R.id.recycler, R.id.tv_name).size() == 2);
        assertEquals(Arrays.asList("Alice Green", "Alan Brook"), column(members, R.id.recycler, R.id.tv_name));
        // The first tap on join time puts Alan Brook on top, and the second tap puts Alice Green
        // back, so each tap flips the order.
        click(members, R.id.ll_join_time);
        await(() -> column(members, R.id.recycler, R.id.tv_name).get(0).equals("Alan Brook"));
        click(members, R.id.ll_join_time);
        await(() -> column(members, R.id.recycler, R.id.tv_name).get(0).equals("Alice Green"));

        // The indirect count opens the same DirectPushActivity as the direct count, here listing
        // the two level-2 members.
        click(members, R.id.ll_indirect_number);
        DirectPushActivity second = follow(DirectPushActivity.class);
        await(() -> !column(second, R.id.recycler, R.id.tv_name).isEmpty());
        assertEquals("共2人", text(second, R.id.tv_num));
        assertEquals(Arrays.asList("Carol Hill", "Dan Field"), column(second, R.id.recycler, R.id.tv_name));
        assertEquals(Arrays.asList("Level 2", "Level 2"), column(second, R.id.recycler, R.id.tv_category));

        // a member of a second-level member is not the user's: the levels stop at two
        ShopServer.User third = host.server.addUser("13900000099", "123456", "Eve Far");
        third.extra.put("inviter_id", host.server.userByMobile("13900000034").id);
        click(members, R.id.ll_direct_push);
        DirectPushActivity first = follow(DirectPushActivity.class);
        await(() -> !column(first, R.id.recycler, R.id.tv_name).isEmpty());
        // Three direct members match the direct count of 3 shown earlier, and Eve Far is not among
        // them.
        assertEquals(Arrays.asList("Alice Green", "Bob Stone", "Alan Brook"), column(first, R.id.recycler, R.id.tv_name));
    }

    @Test
    public void incomeListsTheServersRecords() throws Exception {
        click(distribution, R.id.iv_income);
        IncomeActivity income = follow(IncomeActivity.class);
        await(() -> !column(income, R.id.recycler, R.id.tv_order_number).isEmpty());
        assertEquals("累计收益：53.16", text(income, R.id.tv_total));
        List<String> titles = column(income, R.id.recycler, R.id.tv_order_number);
        // Commissions and rewards share one list, and each title names the kind of record and the
        // member.
        assertEquals(6, titles.size());
        assertEquals("Level 2 commission: Dan Field", titles.get(0));
        assertEquals("Invitation reward: Alice Green", titles.get(5));
        // Index 5 is the last of the six rows, the invitation reward of +5.00.
        assertEquals("+5.00", column(income, R.id.recycler, R.id.tv_integral).get(5));
    }

    /** Pulls the list up with its page 2 failing once on the server, then again: the pages asked for. */
    private List<String> pullUpPastAFailure(Activity screen, String path) throws Exception {
        // A thread-safe list, because the hook adds to it on the server side while await polls it
        // from the test.
        List<String> pages = new CopyOnWriteArrayList<>();
        host.server.onFirst(path, call -> {
            // add always returns true, so the test rests on pages.size() == 1: every call records
            // its page and only the first throws.
            if (pages.add(call.param("page")) && pages.size() == 1) throw new IllegalStateException("down");
            return null;
        });
        SmartRefreshLayout refresh = screen.findViewById(R.id.refresh);
        RecyclerView list = screen.findViewById(R.id.recycler);
        // Scrolls far past the rows before each pull, so the list sits at its end when pullUp
        // runs.
        list.scrollBy(0, 10_000);
        pullUp(refresh);
        // Waits until the layout is idle again, so the second pull does not land while the first
        // is still settling.
        await(() -> pages.size() == 1 && refresh.getState() == RefreshState.None);
        // The screen shows the exception's toString as the toast text.
        assertEquals("java.lang.IllegalStateException: down", ShadowToast.getTextOfLatestToast());
        list.scrollBy(0, 10_000);
        pullUp(refresh);
        // Two entries of 2 mean the failed page was asked for again, not skipped to page 3.
        await(() -> pages.size() == 2);
        return pages;
    }

    @Test
    public void aFailedPageOfOrdersOrMembersIsShownAndAskedForAgain() throws Exception {
        click(distribution, R.id.iv_order);
        DistributionOrderActivity orders = follow(DistributionOrderActivity.class);
        await(() -> column(orders, R.id.recycler, R.id.tv_order_number).size() == 5);
        assertEquals(Arrays.asList("2", "2"), pullUpPastAFailure(orders, "/api/v1/5fe70648e6c40"));

        click(distribution, R.id.iv_member);
        PromotionStatisticsActivity members = follow(PromotionStatisticsActivity.class);
        await(() -> column(members, R.id.recycler, R.id.tv_name).size() == 5);
        // The member list uses its own path, so it gets its own hook, separate from the orders
        // one.
        assertEquals(Arrays.asList("2", "2"), pullUpPastAFailure(members, "/api/v1/5fe6a9e260d2e"));
    }
}
