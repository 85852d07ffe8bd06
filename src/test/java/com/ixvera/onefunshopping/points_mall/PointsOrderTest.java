/*
 * Walks points-mall orders through their screens against a fresh shop server: submitting, paying
 * with points, refusals, the Alipay and WeChat paths, and picking up a good held in the box. setUp
 * empties the server's orders and box so each test counts only what it creates, installs
 * RouteRecorder so routed navigations can be inspected, and finds the seed's Ceramic Mug. Most
 * tests log in through the local logIn, open the submit screen with the goods extras, feed in an
 * address through a faked activity result, submit, and follow into the pay screen. The checks
 * compare screen text with the server's order map, user points, stock and points log.
 */
package com.ixvera.onefunshopping.points_mall;

import static com.ixvera.onefunshopping.testing.Host.click;
import static com.ixvera.onefunshopping.testing.Host.confirm;
import static com.ixvera.onefunshopping.testing.Host.follow;
import static com.ixvera.onefunshopping.testing.Host.open;
import static com.ixvera.onefunshopping.testing.Host.text;
import static com.ixvera.onefunshopping.testing.Host.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.google.gson.Gson;
import com.ixvera.onefunshopping.base.bean.AddressListBean;
import com.ixvera.onefunshopping.base.bean.BoxModel;
import com.ixvera.onefunshopping.homepage.RouteRecorder;
import com.ixvera.onefunshopping.homepage.ui.PaymentResultActivity;
import com.ixvera.onefunshopping.points_mall.ui.OrderPickUpActivity;
import com.ixvera.onefunshopping.points_mall.ui.OrderSubmitActivity;
import com.ixvera.onefunshopping.points_mall.ui.pay.OrderPayTypeActivity;
import com.ixvera.onefunshopping.points_mall.ui.pay.PaySuccessActivity;
import com.ixvera.onefunshopping.testing.Host;
import com.ixvera.onefunshopping.testing.TabHost;
import com.ixvera.shopserver.PointsOrderApi;
import com.ixvera.shopserver.ShopServer;
import com.ixvera.shopserver.TabsApi;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** Points-mall orders: submit, pay with points / WeChat / Alipay, and pick-up from the box. */
@RunWith(RobolectricTestRunner.class)
public class PointsOrderTest {
    private ShopServer server;
    /**
     * Holds the server's own goods object, so stock the server deducts shows up here.
     */
    private TabsApi.Goods mug;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = Host.fresh();
        // without the mine seed's orders and box goods: this test counts its own
        server.orders.clear();
        server.box.clear();
        // Records routed navigations so tests can read the last postcard sent for a path.
        RouteRecorder.install();
        app = RuntimeEnvironment.getApplication();
        findMug();
    }

    /** A points good of the seed (150 points), from the server's current state. */
    private void findMug() {
        // When the name is absent mug keeps its previous value, null on the first call; if names
        // repeat, the last match wins.
        for (TabsApi.Goods g : server.area(TabsApi.class).goods) if (g.name.equals("Ceramic Mug")) mug = g;
    }

    @Test
    public void exchangingGoodsForPointsCreatesTheOrderAndTakesThePoints() throws Exception {
        // from the points-mall tab: the goods' popup offers it for points
        TabHost tab = new TabHost();
        // Repeats the lookup and the clearing after the TabHost is created and before anything
        // reads them.
        findMug();
        server.orders.clear();
        tab.logIn(1);
        tab.start("/points_mall/PointsMall", () -> tab.column(R.id.recycler, R.id.tv_title).contains(mug.name));
        // Clicks the grid row whose title is the mug's, wherever the sort placed it.
        tab.click(tab.item(R.id.recycler, tab.column(R.id.recycler, R.id.tv_title).indexOf(mug.name)));
        View popup = shadowOf(app).getLatestPopupWindow().getContentView();
        tab.click(popup.findViewById(R.id.tv_pay));
        OrderSubmitActivity submit = follow(OrderSubmitActivity.class);
        // The submit screen starts at one mug, 150 points.
        assertEquals("150", text(submit, R.id.tv_integral_pay));
        // Stock is read before payment so it can be compared after the server deducts the 3
        // bought.
        int stock = mug.stock;
        Host.await("my points", () -> text(submit, R.id.tv_integral_mine).equals("1200"));
        assertEquals(mug.name, text(submit, R.id.tv_title));

        // a typed quantity reaches the total, and the buttons move it from there
        type(submit, R.id.tv_number, "2");
        // Typing 2 and then one add gives 3, and the total follows: 3 × 150 = 450.
        click(submit, R.id.iv_add);
        assertEquals("3", text(submit, R.id.tv_number));
        assertEquals("450", text(submit, R.id.tv_integral_pay));
        type(submit, R.id.ed_order_message, "Gift wrap please");
        pickAddress(submit);
        OrderPayTypeActivity pay = submitOrder(submit);
        assertEquals("450", text(pay, R.id.tv_order_pay_num));
        assertEquals("积分支付（我的积分1200积分）", text(pay, R.id.tv_pay_wallet));

        // The new order is last in the list, which was empty before this test.
        Map<String, Object> order = server.orders.get(server.orders.size() - 1);
        assertEquals(PointsOrderApi.ORDER_UNPAID, order.get("status"));
        assertEquals("Gift wrap please", order.get("remark"));
        assertEquals("Li Lei", order.get("receiver_name"));
        assertEquals("Room 5, Road 1", order.get("receiver_address"));
        // The first goods entry of the order carries the quantity of 3.
        assertEquals(3, goods(order).get("num"));

        // Paying 450 of the 1200 points leaves 750.
        confirmPointsPayment(pay);
        Host.await("the payment", pay::isFinishing);
        assertEquals(750, server.user(1).points);
        assertEquals(TabsApi.ORDER_TO_SHIP, order.get("status"));
        assertEquals("points", order.get("pay_type"));
        assertEquals(stock - 3, mug.stock);
        // The last log entry holds the amount paid, 450.
        assertEquals(450, server.pointsLog.get(server.pointsLog.size() - 1).get("points"));
        // The result route carries the order number, the price as text, and a flag for a points
        // payment.
        Postcard result = RouteRecorder.last("/homepage/payment_result");
        assertEquals(order.get("order_sn"), result.getExtras().getString("order_sn"));
        assertEquals("450", result.getExtras().getString("price"));
        assertTrue(result.getExtras().getBoolean("isIntegral"));
        PaymentResultActivity shown = follow(PaymentResultActivity.class);
        Host.await("the payment's type", () -> text(shown, R.id.tv_pay_type).equals("支付方式: points"));
    }

    @Test
    public void notEnoughPointsShowsTheServersMessage() throws Exception {
        // User 2 has 0 points, so the server refuses the 150-point payment.
        logIn(2);
        OrderSubmitActivity submit = openSubmit();
        pickAddress(submit);
        OrderPayTypeActivity pay = submitOrder(submit);
        confirmPointsPayment(pay);
        Host.await("the refusal", () -> "Not enough points".equals(ShadowToast.getTextOfLatestToast()));

        // The refusal left the pay screen open, the balance and order status unchanged, no log
        // entry, and no result route.
        assertFalse(pay.isFinishing());
        assertEquals(0, server.user(2).points);
        assertEquals(PointsOrderApi.ORDER_UNPAID, server.orders.get(server.orders.size() - 1).get("status"));
        assertTrue(server.of(server.pointsLog, server.user(2)).isEmpty());
        assertNull(RouteRecorder.last("/homepage/payment_result"));
    }

    @Test
    public void submitWithoutAnAddressOrWithAWrongAmountIsRefused() throws Exception {
        logIn(1);
        OrderSubmitActivity submit = openSubmit();
        // With no address chosen, the submit is refused without creating any order.
        click(submit, R.id.tv_order_submit);
        assertEquals("请填写收货地址", ShadowToast.getTextOfLatestToast());
        click(submit, R.id.tv_order_location_add);
        Postcard picker = RouteRecorder.last("/address/address");
        assertTrue(picker.getExtras().getBoolean("isChoose"));
        // With no address chosen, the picker is asked to choose one and gets "-1" as the current
        // address id.
        assertEquals("-1", picker.getExtras().getString("address_id"));

        // an address picked, then gone from the book: none is chosen any more
        pickAddress(submit);
        noAddress(submit);
        // Resetting the toasts ensures the next assertion sees a new toast, not the identical one
        // left by the first refusal.
        ShadowToast.reset();
        click(submit, R.id.tv_order_submit);
        assertEquals("请填写收货地址", ShadowToast.getTextOfLatestToast());

        // the server checks the amount against its own goods
        pickAddress(submit);
        ((TextView) submit.findViewById(R.id.tv_integral_pay)).setText("1");
        // Only the shown total is changed to 1, so the amount no longer fits one mug at 150.
        click(submit, R.id.tv_order_submit);
        // This refusal arrives as a toast with a custom view, so its text is read from the toast's
        // layout rather than from getTextOfLatestToast.
        Host.await("the refusal", () -> ShadowToast.getLatestToast() != null && ShadowToast.getLatestToast().getView() != null);
        assertEquals("The amount does not match the goods",
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.lib_toast_text)).getText().toString());
        // The refused submit created no order.
        assertTrue(server.orders.isEmpty());
        assertFalse(submit.isFinishing());
    }

    @Test
    public void alipayAnswersUnpaidAndAPaidWeChatResultOpensPaySuccess() throws Exception {
        logIn(1);
        OrderSubmitActivity submit = openSubmit();
        pickAddress(submit);
        OrderPayTypeActivity pay = submitOrder(submit);
        Map<String, Object> order = server.orders.get(server.orders.size() - 1);

        // Selects Alipay; its answer arrives as a toast, and the order, the points and the started
        // activities all stay unchanged.
        click(pay, R.id.iv_ali_check);
        click(pay, R.id.tv_order_pay);
        Host.await("Alipay's answer", () -> "支付取消".equals(ShadowToast.getTextOfLatestToast()));
        // The Alipay request carried this order's number.
        assertEquals(order.get("order_sn"), server.lastCall("/api/v1/5d7a088403825").param("order_sn"));
        assertEquals(PointsOrderApi.ORDER_UNPAID, order.get("status"));
        assertEquals(1200, server.user(1).points);
        assertFalse(pay.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());

        // WeChat: the SDK request goes out; the paid result is delivered here as the WeChat result activity posts it
        click(pay, R.id.iv_wx_check);
        click(pay, R.id.tv_order_pay);
        Host.await("the WeChat order", () -> server.lastCall("/api/v1/5d7868c138418") != null);
        // EventBus drops a non-sticky post that has no subscriber, so the test waits until the pay
        // screen has registered for String events.
        Host.await("the SDK request", () -> EventBus.getDefault().hasSubscriberForEvent(String.class));
        EventBus.getDefault().post("微信支付成功");
        Host.await("the result screen", pay::isFinishing);
        PaySuccessActivity success = follow(PaySuccessActivity.class);
        assertEquals("支付方式  微信支付", text(success, R.id.tv_pay_type));
        click(success, R.id.tv_go_order);
        // The success screen's order button routes to the order details with this order's number.
        Postcard details = RouteRecorder.last("/mine/order_details");
        assertEquals(order.get("order_sn"), details.getExtras().getString("order_sn"));
    }

    @Test
    public void pickUpOfAnOwnedGoodCreatesAPickUpOrderAndOpensTheResult() throws Exception {
        logIn(1);
        // A good the user owns in the box, with 2 in stock, built from the fields the box list
        // serves.
        Map<String, Object> good = new java.util.LinkedHashMap<>();
        good.put("id", server.nextId());
        good.put("user_id", 1);
        good.put("goods_id", 3);
        good.put("goods_name", "Smart Watch");
        good.put("goods_thumb", server.absolute("/static/goods/3.png"));
        good.put("shop_price", "599.00");
        good.put("score", 3000);
        good.put("extend_type", 0);
        good.put("stock", 2);
        good.put("box_type", 3);
        server.box.add(good);

        // as the box screen opens it: the box good, parsed from the server's list
        Bundle extras = new Bundle();
        // Round-trips the map through Gson into the box bean, as the box screen's parsed list
        // would deliver it.
        extras.putParcelable("data", new Gson().fromJson(new Gson().toJson(good), BoxModel.DataBean.class));
        OrderPickUpActivity pickUp = open("/points_mall/pick_up_order", extras, OrderPickUpActivity.class);
        assertEquals("拥有数量：2", text(pickUp, R.id.tv_number_possessions));

        // The pick-up screen repeats the submit screen's address rules: refused with none, and
        // refused again once the address is cleared.
        click(pickUp, R.id.tv_order_submit);
        assertEquals("请填写收货地址", ShadowToast.getTextOfLatestToast());
        pickAddress(pickUp);
        noAddress(pickUp);
        ShadowToast.reset();
        click(pickUp, R.id.tv_order_submit);
        assertEquals("请填写收货地址", ShadowToast.getTextOfLatestToast());
        pickAddress(pickUp);
        assertEquals(View.VISIBLE, pickUp.findViewById(R.id.ll_pickup_quantity).getVisibility());
        assertEquals("确定提货", text(pickUp, R.id.tv_order_submit));
        // From a quantity of 1, the first add reaches 2; the second would exceed the 2 owned and
        // is refused with a toast.
        click(pickUp, R.id.iv_add);
        click(pickUp, R.id.iv_add);
        assertEquals("不能大于拥有数量", ShadowToast.getTextOfLatestToast());
        // One delete brings the quantity back to 1, which the order then carries.
        click(pickUp, R.id.iv_del);
        click(pickUp, R.id.tv_order_submit);
        Host.await("the pick-up", pickUp::isFinishing);

        Map<String, Object> order = server.orders.get(server.orders.size() - 1);
        assertEquals("pick_up", order.get("kind"));
        assertEquals(TabsApi.ORDER_TO_SHIP, order.get("status"));
        // The order takes address id 7 from pickAddress.
        assertEquals(7, order.get("address_id"));
        assertEquals(1, goods(order).get("num"));
        // The server lowers the stock in this very map from 2 to 1.
        assertEquals(1, good.get("stock"));
        Postcard result = RouteRecorder.last("/homepage/pick_up_result");
        // The result route carries the order number under "data", together with the good's box
        // type.
        assertEquals(order.get("order_sn"), result.getExtras().getString("data"));
        assertEquals(3, result.getExtras().getInt("box_type"));
    }

    // ---------------------------------------------------------------- helpers

    private void logIn(int userId) {
        Host.logIn(server, userId);
        // no saved address: the order screens start without one
        server.area(com.ixvera.shopserver.AddressApi.class).addresses.removeIf(a -> a.user_id == userId);
    }

    /** Opens the submit screen as PointsMallFragment's goods popup does. */
    private OrderSubmitActivity openSubmit() {
        Bundle bundle = new Bundle();
        // The same extras the goods popup passes; the thumb is made absolute on this server.
        bundle.putString("goods_id", mug.id + "");
        bundle.putString("title", mug.name);
        bundle.putInt("points", mug.points);
        bundle.putString("thumb", server.absolute(mug.thumb));
        bundle.putString("shop_price", mug.shop_price);
        OrderSubmitActivity submit = open("/points_mall/submit", bundle, OrderSubmitActivity.class);
        assertEquals("150", text(submit, R.id.tv_integral_pay));
        return submit;
    }

    /** What the address book returns when an address is picked (request 200). */
    private static void pickAddress(Activity screen) {
        // Request code 200 and the "Bean" extra imitate the address book's answer; the screen's
        // label joins the address parts with no separator.
        AddressListBean bean = new AddressListBean();
        bean.setAddress_id(7);
        bean.setName("Li Lei");
        bean.setMobile("13800000001");
        bean.setProvince("Zhejiang");
        bean.setCity("Hangzhou");
        bean.setDistrict("Xihu");
        bean.setAddress("Room 5, Road 1");
        bean.label_name = "Home";
        shadowOf(screen).callOnActivityResult(200, Activity.RESULT_OK, new Intent().putExtra("Bean", bean));
        assertEquals("ZhejiangHangzhouXihuRoom 5, Road 1", text(screen, R.id.tv_order_location_address));
    }

    /** What the address book returns on back when its last address was deleted: no "Bean". */
    private static void noAddress(Activity screen) {
        Bundle bundle = new Bundle();
        // The "Bean" key is present with a null value, and the screen must then clear its address
        // label.
        bundle.putSerializable("Bean", null);
        shadowOf(screen).callOnActivityResult(200, Activity.RESULT_OK, new Intent().putExtras(bundle));
        assertEquals("", text(screen, R.id.tv_order_location_address));
    }

    private OrderPayTypeActivity submitOrder(OrderSubmitActivity submit) throws InterruptedException {
        // A successful submit finishes the submit screen; follow then picks up the pay screen it
        // started.
        click(submit, R.id.tv_order_submit);
        Host.await("the new order", submit::isFinishing);
        return follow(OrderPayTypeActivity.class);
    }

    private static void confirmPointsPayment(OrderPayTypeActivity pay) {
        click(pay, R.id.tv_order_pay);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The confirm dialog names the amount shown on the pay screen before confirm() accepts it.
        assertEquals("兑换商品将扣除" + text(pay, R.id.tv_order_pay_num) + "积分",
                ((TextView) dialog.findViewById(R.id.tv_dialog_title)).getText().toString());
        confirm();
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> goods(Map<String, Object> order) {
        // Takes the first goods entry of an order; each order in these tests holds one.
        return ((List<Map<String, Object>>) order.get("goods")).get(0);
    }
}
