/*
 * Exercises the order screens against a fresh server with user 1 logged in through Screens:
 * confirming receipt across the status tabs, order details with the delivery timeline, reminding
 * and deleting. Tests open screens by route with extras, then poll with await until server data is
 * shown. The order helper reads the server's list directly to check what an action changed there.
 * The tab helper finds a status tab's list by its fragment's type argument.
 */
package com.ixvera.onefunshopping.mine;

import static com.ixvera.onefunshopping.mine.Screens.await;
import static com.ixvera.onefunshopping.mine.Screens.column;
import static com.ixvera.onefunshopping.testing.Host.click;
import static com.ixvera.onefunshopping.testing.Host.confirm;
import static com.ixvera.onefunshopping.testing.Host.follow;
import static com.ixvera.onefunshopping.testing.Host.item;
import static com.ixvera.onefunshopping.testing.Host.open;
import static com.ixvera.onefunshopping.testing.Host.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixvera.onefunshopping.mine.adapter.OrderAdapter;
import com.ixvera.onefunshopping.mine.model.OrderModel;
import com.ixvera.onefunshopping.mine.ui.MineOrderActivity;
import com.ixvera.onefunshopping.mine.ui.OrderDetailsActivity;
import com.ixvera.onefunshopping.mine.ui.ViewLogisticsActivity;
import com.ixvera.shopserver.TabsApi;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** My orders: the status tabs and their actions, order details, the delivery timeline. */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {
    /**
     * Path of the order-details request, used to read the params the screen sent.
     */
    private static final String DETAILS = "/api/v1/5d88ab98cbb1f";

    private Screens screens;

    @Before
    public void setUp() {
        screens = new Screens(1);
    }

    /**
     * Returns null when the server holds no order with that number, which the delete test relies
     * on.
     */
    private Map<String, Object> order(String sn) {
        for (Map<String, Object> o : screens.server.orders) if (sn.equals(o.get("order_sn"))) return o;
        return null;
    }

    /**
     * Matches fragments by their type argument and throws when none carries it, so a missing tab
     * fails clearly rather than with a null.
     */
    private static RecyclerView tab(MineOrderActivity activity, String type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.equals(f.requireArguments().getString("type"))) return f.requireView().findViewById(R.id.recycler);
        }
        throw new AssertionError("no tab " + type);
    }

    /**
     * Counts the adapter's data, not its item count, so footers and placeholders are left out; the
     * unshipped timeline shows 1 item but 0 rows.
     */
    private static int rows(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /**
     * Waits until the number shown equals the one asked for, so callers always get a screen that
     * has loaded.
     */
    private OrderDetailsActivity details(String sn, int orderType) {
        Bundle extras = new Bundle();
        extras.putInt("order_type", orderType);
        extras.putString("order_sn", sn);
        OrderDetailsActivity details = open("/mine/order_details", extras, OrderDetailsActivity.class);
        await(() -> text(details.findViewById(R.id.tv_number)).equals(sn));
        return details;
    }

    @Test
    public void confirmingReceiptMovesTheOrderFromToReceiveToDone() {
        Bundle extras = new Bundle();
        // Index 2 opens on the to-receive tab, the same extra the mine tab's received row passes.
        extras.putInt("index", 2);
        MineOrderActivity orders = open("/mine/mine_order", extras, MineOrderActivity.class);
        RecyclerView toReceive = tab(orders, "unreceive");
        // Waits for the first row to be bound as well, since the next lines read its views.
        await(() -> rows(toReceive) == 1 && toReceive.findViewHolderForAdapterPosition(0) != null);
        View row = item(toReceive, 0);
        assertEquals("订单编号：202401030003", text(row.findViewById(R.id.tv_order_number)));
        assertEquals("待收货", text(row.findViewById(R.id.tv_state)));
        assertEquals("Desk Lamp", text(item(row.findViewById(R.id.recycler), 0).findViewById(R.id.tv_name)));

        click(row.findViewById(R.id.tv_receipt));
        // Accepts the confirmation dialog that the receipt button raises.
        confirm();
        await(() -> "Receipt confirmed".equals(ShadowToast.getTextOfLatestToast()) && rows(toReceive) == 0);
        // The status changed on the server, not only in the list.
        assertEquals(TabsApi.ORDER_COMPLETED, order("202401030003").get("status"));

        // Tapping the fourth tab title switches to the finish tab, whose fragment is then looked
        // up by type.
        click(item(orders.findViewById(R.id.recycler), 3));
        RecyclerView done = tab(orders, "finish");
        // Four finished orders: the three already done plus the one just confirmed.
        await(() -> rows(done) == 4 && done.findViewHolderForAdapterPosition(0) != null);
        assertEquals("已完成", text(item(done, 0).findViewById(R.id.tv_state)));
        List<String> sns = new ArrayList<>();
        // Collects the order numbers, because the position of the confirmed order in the tab is
        // not checked.
        for (OrderModel.ListBean o : ((OrderAdapter) done.getAdapter()).getData()) sns.add(o.getOrder_sn());
        assertTrue(sns.toString(), sns.contains("202401030003"));
    }

    @Test
    public void orderDetailsAndItsDeliveryTimelineShowTheServersData() {
        OrderDetailsActivity details = details("202401030003", 3);
        // The order_type extra given to the screen is passed on as a request param.
        assertEquals("3", screens.server.lastCall(DETAILS).param("order_type"));
        assertEquals("订单待收货", text(details.findViewById(R.id.tv_state)));
        // Province, city, district and street are joined with no separator.
        assertEquals("GuangdongShenzhenFutian8 Shennan Avenue", text(details.findViewById(R.id.tv_order_location_address)));
        assertEquals("Office", text(details.findViewById(R.id.tv_order_location_tag)));
        assertEquals("13800000001", text(details.findViewById(R.id.tv_order_location_phone)));
        assertEquals("400积分", text(details.findViewById(R.id.tv_points)));
        assertEquals("订单编号", text(details.findViewById(R.id.tv_single_number)));
        View goods = item(details.findViewById(R.id.recycler), 0);
        assertEquals("Desk Lamp", text(goods.findViewById(R.id.tv_name)));
        assertEquals("兑换数量：1", text(goods.findViewById(R.id.tv_quantity)));
        assertEquals("积分", text(goods.findViewById(R.id.tv_unit)));

        click(details.findViewById(R.id.tv_see_details));
        ViewLogisticsActivity logistics = follow(ViewLogisticsActivity.class);
        RecyclerView timeline = logistics.findViewById(R.id.recycler);
        // Waits for three rows with the last one bound before reading every title.
        await(() -> rows(timeline) == 3 && timeline.findViewHolderForAdapterPosition(2) != null);
        assertEquals(Arrays.asList("Out for delivery in Futian", "Arrived at the Shenzhen sorting centre",
                "Parcel collected by the courier in Dongguan"), column(timeline, R.id.tv_title));
        assertEquals("2024-01-04 09:40:00", text(item(timeline, 0).findViewById(R.id.tv_time)));
    }

    @Test
    public void remindDeleteAndTheTimelineOfAnOrderNotShipped() {
        OrderDetailsActivity toShip = details("202401010001", 3);
        assertEquals("提醒发货", text(toShip.findViewById(R.id.tv_remind)));
        // An order not yet shipped has no logistics button to show.
        assertEquals(View.GONE, toShip.findViewById(R.id.tv_see_details).getVisibility());
        click(toShip.findViewById(R.id.tv_remind));
        await(() -> "Reminder sent".equals(ShadowToast.getTextOfLatestToast()));
        // The server counts reminders on the order itself.
        assertEquals(1, order("202401010001").get("reminders"));

        Bundle extras = new Bundle();
        // An empty serverNo stands for an order with no shipment.
        extras.putString("serverNo", "");
        extras.putString("orderSn", "202401010001");
        ViewLogisticsActivity logistics = open("/mine/ViewLogisticsActivity", extras, ViewLogisticsActivity.class);
        RecyclerView timeline = logistics.findViewById(R.id.recycler);
        // One item but no data rows: the list shows a placeholder instead of events.
        await(() -> timeline.getAdapter().getItemCount() == 1);
        assertEquals(0, rows(timeline));
        assertEquals("订单编号：202401010001", text(logistics.findViewById(R.id.tv_order_number)));

        // Order type 30 changes the number label and turns the lower button into delete.
        OrderDetailsActivity done = details("202401040004", 30);
        assertEquals("提货单号", text(done.findViewById(R.id.tv_single_number)));
        assertEquals(View.VISIBLE, done.findViewById(R.id.ll_completion).getVisibility());
        assertEquals("删除订单", text(done.findViewById(R.id.tv_see_details)));
        click(done.findViewById(R.id.tv_see_details));
        confirm();
        // A successful delete closes the details screen.
        await(done::isFinishing);
        assertEquals("Order deleted", ShadowToast.getTextOfLatestToast());
        assertNull(order("202401040004"));
    }
}
