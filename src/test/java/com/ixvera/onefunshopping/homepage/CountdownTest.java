/*
 * Robolectric tests that drive the countdown list and countdown detail screens against the
 * in-process ShopServer that Host.fresh returns. Each test moves an issue's end_time on the server
 * and then advances the paused main looper, so the screen's timer runs out. Results are read back
 * from server state (open_status, draws, box, unboxings, recorded calls) and from the views.
 * Navigation is captured by RouteRecorder rather than asserted through the screens it opens. The
 * helpers countdown, countingDown and timeIsUp share the goods area and the seconds clock of
 * now(), and setUp must run first so every count starts from a fresh server.
 */
package com.ixvera.onefunshopping.homepage;

import static com.ixvera.onefunshopping.testing.Host.await;
import static com.ixvera.onefunshopping.testing.Host.click;
import static com.ixvera.onefunshopping.testing.Host.column;
import static com.ixvera.onefunshopping.testing.Host.item;
import static com.ixvera.onefunshopping.testing.Host.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvera.onefunshopping.homepage.ui.BlindBoxCountdownActivity;
import com.ixvera.onefunshopping.homepage.ui.CountdownDetailActivity;
import com.ixvera.onefunshopping.testing.Host;
import com.ixvera.onefunshopping.testing.TabHost;
import com.ixvera.shopserver.GoodsApi;
import com.ixvera.shopserver.HomeApi;
import com.ixvera.shopserver.ShopServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.Map;

/** Countdown boxes: the list (/homepage/blind_box_countdown) and the detail that opens the box at zero. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class CountdownTest {
    /**
     * Replaced in every setUp, so no test sees another's openings, draws or calls.
     */
    private ShopServer server;
    /**
     * The server's goods area, whose countdowns list is searched by countdown(int).
     */
    private GoodsApi goods;

    @Before
    public void setUp() throws Exception {
        server = Host.fresh();
        RouteRecorder.install();
        server.box.clear(); // without the mine seed's box goods: this test counts its own
        goods = server.area(GoodsApi.class);
    }

    /**
     * Returns the first issue of the box that is still unopened (open_status 0), so after an
     * opening the same box no longer matches. It throws AssertionError instead of returning null,
     * so a missing seed fails at the lookup and not later.
     */
    private GoodsApi.Countdown countdown(int boxId) {
        for (GoodsApi.Countdown c : goods.countdowns) if (c.box_id == boxId && c.open_status == 0) return c;
        throw new AssertionError("no countdown of box " + boxId);
    }

    /**
     * Whole seconds since the epoch, the unit of end_time: now() + 60 is one minute ahead, which
     * idleFor(61 s) then passes.
     */
    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    @Test
    public void countdownReachingZeroOpensTheBoxOnTheServer() throws Exception {
        Host.logIn(server, 1);
        GoodsApi.Countdown issue = countdown(2);
        // A minute ahead, so the screen shows a running countdown instead of an already open box.
        issue.end_time = now() + 60;
        // Baseline for the feed; the three draws below each add one unboxing, hence feed + 3.
        int feed = server.area(HomeApi.class).unboxings.size();
        Bundle extras = new Bundle();
        extras.putInt("box_id", 2);
        extras.putInt("box_issue_number", 1);
        CountdownDetailActivity detail = Host.open("/homepage/countdown_detail", extras, CountdownDetailActivity.class);
        await("the countdown", () -> detail.findViewById(R.id.ll_countdown).getVisibility() == View.VISIBLE);
        assertEquals("Desk Setup Box", text(detail, R.id.tv_title));
        assertEquals(View.GONE, detail.findViewById(R.id.ll_open).getVisibility());
        assertEquals(0, issue.draws.size());

        // the opening time comes on the server and the screen's countdown runs out
        issue.end_time = now() - 1;
        // Sixty-one seconds of looper time is one more than the countdown, so its final tick
        // fires.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        // The opening completes outside the looper tick, so the test polls server state instead of
        // asserting at once.
        await("the box opened", () -> issue.open_status == 1);
        assertEquals("00", text(detail, R.id.tv_time_seconds));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_open).getVisibility());
        // every participant drew one goods of the box; the user's went to the user's box
        assertEquals(3, issue.draws.size());
        Map<String, Object> mine = issue.draws.get(0);
        assertEquals("Test Shopper", mine.get("user_name"));
        // setUp emptied the box, so the user's single entry can only come from this draw.
        assertEquals(1, server.of(server.box, server.user(1)).size());
        assertEquals(mine.get("goods_id"), server.of(server.box, server.user(1)).get(0).get("goods_id"));
        assertEquals(feed + 3, server.area(HomeApi.class).unboxings.size());

        click(detail, R.id.ll_open);
        await("the open-detail dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.recycle) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView draws = dialog.findViewById(R.id.recycle);
        await("the draws", () -> column(draws, R.id.tv_name).size() == 3);
        // The user's row comes first, matching issue.draws.get(0) above.
        assertEquals(Arrays.asList("Test Shopper", "Mia", "Kai"), column(draws, R.id.tv_name));
        assertEquals(mine.get("goods_name"), column(draws, R.id.tv_title).get(0));
        assertEquals("No.1", column(draws, R.id.tv_number).get(0));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.ll_my_present).getVisibility());
    }

    @Test
    public void aListShownAgainRunsOneTimerARowAndShowsSixOfMoreGoods() throws Exception {
        GoodsApi.Countdown issue = countdown(2);
        issue.end_time = now() + 60;
        // Adds one more goods to the second box, so a row holds more than six and the cap of six
        // tiles is checked.
        server.area(HomeApi.class).boxes.get(1).goods.add(1);
        BlindBoxCountdownActivity list = Host.open("/homepage/blind_box_countdown", new Bundle(), BlindBoxCountdownActivity.class);
        RecyclerView recycle = list.findViewById(R.id.recycle);
        await("coming soon", () -> column(recycle, R.id.tv_title).size() == 2);
        assertEquals(6, HomePageFragmentTest.tilesLoading(item(recycle, 0)));

        // shown again: the rows are bound again, each with its timer
        click(list, R.id.ll_out_box);
        await("opened", () -> column(recycle, R.id.tv_title).size() == 1);
        click(list, R.id.ll_coming_soon);
        await("shown again", () -> column(recycle, R.id.tv_title).size() == 2);
        issue.end_time = now() - 1;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        await("the box opened", () -> issue.open_status == 1);
        // Gives a second opening request, from a leftover timer of the first binding, time to
        // reach the server before the count.
        Thread.sleep(500);
        // Exactly one call shows only one timer per row survived the re-bind.
        assertEquals(1, calls("/api/v1/61e9377f4e2d1"));
    }

    @Test
    public void theListShowsComingAndOpenedBoxesAndOpensOneWhoseTimeIsUp() throws Exception {
        Bundle extras = new Bundle();
        extras.putString("title", "Countdown");
        BlindBoxCountdownActivity list = Host.open("/homepage/blind_box_countdown", extras, BlindBoxCountdownActivity.class);
        RecyclerView recycle = list.findViewById(R.id.recycle);
        await("coming soon", () -> column(recycle, R.id.tv_title).size() == 2);
        assertEquals("Countdown", text(list, R.id.tv_bar_title));
        // soonest first
        assertEquals(Arrays.asList("Desk Setup Box", "Gadget Mystery Box"), column(recycle, R.id.tv_title));
        assertEquals(View.VISIBLE, item(recycle, 0).findViewById(R.id.ll_open_time).getVisibility());

        click(list, R.id.ll_out_box);
        await("opened", () -> column(recycle, R.id.tv_title).equals(Arrays.asList("Cozy Home Box")));
        assertEquals(View.VISIBLE, item(recycle, 0).findViewById(R.id.tv_open).getVisibility());
        // an opened one goes straight to its detail
        click(item(recycle, 0));
        // The detail is not launched here; the recorded postcard's extras show which box and issue
        // it would open.
        Postcard opened = RouteRecorder.last("/homepage/countdown_detail");
        assertEquals(3, opened.getExtras().getInt("box_id"));
        assertEquals(1, opened.getExtras().getInt("box_issue_number"));

        // a coming box whose time is up but nobody opened yet: a tap opens it, then its detail
        GoodsApi.Countdown due = countdown(1);
        due.end_time = now() - 1;
        // Cleared so last() can only find a postcard from the tap below, not the one for box 3
        // recorded above.
        RouteRecorder.postcards.clear();
        click(list, R.id.ll_coming_soon);
        await("coming soon again", () -> column(recycle, R.id.tv_title).size() == 2);
        click(item(recycle, 0));
        await("opened by the tap", () -> due.open_status == 1 && RouteRecorder.last("/homepage/countdown_detail") != null);
        assertEquals(1, RouteRecorder.last("/homepage/countdown_detail").getExtras().getInt("box_id"));
        // Box 1's opening produces one draw, where box 2's produced three.
        assertEquals(1, due.draws.size());
    }

    /**
     * Counts requests with exactly this path. It locks server.calls because requests are recorded
     * off the test thread.
     */
    private long calls(String path) {
        synchronized (server.calls) {
            return server.calls.stream().filter(c -> c.path.equals(path)).count();
        }
    }

    /** The detail of the box's coming issue, counting down from a minute, as a screen the test can stop. */
    private ActivityController<CountdownDetailActivity> countingDown(GoodsApi.Countdown issue) throws InterruptedException {
        issue.end_time = now() + 60;
        Bundle extras = new Bundle();
        extras.putInt("box_id", issue.box_id);
        extras.putInt("box_issue_number", issue.box_issue_number);
        // Navigates through ARouter with the application context; Host.started then picks up the
        // started activity as a controller the test can drive through its lifecycle.
        ARouter.getInstance().build("/homepage/countdown_detail").with(extras).navigation(RuntimeEnvironment.getApplication());
        ActivityController<CountdownDetailActivity> screen = Host.started(CountdownDetailActivity.class);
        // A non-empty seconds field means the countdown has been bound and is running.
        await("the countdown", () -> !text(screen.get(), R.id.tv_time_seconds).isEmpty());
        return screen;
    }

    /** Lets the screen's minute run out, with the issue's time up on the server. */
    private void timeIsUp(GoodsApi.Countdown issue) throws InterruptedException {
        issue.end_time = now() - 1;
        // Advances past the one-minute countdown set by countingDown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        // Keeps calling TabHost.idle for one wall-clock second, so work started when the timer
        // ends can finish before the caller asserts.
        long until = System.currentTimeMillis() + 1000;
        while (System.currentTimeMillis() < until) TabHost.idle();
    }

    @Test
    public void theCountdownRunsOnceAcrossAReturnAndEndsWithTheScreen() throws Exception {
        // The request path whose calls are counted; it must stay at one across both parts of the
        // test.
        String open = "/api/v1/61e9377f4e2d1";
        // back on the screen, the reloaded countdown replaces the one running
        GoodsApi.Countdown issue = countdown(2);
        ActivityController<CountdownDetailActivity> screen = countingDown(issue);
        // Half the minute passes; the seconds shown then are kept to detect the reload.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        String half = text(screen.get(), R.id.tv_time_seconds);
        // A full stop-and-return cycle, so the screen loads its countdown again on resume.
        screen.pause().stop().restart().start().resume();
        await("the reload", () -> !text(screen.get(), R.id.tv_time_seconds).equals(half));
        timeIsUp(issue);
        await("the box opened", () -> issue.open_status == 1);
        // Two countdowns were started across the return, yet only one call went out.
        assertEquals(1, calls(open));

        // closed before the end, the screen asks for no opening
        GoodsApi.Countdown other = countdown(1);
        // Destroyed while the minute is still running, before timeIsUp ends it.
        countingDown(other).pause().stop().destroy();
        timeIsUp(other);
        assertEquals(1, calls(open));
        // No call went out, so the server left the issue unopened.
        assertEquals(0, other.open_status);
    }

    @Test
    public void aFailedPageOfTheListEndsItsSpinnerAndLeavesTheTabsWorking() throws Exception {
        Bundle extras = new Bundle();
        extras.putString("title", "Countdown");
        BlindBoxCountdownActivity list = Host.open("/homepage/blind_box_countdown", extras, BlindBoxCountdownActivity.class);
        RecyclerView recycle = list.findViewById(R.id.recycle);
        await("coming soon", () -> column(recycle, R.id.tv_title).size() == 2);
        // Delegates the failed load-more check to GoodsListsTest with this list's page path; the
        // tab switch after it shows the screen still responds.
        GoodsListsTest.failedLoadMoreIsAskedAgain(server, list, "/api/v1/61e8018fdb4b0");
        click(list, R.id.ll_out_box);
        await("opened", () -> column(recycle, R.id.tv_title).equals(Arrays.asList("Cozy Home Box")));
    }
}
