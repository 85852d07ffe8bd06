/*
 * Drives the app's launch under Robolectric against a ShopServer, which Host.fresh() replaces
 * before each test. Each test builds SplashActivity from the package's launch intent, then follows
 * the screens in order by building each activity from the intent the previous one started. The
 * helpers all act and then idle the main looper, so posted work runs before the assertions. State
 * is carried between steps by the server, the CacheUtil user status and the SpUtils "isStart"
 * flag. On a first run the treaty must be accepted before the guide appears; the later-run test
 * presets both values, so the splash goes straight to main on a timer.
 */
package com.ixvera.onefunshopping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixvera.base.updater.SpUtils;
import com.ixvera.onefunshopping.base.WebViewActivity;
import com.ixvera.onefunshopping.base.bean.TreatyBean;
import com.ixvera.onefunshopping.base.utils.CacheUtil;
import com.ixvera.onefunshopping.dialog.UserTreatyDialog;
import com.ixvera.onefunshopping.testing.Host;
import com.ixvera.shopserver.CommonApi;
import com.ixvera.shopserver.ShopServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import cn.jpush.android.api.JPushInterface;

/** Launch as a user sees it: splash, the treaty on the first run, the guide, then the main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartUpTest {

    /**
     * Reassigned before every test so no test sees another's server state; the guide and agreement
     * checks read their expected banners and agreements from it.
     */
    private ShopServer server;
    private Application app;

    @Before
    public void setUp() {
        server = Host.fresh();
        app = RuntimeEnvironment.getApplication();
    }


    /**
     * Builds the splash from the same launch intent the launcher sends and runs setup (create,
     * start, resume). Idling then runs whatever the splash posted with no delay, such as the
     * treaty dialog. Delayed tasks stay queued, which the three-second test depends on.
     */
    private Activity launch() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, launch).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return splash.get();
    }

    /**
     * Checks that the intent a screen started targets the expected class, then builds that
     * activity from that exact intent so its extras reach onCreate. A null intent means the
     * previous step started nothing, and it is reported with a message instead of a
     * NullPointerException.
     */
    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        assertNotNull("no screen was started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * ShadowDialog keeps the most recently created dialog; this checks that it is the treaty
     * dialog and still showing, so callers can look up its buttons.
     */
    private static UserTreatyDialog treaty() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("treaty dialog expected", dialog instanceof UserTreatyDialog);
        assertTrue(dialog.isShowing());
        return (UserTreatyDialog) dialog;
    }

    /**
     * performClick returns true only when a click listener ran, so a view without one fails here;
     * idling afterwards lets the handler's posted follow-up finish.
     */
    private static void click(View view) {
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Expected guide images: the server's common-area banners whose typeid is 5, kept in server
     * order and made absolute by the server, which is the form the pages receive.
     */
    private List<String> guideThumbs() {
        List<String> thumbs = new ArrayList<>();
        for (JsonElement b : server.area(CommonApi.class).banners) {
            JsonObject banner = b.getAsJsonObject();
            if (banner.get("typeid").getAsInt() == 5) thumbs.add(server.absolute(banner.get("thumb").getAsString()));
        }
        return thumbs;
    }

    /**
     * The pager gets its adapter only after the banner request returns, so this polls until an
     * adapter is set.
     */
    private static ViewPager loadedPager(GuidePageActivity guide) throws InterruptedException {
        ViewPager pager = guide.findViewById(R.id.viewpager);
        Host.await("the guide pages", () -> pager.getAdapter() != null);
        return pager;
    }

    @Test
    public void firstRunShowsTheTreatyAndAgreeingLeadsToTheGuideThenMain() throws Exception {
        Activity splash = launch();
        UserTreatyDialog dialog = treaty();
        // The agree button's label must be the app's start_agree string.
        assertEquals(app.getString(R.string.start_agree), ((TextView) dialog.findViewById(R.id.tv_garee)).getText().toString());

        click(dialog.findViewById(R.id.tv_garee));

        assertFalse(dialog.isShowing());
        // Agreeing stores status 1, the same value the later-run test presets, so a later launch
        // skips the dialog.
        assertEquals(1, new CacheUtil().getUserStatus());
        assertTrue(splash.isFinishing());
        // the SDKs start after agreeing: push registration through the /push/service route
        assertFalse(JPushInterface.getRegistrationID(app).isEmpty());

        // The splash opens the guide, not main, because "isStart" is still false on a first run.
        GuidePageActivity guide = start(GuidePageActivity.class, shadowOf(splash).getNextStartedActivity());
        ViewPager pager = loadedPager(guide);
        // Jumps to the last page (count minus one; with three banners, item 2), which must be the
        // end fragment that holds the enter button.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment end = ((ViewPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
        assertTrue(end instanceof GuidePageEndFragment);

        click(end.getView().findViewById(R.id.tv_into));

        assertTrue(guide.isFinishing());
        // Entering from the end page sets "isStart", which a later launch reads to skip the guide.
        assertTrue(SpUtils.getInstance(app).getBoolean("isStart", false));
        assertEquals(MainActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void laterRunsGoStraightToMainAfterThreeSeconds() {
        // Presets both first-run markers: status 1, as agreeing stores it, and "isStart", as the
        // guide stores it.
        new CacheUtil().saveUserStatus(1);
        SpUtils.getInstance(app).putBoolean("isStart", true);

        Activity splash = launch();
        assertNull(ShadowDialog.getLatestDialog());
        // Nothing has started at 2900 ms, and 200 ms more passes 3000 ms, so the splash's delay
        // must fall between these two points.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(splash).peekNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(splash.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }


    @Test
    public void cancellingTheTreatyExits() {
        Activity splash = launch();

        click(treaty().findViewById(R.id.tv_cancel));

        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
        // After cancelling, the status reads -1, not the 1 that agreeing leaves.
        assertEquals(-1, new CacheUtil().getUserStatus());
    }

    @Test
    public void aProtocolLinkOpensTheAgreementTheServerHolds() throws Exception {
        Activity splash = launch();

        click(treaty().findViewById(R.id.tv_rivacy_protocol));
        // The agreement is fetched from the server before its screen opens, so the test waits for
        // a started intent instead of checking right after the click.
        Host.await("the agreement", () -> shadowOf(splash).peekNextStartedActivity() != null);

        // The request's category_id must be the same key, "16", whose stored agreement is compared
        // below.
        assertEquals("16", server.lastCall("/api/v1/5d63befcb25d9").param("category_id"));
        Intent intent = shadowOf(splash).getNextStartedActivity();
        // The fetched agreement travels as a Serializable TreatyBean under "data", from which
        // WebViewActivity takes its bar title and its page body.
        TreatyBean agreement = (TreatyBean) intent.getSerializableExtra("data");
        JsonObject held = server.area(CommonApi.class).agreements.getAsJsonObject("16");
        assertEquals(held.get("name").getAsString(), agreement.name);
        assertEquals(held.get("content").getAsString(), agreement.content);
        // the dialog stays until the user decides
        assertTrue(treaty().isShowing());

        WebViewActivity page = start(WebViewActivity.class, intent);
        assertEquals(agreement.name, ((TextView) page.findViewById(R.id.tv_bar_title)).getText().toString());
        WebView web = page.findViewById(R.id.web_view);
        // Checks containment rather than equality, so the screen may put extra markup around the
        // body it loads.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains(agreement.content));
        click(page.findViewById(R.id.img_back));
        assertTrue(page.isFinishing());
    }

    @Test
    public void guidePagesAreTheServersBannersAndTheCountdownOpensMain() throws Exception {
        // Built directly, without the splash, so the guide's own loading and countdown are checked
        // on their own.
        GuidePageActivity guide = Robolectric.buildActivity(GuidePageActivity.class).setup().get();
        ViewPager pager = loadedPager(guide);

        List<String> thumbs = new ArrayList<>();
        ViewPagerAdapter adapter = (ViewPagerAdapter) pager.getAdapter();
        // Each page fragment holds its image URL in its arguments under "guide". Collecting them
        // in adapter order lets the comparison cover both the set of pages and their order.
        for (int i = 0; i < adapter.getCount(); i++) thumbs.add(adapter.getItem(i).getArguments().getString("guide"));
        assertEquals(guideThumbs(), thumbs);
        assertEquals("5", server.lastCall("/api/v1/5c94aa1a043e7").param("typeid"));
        TextView time = guide.findViewById(R.id.tv_time);
        String shown = time.getText().toString();
        // The label reads 10 or 9, depending on whether a tick has already run by the time it is
        // read, so both are accepted.
        assertTrue(shown, shown.matches("跳过(9|10)s"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // One second later the number has dropped by one, for example "跳过10s" becomes "跳过9s"; the
        // digits are taken by stripping every non-digit.
        assertEquals("跳过" + (Integer.parseInt(shown.replaceAll("\\D", "")) - 1) + "s", time.getText().toString());
        assertNull(shadowOf(guide).peekNextStartedActivity());

        // Nine more seconds make ten in total, enough for a countdown starting at 10 to end and
        // open main.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));

        assertTrue(guide.isFinishing());
        assertTrue(SpUtils.getInstance(app).getBoolean("isStart", false));
        assertEquals(MainActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
    }
}
