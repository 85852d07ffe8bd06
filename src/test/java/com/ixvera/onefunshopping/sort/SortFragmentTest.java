/*
 * Tests for the sort tab, started through TabHost by route as the main screen starts it. The tests
 * compare what the tab shows with the shop server's categories and goods. goodsOf builds the
 * expected first page of a category from the server's data. showsGoodsOf and selected read the
 * goods list and the highlighted category from the tab's views. The tests tap category titles,
 * make the server fail or answer without goods, and pull the list up for later pages, waiting on
 * the server through TabHost.await.
 */
package com.ixvera.onefunshopping.sort;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixvera.onefunshopping.testing.Host;
import com.ixvera.onefunshopping.testing.TabHost;
import com.ixvera.shopserver.ShopServer;
import com.ixvera.shopserver.TabsApi;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** The sort tab, started as MainActivity starts it (/sort/sort). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class SortFragmentTest {
    private static final String GOODS = "/api/v1/5db113922d297";

    private TabHost tab;
    private TabsApi shop;

    @Before
    public void setUp() {
        tab = new TabHost();
        // The goods and categories are read from the same TabsApi the tab's requests are served
        // from.
        shop = tab.server.area(TabsApi.class);
    }

    /** The server's goods of a category, first page of 10. */
    private List<String> goodsOf(int cid, boolean prices) {
        List<String> list = new ArrayList<>();
        for (TabsApi.Goods g : shop.goods) {
            // Goods are matched in the server's order and at most ten are kept, which is the size
            // of the first page the tab asks for.
            if (g.cid == cid && list.size() < 10) list.add(prices ? g.shop_price : g.name);
        }
        return list;
    }

    private boolean showsGoodsOf(int cid) {
        // Checking the count first keeps a category with no goods from counting as shown while the
        // list is still empty before any reply.
        return tab.count(R.id.recycler) > 0 && tab.column(R.id.recycler, R.id.tv_title).equals(goodsOf(cid, false));
    }

    private List<String> selected() {
        List<String> list = new ArrayList<>();
        RecyclerView titles = tab.root.findViewById(R.id.recycler_title);
        for (int i = 0; i < titles.getAdapter().getItemCount(); i++) {
            View row = tab.item(R.id.recycler_title, i);
            // A title counts as selected when its marker view is visible.
            if (row.findViewById(R.id.iv_view).getVisibility() == View.VISIBLE) list.add(tab.column(R.id.recycler_title, R.id.tv_text).get(i));
        }
        return list;
    }

    @Test
    public void showsTheServersCategoriesAndTheFirstOnesGoods() throws Exception {
        // The first category is opened without a tap, so start waits until its goods are shown.
        tab.start("/sort/sort", () -> showsGoodsOf(1));

        List<String> names = new ArrayList<>();
        for (TabsApi.Category c : shop.categories) names.add(c.name);
        assertEquals(names, tab.column(R.id.recycler_title, R.id.tv_text));
        // Only the first category is marked.
        assertEquals(List.of("Digital"), selected());
        assertEquals(goodsOf(1, true), tab.column(R.id.recycler, R.id.tv_price));
        ShopServer.Call call = tab.server.lastCall(GOODS);
        assertEquals("1", call.param("cid"));
        assertEquals("1", call.param("page"));
        assertEquals("10", call.param("list_rows"));
    }

    @Test
    public void choosingACategoryLoadsItsGoods() throws Exception {
        tab.start("/sort/sort", () -> showsGoodsOf(1));

        // a second tap while the first category's goods are still loading is ignored
        View home = tab.item(R.id.recycler_title, 1);
        View beauty = tab.item(R.id.recycler_title, 2);
        // Home (position 1) is tapped first and Beauty right after; only Home's goods must appear
        // and only Home is marked.
        home.performClick();
        beauty.performClick();
        TabHost.await(() -> showsGoodsOf(2));
        // Category 2 has three goods, so they fill less than a page.
        assertEquals(List.of("Ceramic Mug", "Desk Lamp", "Throw Pillow"), tab.column(R.id.recycler, R.id.tv_title));
        assertEquals(List.of("Home"), selected());
        assertEquals("2", tab.server.lastCall(GOODS).param("cid"));

        // a category without goods shows the no-data view
        tab.click(tab.item(R.id.recycler_title, 3));
        BaseQuickAdapter<?, ?> goods = (BaseQuickAdapter<?, ?>) ((RecyclerView) tab.root.findViewById(R.id.recycler)).getAdapter();
        TabHost.await(() -> goods.getData().isEmpty());
        assertTrue(goods.hasEmptyView());
        assertEquals(List.of("Toys"), selected());
        // The title at position 3 loads cid 4; each position maps to the cid one higher.
        assertEquals("4", tab.server.lastCall(GOODS).param("cid"));
    }

    @Test
    public void aFailedOrEmptyGoodsPageEndsTheSpinnerAndIsAskedAgain() throws Exception {
        // the first page fails: the spinner stops and a title tap loads that category
        boolean[] down = {true};
        // The handler throws on the first goods call and returns null after that, so later calls
        // are not failed here.
        tab.server.onFirst(GOODS, call -> {
            if (down[0]) {
                down[0] = false;
                throw new IllegalStateException("down");
            }
            return null;
        });
        tab.start("/sort/sort", () -> tab.server.lastCall(GOODS) != null);
        SmartRefreshLayout refresh = tab.root.findViewById(R.id.refresh);
        // Even after the failed call, the refresh spinner must return to idle.
        TabHost.await(() -> refresh.getState() == RefreshState.None);
        tab.click(tab.item(R.id.recycler_title, 1));
        TabHost.await(() -> showsGoodsOf(2));
        // Going back to the first title loads cid 1 again, this time with success.
        tab.click(tab.item(R.id.recycler_title, 0));
        TabHost.await(() -> showsGoodsOf(1));

        // a failed second page is asked for again on the next pull
        down[0] = true;
        Host.pullUp(refresh);
        // The wait holds until the failure has been used up and the spinner has stopped, so the
        // count below is checked after the failed page.
        TabHost.await(() -> !down[0] && refresh.getState() == RefreshState.None);
        assertEquals(10, tab.count(R.id.recycler));
        Host.pullUp(refresh);
        // Category 1 has twelve goods, so a successful second page adds two to the ten already
        // shown.
        TabHost.await(() -> tab.count(R.id.recycler) == 12);
        assertEquals("2", tab.server.lastCall(GOODS).param("page"));

        // a later page without a goods list adds nothing
        tab.click(tab.item(R.id.recycler_title, 0));
        // Tapping the category again reloads it from page 1, back to ten rows.
        TabHost.await(() -> tab.count(R.id.recycler) == 10);
        // An empty map answers page 2 with no goods list at all, while page 1 calls are not
        // handled here.
        tab.server.onFirst(GOODS, call -> "2".equals(call.param("page")) ? call.ok(new HashMap<>()) : null);
        Host.pullUp(refresh);
        TabHost.await(() -> "2".equals(tab.server.lastCall(GOODS).param("page")) && refresh.getState() == RefreshState.None);
        // The missing list adds no rows, and the spinner still stops.
        assertEquals(10, tab.count(R.id.recycler));
    }
}
