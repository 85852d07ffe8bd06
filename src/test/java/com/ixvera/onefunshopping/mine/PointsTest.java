/*
 * Drives the points screens of a logged-in seed user against the shop server under Robolectric,
 * and checks both what each screen shows and what the server records. setUp builds a PointsScreens
 * host and logs in user 1, whose balance the tests expect to be 1200. Each test then opens a
 * screen by route, awaits its asynchronous loads, and compares view text or server state such as
 * user.points and the points log. The page helpers read one column of one tab of the records
 * pager, and giveAway fills in the transfer form and submits it. The last test installs a one-shot
 * server hook so that a later page request fails once.
 */
package com.ixvera.onefunshopping.mine;

import static com.ixvera.onefunshopping.mine.PointsScreens.column;
import static com.ixvera.onefunshopping.testing.Host.await;
import static com.ixvera.onefunshopping.testing.Host.click;
import static com.ixvera.onefunshopping.testing.Host.follow;
import static com.ixvera.onefunshopping.testing.Host.open;
import static com.ixvera.onefunshopping.testing.Host.pullUp;
import static com.ixvera.onefunshopping.testing.Host.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ixvera.onefunshopping.mine.ui.GiveAwayPointsActivity;
import com.ixvera.onefunshopping.mine.ui.MineScoresActivity;
import com.ixvera.onefunshopping.mine.ui.ShareActivity;
import com.ixvera.onefunshopping.mine.ui.SignInActivity;
import com.ixvera.shopserver.ShopServer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/** Points: the record tabs, daily sign-in, giving points away, the share screen. */
@RunWith(RobolectricTestRunner.class)
public class PointsTest {
    /**
     * Rebuilt by setUp before each test; its server field is where tests read the points log and
     * install hooks.
     */
    private PointsScreens host;
    /**
     * The logged-in user's server-side record, read after each action to see the server's change,
     * for example 1200 before signing in and 1210 after.
     */
    private ShopServer.User user;

    @Before
    public void setUp() {
        host = new PointsScreens();
        user = host.logIn(1);
    }

    /**
     * Opens the records screen with the balance passed as the "score" extra, and returns only once
     * the balance label reads 1200 and tab 0 has rows, so callers assert on loaded data.
     */
    private MineScoresActivity scores() throws InterruptedException {
        Bundle extras = new Bundle();
        extras.putInt("score", user.points);
        MineScoresActivity scores = open("/mine/mine_scores", extras, MineScoresActivity.class);
        await(() -> text(scores, R.id.tv_account_points).equals("1200") && !page(scores, 0).isEmpty());
        return scores;
    }

    /** The amounts a tab's page shows. */
    private static List<String> page(MineScoresActivity scores, int tab) {
        // Defaults the column to the amount view of each row.
        return page(scores, tab, R.id.tv_integral);
    }

    private static List<String> page(MineScoresActivity scores, int tab, int textId) {
        ViewPager pager = scores.findViewById(R.id.viewpager);
        View page = ((com.ixvera.base.ui.ViewPageAdapter) pager.getAdapter()).getItem(tab).getView();
        // A tab whose fragment has no view yet yields an empty list instead of a null, which lets
        // await loops poll until the page appears.
        return page == null ? Arrays.asList() : column(page, R.id.recycler, textId);
    }

    @Test
    public void theTabsShowTheServersRecordsByType() throws Exception {
        MineScoresActivity scores = scores();
        // Tab 0 shows both seeded records in the server's order: one spending and one income.
        assertEquals(Arrays.asList("-300", "+1500"), page(scores, 0));
        assertEquals(Arrays.asList("Points mall exchange", "Recycled goods"), page(scores, 0, R.id.tv_type_name));

        RecyclerView tabs = scores.findViewById(R.id.rlv_tip);
        // A tap on the second tip chip selects tab 1, which holds only the income record.
        tabs.findViewHolderForAdapterPosition(1).itemView.performClick();
        await(() -> !page(scores, 1).isEmpty());
        assertEquals(Arrays.asList("+1500"), page(scores, 1));

        ((ViewPager) scores.findViewById(R.id.viewpager)).setCurrentItem(2);
        // Moving the pager itself to tab 2 must also load that tab, here the spending-only list,
        // so both the chips and the pager select tabs.
        await(() -> !page(scores, 2).isEmpty());
        assertEquals(Arrays.asList("-300"), page(scores, 2));
    }

    @Test
    public void signingInAddsPointsOnceADay() throws Exception {
        SignInActivity signIn = open("/mine/sign_in", null, SignInActivity.class);
        await(() -> !text(signIn, R.id.tv_sign_count).isEmpty());
        assertEquals("立即签到", text(signIn, R.id.tv_sign_in));
        // Strips every non-digit from the month count label, so the count before signing in can be
        // compared with the label afterwards.
        int signedBefore = Integer.parseInt(text(signIn, R.id.tv_sign_count).replaceAll("\\D", ""));
        assertEquals("每日签到可得10积分", text(signIn, R.id.tv_sign_rule));

        click(signIn, R.id.tv_sign_in);
        await(() -> text(signIn, R.id.tv_sign_in).equals("今日已签到"));
        assertEquals("Signed in: 10 points added", ShadowToast.getTextOfLatestToast());
        assertEquals("本月已签到" + (signedBefore + 1) + "天", text(signIn, R.id.tv_sign_count));
        // The daily reward of 10 takes the server balance from 1200 to 1210.
        assertEquals(1210, user.points);
        // The user's log is appended to, so its last entry is the sign-in.
        List<Map<String, Object>> log = host.server.of(host.server.pointsLog, user);
        assertEquals("Daily sign-in", log.get(log.size() - 1).get("remark"));

        // A second tap on the same day is refused: the balance and the log length stay as they
        // were after the first sign-in.
        click(signIn, R.id.tv_sign_in);
        await(() -> "You have already signed in today".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1210, user.points);
        assertEquals(log.size(), host.server.of(host.server.pointsLog, user).size());
    }

    @Test
    public void givingPointsMovesThemAndTheListFollows() throws Exception {
        // User 2 starts with 0 points and receives the transfer.
        ShopServer.User other = host.server.user(2);
        MineScoresActivity scores = scores();
        click(scores, R.id.tv_give_away_points);
        GiveAwayPointsActivity give = follow(GiveAwayPointsActivity.class);
        assertEquals("可转赠积分：1200", text(give, R.id.tv_integral));

        // Four refusals in turn: more than the 1200 balance, an unknown mobile, the user's own
        // mobile and a malformed mobile. The first three wait for a server answer; the fourth
        // toast is asserted without waiting because the client refuses it.
        giveAway(give, other.mobile, "1201");
        await(() -> "Not enough points".equals(ShadowToast.getTextOfLatestToast()));
        giveAway(give, "13800000009", "10");
        await(() -> "No user with this mobile number".equals(ShadowToast.getTextOfLatestToast()));
        giveAway(give, user.mobile, "10");
        await(() -> "You cannot give points to yourself".equals(ShadowToast.getTextOfLatestToast()));
        giveAway(give, "1380000", "10");
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        // None of the refusals closed the form or moved any points.
        assertFalse(give.isFinishing());
        assertEquals(1200, user.points);
        assertEquals(0, other.points);

        // A valid transfer of 200 closes the form; the sender goes from 1200 to 1000 and the
        // receiver from 0 to 200.
        giveAway(give, other.mobile, "200");
        await(give::isFinishing);
        assertEquals("Points given", ShadowToast.getTextOfLatestToast());
        assertEquals(1000, user.points);
        assertEquals(200, other.points);
        // the points list hears "刷新积分" and shows the spending first
        await(() -> page(scores, 0).size() == 3);
        // The new spending comes first in tab 0, ahead of the two seeded records.
        assertEquals("-200", page(scores, 0).get(0));
        // The receiver's log entry names the sender by a masked mobile.
        assertEquals("Received from 138****0001", host.server.of(host.server.pointsLog, other).get(0).get("remark"));
    }

    /**
     * Sets both fields before the click so the submit reads the new values; it does not wait for
     * an answer, so callers await the toast or the finish themselves.
     */
    private static void giveAway(GiveAwayPointsActivity give, String mobile, String points) {
        ((EditText) give.findViewById(R.id.et_mobile)).setText(mobile);
        ((EditText) give.findViewById(R.id.et_integral)).setText(points);
        click(give, R.id.tv_submit);
    }

    @Test
    public void shareShowsTheUsersLinkAndRewards() throws Exception {
        ShareActivity share = open("/mine/share", null, ShareActivity.class);
        await(() -> !text(share, R.id.tv_link).isEmpty());
        assertEquals("FS00001", text(share, R.id.tv_invite_code));
        assertEquals(host.server.url() + "/h5/register?code=FS00001", text(share, R.id.tv_link));
        assertEquals(Arrays.asList("第一位", "第二位"), column(share, R.id.recycler, R.id.tv_pos));
        assertEquals(Arrays.asList("10.00", "5.00"), column(share, R.id.recycler, R.id.tv_money));
        click(share, R.id.tv_copy);
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        // performClick returns true only when a click listener is set, so this checks that the
        // poster button is wired without following where it leads.
        assertTrue(share.findViewById(R.id.tv_poster).performClick());
    }

    @Test
    public void aFailedPageOfRecordsIsAskedForAgain() throws Exception {
        MineScoresActivity scores = scores();
        // a later page of the records fails once on the server: the next pull asks for it again
        List<String> pages = new CopyOnWriteArrayList<>();
        // The hook sees every call to the records endpoint. It ignores page 1, records every other
        // page number, and throws only on the first page it records.
        host.server.onFirst("/api/v1/5d75bbc77d252", call -> {
            if (!"1".equals(call.param("page")) && pages.add(call.param("page")) && pages.size() == 1) {
                throw new IllegalStateException("down");
            }
            return null;
        });
        ViewPager pager = scores.findViewById(R.id.viewpager);
        // The refresh layout lives in the view of the tab 0 fragment, not in the activity's own
        // layout.
        SmartRefreshLayout refresh = ((com.ixvera.base.ui.ViewPageAdapter) pager.getAdapter()).getItem(0).requireView().findViewById(R.id.refresh);
        pullUp(refresh);
        // Waiting for the failed load-more to end and for the layout to return to None makes the
        // second pull a new load.
        await(() -> pages.size() == 1 && refresh.getState() == RefreshState.None);
        pullUp(refresh);
        await(() -> pages.size() == 2);
        // Both recorded requests asked for page 2, so the failure did not move the page counter
        // on.
        assertEquals(Arrays.asList("2", "2"), pages);
    }
}
