/*
 * Follows blind-box purchases from the goods detail through choosing, confirming and paying, to
 * opening and showing the results. It runs against a ShopServer with user 1 logged in and the
 * seeded orders and box goods cleared. Each step acts through Host.click or a popup, then picks up
 * the next screen with Host.follow. The checks cover both the screen's text and the server's
 * orders, points, points log and box stock. Points, Alipay and WeChat payments are covered;
 * deliverWeChatResult feeds WeChat's answer through WXPayEntryActivity, and confirmDialog answers
 * the points confirmation.
 */
package com.ixvera.onefunshopping.homepage;

import static com.ixvera.onefunshopping.testing.Host.await;
import static com.ixvera.onefunshopping.testing.Host.click;
import static com.ixvera.onefunshopping.testing.Host.follow;
import static com.ixvera.onefunshopping.testing.Host.open;
import static com.ixvera.onefunshopping.testing.Host.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.onefunshopping.base.WebViewActivity;
import com.ixvera.onefunshopping.base.bean.TreatyBean;
import com.ixvera.onefunshopping.homepage.ui.ChooseBlindBoxActivity;
import com.ixvera.onefunshopping.homepage.ui.ConfirmPaymentActivity;
import com.ixvera.onefunshopping.homepage.ui.GoodsDetailActivity;
import com.ixvera.onefunshopping.homepage.ui.OpenBlindBoxAvtivity;
import com.ixvera.onefunshopping.homepage.ui.OpenBoxDataActivity;
import com.ixvera.onefunshopping.homepage.ui.PaymentResultActivity;
import com.ixvera.onefunshopping.testing.Host;
import com.ixvera.onefunshopping.testing.TabHost;
import com.ixvera.onefunshopping.wxapi.WXPayEntryActivity;
import com.ixvera.shopserver.BuyApi;
import com.ixvera.shopserver.HomeApi;
import com.ixvera.shopserver.ShopServer;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** Buying a blind box against the shop server: choose, confirm and pay, open, results. */
@RunWith(RobolectricTestRunner.class)
public class BuyBlindBoxTest {
    private ShopServer server;
    /**
     * The buyer; tests read its points directly to check that the balance changes only when a
     * points payment succeeds.
     */
    private ShopServer.User user;
    private Application app;

    @Before
    public void setUp() {
        server = Host.fresh();
        // without the mine seed's orders and box goods: this test counts its own
        server.orders.clear();
        server.box.clear();
        app = RuntimeEnvironment.getApplication();
        user = server.user(1);
        Host.logIn(server, user.id);
    }

    @Test
    public void fiveDrawsPaidWithPointsAreTakenOpenedAndShown() throws Exception {
        // box 3 (ordinary, five for 95.00 = 950 points), the goods detail's "five" button
        GoodsDetailActivity detail = detail(3);
        // 1200 is user 1's starting balance, and also the score the H5 page receives in its URL.
        await(() -> text(detail, R.id.tv_points).equals("1200积分"));
        click(detail, R.id.ll_five);
        ChooseBlindBoxActivity choose = follow(ChooseBlindBoxActivity.class);
        // The five button opens the choose screen, passing num=5 and the box id in the URL
        // fragment of the H5 page.
        assertTrue(shadowOf((WebView) choose.findViewById(R.id.web_view)).getLastLoadedUrl()
                .endsWith("#/?num=5&id=3&type=0&box_issue_number=1&score=1200"));
        await(() -> text(choose, R.id.tv_integral).equals("我的积分: 1200"));
        assertEquals("随机五个", text(choose, R.id.tv_random));
        click(choose, R.id.tv_random);
        // Unboxing right after the random pick does nothing while the slots turn; after three
        // idled seconds the second press goes on to payment.
        click(choose, R.id.tv_unboxing);
        assertFalse("no payment while the slots still turn", choose.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        click(choose, R.id.tv_unboxing);
        assertTrue(choose.isFinishing());

        ConfirmPaymentActivity pay = follow(ConfirmPaymentActivity.class);
        await(() -> text(pay, R.id.tv_title).equals("Cozy Home Box"));
        assertEquals("95.00", text(pay, R.id.tv_price));
        assertEquals("950", text(pay, R.id.tv_integral));
        assertEquals("疯狂五连", text(pay, R.id.tv_type));
        click(pay, R.id.ll_integral);
        // With points chosen, the price shows in points at ten per unit: 95.00 becomes 950, as
        // 39.90 becomes 399 and 119.70 becomes 1197 in the later tests.
        assertEquals("950", text(pay, R.id.tv_pay_price));
        click(pay, R.id.ll_pay);
        // Paying before ticking iv_pay, the buyer-notice agreement, is refused with a toast and
        // creates no order.
        assertEquals("阅读并同意《壹趣购买家须知》", ShadowToast.getTextOfLatestToast());
        assertTrue(server.orders.isEmpty());
        click(pay, R.id.iv_pay);
        click(pay, R.id.ll_pay);
        confirmDialog(pay, "您确定支付950积分\n购买改盲盒吗?", R.id.tv_dialog_right);

        OpenBlindBoxAvtivity opening = follow(OpenBlindBoxAvtivity.class);
        assertTrue(pay.isFinishing());
        Map<String, Object> order = server.orders.get(0);
        assertEquals(BuyApi.PAID, order.get("status"));
        // 1200 − 950 leaves 250, and the last entry in the points log records the 950 spent.
        assertEquals(250, user.points);
        assertEquals(950, server.pointsLog.get(server.pointsLog.size() - 1).get("points"));
        List<String> drawn = names(order);
        assertEquals(5, drawn.size());
        int pieces = 0;
        // Drawn goods land in the user's box entries. Their stock values are summed because one
        // entry may hold several of the same good, and the sum must be 5, one per draw.
        for (Map<String, Object> piece : server.of(server.box, user)) pieces += (Integer) piece.get("stock");
        assertEquals(5, pieces);
        // Box 3's stock drops by five, to 495.
        assertEquals(495, server.area(HomeApi.class).box(3).stock);
        String page = shadowOf((WebView) opening.findViewById(R.id.web_view)).getLastLoadedUrl();
        // The opening page's URL carries the order's order_sn and the draw count, followed by a
        // token.
        assertTrue(page, page.contains("order_sn=" + order.get("order_sn") + "&num=5&token="));

        click(opening, R.id.tv_open);
        OpenBoxDataActivity opened = follow(OpenBoxDataActivity.class);
        await(() -> text(opened, R.id.tv_name_open).equals(drawn.get(0)));
        RecyclerView strip = opened.findViewById(R.id.recycler_open);
        assertEquals(5, strip.getAdapter().getItemCount());
        // Right moves from good 0 to good 1; two lefts then go from 1 to 0 and wrap round to 4,
        // the last of five.
        click(opened, R.id.iv_right_open);
        assertEquals(drawn.get(1), text(opened, R.id.tv_name_open));
        click(opened, R.id.iv_left_open);
        click(opened, R.id.iv_left_open);
        assertEquals(drawn.get(4), text(opened, R.id.tv_name_open));
    }

    @Test
    public void unlimitedDrawsOfAnIssueBoxShowThePaymentResult() throws Exception {
        // box 1 (issue of 200, 50 left, 39.90 = 399 points): the goods detail's quantity popup
        GoodsDetailActivity detail = detail(1);
        click(detail, R.id.ll_unlimited);
        View popup = shadowOf(app).getLatestPopupWindow().getContentView();
        assertEquals("50", ((TextView) popup.findViewById(R.id.tv_remaining_amount)).getText().toString());
        // Starting from one, each iv_add adds one, so two presses give 3 × 39.90 = 119.70.
        popup.findViewById(R.id.iv_add).performClick();
        popup.findViewById(R.id.iv_add).performClick();
        assertEquals("119.70", ((TextView) popup.findViewById(R.id.tv_money)).getText().toString());
        ((TextView) popup.findViewById(R.id.tv_number)).setText("51");
        popup.findViewById(R.id.tv_choose_blind_box).performClick();
        assertEquals("不能大于剩余数量", ShadowToast.getTextOfLatestToast());
        ((TextView) popup.findViewById(R.id.tv_number)).setText("3");
        popup.findViewById(R.id.tv_choose_blind_box).performClick();
        assertFalse(shadowOf(app).getLatestPopupWindow().isShowing());
        ConfirmPaymentActivity pay = follow(ConfirmPaymentActivity.class);
        await(() -> text(pay, R.id.tv_price).equals("119.70"));
        assertEquals("1197", text(pay, R.id.tv_integral));
        assertEquals("惊喜无限", text(pay, R.id.tv_type));
        click(pay, R.id.ll_integral);
        click(pay, R.id.iv_pay);
        click(pay, R.id.ll_pay);
        confirmDialog(pay, "您确定支付1197积分\n购买改盲盒吗?", R.id.tv_dialog_right);

        PaymentResultActivity result = follow(PaymentResultActivity.class);
        await(() -> !text(result, R.id.tv_num).isEmpty());
        assertEquals("支付积分: 1197积分", text(result, R.id.tv_price));
        assertEquals("支付方式: points", text(result, R.id.tv_pay_type));
        // Three draws leave 47 of the 50; 76.5% is the share of the issue of 200 that is gone,
        // (200 − 47) / 200.
        assertEquals("47", text(result, R.id.tv_num));
        assertEquals("76.5%", text(result, R.id.tv_pb));
        // 1200 − 1197 = 3 points left.
        assertEquals(3, user.points);
        assertEquals(47, server.area(HomeApi.class).box(1).surplus_number);
        assertEquals(3, names(server.orders.get(0)).size());
    }

    @Test
    public void notEnoughPointsIsRefusedAndNothingIsTaken() throws Exception {
        // shown price above the balance: refused on the screen, no order
        ConfirmPaymentActivity dear = open("/homepage/goods_pay", choose(6, false, 5), ConfirmPaymentActivity.class);
        // Box 6 with five draws shows 4800 points, above the 1200 balance, so the screen refuses
        // by itself and creates no order.
        await(() -> text(dear, R.id.tv_integral).equals("4800"));
        click(dear, R.id.ll_integral);
        click(dear, R.id.iv_pay);
        click(dear, R.id.ll_pay);
        assertEquals("您的积分不足,请现在其他支付方式", ShadowToast.getTextOfLatestToast());
        assertTrue(server.orders.isEmpty());

        // points spent elsewhere after the screen loaded: the server refuses
        ConfirmPaymentActivity pay = open("/homepage/goods_pay", choose(3, true, 1), ConfirmPaymentActivity.class);
        await(() -> text(pay, R.id.tv_integral).equals("199"));
        // Taking 1100 after the screen showed 199 leaves 100, below 199, so the server refuses.
        // The order stays unpaid, the balance stays 100 and nothing enters the box.
        server.addPoints(user, -1100, "spent elsewhere");
        click(pay, R.id.ll_integral);
        click(pay, R.id.iv_pay);
        click(pay, R.id.ll_pay);
        confirmDialog(pay, "您确定支付199积分\n购买改盲盒吗?", R.id.tv_dialog_right);
        await(() -> "Not enough points".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(100, user.points);
        assertEquals(BuyApi.UNPAID, server.orders.get(0).get("status"));
        assertTrue(server.box.isEmpty());
        assertFalse(pay.isFinishing());
    }

    @Test
    public void cancellingThePointsConfirmClosesTheOrder() throws Exception {
        // one draw chosen on the H5 page (its "unboxing" call)
        ChooseBlindBoxActivity choose = open("/homepage/choose_blind_box", choose(3, true, 1), ChooseBlindBoxActivity.class);
        WebView web = choose.findViewById(R.id.web_view);
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("file:///android_asset/h5/index.html#/?num=1&id=3"));
        ((ChooseBlindBoxActivity.AndroidAndJSInterface) shadowOf(web).getJavascriptInterface("android")).unboxing();
        ConfirmPaymentActivity pay = follow(ConfirmPaymentActivity.class);
        await(() -> text(pay, R.id.tv_integral).equals("199"));
        // The buyer-notice link opens a WebViewActivity holding the server's notice, while the pay
        // screen stays for the next clicks.
        click(pay, R.id.tv_buyer);
        WebViewActivity notice = follow(WebViewActivity.class);
        assertEquals("Buyer Notice", ((TreatyBean) notice.getIntent().getSerializableExtra("data")).name);
        click(pay, R.id.ll_integral);
        click(pay, R.id.iv_pay);
        click(pay, R.id.ll_pay);
        // The left button cancels the points confirmation, which closes the order and takes no
        // points.
        confirmDialog(pay, "您确定支付199积分\n购买改盲盒吗?", R.id.tv_dialog_left);
        await(() -> BuyApi.CLOSED == (Integer) server.orders.get(0).get("status"));
        assertEquals(1200, user.points);
        assertTrue(server.box.isEmpty());
    }

    @Test
    public void alipayAnswersUnpaidAndTheOrderIsClosed() throws Exception {
        ConfirmPaymentActivity pay = open("/homepage/goods_pay", choose(3, true, 1), ConfirmPaymentActivity.class);
        await(() -> text(pay, R.id.tv_integral).equals("199"));
        click(pay, R.id.ll_ali);
        click(pay, R.id.iv_pay);
        click(pay, R.id.ll_pay);
        // The Alipay step answers unpaid and shows 支付取消; the order is then closed, and the last
        // call to that endpoint names the same order_sn.
        await(() -> "支付取消".equals(ShadowToast.getTextOfLatestToast()));
        await(() -> BuyApi.CLOSED == (Integer) server.orders.get(0).get("status"));
        String orderString = server.lastCall("/api/v1/5d7a088403825").param("order_sn");
        assertEquals(server.orders.get(0).get("order_sn"), orderString);
        assertEquals(1200, user.points);
        assertTrue(server.box.isEmpty());
        assertFalse(pay.isFinishing());
    }

    @Test
    public void weChatResultsReachTheScreenThroughThePayEntry() throws Exception {
        // cancelled in WeChat: the order is closed
        ConfirmPaymentActivity first = open("/homepage/goods_pay", choose(3, true, 1), ConfirmPaymentActivity.class);
        await(() -> text(first, R.id.tv_integral).equals("199"));
        // No method is clicked, so the screen pays through its default method, WeChat, and calls
        // the order endpoint that is awaited below.
        click(first, R.id.iv_pay);
        click(first, R.id.ll_pay);
        await(() -> server.lastCall("/api/v1/5d7868c138418") != null);
        deliverWeChatResult(PayResp.ErrCode.ERR_USER_CANCEL);
        await(() -> BuyApi.CLOSED == (Integer) server.orders.get(0).get("status"));
        assertFalse(first.isFinishing());
        // A cancelled payment leaves the screen open, so it is finished by hand before the second
        // order.
        first.finish();

        // paid: the platform's notice settles the order, the app's result opens the box
        ConfirmPaymentActivity pay = open("/homepage/goods_pay", choose(3, true, 1), ConfirmPaymentActivity.class);
        await(() -> text(pay, R.id.tv_integral).equals("199"));
        click(pay, R.id.iv_pay);
        click(pay, R.id.ll_pay);
        // Waits for the second order and for the last call to that endpoint to name it, so the
        // result is not delivered while the first order is still the one in play.
        await(() -> server.orders.size() == 2 && server.lastCall("/api/v1/5d7868c138418").param("order_sn")
                .equals(server.orders.get(1).get("order_sn")));
        Map<String, Object> order = server.orders.get(1);
        server.area(BuyApi.class).settle(order, "wechat");
        deliverWeChatResult(PayResp.ErrCode.ERR_OK);
        OpenBlindBoxAvtivity opening = follow(OpenBlindBoxAvtivity.class);
        assertEquals(order.get("order_sn"), opening.getIntent().getStringExtra("order_sn"));
        assertTrue(pay.isFinishing());
        // Points stay at 1200 because the order was settled through WeChat, and one box entry is
        // added for the single draw.
        assertEquals(1200, user.points);
        assertEquals(1, server.of(server.box, user).size());
    }

    @Test
    public void anOrderWithNothingOpenedShowsAnEmptyResult() throws Exception {
        // Makes the endpoint's first answer an empty list, so the opened-box screen has no goods
        // to show.
        server.onFirst("/api/v1/61825fe9ab288", call -> call.ok(Collections.singletonMap("list", new ArrayList<>())));
        Bundle extras = new Bundle();
        extras.putString("order_sn", "B1");
        OpenBoxDataActivity opened = open("/homepage/open_box_data", extras, OpenBoxDataActivity.class);
        await(() -> server.lastCall("/api/v1/61825fe9ab288") != null);
        // There is no state change to wait for, so the loop idles for a full second of wall time
        // before checking that the name stayed empty.
        long until = System.currentTimeMillis() + 1000;
        while (System.currentTimeMillis() < until) TabHost.idle();
        assertEquals("", text(opened, R.id.tv_name_open));
    }

    @Test
    public void theOpeningsMusicWaitsWhileTheScreenIsAway() throws Exception {
        // Registers that stream with a 60 s length and a 1 s preparation delay, so it is still
        // preparing when the screen goes away.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("https://vod.example/open_box_music"),
                new ShadowMediaPlayer.MediaInfo(60_000, 1_000));
        ActivityController<OpenBlindBoxAvtivity> opening = Robolectric.buildActivity(OpenBlindBoxAvtivity.class,
                new Intent().putExtra("order_sn", "B1")).setup();
        // mediaPlayer is private, so it is read by reflection to check whether it plays.
        java.lang.reflect.Field field = OpenBlindBoxAvtivity.class.getDeclaredField("mediaPlayer");
        field.setAccessible(true);
        MediaPlayer music = (MediaPlayer) field.get(opening.get());
        // left while the stream still prepares: no music in the background, music on return
        opening.pause().stop();
        // Two seconds are more than the 1 s preparation, so the stream becomes ready while the
        // screen is stopped; it must not start playing then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(music.isPlaying());
        opening.restart().start().resume();
        assertTrue(music.isPlaying());
    }

    private GoodsDetailActivity detail(int boxId) throws Exception {
        Bundle extras = new Bundle();
        extras.putInt("id", boxId);
        // Waits for the title loaded from the server, so later clicks act on a filled screen.
        GoodsDetailActivity detail = open("/homepage/goods_detail", extras, GoodsDetailActivity.class);
        String title = server.area(HomeApi.class).box(boxId).title;
        await(() -> text(detail, R.id.tv_title).equals(title));
        return detail;
    }

    /** WeChat's answer as the SDK's channel hands it to the app's pay entry. */
    private void deliverWeChatResult(int errCode) throws Exception {
        // Builds the response as the SDK's channel does: it is written into a bundle and sent as
        // an activity start aimed at WXPayEntryActivity in this package.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        MMessageActV2.send(app, args);
        Intent intent = shadowOf(app).getNextStartedActivity();
        // Marks the intent as a WeChat message, as the SDK's sender does, before the entry
        // activity is built from it.
        intent.putExtra(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class, intent).setup().get();
        // The entry finishes once it has passed the result on; idling afterwards lets the pay
        // screen react to it.
        assertTrue(entry.isFinishing());
        TabHost.idle();
    }

    /** The extras the goods detail's buttons put for the choose and pay screens. */
    private static Bundle choose(int boxId, boolean only, int number) {
        // type, hot and select_type are fixed at 0, 1 and 0; the url is built the way the goods
        // detail builds it, with score 1200 and the given count and box id.
        Bundle extras = new Bundle();
        extras.putString("box_id", String.valueOf(boxId));
        extras.putBoolean("isOnly", only);
        extras.putInt("type", 0);
        extras.putInt("number", number);
        extras.putInt("hot", 1);
        extras.putInt("select_type", 0);
        extras.putString("url", "file:///android_asset/h5/index.html#/?num=" + number + "&id=" + boxId
                + "&type=0&box_issue_number=1&score=1200");
        return extras;
    }

    @SuppressWarnings("unchecked")
    private static List<String> names(Map<String, Object> order) {
        List<String> names = new ArrayList<>();
        for (Map<String, Object> goods : (List<Map<String, Object>>) order.get("goods")) names.add((String) goods.get("goods_name"));
        return names;
    }

    private void confirmDialog(Activity activity, String content, int button) throws Exception {
        // Waits until the newest dialog is showing and has a content view, so a dialog with
        // another layout does not pass; it then checks the message, presses the given button and
        // idles.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_content) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(content, ((TextView) dialog.findViewById(R.id.tv_dialog_content)).getText().toString());
        dialog.findViewById(button).performClick();
        TabHost.idle();
    }

}
