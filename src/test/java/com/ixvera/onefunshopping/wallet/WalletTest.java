/*
 * Tests the wallet screens under Robolectric against a ShopServer whose WalletApi lists (records,
 * withdrawals, bindings, recharges, codes) each test seeds and then inspects. A test logs a user
 * in through Host, opens screens by ARouter route or by clicking, and takes over the activity the
 * app started with follow(), which keeps its controller in lastController so the test can pause,
 * resume, restart or recreate it. Replies arrive off the main thread, so every step waits with
 * Host.await on a condition over views or server calls. server.onFirst handlers let a test answer
 * one request with an empty reply or a failure, and assertions check both what the screen shows
 * and what the server stored.
 */
package com.ixvera.onefunshopping.wallet;

import static com.ixvera.onefunshopping.testing.Host.await;
import static com.ixvera.onefunshopping.testing.Host.click;
import static com.ixvera.onefunshopping.testing.Host.text;
import static com.ixvera.onefunshopping.testing.Host.type;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.haibin.calendarview.Calendar;
import com.ixvera.base.widget.PasswordView;
import com.ixvera.onefunshopping.base.event.PaySuccessEvent;
import com.ixvera.onefunshopping.base.manager.AccountManger;
import com.ixvera.onefunshopping.homepage.RouteRecorder;
import com.ixvera.onefunshopping.testing.Host;
import com.ixvera.onefunshopping.wallet.binding.BindingAccActivity;
import com.ixvera.onefunshopping.wallet.binding.BindingWxPayActivity;
import com.ixvera.shopserver.CommonApi;
import com.ixvera.shopserver.ShopServer;
import com.ixvera.shopserver.WalletApi;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/** The wallet screens against the shop server: balance and records, date filter, withdrawal, binding, recharge. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
public class WalletTest {
    /**
     * Request paths matched against the server's recorded calls through lastCall and onFirst.
     */
    private static final String PASSWORD_STATUS = "/api/v1/604f064040df0";
    private static final String RECORDS = "/api/v1/5cc45422e5c87";
    private static final String WITHDRAWALS = "/api/v1/5ff5675a0bb6e";

    private ShopServer server;
    private WalletApi wallet;
    private Application app;
    /**
     * Replaced by every follow(), so a test that still needs an earlier screen's controller copies
     * it into a local before following the next one.
     */
    private ActivityController<?> lastController;

    @Before
    public void setUp() throws Exception {
        server = Host.fresh();
        wallet = server.area(WalletApi.class);
        app = RuntimeEnvironment.getApplication();
        // RouteRecorder lets a test read the last Postcard sent to a route; resetting ShadowToast
        // keeps getTextOfLatestToast to this test's toasts.
        RouteRecorder.install();
        ShadowToast.reset();
    }

    @Test
    public void walletShowsTheServersBalanceAndRecords() throws Exception {
        UserWalletActivity screen = openWallet(1);
        // Expected columns are the seeded records in the order the list shows them; the time
        // column checks the first row's full timestamp text.
        assertEquals(asList("+8.50", "-20.00", "+100.00"), column(screen, R.id.tv_money));
        assertEquals(asList("Recharge", "Withdrawal", "Recharge"), column(screen, R.id.tv_name));
        assertEquals("2024-07-15 20:05:00", column(screen, R.id.tv_time).get(0));
    }

    @Test
    public void aDateRangeNarrowsTheRecordsAndTheWithdrawals() throws Exception {
        UserWalletActivity screen = openWallet(1);
        click(screen, R.id.tv_birthday);
        UserWalletDetailActivity detail = follow(UserWalletDetailActivity.class);
        View all = detail.getSupportFragmentManager().getFragments().get(0).requireView();
        // The detail screen's first fragment holds the all-records list; waiting for its 3 rows
        // ensures the unfiltered load finished before the range is picked.
        await(() -> column(all, R.id.tv_money).size() == 3);

        click(detail, R.id.iv_right);
        pickRange(2024, 6, 1, 30);
        await(() -> column(all, R.id.tv_money).equals(asList("-20.00")));
        // The last records request must carry the range's last picked day as end_time.
        assertEquals("2024-06-30", server.lastCall(RECORDS).param("end_time"));

        WithdrawDetailActivity withdrawals = open("/wallet/withdraw_detail", WithdrawDetailActivity.class);
        View root = withdrawals.getWindow().getDecorView();
        await(() -> column(root, R.id.tv_type).equals(asList("已到账")));
        assertEquals("-20.00", column(root, R.id.tv_money).get(0));
        click(withdrawals, R.id.iv_right);
        pickRange(2024, 7, 1, 31);
        // Requiring start_time on the last withdrawals call makes sure the empty list comes from
        // the filtered reply and not from a moment before the request.
        await(() -> column(root, R.id.tv_type).isEmpty() && server.lastCall("/api/v1/5ff5675a0bb6e").params.containsKey("start_time"));
    }

    @Test
    public void theRecordsScreenOutlivesAnEmptyReplyAndBeingRecreated() throws Exception {
        UserWalletActivity screen = openWallet(1);
        AtomicInteger calls = new AtomicInteger();
        // Only the first records request is answered with ok(null), an empty payload; later calls
        // get null from the handler.
        server.onFirst(RECORDS, call -> calls.getAndIncrement() == 0 ? call.ok(null) : null);
        click(screen, R.id.tv_birthday);
        UserWalletDetailActivity detail = follow(UserWalletDetailActivity.class);
        SmartRefreshLayout all = detail.getSupportFragmentManager().getFragments().get(0).requireView().findViewById(R.id.srl_refresh);
        // State None after that call shows the refresh ended despite the empty payload instead of
        // staying in progress.
        await(() -> calls.get() == 1 && all.getState() == RefreshState.None);

        // rotated: the pages come back with their own change types
        lastController.recreate();
        // After recreate() the controller holds the new activity instance, so the click reaches
        // the recreated screen and the wait proves its page still sends change_type 3.
        click((Activity) lastController.get(), R.id.ll_lesson);
        await(() -> "3".equals(server.lastCall(RECORDS).param("change_type")));
    }

    @Test
    public void aFailedLoadMoreIsAskedForAgainAndADateRangeStartsAtTheFirstPage() throws Exception {
        Host.logIn(server, 1);
        // Twenty-five copies of the first withdrawal with create_time days 01 to 25 are added;
        // with the count of 26 expected below, a first page of 20 leaves 6 for page 2.
        for (int day = 1; day <= 25; day++) {
            Map<String, Object> w = new java.util.LinkedHashMap<>(wallet.withdrawals.get(0));
            w.put("create_time", String.format("2024-07-%02d 10:00:00", day));
            wallet.withdrawals.add(w);
        }
        WithdrawDetailActivity withdrawals = open("/wallet/withdraw_detail", WithdrawDetailActivity.class);
        RecyclerView list = withdrawals.findViewById(R.id.rv_content);
        SmartRefreshLayout refresh = withdrawals.findViewById(R.id.srl_refresh);
        await(() -> list.getAdapter().getItemCount() == 20);
        AtomicInteger calls = new AtomicInteger();
        server.onFirst(WITHDRAWALS, call -> {
            // Only the first withdrawals request after this point throws, so the first load-more
            // fails and later ones are served.
            if (calls.getAndIncrement() == 0) throw new IllegalStateException("down");
            return null;
        });
        list.scrollToPosition(19);
        // The list is at its end before the pull-up, as it would be after a user scrolls down.
        await(() -> !list.canScrollVertically(1));
        Host.pullUp(refresh);
        // Waiting for calls at 1 and state None means the failed load has finished before the
        // second pull-up.
        await(() -> calls.get() == 1 && refresh.getState() == RefreshState.None);
        Host.pullUp(refresh);
        await(() -> list.getAdapter().getItemCount() == 26);
        // Page 2 is asked for again after its failure, so the count reaches 26 with no page
        // skipped.
        assertEquals("2", server.lastCall(WITHDRAWALS).param("page"));

        // a range picked on the second page lists its first page afresh
        click(withdrawals, R.id.iv_right);
        pickRange(2024, 7, 1, 31);
        await(() -> server.lastCall(WITHDRAWALS).params.containsKey("start_time") && list.getAdapter().getItemCount() == 20);
        // Picking a range resets to page 1, which shows 20 rows again.
        assertEquals("1", server.lastCall(WITHDRAWALS).param("page"));
    }

    @Test
    public void withOnlyAlipayBoundTheReviewNamesAlipay() throws Exception {
        // With the first binding changed to account type 2, the review must name that method and
        // the stored withdrawal must carry type 2.
        wallet.bindings.get(0).put("account_type", 2);
        server.user(1).extra.put("pay_password", "135790");
        WithdrawActivity withdraw = openWithdraw();
        assertEquals(View.VISIBLE, withdraw.findViewById(R.id.rb_ali).getVisibility());
        type(withdraw, R.id.edt_money, "50");
        // Waiting for is_set_paypwd 1 makes the submit open the password dialog instead of routing
        // to the settings screen.
        await(() -> AccountManger.getInstance().getUserInfo().is_set_paypwd == 1);
        submitWithPassword(withdraw, "135790");
        SubmitReviewActivity review = follow(SubmitReviewActivity.class);
        assertEquals("提现方式：支付宝", text(review, R.id.tv_type));
        assertEquals(2, wallet.withdrawals.get(1).get("type"));
    }

    @Test
    public void withdrawalWithTheRightPasswordIsRecordedForReviewOthersAreRefused() throws Exception {
        ShopServer.User user = server.user(1);
        user.extra.put("pay_password", "135790");
        WithdrawActivity withdraw = openWithdraw();
        assertEquals(View.VISIBLE, withdraw.findViewById(R.id.rb_wechat).getVisibility());
        assertEquals(View.GONE, withdraw.findViewById(R.id.rb_ali).getVisibility());
        type(withdraw, R.id.edt_money, "50");
        await(() -> AccountManger.getInstance().getUserInfo().is_set_paypwd == 1);

        submitWithPassword(withdraw, "111111");
        // A wrong password is refused with a toast.
        await(() -> "Wrong payment password".equals(ShadowToast.getTextOfLatestToast()));

        user.money = new BigDecimal("30.00"); // spent elsewhere since the screen opened
        submitWithPassword(withdraw, "135790");
        await(() -> "Insufficient balance".equals(ShadowToast.getTextOfLatestToast()));
        // The single entry is the seeded one: refused submits store no withdrawal and leave the
        // balance unchanged.
        assertEquals(1, wallet.withdrawals.size());
        assertEquals(new BigDecimal("30.00"), user.money);

        user.money = new BigDecimal("88.50");
        submitWithPassword(withdraw, "135790");
        SubmitReviewActivity review = follow(SubmitReviewActivity.class);
        assertEquals("提现方式：微信", text(review, R.id.tv_type));
        assertEquals("提现金额：50.0元", text(review, R.id.tv_money));
        assertTrue(withdraw.isFinishing());
        // The accepted submit deducts once: 88.50 - 50 = 38.50.
        assertEquals(new BigDecimal("38.50"), user.money);
        Map<String, Object> recorded = wallet.withdrawals.get(1);
        // The stored withdrawal has cash_fee "50.00", check_status 0 and type 1, and the last
        // record change_money "-50.00".
        assertEquals(asList("50.00", 0, 1), asList(recorded.get("cash_fee"), recorded.get("check_status"), recorded.get("type")));
        assertEquals("-50.00", wallet.records.get(wallet.records.size() - 1).get("change_money"));
    }

    @Test
    public void noPaymentPasswordLeadsToSettingOne() throws Exception {
        UserWalletActivity screen = openWallet(1);
        // a flag the screen's own status reply must clear: later replies can't then race an earlier one
        AccountManger.getInstance().getUserInfo().is_set_paypwd = 1;
        click(screen, R.id.tv_withdraw);
        WithdrawActivity withdraw = follow(WithdrawActivity.class);
        // The withdraw screen's own status reply must set the flag back to 0 before the test goes
        // on.
        await(() -> AccountManger.getInstance().getUserInfo().is_set_paypwd == 0);
        type(withdraw, R.id.edt_money, "20");
        // With no payment password set, the click routes to the settings screen with ModifyType
        // and isModify both 2 and shows a toast, and no password dialog opens.
        click(withdraw, R.id.tv_withdraw);

        Postcard postcard = RouteRecorder.last("/settings/modify");
        assertNotNull(postcard);
        assertEquals(2, postcard.getExtras().getInt("ModifyType"));
        assertEquals(2, postcard.getExtras().getInt("isModify"));
        assertEquals("请设置支付密码", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog() instanceof com.ixvera.onefunshopping.wallet.dialog.PasswordDialog);

        // set on the settings screen; coming back, the screen asks the server again and wants the password
        server.user(1).extra.put("pay_password", "135790");
        lastController.pause().resume();
        await(() -> AccountManger.getInstance().getUserInfo().is_set_paypwd == 1);
        click(withdraw, R.id.tv_withdraw);
        // After the resumed screen learns the password is set, the same click opens the password
        // dialog.
        assertTrue(ShadowDialog.getLatestDialog() instanceof com.ixvera.onefunshopping.wallet.dialog.PasswordDialog);
    }

    @Test
    public void bindingWeChatWithTheSmsCodeStoresTheAccount() throws Exception {
        UserWalletActivity screen = openWallet(2);
        click(screen, R.id.tv_bind_account);
        BindingAccActivity accounts = follow(BindingAccActivity.class);
        ActivityController<?> accountsController = lastController;
        // This path is the one openWallet counts; its call shows the accounts screen has asked for
        // the binding state.
        await(() -> server.lastCall("/api/v1/5d7b9bd1c7d7c") != null);
        assertEquals("未绑定", text(accounts, R.id.tv_wx_state));

        accounts.findViewById(R.id.ll_wx).performClick();
        BindingWxPayActivity bind = follow(BindingWxPayActivity.class);
        // The phone text ends in "null" until the user info has loaded, so the code is requested
        // only after that.
        await(() -> !text(bind, R.id.tv_phone).endsWith("null"));
        click(bind, R.id.tv_code);
        await(() -> wallet.codes.containsKey("13800000002"));
        // The server keeps the code it sent per phone number, so the test reads the real one from
        // there.
        String code = wallet.codes.get("13800000002");

        click(bind, R.id.iv_addImg);
        ShadowActivity.IntentForResult gallery = shadowOf(bind).getNextStartedActivityForResult();
        // A 2048-byte temp file is handed back as the picked image through
        // PictureSelector.putIntentResult, as the result of the request the screen started.
        File qr = File.createTempFile("qrcode", ".png");
        Files.write(qr.toPath(), new byte[2048]);
        LocalMedia picked = new LocalMedia();
        picked.setCompressed(true);
        picked.setCompressPath(qr.getPath());
        List<LocalMedia> pickedList = new ArrayList<>();
        pickedList.add(picked);
        shadowOf(bind).receiveResult(gallery.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(pickedList));

        type(bind, R.id.et_name, "Second Shopper");
        // A code sure to differ from the real one: "111111" if the real code is "000000", "000000"
        // otherwise.
        type(bind, R.id.edt_code, code.equals("000000") ? "111111" : "000000");
        click(bind, R.id.tv_confirm);
        await(() -> "Wrong verification code".equals(ShadowToast.getTextOfLatestToast()));
        // The wrong code stores no binding for user 2.
        assertTrue(wallet.bindings.stream().noneMatch(b -> b.get("user_id").equals(2)));

        type(bind, R.id.edt_code, code);
        click(bind, R.id.tv_confirm);
        await(bind::isFinishing);
        Map<String, Object> bound = wallet.bindings.get(wallet.bindings.size() - 1);
        List<Map<String, Object>> uploads = server.area(CommonApi.class).uploads;
        // The new binding holds user 2, account type 1, the typed name, and the thumb of the
        // latest upload as its qrcode.
        assertEquals(asList(2, 1, "Second Shopper", uploads.get(uploads.size() - 1).get("thumb")),
                asList(bound.get("user_id"), bound.get("account_type"), bound.get("true_name"), bound.get("qrcode")));

        // Resuming the accounts screen makes it show the new binding state.
        accountsController.pause().resume();
        await(() -> "已绑定：Second Shopper".equals(text(accounts, R.id.tv_wx_state)));

        // re-confirmed with no new picture, the account keeps its QR code
        accounts.findViewById(R.id.ll_wx).performClick();
        BindingWxPayActivity again = follow(BindingWxPayActivity.class);
        // Waiting for the name field to be filled with the stored name and for the phone to load
        // before asking for a code.
        await(() -> "Second Shopper".equals(text(again, R.id.et_name)) && !text(again, R.id.tv_phone).endsWith("null"));
        click(again, R.id.tv_code);
        await(() -> wallet.codes.containsKey("13800000002"));
        type(again, R.id.edt_code, wallet.codes.get("13800000002"));
        click(again, R.id.tv_confirm);
        await(again::isFinishing);
        // bound is the stored map itself, so after the second confirm it still holds the last
        // upload's thumb.
        assertEquals(uploads.get(uploads.size() - 1).get("thumb"), bound.get("qrcode"));
    }

    @Test
    public void rechargeByAlipayAnswersUnpaidAndOnlyAPaidNoticeCredits() throws Exception {
        UserWalletActivity screen = openWallet(1);
        ActivityController<?> walletController = lastController;
        click(screen, R.id.tv_recharge);
        RechargeActivity recharge = follow(RechargeActivity.class);
        // Six amount options are listed and the first shows 10.
        await(() -> column(recharge.getWindow().getDecorView(), R.id.tv_num).size() == 6);
        assertEquals("10元", column(recharge.getWindow().getDecorView(), R.id.tv_num).get(0));

        recharge.findViewById(R.id.rb_ali).performClick();
        click(recharge, R.id.tv_recharge);
        await(() -> "支付取消".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, Object> order = wallet.recharges.get(0);
        // The unpaid order is stored with status 0 and the balance stays 88.50; the screen stays
        // open.
        assertEquals(asList("10.00", "alipay", 0), asList(order.get("money"), order.get("pay_type"), order.get("status")));
        assertNotNull(server.lastCall("/api/v1/5d7a088403825"));
        assertEquals(new BigDecimal("88.50"), server.user(1).money);
        assertFalse(recharge.isFinishing());

        // WeChat: the SDK gets the prepay and nothing pays; the pay-result screen's event closes this one
        recharge.findViewById(R.id.rb_wx_chat).performClick();
        type(recharge, R.id.edt_money, "20");
        click(recharge, R.id.tv_recharge);
        // The second order is created by the WeChat flow without paying, so the balance is still
        // 88.50.
        await(() -> server.lastCall("/api/v1/5d7868c138418") != null && wallet.recharges.size() == 2);
        assertEquals(new BigDecimal("88.50"), server.user(1).money);
        EventBus.getDefault().post(new PaySuccessEvent(0));
        assertTrue(recharge.isFinishing());

        // the provider's notice of the paid order credits the balance once
        String sn = (String) wallet.recharges.get(1).get("order_sn");
        // The notice credits the order's 20 once: 88.50 + 20 = 108.50; a repeated notice for the
        // same order_sn leaves it there.
        assertEquals(200, notifyPaid(sn));
        assertEquals(new BigDecimal("108.50"), server.user(1).money);
        notifyPaid(sn);
        assertEquals(new BigDecimal("108.50"), server.user(1).money);
        // Cycling the wallet screen through stop and restart makes it show the new balance and the
        // +20.00 record at the top.
        walletController.pause().stop().restart().resume();
        await(() -> "108.50".equals(text(screen, R.id.tv_wallet)) && column(screen, R.id.tv_money).get(0).equals("+20.00"));
    }

    // ---------------------------------------------------------------- helpers

    private UserWalletActivity openWallet(int userId) throws InterruptedException {
        Host.logIn(server, userId);
        UserWalletActivity screen = open("/wallet/user_wallet", UserWalletActivity.class);
        // setScale(2) formats the balance as the screen does, e.g. 88.5 becomes "88.50"; it throws
        // ArithmeticException when more than two decimals would need rounding.
        String balance = server.user(userId).money.setScale(2).toPlainString();
        RecyclerView records = screen.findViewById(R.id.rv_content);
        // Requires exactly two calls to this path; a third before the check would keep the wait
        // going until its timeout.
        await(() -> balance.equals(text(screen, R.id.tv_wallet)) && server.calls.stream()
                .filter(c -> c.path.equals("/api/v1/5d7b9bd1c7d7c")).count() == 2 && records.getAdapter().getItemCount() > 0);
        return screen;
    }

    /** User 1's withdraw screen, opened from the wallet, once it has the password status. */
    private WithdrawActivity openWithdraw() throws InterruptedException {
        UserWalletActivity screen = openWallet(1);
        click(screen, R.id.tv_withdraw);
        WithdrawActivity withdraw = follow(WithdrawActivity.class);
        // A recorded call shows the password status request was made, not that its reply was
        // handled; tests needing is_set_paypwd wait for it separately.
        await(() -> server.lastCall(PASSWORD_STATUS) != null);
        return withdraw;
    }

    private void submitWithPassword(WithdrawActivity withdraw, String password) {
        click(withdraw, R.id.tv_withdraw);
        // The dialog opened by the click takes each digit as a key event with KEYCODE_0 plus the
        // digit, e.g. '5' gives KEYCODE_5.
        PasswordView field = ShadowDialog.getLatestDialog().findViewById(R.id.et_text);
        for (char c : password.toCharArray()) {
            field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_0 + (c - '0')));
        }
        // performClick returns true only when the confirm view has a click listener.
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick());
    }

    /** In the open date dialog: pages back to the month, then taps the first and the last day. */
    private static void pickRange(int year, int month, int first, int last) {
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        com.haibin.calendarview.CalendarView calendar = dialog.findViewById(R.id.calendarView);
        // Months to page back: (current year - year) * 12 + current month - month, e.g. current
        // month 8 and target month 6 of the same year give 2 clicks; a later target gives a
        // negative count and no clicks.
        int back = (calendar.getCurYear() - year) * 12 + calendar.getCurMonth() - month;
        for (int i = 0; i < back; i++) dialog.findViewById(R.id.iv_last_month).performClick();
        day(calendar, first).performClick();
        day(calendar, last).performClick();
        // Tapping the first and last day must close the dialog.
        assertFalse(dialog.isShowing());
    }

    private static View day(View view, int day) {
        // Depth-first search for the first view tagged with a Calendar whose text equals the day
        // number; returns null when no cell matches.
        if (view.getTag() instanceof Calendar && ((TextView) view).getText().toString().equals(String.valueOf(day))) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = day(((ViewGroup) view).getChildAt(i), day);
                if (found != null) return found;
            }
        }
        return null;
    }

    private int notifyPaid(String orderSn) throws Exception {
        // A plain POST with the order number in the query and no body; getResponseCode sends it
        // and returns the status.
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + WalletApi.NOTIFY + "?order_sn=" + orderSn).openConnection();
        c.setRequestMethod("POST");
        return c.getResponseCode();
    }

    /** Starts the route's screen as the app does (ARouter), then creates the started activity. */
    private <A extends Activity> A open(String path, Class<A> type) {
        // The route is started with the application context, as the app does, and follow then
        // takes over the started activity.
        ARouter.getInstance().build(path).navigation(app);
        return follow(type);
    }

    /** Creates the activity the app started last, keeping its controller; fails if it is another. */
    private <A extends Activity> A follow(Class<A> type) {
        // Host.started builds the activity the app started last and fails when it is not of the
        // given type.
        ActivityController<A> controller = Host.started(type);
        lastController = controller;
        return controller.get();
    }

    private static List<String> column(Activity activity, int textId) {
        return column(activity.getWindow().getDecorView(), textId);
    }

    /** The text of one view in each row of the root's (first) list, in order. */
    private static List<String> column(View root, int textId) {
        // Uses rv_content when the root has it, otherwise rlv_list.
        RecyclerView list = root.findViewById(R.id.rv_content) != null ? root.findViewById(R.id.rv_content) : root.findViewById(R.id.rlv_list);
        return Host.column(list, textId);
    }

}
