/*
 * Starts the points-mall tab in a TabHost and checks its banner, goods grid, sort tabs, paging and
 * the user's points label against the shop server. The screen is configured at 400dp by 2400dp.
 * grid derives the expected titles from the server's own goods: it keeps those with a positive
 * points price and sorts them with the given comparator. shows compares that list with the titles
 * the grid currently binds, so awaits on it pass only once the screen has reloaded in that order.
 * The logged-in and logged-out tests differ in whether the user endpoint is called and whether a
 * tap opens the offer popup.
 */
package com.ixvera.onefunshopping.points_mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonElement;
import com.ixvera.onefunshopping.testing.Host;
import com.ixvera.onefunshopping.testing.TabHost;
import com.ixvera.shopserver.CommonApi;
import com.ixvera.shopserver.ShopServer;
import com.ixvera.shopserver.TabsApi;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/** The points-mall tab, started as MainActivity starts it (/points_mall/PointsMall). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class PointsMallFragmentTest {
    /**
     * Goods list endpoint; its last call shows the sort, order and page the screen asked for.
     */
    private static final String GOODS = "/api/v1/5db113922d297";
    /**
     * User endpoint; a logged-out start must never call it.
     */
    private static final String USER = "/api/v1/5c78c4772da97";

    private TabHost tab;
    /**
     * The server's goods area, the source of every expected grid order.
     */
    private TabsApi shop;

    @Before
    public void setUp() {
        tab = new TabHost();
        shop = tab.server.area(TabsApi.class);
    }

    /** The server's points-mall goods in the given order, as the grid shows them. */
    private List<String> grid(Comparator<TabsApi.Goods> order) {
        List<TabsApi.Goods> goods = new ArrayList<>();
        // Goods with zero or negative points are left out, matching what the grid shows.
        for (TabsApi.Goods g : shop.goods) if (g.points > 0) goods.add(g);
        // List.sort is stable, so goods with equal keys keep the server's list order.
        goods.sort(order);
        List<String> names = new ArrayList<>();
        for (TabsApi.Goods g : goods) names.add(g.name);
        return names;
    }

    private boolean shows(List<String> names) {
        // The count check keeps an empty grid from matching an empty expected list.
        return tab.count(R.id.recycler) > 0 && tab.column(R.id.recycler, R.id.tv_title).equals(names);
    }

    /**
     * The banner keeps its pages in a child ViewPager; the result is 0 when it has no such child
     * or no adapter yet.
     */
    private int bannerPages() {
        ViewGroup banner = tab.root.findViewById(R.id.banner);
        for (int i = 0; i < banner.getChildCount(); i++) {
            if (banner.getChildAt(i) instanceof ViewPager) {
                ViewPager pager = (ViewPager) banner.getChildAt(i);
                return pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
            }
        }
        return 0;
    }

    @Test
    public void showsTheServersBannerGoodsAndTheUsersPoints() throws Exception {
        tab.logIn(1);
        // Recommended order means descending recommend value, obtained by negating the key.
        List<String> recommended = grid(Comparator.comparingInt((TabsApi.Goods g) -> -g.recommend));
        // The start waits for all three separate loads: the grid in recommended order, a non-empty
        // banner, and a points label that is no longer 0.
        tab.start("/points_mall/PointsMall", () -> shows(recommended) && bannerPages() > 0
                && !tab.text(R.id.tv_mine_integral).equals("0 积分"));

        assertEquals(tab.server.user(1).points + " 积分", tab.text(R.id.tv_mine_integral));
        // The seed's first goods is also the top recommended one, so row 0 can be checked against
        // it.
        TabsApi.Goods first = shop.goods.get(0);
        assertEquals(first.name, recommended.get(0));
        assertEquals(first.points + " 积分", tab.column(R.id.recycler, R.id.tv_integral).get(0));
        assertEquals("已兑换" + first.sales_sum + "份", tab.column(R.id.recycler, R.id.tv_exchange).get(0));
        // Expected banner pages are the server's banners with typeid 16, the typeid the screen
        // requested.
        int banners = 0;
        for (JsonElement b : tab.server.area(CommonApi.class).banners) {
            if (b.getAsJsonObject().get("typeid").getAsInt() == 16) banners++;
        }
        assertEquals(banners, bannerPages());
        assertEquals("16", tab.server.lastCall("/api/v1/5c94aa1a043e7").param("typeid"));
        // The default load asks for sort 1 with 15 rows per page.
        ShopServer.Call call = tab.server.lastCall(GOODS);
        assertEquals("1", call.param("sort"));
        assertEquals("15", call.param("list_rows"));

        // a tap on an item offers it for points
        tab.click(tab.item(R.id.recycler, 0));
        // Robolectric records the latest popup window shown on the application, which is the offer
        // for row 0.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View content = popup.getContentView();
        assertEquals(first.name, ((TextView) content.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(first.points + "积分直接兑换", ((TextView) content.findViewById(R.id.tv_pay)).getText().toString());
        assertEquals(true, popup.isShowing());
    }

    @Test
    public void sortTabsReorderTheGoods() throws Exception {
        tab.start("/points_mall/PointsMall", () -> tab.count(R.id.recycler) > 0);

        // points: ascending first, then descending
        tab.click(tab.root.findViewById(R.id.ll_integral));
        TabHost.await(() -> shows(grid(Comparator.comparingInt(g -> g.points))));
        assertEquals("asc", tab.server.lastCall(GOODS).param("order"));
        tab.click(tab.root.findViewById(R.id.ll_integral));
        TabHost.await(() -> shows(grid(Comparator.comparingInt((TabsApi.Goods g) -> -g.points))));

        // exchanges: most exchanged first, then fewest
        tab.click(tab.root.findViewById(R.id.tv_exchanges));
        TabHost.await(() -> shows(grid(Comparator.comparingInt((TabsApi.Goods g) -> -g.sales_sum))));
        tab.click(tab.root.findViewById(R.id.tv_exchanges));
        TabHost.await(() -> shows(grid(Comparator.comparingInt(g -> g.sales_sum))));

        // recommended again: the order key of the last tab is gone
        tab.click(tab.root.findViewById(R.id.tv_recommend));
        TabHost.await(() -> shows(grid(Comparator.comparingInt((TabsApi.Goods g) -> -g.recommend))));
        assertNull(tab.server.lastCall(GOODS).param("order"));
    }

    @Test
    public void aFailedLoadMoreFinishesAndAsksForTheSamePageAgain() throws Exception {
        tab.start("/points_mall/PointsMall", () -> tab.count(R.id.recycler) > 0);
        // Counts every goods request made after the first page loaded; only the first one throws.
        AtomicInteger calls = new AtomicInteger();
        tab.server.onFirst(GOODS, call -> {
            if (calls.getAndIncrement() == 0) throw new IllegalStateException("down");
            return null;
        });
        SmartRefreshLayout refresh = tab.root.findViewById(R.id.refresh);
        Host.pullUp(refresh);
        // Waiting for the layout to return to None ensures the failed load-more has ended before
        // the next pull.
        TabHost.await(() -> calls.get() == 1 && refresh.getState() == RefreshState.None);
        Host.pullUp(refresh);
        TabHost.await(() -> calls.get() == 2);
        // The retry after the failure still requests page 2.
        assertEquals("2", tab.server.lastCall(GOODS).param("page"));
    }

    @Test
    public void loggedOutShowsNoPointsAndNoOffer() throws Exception {
        tab.start("/points_mall/PointsMall", () -> tab.count(R.id.recycler) > 0);

        // With no login the label stays at 0 and the user endpoint is never called.
        assertEquals("0 积分", tab.text(R.id.tv_mine_integral));
        assertNull(tab.server.lastCall(USER));
        tab.click(tab.item(R.id.recycler, 0));
        // No popup was shown at all, rather than one being shown and then hidden.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }
}
