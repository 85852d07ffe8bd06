/*
 * Drives the search, category list, hotspot-zone and unboxing screens against the test server and
 * checks what they show and what they ask for. Each test starts from a fresh server, an empty
 * search history and a cleared route recorder, then opens a screen, waits on the server's answer
 * and reads row texts back through the Host helpers. The private helpers type a search, read a
 * list's titles, read the stored history or open a category and wait for its rows. The
 * package-level helper failedLoadMoreIsAskedAgain is shared with other tests of pull-up paging.
 */
package com.ixvera.onefunshopping.homepage;

import static com.ixvera.onefunshopping.testing.Host.await;
import static com.ixvera.onefunshopping.testing.Host.click;
import static com.ixvera.onefunshopping.testing.Host.column;
import static com.ixvera.onefunshopping.testing.Host.confirm;
import static com.ixvera.onefunshopping.testing.Host.item;
import static com.ixvera.onefunshopping.testing.Host.text;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.base.utils.SPUtils;
import com.ixvera.onefunshopping.homepage.ui.ExplosionActivity;
import com.ixvera.onefunshopping.homepage.ui.GoodsListActivity;
import com.ixvera.onefunshopping.homepage.ui.GoodsListHotActivity;
import com.ixvera.onefunshopping.homepage.ui.SearchActivity;
import com.ixvera.onefunshopping.homepage.ui.SearchResultsActivity;
import com.ixvera.onefunshopping.homepage.ui.UnBoxingActivity;
import com.ixvera.onefunshopping.testing.Host;
import com.ixvera.onefunshopping.testing.TabHost;
import com.ixvera.shopserver.HomeApi;
import com.ixvera.shopserver.ShopServer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Search with its history, and the box lists: sort, price filter, paging. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class GoodsListsTest {
    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        // Each test gets its own server state, so changes made to its boxes do not leak into the
        // next test.
        server = Host.fresh();
        // Also clears the postcards left by an earlier test.
        RouteRecorder.install();
        // The history is stored under "hotSearch" as a JSON array string; blanking it makes the
        // search page start with its no-history view, which the first test relies on.
        SPUtils.getInstance().put(RuntimeEnvironment.getApplication(), "hotSearch", "");
    }

    /**
     * Types the keyword and fires the keyboard's search action on the box, as a user pressing
     * search would; the idle lets the posted work run before the caller looks.
     */
    private static void search(android.app.Activity screen, String keyword) {
        EditText box = screen.findViewById(R.id.ed_search);
        box.setText(keyword);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TabHost.idle();
    }

    /**
     * Idles first so rows bound by pending work are counted.
     */
    private static List<String> shown(RecyclerView list) throws InterruptedException {
        TabHost.idle();
        return column(list, R.id.tv_title);
    }

    private static String history() {
        return (String) SPUtils.getInstance().get(RuntimeEnvironment.getApplication(), "hotSearch", "");
    }

    @Test
    public void aSearchShowsTheServersMatchingBoxesAndIsKeptInHistory() throws Exception {
        ActivityController<SearchActivity> controller = Robolectric.buildActivity(SearchActivity.class).setup();
        SearchActivity search = controller.get();
        assertEquals(View.VISIBLE, search.findViewById(R.id.tv_not_history).getVisibility());

        search(search, "  audio ");
        SearchResultsActivity results = Host.follow(SearchResultsActivity.class);
        RecyclerView list = results.findViewById(R.id.recycle);
        // Waits for both the request and the rows, since the request can be recorded before the
        // list is filled.
        await("the results", () -> server.lastCall("/api/v1/6181de4d36f4d") != null && !column(list, R.id.tv_title).isEmpty());
        // The keyword was typed as "  audio " and is sent without its spaces.
        assertEquals("audio", server.lastCall("/api/v1/6181de4d36f4d").param("keyword"));
        assertEquals(Arrays.asList("Pro Audio Box"), shown(list));

        // a new search from the results page
        search(results, "home");
        await("the new results", () -> column(list, R.id.tv_title).equals(Arrays.asList("Cozy Home Box")));
        // The history keeps keywords in the order they were searched.
        assertEquals("[\"audio\",\"home\"]", history());

        // back on the search page, the history is there; a long-pressed keyword is deleted by a tap
        controller.pause().stop().restart().start().resume();
        RecyclerView kept = search.findViewById(R.id.recycle);
        TabHost.idle();
        assertEquals(Arrays.asList("audio", "home"), column(kept, R.id.tv_tab_name));
        // The long press switches the history chips into delete mode, and the tap then removes the
        // first one.
        item(kept, 0).performLongClick();
        click(item(kept, 0));
        assertEquals(Arrays.asList("home"), column(kept, R.id.tv_tab_name));
        assertEquals("[\"home\"]", history());
        // a tap on a kept keyword searches it again
        click(item(kept, 0));
        assertEquals("home", Host.next().getStringExtra("keyWord"));

        // delete all, after the confirm dialog
        click(search, R.id.iv_delete);
        confirm();
        assertEquals("", history());
        assertEquals(0, column(kept, R.id.tv_tab_name).size());
        assertEquals(View.VISIBLE, search.findViewById(R.id.tv_not_history).getVisibility());
    }

    /**
     * A null id opens the list of all boxes. Waits on both the boxes list and the price-preset
     * list, because the filter test taps a preset row.
     */
    private GoodsListActivity openCategory(String title, String id) throws InterruptedException {
        Bundle extras = new Bundle();
        extras.putString("title", title);
        extras.putString("id", id);
        GoodsListActivity list = Host.open("/homepage/goods_list", extras, GoodsListActivity.class);
        RecyclerView recycle = list.findViewById(R.id.recycle);
        RecyclerView presets = list.findViewById(R.id.recyclerView);
        await("the category's boxes", () -> !column(recycle, R.id.tv_title).isEmpty() && presets.getAdapter().getItemCount() > 0);
        return list;
    }

    @Test
    public void sortAndPriceFilterChangeTheListsOrderAndRange() throws Exception {
        GoodsListActivity list = openCategory("Digital", "1");
        RecyclerView recycle = list.findViewById(R.id.recycle);
        assertEquals("Digital", text(list, R.id.tv_bar_title));
        assertEquals(Arrays.asList("Gadget Mystery Box", "Desk Setup Box", "Charging Box", "Pro Audio Box"), shown(recycle));
        // opened with no category (all boxes), the list holds every box
        RecyclerView all = openCategory("All", null).findViewById(R.id.recycle);
        // With no category, the row count matches every box the server holds.
        assertEquals(server.area(HomeApi.class).boxes.size(), all.getAdapter().getItemCount());

        // The first tap on price sorts upward and the second downward, as the two awaits show.
        click(list, R.id.ll_price);
        await("cheapest first", () -> column(recycle, R.id.tv_money).equals(Arrays.asList("9.90", "39.90", "59.00", "99.00")));
        click(list, R.id.ll_price);
        await("dearest first", () -> column(recycle, R.id.tv_money).equals(Arrays.asList("99.00", "59.00", "39.90", "9.90")));
        click(list, R.id.ll_sales);
        await("least sold first", () -> column(recycle, R.id.tv_title).equals(
                Arrays.asList("Pro Audio Box", "Desk Setup Box", "Charging Box", "Gadget Mystery Box")));

        // a price preset: 20.01 to 50
        click(list, R.id.tv_filter);
        assertEquals(View.VISIBLE, list.findViewById(R.id.ll_filter).getVisibility());
        // Row 1 of the presets is the range 20.01 to 50. Of the Digital prices 9.90, 39.90, 59.00
        // and 99.00, only 39.90 falls inside it, so one box is left.
        click(item(list.findViewById(R.id.recyclerView), 1));
        await("the range", () -> column(recycle, R.id.tv_title).equals(Arrays.asList("Gadget Mystery Box")));
        assertEquals("20.01", text(list, R.id.et_lowest_price));
        // Choosing a preset also closes the filter panel.
        assertEquals(View.GONE, list.findViewById(R.id.ll_filter).getVisibility());

        // reset drops the range and the sort
        click(list, R.id.tv_filter);
        click(list, R.id.tv_reset);
        await("everything again", () -> column(recycle, R.id.tv_title).size() == 4);
        // After reset the request carries no min_price, and the rows return to the unsorted order
        // of the first load.
        assertEquals(null, server.lastCall("/api/v1/6181de4d36f4d").param("min_price"));
        assertEquals(Arrays.asList("Gadget Mystery Box", "Desk Setup Box", "Charging Box", "Pro Audio Box"), shown(recycle));
    }

    @Test
    public void rowsShowSixOfMoreGoodsAndNoTagOfAHotspotTheyLeft() throws Exception {
        HomeApi home = server.area(HomeApi.class);
        // Adds one more goods id to the first box; its row still starts image loads in only six
        // tiles.
        home.boxes.get(0).goods.add(7);
        GoodsListActivity list = openCategory("Digital", "1");
        RecyclerView recycle = list.findViewById(R.id.recycle);
        assertEquals(6, HomePageFragmentTest.tilesLoading(item(recycle, 0)));
        assertEquals(View.VISIBLE, item(recycle, 0).findViewById(R.id.iv_tag).getVisibility());

        // Clears the hotspot type on the server's boxes; the price sort makes the list fetch
        // again, so the new rows show no tag.
        for (HomeApi.Box box : home.boxes) box.explosion_type = 0;
        click(list, R.id.ll_price);
        await("cheapest first", () -> column(recycle, R.id.tv_money).get(0).equals("9.90"));
        for (int i = 0; i < 4; i++) assertEquals(View.GONE, item(recycle, i).findViewById(R.id.iv_tag).getVisibility());
    }

    @Test
    public void aListPages() throws Exception {
        HomeApi home = server.area(HomeApi.class);
        // Nine new boxes in category 4, plus the boxes moved from categories 2 and 3, make a list
        // that the assertions expect to fill a first page of ten rows and one more row on page 2.
        for (int i = 1; i <= 9; i++) {
            HomeApi.Box box = new HomeApi.Box();
            box.id = 100 + i;
            box.cid = 4;
            box.title = "Toy Box " + i;
            box.shop_price = "10.00";
            box.five_price = "48.00";
            box.stock = 10;
            box.goods.add(13);
            home.boxes.add(box);
        }
        for (HomeApi.Box box : home.boxes) if (box.cid == 2 || box.cid == 3) box.cid = 4;

        GoodsListActivity list = openCategory("Toys", "4");
        RecyclerView recycle = list.findViewById(R.id.recycle);
        assertEquals(10, recycle.getAdapter().getItemCount());

        Host.pullUp(list.findViewById(R.id.refresh));
        await("the second page", () -> recycle.getAdapter().getItemCount() == 11);
        // The pull asks for page 2, and its row is appended after the first ten, at index 10.
        assertEquals("2", server.lastCall("/api/v1/6181de4d36f4d").param("page"));
        assertEquals("Toy Box 9", column(recycle, R.id.tv_title).get(10));
    }

    @Test
    public void theHotspotZoneAndTheUnboxingFeedShowTheServersLists() throws Exception {
        Bundle extras = new Bundle();
        extras.putInt("index", 1);
        // Index 1 picks the second hotspot in the strip.
        ExplosionActivity zone = Host.open("/homepage/explosion", extras, ExplosionActivity.class);
        RecyclerView boxes = zone.findViewById(R.id.recycle);
        RecyclerView hotspots = zone.findViewById(R.id.recycler_explosion);
        // the hotspot at the index it was opened with
        await("the second hotspot's boxes", () -> column(boxes, R.id.tv_title).equals(Arrays.asList("Desk Setup Box")));
        assertEquals(Arrays.asList("Hot Picks", "Limited Drop"), column(hotspots, R.id.tv_title));
        // Tapping the first hotspot replaces the boxes with its own two.
        click(item(hotspots, 0));
        await("the first hotspot's boxes", () -> column(boxes, R.id.tv_title).equals(Arrays.asList("Gadget Mystery Box", "Charging Box")));

        UnBoxingActivity feed = Host.open("/homepage/unboxing", new Bundle(), UnBoxingActivity.class);
        RecyclerView opened = feed.findViewById(R.id.recycle);
        // Waits on the row count alone; the exact order is checked next.
        await("the latest unboxings", () -> column(opened, R.id.tv_name).size() == 4);
        // newest first, with the goods' tier
        assertEquals(Arrays.asList("Kai", "Box Hunter", "Mia", "Lucky Lin"), column(opened, R.id.tv_name));
        assertEquals("Wireless Earbuds", column(opened, R.id.tv_desc).get(0));
        assertEquals("Legend", column(opened, R.id.tv_status).get(0));
    }

    /** The screen's next request to the path fails: its spinner ends, and the next pull asks for the same page. */
    static void failedLoadMoreIsAskedAgain(ShopServer server, android.app.Activity screen, String path) throws InterruptedException {
        // Waits until the first load's refresh state has settled before arming the failure.
        SmartRefreshLayout refresh = screen.findViewById(R.id.refresh);
        await("the first page", () -> refresh.getState() == RefreshState.None);
        // Written by the server callback and read by the await polls below.
        List<String> pages = new CopyOnWriteArrayList<>();
        // Only the first call to the path throws; the second is recorded and returns null.
        server.onFirst(path, call -> {
            pages.add(call.param("page"));
            if (pages.size() == 1) throw new IllegalStateException("down");
            return null;
        });
        Host.pullUp(refresh);
        // After the failure the layout must leave its loading state, or the second pull could not
        // start.
        await("the failure", () -> pages.size() == 1 && refresh.getState() == RefreshState.None);
        Host.pullUp(refresh);
        await("the page again", () -> pages.size() == 2 && refresh.getState() == RefreshState.None);
        // Both requests ask for page 2: the failed page is asked for again instead of being
        // skipped.
        assertEquals(Arrays.asList("2", "2"), pages);
    }

    @Test
    public void aFailedLoadMoreEndsItsSpinnerAndIsAskedAgain() throws Exception {
        // The same check runs against four paging screens; the first two share a request path.
        failedLoadMoreIsAskedAgain(server, openCategory("Digital", "1"), "/api/v1/6181de4d36f4d");
        failedLoadMoreIsAskedAgain(server, Robolectric.buildActivity(SearchResultsActivity.class,
                new Intent().putExtra("keyWord", "box")).setup().get(), "/api/v1/6181de4d36f4d");
        failedLoadMoreIsAskedAgain(server, Robolectric.buildActivity(GoodsListHotActivity.class,
                new Intent().putExtra("title", "Hot Picks").putExtra("id", "1")).setup().get(), "/api/v1/61aecf8fe05da");
        failedLoadMoreIsAskedAgain(server, Host.open("/homepage/unboxing", new Bundle(), UnBoxingActivity.class), "/api/v1/618221b36c91f");
    }

    @Test
    public void theHotspotZoneWithoutItsCategoriesShowsNoDataAndAPullAsksNothing() throws Exception {
        // The first call to this path fails, so the zone opens without its hotspot list.
        server.onFirst("/api/v1/61aefd5f20460", call -> {
            throw new IllegalStateException("down");
        });
        ExplosionActivity zone = Host.open("/homepage/explosion", new Bundle(), ExplosionActivity.class);
        RecyclerView boxes = zone.findViewById(R.id.recycle);
        // One row in the adapter is the no-data view.
        await("the no-data view", () -> boxes.getAdapter().getItemCount() == 1);
        SmartRefreshLayout refresh = zone.findViewById(R.id.refresh);
        Host.pullUp(refresh);
        assertEquals(RefreshState.None, refresh.getState());
        // With no hotspot to list, the pull sends no request for the hot list path.
        assertEquals(null, server.lastCall("/api/v1/61aecf8fe05da"));
    }
}
