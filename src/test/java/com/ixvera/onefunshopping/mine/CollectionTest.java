/*
 * Robolectric tests cover the collection screen, which lists collections when opened with type 1
 * and browsing records with type 3, and its edit mode for deleting selected entries, plus the
 * loading of a box's goods images and retrying a failed page. The open helper starts the screen
 * with the type extra and waits until the header shows the expected count and the first row is
 * laid out. After a delete, titles reads what the adapter holds and kept reads the collect ids
 * left on the server for the fixture's user, so both sides can be compared.
 */
package com.ixvera.onefunshopping.mine;

import static com.ixvera.onefunshopping.mine.Screens.await;
import static com.ixvera.onefunshopping.testing.Host.click;
import static com.ixvera.onefunshopping.testing.Host.confirm;
import static com.ixvera.onefunshopping.testing.Host.item;
import static com.ixvera.onefunshopping.testing.Host.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.onefunshopping.base.bean.RecommendModel;
import com.ixvera.onefunshopping.mine.adapter.CollectionAdapter;
import com.ixvera.onefunshopping.mine.ui.MineCollectionActivity;
import com.ixvera.onefunshopping.testing.Host;
import com.ixvera.shopserver.GoodsApi;
import com.ixvera.shopserver.HomeApi;
import com.ixvera.shopserver.MineApi;
import com.ixvera.shopserver.ShopServer;
import com.ixvera.shopserver.TabsApi;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/** My collections and browsing records: the list, edit mode, deleting the selected ones. */
@RunWith(RobolectricTestRunner.class)
public class CollectionTest {
    /**
     * Cancel request, whose aid parameter carries the ids to delete.
     */
    private static final String CANCEL = "/api/v1/5d8a1c18cf048";
    /**
     * List request, whose page parameter is recorded in the paging test.
     */
    private static final String LIST = "/api/v1/5d89f2123b6be";

    private Screens screens;

    @Before
    public void setUp() {
        screens = new Screens(1);
    }

    private MineCollectionActivity open(int type, String count) {
        Bundle extras = new Bundle();
        extras.putInt("type", type);
        MineCollectionActivity screen = Host.open("/mine/collection", extras, MineCollectionActivity.class);
        // The count text and the rows come from asynchronous responses, so the helper waits for
        // both.
        await(() -> text(screen.findViewById(R.id.tv_number)).equals(count)
                && ((RecyclerView) screen.findViewById(R.id.recycler)).findViewHolderForAdapterPosition(0) != null);
        return screen;
    }

    private static List<String> titles(MineCollectionActivity screen) {
        List<String> titles = new ArrayList<>();
        RecyclerView list = screen.findViewById(R.id.recycler);
        // Reading the adapter's data rather than views also includes rows that are not laid out.
        for (RecommendModel.DataBean bean : ((CollectionAdapter) list.getAdapter()).getData()) titles.add(bean.getCollect_title());
        return titles;
    }

    private List<Object> kept(List<Map<String, Object>> collections) {
        List<Object> ids = new ArrayList<>();
        for (Map<String, Object> c : screens.server.of(collections, screens.user)) ids.add(c.get("collect_id"));
        return ids;
    }

    @Test
    public void deletingSelectedCollectionsRemovesThemOnTheServer() {
        // Box 3 is given no stock, so tapping it later shows the taken-down toast.
        screens.server.area(HomeApi.class).box(3).stock = 0;
        MineCollectionActivity screen = open(1, "收藏数量: 3个");
        assertEquals("我的收藏", text(screen.findViewById(R.id.tv_bar_title)));
        assertEquals(Arrays.asList("Gadget Mystery Box", "Charging Box", "Cozy Home Box"), titles(screen));
        RecyclerView list = screen.findViewById(R.id.recycler);
        assertEquals("39.90", text(item(list, 0).findViewById(R.id.tv_money)));

        click(screen.findViewById(R.id.tv_edit));
        assertEquals("完成", text(screen.findViewById(R.id.tv_edit)));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_select).getVisibility());
        click(screen.findViewById(R.id.tv_delete));
        confirm();
        // Deleting with nothing selected only shows this toast and sends no cancel request.
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());
        assertNull(screens.server.lastCall(CANCEL));

        click(item(list, 0).findViewById(R.id.iv_select));
        click(item(list, 1).findViewById(R.id.iv_select));
        click(screen.findViewById(R.id.tv_delete));
        confirm();
        await(() -> text(screen.findViewById(R.id.tv_number)).equals("收藏数量: 1个"));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // The two selected rows' ids are sent joined by a comma.
        assertEquals("1,5", screens.server.lastCall(CANCEL).param("aid"));
        // The delete removed entries from both the collections and the browsing records:
        // collection 3 is kept, and the browsed entries 4 and 2.
        assertEquals(Arrays.asList(3), kept(screens.server.area(GoodsApi.class).collections));
        assertEquals(Arrays.asList(4, 2), kept(screens.server.area(MineApi.class).browsed));

        await(() -> list.findViewHolderForAdapterPosition(0) != null);
        // The only row left is the box with no stock, so tapping it shows the taken-down toast
        // instead of opening it.
        click(item(list, 0));
        assertEquals("该盲盒已下架~", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void clearingAllBrowsingRecords() {
        MineCollectionActivity screen = open(3, "浏览数量: 2个");
        assertEquals("清空", text(screen.findViewById(R.id.tv_edit)));
        assertEquals(Arrays.asList("Desk Setup Box", "Beauty Treat Box"), titles(screen));

        click(screen.findViewById(R.id.tv_edit));
        // The iv_select inside ll_select selects every entry.
        click(screen.findViewById(R.id.ll_select).findViewById(R.id.iv_select));
        click(screen.findViewById(R.id.tv_delete));
        confirm();
        await(() -> text(screen.findViewById(R.id.tv_number)).equals("浏览数量: 0个"));
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());
        assertTrue(kept(screens.server.area(MineApi.class).browsed).isEmpty());
        // Clearing the browsing records leaves all 3 collections in place.
        assertEquals(3, kept(screens.server.area(GoodsApi.class).collections).size());
    }

    private List<String> requested() {
        List<String> paths = new ArrayList<>();
        // Copying under the calls list's lock keeps a request recorded meanwhile from disturbing
        // the iteration.
        synchronized (screens.server.calls) {
            for (ShopServer.Call c : screens.server.calls) paths.add(c.path);
        }
        return paths;
    }

    @Test
    public void aBoxOfSevenGoodsShowsSixAndAFailedPageIsAskedForAgain() {
        // the grid of a box with more than six goods loads the first six
        List<Integer> goods = screens.server.area(HomeApi.class).box(1).goods;
        // Box 1's goods are replaced by the first 7 goods, each given its own thumbnail path so
        // the image requests show which goods were loaded.
        goods.clear();
        List<String> thumbs = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            TabsApi.Goods g = screens.server.area(TabsApi.class).goods.get(i);
            g.thumb = "/static/seven/" + i + ".png";
            goods.add(g.id);
            thumbs.add(g.thumb);
        }
        MineCollectionActivity screen = open(1, "收藏数量: 3个");
        // Only the first six thumbnails are requested; the seventh good is never loaded.
        await(() -> requested().containsAll(thumbs.subList(0, 6)));
        assertFalse(requested().contains(thumbs.get(6)));

        // page 2 fails once on the server: the next pull asks for page 2 again
        List<String> pages = new CopyOnWriteArrayList<>();
        screens.server.onFirst(LIST, call -> {
            // Every list request records its page, and only the first one recorded throws.
            if (pages.add(call.param("page")) && pages.size() == 1) throw new IllegalStateException("down");
            return null;
        });
        SmartRefreshLayout refresh = screen.findViewById(R.id.refresh);
        ((RecyclerView) screen.findViewById(R.id.recycler)).scrollBy(0, 10_000);
        Host.pullUp(refresh);
        // The test waits until the failed request was made and the refresh has ended before
        // pulling again.
        await(() -> pages.size() == 1 && refresh.getState() == RefreshState.None);
        Host.pullUp(refresh);
        await(() -> pages.size() == 2);
        // Both requests asked for page 2: the failed page was asked for again instead of being
        // skipped.
        assertEquals(Arrays.asList("2", "2"), pages);
    }
}
