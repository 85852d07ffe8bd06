/*
 * Drives MainActivity under Robolectric against a fresh local ShopServer. setUp initialises the
 * app's SDKs as the splash would; each test may log a user in, then starts the activity and idles
 * the main looper. Tab taps go through the bottom bar's click handlers, shown finds the single
 * visible fragment in the tab container, and column reads the texts a RecyclerView has bound.
 * Those texts are compared with lists rebuilt from the server's own data. Other cases cover login
 * for a logged-out mine tap, the notification prompt leading to system settings, and two back
 * presses exiting.
 */
package com.ixvera.onefunshopping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.base.utils.SPUtils;
import com.ixvera.onefunshopping.homepage.ui.HomePageFragment;
import com.ixvera.onefunshopping.login.LoginActivity;
import com.ixvera.onefunshopping.mine.ui.MineFragment;
import com.ixvera.onefunshopping.points_mall.ui.PointsMallFragment;
import com.ixvera.onefunshopping.sort.ui.SortFragment;
import com.ixvera.onefunshopping.testing.Host;
import com.ixvera.shopserver.HomeApi;
import com.ixvera.shopserver.ShopServer;
import com.ixvera.shopserver.TabsApi;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import cn.jpush.android.api.JPushInterface;

/** The main screen as the splash opens it (after AppApplication.initSdk): four tabs by route. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class MainActivityTest {

    private ShopServer server;
    private Application app;
    private MainActivity main;

    @Before
    public void setUp() {
        // The expectations below are built from this server's data, so the app must be talking to
        // this same instance.
        server = Host.fresh();
        app = RuntimeEnvironment.getApplication();
        // initSdk is what the splash calls before opening main, and the idle runs whatever it
        // posted to the main looper.
        AppApplication.initSdk(app);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs in as the login screen does: the server's user info with its token, then the headers. */
    private void logIn(int userId) {
        // The hook edits the user info before it is stored, giving an IM id of user followed by
        // the number, which the IM login check later asserts.
        Host.logIn(server, userId, info -> info.setHuanxin_id("user" + userId));
    }


    private void startMain() {
        // setup drives the activity through create, start, resume and visible, and the idle then
        // runs posted work such as fragment transactions.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void tap(int id) {
        // performClick returns false when no click listener is set, so this also asserts that the
        // tab is wired.
        assertTrue(main.findViewById(id).performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The one tab fragment shown, of the given type. */
    private <T extends Fragment> T shown(Class<T> type) {
        T found = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Only fragments in the tab container count, and any fragment hidden by a tab switch
            // is skipped.
            if (f.getId() == R.id.fl_change && !f.isHidden()) {
                // A second visible fragment in the container means a switch left the old tab
                // shown.
                assertNull("two tabs shown", found);
                assertTrue(f.getClass().getName(), type.isInstance(f));
                found = type.cast(f);
            }
        }
        assertTrue("no tab shown", found != null);
        return found;
    }

    private static List<String> column(View root, int recyclerId, int textId) {
        RecyclerView recycler = root.findViewById(recyclerId);
        List<String> list = new ArrayList<>();
        // Before data arrives there may be no adapter, so the comparison simply fails until one is
        // set.
        if (recycler.getAdapter() == null) return list;
        for (int i = 0; i < recycler.getAdapter().getItemCount(); i++) {
            // Only rows already laid out have holders; the tall screen in @Config lets every
            // expected row be bound.
            RecyclerView.ViewHolder holder = recycler.findViewHolderForAdapterPosition(i);
            if (holder != null) list.add(((TextView) holder.itemView.findViewById(textId)).getText().toString());
        }
        return list;
    }

    private int icon(int iconId) {
        // The drawable is compared by the resource it was created from, which is how selected and
        // default icons are told apart.
        return shadowOf(((ImageView) main.findViewById(iconId)).getDrawable()).getCreatedFromResId();
    }

    /** After a tab change: the tab's selected icon and bold text, the others' plain text. */
    private void assertSelected(int iconId, int selectedIcon, int textId) {
        assertEquals(selectedIcon, icon(iconId));
        for (int id : new int[]{R.id.tv_front_page_tab, R.id.tv_sort_tab, R.id.tv_points_mall_tab, R.id.tv_mine_tab}) {
            Typeface face = ((TextView) main.findViewById(id)).getTypeface();
            // defaultFromStyle returns the shared default typeface for a style, so equality pins
            // bold for the selected tab and normal for the rest.
            assertEquals(Typeface.defaultFromStyle(id == textId ? Typeface.BOLD : Typeface.NORMAL), face);
        }
    }

    @Test
    public void eachTabShowsItsFragmentWithTheServersData() throws Exception {
        logIn(1);
        startMain();

        // home: the server's recommended boxes
        List<String> recommended = new ArrayList<>();
        // The expected list keeps the server's order, so the home list must show recommended boxes
        // in that same order.
        for (HomeApi.Box b : server.area(HomeApi.class).boxes) if (b.is_recommend == 1) recommended.add(b.title);
        View home = shown(HomePageFragment.class).requireView();
        Host.await("the home tab's boxes", () -> column(home, R.id.recycler_recommend, R.id.tv_title).equals(recommended));
        assertEquals(R.mipmap.icon_main_front_page_select, icon(R.id.iv_front_page_tab));
        assertEquals(R.mipmap.icon_main_sort_deft, icon(R.id.iv_sort_tab));
        // Notifications are on by default here, so the activity shows no prompt dialog.
        assertNull(ShadowDialog.getLatestDialog());

        // sort: the server's categories
        tap(R.id.ll_sort_tab);
        List<String> categories = new ArrayList<>();
        for (TabsApi.Category c : server.area(TabsApi.class).categories) categories.add(c.name);
        View sort = shown(SortFragment.class).requireView();
        Host.await("the categories", () -> column(sort, R.id.recycler_title, R.id.tv_text).equals(categories));
        assertSelected(R.id.iv_sort_tab, R.mipmap.icon_main_sort_select, R.id.tv_sort_tab);
        assertEquals(R.mipmap.icon_main_front_page_deft, icon(R.id.iv_front_page_tab));

        // points mall: the server's points goods, recommended first
        tap(R.id.ll_points_mall_tab);
        List<TabsApi.Goods> points = new ArrayList<>();
        for (TabsApi.Goods g : server.area(TabsApi.class).goods) if (g.points > 0) points.add(g);
        // The expected order puts higher recommend values first and breaks ties by lower id; only
        // the first ten are compared.
        points.sort(Comparator.comparingInt((TabsApi.Goods g) -> g.recommend).reversed().thenComparingInt(g -> g.id));
        List<String> goods = new ArrayList<>();
        for (TabsApi.Goods g : points.subList(0, Math.min(10, points.size()))) goods.add(g.name);
        View mall = shown(PointsMallFragment.class).requireView();
        Host.await("the points goods", () -> column(mall, R.id.recycler, R.id.tv_title).equals(goods));
        assertSelected(R.id.iv_points_mall_tab, R.mipmap.icon_main_points_mall_select, R.id.tv_points_mall_tab);

        // mine: the logged-in user's profile
        tap(R.id.ll_mine_tab);
        View mine = shown(MineFragment.class).requireView();
        String nickname = server.user(1).nickname;
        Host.await("the user's profile", () -> nickname.equals(((TextView) mine.findViewById(R.id.tv_name)).getText().toString()));
        assertSelected(R.id.iv_mine_tab, R.mipmap.icon_main_mine_select, R.id.tv_mine_tab);

        // back home: the same fragment again, shown
        tap(R.id.ll_front_page_tab);
        // The same view instance shows the home fragment was shown again, not recreated.
        assertEquals(home, shown(HomePageFragment.class).requireView());
        assertSelected(R.id.iv_front_page_tab, R.mipmap.icon_main_front_page_select, R.id.tv_front_page_tab);

        // on entry: push id stored, IM logged in as the user
        String pushId = JPushInterface.getRegistrationID(app);
        assertFalse(pushId.isEmpty());
        assertEquals(pushId, SPUtils.getInstance().get(app, "registrationID", ""));
        assertEquals(2, V2TIMManager.getInstance().getLoginStatus());
        assertEquals("user1", V2TIMManager.getInstance().getLoginUser());
    }

    @Test
    public void mineWhenLoggedOutOpensLogin() {
        startMain();

        tap(R.id.ll_mine_tab);

        // The activity starts login instead of switching, so home stays shown and the mine icon
        // keeps its default.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        shown(HomePageFragment.class);
        assertEquals(R.mipmap.icon_main_mine_deft, icon(R.id.iv_mine_tab));
        assertEquals(1, V2TIMManager.getInstance().getLoginStatus());
    }

    @Test
    public void notificationsOffAsksToTurnThemOn() {
        // Notifications are turned off before the start, so the activity's check on entry opens
        // the prompt.
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        startMain();

        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        assertEquals("温馨提示", ((TextView) prompt.findViewById(R.id.tv_dialog_title)).getText().toString());
        // The right-hand button closes the prompt and opens the app's notification settings.
        assertTrue(prompt.findViewById(R.id.tv_dialog_right).performClick());
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(prompt.isShowing());
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());
    }

    @Test
    public void backTwiceExits() {
        startMain();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);

        // The first back press is consumed and only shows a toast; the second, sent right after,
        // finishes the activity.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());

        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertTrue(main.isFinishing());
    }
}
