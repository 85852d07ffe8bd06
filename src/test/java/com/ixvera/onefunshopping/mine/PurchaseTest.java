/*
 * Checks the blind-box purchase history list and the purchase details screen for user 1 against a
 * fresh shop server. Each test builds a Screens, which logs the seed user in, then opens a screen
 * by route and awaits its asynchronous list before reading item views. The first test follows a
 * tap from the history into the details of a purchase paid with points, then opens a purchase paid
 * by WeChat directly by its order number. The second test makes the history's next page request
 * fail once and checks that the following pull asks for the same page.
 */
package com.ixvera.onefunshopping.mine;

import static com.ixvera.onefunshopping.mine.Screens.await;
import static com.ixvera.onefunshopping.testing.Host.click;
import static com.ixvera.onefunshopping.testing.Host.follow;
import static com.ixvera.onefunshopping.testing.Host.item;
import static com.ixvera.onefunshopping.testing.Host.open;
import static com.ixvera.onefunshopping.testing.Host.text;
import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.onefunshopping.mine.ui.PurchaseDetailsActivity;
import com.ixvera.onefunshopping.mine.ui.PurchaseHistoryActivity;
import com.ixvera.onefunshopping.testing.Host;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Blind-box purchase history and the details of one purchase. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {
    /**
     * The history list endpoint, hooked to fail its next page request once.
     */
    private static final String HISTORY = "/api/v1/618511e65172d";

    @Test
    public void aPurchaseOpensItsDetails() {
        // Logs in user 1 on a fresh server before any screen opens, so the history loads that
        // user's purchases.
        Screens screens = new Screens(1);
        PurchaseHistoryActivity history = open("/mine/purchase_history", null, PurchaseHistoryActivity.class);
        RecyclerView list = history.findViewById(R.id.recycler);
        // Waiting for position 1 ensures both seeded rows are bound before item(list, i) reads
        // them.
        await(() -> list.findViewHolderForAdapterPosition(1) != null);
        // Row 0 was paid with points, so its unit label and amount are in points.
        View points = item(list, 0);
        assertEquals("订单编号：B17068788002", text(points.findViewById(R.id.tv_order_number)));
        assertEquals("购买规格：疯狂五连", text(points.findViewById(R.id.tv_type)));
        assertEquals("积分 :", text(points.findViewById(R.id.tv_unit)));
        assertEquals("950", text(points.findViewById(R.id.tv_money)));
        // Row 1 was paid in money, so its unit label is the currency sign.
        View wechat = item(list, 1);
        assertEquals("Gadget Mystery Box", text(wechat.findViewById(R.id.tv_name)));
        assertEquals("购买规格：一发入魂", text(wechat.findViewById(R.id.tv_type)));
        assertEquals("￥ ", text(wechat.findViewById(R.id.tv_unit)));

        // Tapping the row opens the details for that row's order number, which the await below
        // checks.
        click(points);
        PurchaseDetailsActivity details = follow(PurchaseDetailsActivity.class);
        await(() -> text(details.findViewById(R.id.tv_order_number)).equals("B17068788002"));
        assertEquals("Cozy Home Box", text(details.findViewById(R.id.tv_name_order)));
        assertEquals("积分兑换: ", text(details.findViewById(R.id.tv_pay)));
        assertEquals("950", text(details.findViewById(R.id.tv_payment)));
        assertEquals("950", text(details.findViewById(R.id.tv_money_integral)));
        assertEquals("积分", text(details.findViewById(R.id.tv_payment_method)));
        // A points purchase hides both the goods list and the remaining-box section.
        assertEquals(View.GONE, details.findViewById(R.id.ll_goods).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.ll_remaining_box).getVisibility());

        // Opening the route with an order_sn extra reaches the details screen without the list;
        // this order was paid by WeChat.
        Bundle extras = new Bundle();
        extras.putString("order_sn", "B17067894001");
        PurchaseDetailsActivity opened = open("/mine/purchase_details", extras, PurchaseDetailsActivity.class);
        await(() -> text(opened.findViewById(R.id.tv_order_number)).equals("B17067894001"));
        assertEquals("实付款: ", text(opened.findViewById(R.id.tv_pay)));
        assertEquals("39.90", text(opened.findViewById(R.id.tv_payment)));
        assertEquals("微信", text(opened.findViewById(R.id.tv_payment_method)));
        assertEquals("75.0%", text(opened.findViewById(R.id.tv_pb)));
        assertEquals("50", text(opened.findViewById(R.id.tv_num)));
        // A money purchase shows its goods list, which binds separately and so is awaited on its
        // own.
        assertEquals(View.VISIBLE, opened.findViewById(R.id.ll_goods).getVisibility());
        RecyclerView goods = opened.findViewById(R.id.recycler);
        await(() -> goods.findViewHolderForAdapterPosition(0) != null);
        assertEquals("Smart Watch", text(item(goods, 0).findViewById(R.id.tv_name_goods)));
        assertEquals("2995", text(item(goods, 0).findViewById(R.id.tv_redeemable)));
    }

    @Test
    public void aFailedPageOfPurchasesIsAskedForAgain() {
        Screens screens = new Screens(1);
        PurchaseHistoryActivity history = open("/mine/purchase_history", null, PurchaseHistoryActivity.class);
        RecyclerView list = history.findViewById(R.id.recycler);
        await(() -> list.findViewHolderForAdapterPosition(1) != null);
        // page 2 fails once on the server: the next pull asks for page 2 again
        List<String> pages = new CopyOnWriteArrayList<>();
        // Only requests made after the first page loaded reach the hook; it records each page
        // number and throws on the first one.
        screens.server.onFirst(HISTORY, call -> {
            if (pages.add(call.param("page")) && pages.size() == 1) throw new IllegalStateException("down");
            return null;
        });
        SmartRefreshLayout refresh = history.findViewById(R.id.refresh);
        Host.pullUp(refresh);
        // Waiting for the layout to return to None ensures the failed load-more has ended before
        // the second pull.
        await(() -> pages.size() == 1 && refresh.getState() == RefreshState.None);
        Host.pullUp(refresh);
        await(() -> pages.size() == 2);
        // Both requests asked for page 2, so the failure did not move the page counter on.
        assertEquals(Arrays.asList("2", "2"), pages);
    }
}
