/*
 * Starts MainActivity against the reset test server and checks the home tab's sections and where
 * its taps lead. Each test starts the activity, finds the HomePageFragment among its fragments and
 * waits until a condition on the fragment's views holds. The view helpers read counts and texts
 * from that fragment's root. Navigation through ARouter is read back from RouteRecorder's
 * postcards, and plain startActivity calls are read from the activity's Robolectric shadow.
 * tilesLoading is shared with GoodsListsTest to count image loads in a box row.
 */
package com.ixvera.onefunshopping.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.ixvera.onefunshopping.testing.TabHost.await;
import static com.ixvera.onefunshopping.testing.TabHost.idle;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.Postcard;
import com.ixvera.network.noHttp.core.NetSetting;
import com.ixvera.onefunshopping.MainActivity;
import com.ixvera.onefunshopping.base.manager.AccountManger;
import com.ixvera.onefunshopping.base.utils.CommonConfig;
import com.ixvera.onefunshopping.homepage.ui.GoodsListHotActivity;
import com.ixvera.onefunshopping.homepage.ui.HomePageFragment;
import com.ixvera.onefunshopping.homepage.ui.SearchActivity;
import com.ixvera.onefunshopping.testing.Routes;
import com.ixvera.shopserver.HomeApi;
import com.ixvera.shopserver.ShopServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The home tab, as the app shows it: MainActivity's first tab (ARouter /homepage/homepage). */
@RunWith(RobolectricTestRunner.class)
public class HomePageFragmentTest {

    private ShopServer server;
    private MainActivity host;
    private View root;

    @Before
    public void setUp() throws Exception {
        // A fresh server state for each test, and no signed-in user, which is what makes the
        // message icon lead to the login route.
        server = ShopServer.reset();
        AccountManger.getInstance().logout();
        NetSetting.getInstance().setHeaders(CommonConfig.getHeaders());
        Routes.reinit(RuntimeEnvironment.getApplication());
        // Runs after the router is set up again and clears the postcards of earlier tests.
        RouteRecorder.install();
    }

    /** Until every section has the server's answer. */
    private void startHomeTab() throws Exception {
        // The delivered count is plain text rather than a list, so an empty text marks it as not
        // loaded yet.
        startHomeTabUntil(() -> count(R.id.recycler_recommend) > 0 && count(R.id.recycler_hot) > 0
                && count(R.id.recycler_unboxing) > 0 && count(R.id.recycle_title) > 0 && count(R.id.recycler_explosion) > 0
                && !text(R.id.tv_delivered_num).isEmpty());
    }

    @Test
    public void homeTabShowsTheServersSections() throws Exception {
        // Adds a newer unboxing of goods 3; the marquee and the first unboxing price below expect
        // it to be shown first.
        HomeApi.Record opened = new HomeApi.Record();
        opened.user_nickname = "Newest";
        opened.goods_id = 3;
        server.area(HomeApi.class).unboxings.add(opened);

        startHomeTab();

        // banner: the home banners (typeid 1)
        await(() -> pagesOf(root.findViewById(R.id.banner)) > 0);
        assertEquals(2, pagesOf(root.findViewById(R.id.banner)));
        // navigation: the categories that hold boxes
        assertEquals(Arrays.asList("Digital", "Home", "Beauty"), titles(R.id.recycle_title, R.id.tv_title));
        assertEquals("3", text(R.id.tv_delivered_num));
        assertTrue(texts(root.findViewById(R.id.marqueeView_tips)).contains("Mia 的 Desk Lamp 已发货"));
        // latest unboxing first: the one added to the server's state
        assertTrue(texts(root.findViewById(R.id.marqueeView)).contains("开出了 Smart Watch"));
        assertEquals("599.00", titles(R.id.recycler_unboxing, R.id.tv_price).get(0));
        // hotspots: strip and the card pager (draws taken: 150 + 50)
        assertEquals(Arrays.asList("Hot Picks", "Limited Drop"), titles(R.id.recycler_explosion, R.id.tv_title));
        View card = shownCard();
        assertEquals("Hot Picks", ((TextView) card.findViewById(R.id.tv_box)).getText().toString());
        assertEquals("200人正在参与", ((TextView) card.findViewById(R.id.tv_participate)).getText().toString());
        // hot and recommended boxes
        assertEquals(3, count(R.id.recycler_hot));
        assertEquals("Gadget Mystery Box", titles(R.id.recycler_hot, R.id.tv_title).get(0));
        assertEquals("39.90", titles(R.id.recycler_hot, R.id.tv_money).get(0));
        assertEquals("75.0%", titles(R.id.recycler_hot, R.id.tv_pb).get(0));
        assertEquals(Arrays.asList("Gadget Mystery Box", "Cozy Home Box", "Beauty Treat Box", "Charging Box"),
                titles(R.id.recycler_recommend, R.id.tv_title));
    }

    @Test
    public void clicksOpenTheirScreensWithTheirExtras() throws Exception {
        startHomeTab();

        click(item(R.id.recycler_hot, 1));
        // The second hot box opens the detail screen with its id, 2.
        assertEquals(2, extras("/homepage/goods_detail").getInt("id"));

        click(item(R.id.recycle_title, 1));
        Bundle list = extras("/homepage/goods_list");
        assertEquals("Home", list.getString("title"));
        // The category id travels as a string.
        assertEquals("2", list.getString("id"));

        click(root.findViewById(R.id.tv_hot_more));
        assertTrue(extras("/homepage/goods_list").getBoolean("isHot"));

        click(item(R.id.recycler_explosion, 1));
        assertEquals(1, extras("/homepage/explosion").getInt("index"));

        // the message list needs a signed-in user
        click(root.findViewById(R.id.iv_message));
        // Goes by the last postcard of any path, since the navigation is redirected to login.
        assertEquals("/login/login", RouteRecorder.postcards.get(RouteRecorder.postcards.size() - 1).getPath());

        click(root.findViewById(R.id.tv_search));
        // Search is started with a plain Intent rather than through the router, so it is read from
        // the activity's shadow.
        assertEquals(SearchActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aHotspotCardOpensTheListOfItsBoxes() throws Exception {
        startHomeTab();

        click(shownCard().findViewById(R.id.tv_enter));
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(GoodsListHotActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Hot Picks", intent.getStringExtra("title"));

        // Builds the hot list from the very intent the card sent, so its extras are the ones under
        // test.
        GoodsListHotActivity list = Robolectric.buildActivity(GoodsListHotActivity.class, intent).setup().get();
        RecyclerView recycle = list.findViewById(R.id.recycle);
        await(() -> recycle.getAdapter().getItemCount() > 0);
        // The card for "Hot Picks" makes the list ask for hotspot type 1.
        assertEquals("1", server.lastCall("/api/v1/61aecf8fe05da").param("explosion_type"));
        assertEquals(Arrays.asList("Gadget Mystery Box", "Charging Box"), titles(recycle, R.id.tv_title));
    }

    @Test
    public void sectionsWithoutBoxesOrHotspotsAreHidden() throws Exception {
        HomeApi home = server.area(HomeApi.class);
        // With no box flagged for recommend or hotspot and no hotspots left, those two sections
        // hide; the wait also needs the hotspot request to have been made, so the hiding is the
        // answer's result.
        for (HomeApi.Box box : home.boxes) {
            box.is_recommend = 0;
            box.type = 0;
            box.explosion_type = 0;
        }
        home.hotspots.clear();

        startHomeTabUntil(() -> count(R.id.recycler_hot) > 0 && server.lastCall("/api/v1/61aefd5f20460") != null
                && root.findViewById(R.id.ll_recommend).getVisibility() == View.GONE
                && root.findViewById(R.id.ll_explosion).getVisibility() == View.GONE);

        assertEquals(View.VISIBLE, root.findViewById(R.id.ll_hot).getVisibility());
    }

    @Test
    public void aBoxOfMoreThanSixGoodsShowsSixOfThem() throws Exception {
        server.area(HomeApi.class).boxes.get(0).goods.add(7);
        startHomeTab();
        assertEquals(6, tilesLoading(item(R.id.recycler_recommend, 0)));
    }

    // ------------------------------------------------------------------ helpers

    /** The goods tiles of a box row that are given an image to load. */
    static int tilesLoading(View row) {
        // A tile counts when Glide has tagged its image view as a load target; a box with seven
        // goods gives 6.
        int n = 0;
        for (int id : new int[] {R.id.iv_one, R.id.iv_two, R.id.iv_three, R.id.iv_four, R.id.iv_five, R.id.iv_six}) {
            if (row.findViewById(id).getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag) != null) n++;
        }
        return n;
    }

    private void startHomeTabUntil(BooleanSupplier condition) throws Exception {
        // setup runs create, start and resume, and idle then lets the tab's fragment attach.
        host = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        Fragment home = null;
        // Keeps the last HomePageFragment found; the assertion fails the test if there is none.
        for (Fragment fragment : host.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomePageFragment) home = fragment;
        }
        assertNotNull("MainActivity shows no home tab", home);
        root = home.requireView();
        await(condition);
    }

    private static int pagesOf(ViewGroup banner) {
        // Returns the page count of the first child ViewPager that has an adapter, or 0 while none
        // is set, which lets the await poll it.
        for (int i = 0; i < banner.getChildCount(); i++) {
            View child = banner.getChildAt(i);
            if (child instanceof ViewPager && ((ViewPager) child).getAdapter() != null) {
                return ((ViewPager) child).getAdapter().getCount();
            }
        }
        return 0;
    }

    /** The hotspot card the pager shows. */
    private View shownCard() {
        ViewPager pager = root.findViewById(R.id.viewpage);
        // The page in view is the child whose left edge sits at the pager's scroll offset.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) return pager.getChildAt(i);
        }
        throw new AssertionError("no hotspot card shown");
    }

    private Bundle extras(String path) {
        Postcard postcard = RouteRecorder.last(path);
        assertNotNull("nothing opened " + path, postcard);
        return postcard.getExtras();
    }

    private static void click(View view) {
        view.performClick();
        idle();
    }

    private View item(int recyclerId, int position) {
        RecyclerView recycler = root.findViewById(recyclerId);
        // Null when the position is not laid out, so the assertion names the missing item.
        RecyclerView.ViewHolder holder = recycler.findViewHolderForAdapterPosition(position);
        assertNotNull("item " + position + " not shown", holder);
        return holder.itemView;
    }

    private int count(int recyclerId) {
        RecyclerView recycler = root.findViewById(recyclerId);
        // A list without an adapter counts as empty, so the awaits can poll it before the data
        // arrives.
        return recycler.getAdapter() == null ? 0 : recycler.getAdapter().getItemCount();
    }

    private String text(int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The text of one view in each item the list shows. */
    private List<String> titles(int recyclerId, int textId) {
        return titles(root.findViewById(recyclerId), textId);
    }

    private static List<String> titles(RecyclerView recycler, int textId) {
        List<String> list = new ArrayList<>();
        // Reads only the attached children, that is the rows laid out, not the whole adapter.
        for (int i = 0; i < recycler.getChildCount(); i++) {
            list.add(((TextView) recycler.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return list;
    }

    private static List<String> texts(View view) {
        List<String> list = new ArrayList<>();
        // Walks the view tree and collects the text of every TextView, so the marquee's lines can
        // be searched whatever their nesting.
        if (view instanceof TextView) list.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) list.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return list;
    }
}
