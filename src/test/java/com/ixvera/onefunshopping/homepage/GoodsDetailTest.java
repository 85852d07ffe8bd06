/*
 * Robolectric tests of the box detail screen and of the screens it hands on to: the rules web
 * page, the boxes holding a goods, all goods, and an article. Screens are opened by route with
 * extras through Host.open, and each test waits for server data before asserting on the views.
 * Server-side effects are then checked in the server's own lists, such as collections and browsing
 * history. onFirst replaces a single reply, which lets a test give a box with no goods list or
 * make a request fail. setUp gives each test a fresh server and installs RouteRecorder, so login
 * redirects are read from RouteRecorder.postcards.
 */
package com.ixvera.onefunshopping.homepage;

import static com.ixvera.onefunshopping.testing.Host.await;
import static com.ixvera.onefunshopping.testing.Host.click;
import static com.ixvera.onefunshopping.testing.Host.column;
import static com.ixvera.onefunshopping.testing.Host.item;
import static com.ixvera.onefunshopping.testing.Host.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.onefunshopping.base.WebViewActivity;
import com.ixvera.onefunshopping.base.bean.ArticlesModel;
import com.ixvera.onefunshopping.base.bean.TreatyBean;
import com.ixvera.onefunshopping.homepage.ui.AllGoodsActivity;
import com.ixvera.onefunshopping.homepage.ui.ArticlesActivity;
import com.ixvera.onefunshopping.homepage.ui.GoodsBoxActivity;
import com.ixvera.onefunshopping.homepage.ui.GoodsDetailActivity;
import com.ixvera.onefunshopping.testing.Host;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixvera.shopserver.GoodsApi;
import com.ixvera.shopserver.HomeApi;
import com.ixvera.shopserver.MineApi;
import com.ixvera.shopserver.ShopServer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The box detail (/homepage/goods_detail) and the screens it hands on to. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class GoodsDetailTest {
    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        server = Host.fresh();
        RouteRecorder.install();
    }

    /**
     * Waits until the goods list has rows and the also-like section is visible, so callers can
     * assert on either without waiting again.
     */
    private GoodsDetailActivity openBox(int id) throws InterruptedException {
        Bundle extras = new Bundle();
        extras.putInt("id", id);
        GoodsDetailActivity detail = Host.open("/homepage/goods_detail", extras, GoodsDetailActivity.class);
        RecyclerView goods = detail.findViewById(R.id.recycle_goods);
        await("the box's detail", () -> goods.getAdapter().getItemCount() > 0
                && detail.findViewById(R.id.ll_also_like).getVisibility() == View.VISIBLE);
        return detail;
    }

    @Test
    public void detailShowsTheBoxItsGoodsAndWhereTheyLead() throws Exception {
        GoodsDetailActivity detail = openBox(1);

        assertEquals("Gadget Mystery Box", text(detail, R.id.tv_title));
        assertEquals("39.90", text(detail, R.id.tv_one));
        assertEquals("189.00", text(detail, R.id.tv_five));
        // 150 of 200 drawn
        assertEquals("50", text(detail, R.id.tv_num));
        // 150 drawn of 200 is 0.75, shown with one decimal as 75.0%; the 50 above is the 200 − 150
        // left.
        assertEquals("75.0%", text(detail, R.id.tv_pb));
        RecyclerView goods = detail.findViewById(R.id.recycle_goods);
        assertEquals(Arrays.asList("Wireless Earbuds", "Power Bank 10000mAh", "Smart Watch", "USB-C Cable",
                "Bluetooth Speaker", "Phone Stand"), column(goods, R.id.tv_title));
        // Index 2 is Smart Watch, the third row of the list above.
        assertEquals("¥599.00", column(goods, R.id.tv_price).get(2));
        assertEquals("史诗款", column(goods, R.id.tv_tag).get(2));
        // the latest openings of its goods, in the two marquees
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_message).getVisibility());
        // guess you like: the other recommended boxes
        assertEquals(Arrays.asList("Cozy Home Box", "Beauty Treat Box", "Charging Box"),
                column(detail.findViewById(R.id.recycle_like), R.id.tv_title));
        // logged out: no points
        assertEquals(View.INVISIBLE, detail.findViewById(R.id.tv_points).getVisibility());

        click(detail, R.id.tv_rules_play);
        // peek leaves the intent in place, and the following getNextStartedActivity consumes it.
        await("the rules", () -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent rules = shadowOf(detail).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), rules.getComponent().getClassName());
        assertEquals("How to Play", ((TreatyBean) rules.getSerializableExtra("data")).name);

        click(item(goods, 2));
        // Host.follow supplies the activity the click started, so its list can be awaited.
        GoodsBoxActivity boxes = Host.follow(GoodsBoxActivity.class);
        RecyclerView list = boxes.findViewById(R.id.recycle);
        await("the boxes holding the goods", () -> list.getAdapter().getItemCount() > 0);
        assertEquals(Arrays.asList("Gadget Mystery Box", "Pro Audio Box"), column(list, R.id.tv_title));

        click(detail, R.id.tv_more);
        AllGoodsActivity all = Host.follow(AllGoodsActivity.class);
        RecyclerView tags = all.findViewById(R.id.recycle_tag);
        await("all goods", () -> tags.getAdapter().getItemCount() > 0);
        // tiers held by box 1: ordinary 60, rare 25, legend 10, epic 4 → of 99
        assertEquals(Arrays.asList("Ordinary", "Rare", "Legend", "Epic"), column(tags, R.id.tv_name));
        // Each tier's count over 99, rounded to two decimals: 60/99 = 60.606… gives 60.61%, 25/99
        // gives 25.25%, 10/99 gives 10.10%, and 4/99 gives 4.04%.
        assertEquals(Arrays.asList("60.61%", "25.25%", "10.10%", "4.04%"), column(tags, R.id.tv_legendary));
        // The same six goods the detail listed.
        assertEquals(6, ((RecyclerView) all.findViewById(R.id.recycle)).getAdapter().getItemCount());
    }

    @Test
    public void collectNeedsALoginAndThenTogglesTheServersCollection() throws Exception {
        GoodsDetailActivity detail = openBox(2);
        click(detail, R.id.iv_collect);
        // Logged out, the click records a login postcard and nothing reaches the server.
        assertEquals("/login/login", RouteRecorder.postcards.get(RouteRecorder.postcards.size() - 1).getPath());

        Host.logIn(server, 1);
        // Opened again after login, so the screen loads with the user's points and collection
        // state.
        detail = openBox(2);
        GoodsDetailActivity shown = detail;
        await("the user's points", () -> text(shown, R.id.tv_points).equals("1200积分"));
        GoodsApi goods = server.area(GoodsApi.class);
        // Baseline size; the new entry is expected at index before.
        int before = goods.collections.size();

        click(detail, R.id.iv_collect);
        await("collected", () -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before + 1, goods.collections.size());
        assertEquals(2, goods.collections.get(before).get("collect_id"));
        assertEquals(1, goods.collections.get(before).get("user_id"));
        // opened again, the box shows as collected
        GoodsDetailActivity again = openBox(2);
        // Checks the resource the icon drawable was created from, since two drawables cannot be
        // compared directly.
        assertEquals(R.mipmap.icon_goods_collect_select, shadowOf(((android.widget.ImageView) again.findViewById(R.id.iv_collect))
                .getDrawable()).getCreatedFromResId());

        click(again, R.id.iv_collect);
        await("removed", () -> "取消收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before, goods.collections.size());
        // the logged-in views went to the browsing history
        List<Map<String, Object>> browsed = server.of(server.area(MineApi.class).browsed, server.user(1));
        assertEquals(2, browsed.get(browsed.size() - 1).get("collect_id"));
    }

    @Test
    public void anArticleShowsWhatItIsHanded() throws Exception {
        // Built in the test and handed over as a Parcelable, so no server request is involved.
        ArticlesModel article = new ArticlesModel();
        article.setTitle("Points explained");
        article.setContent("<p>Earn points by opening boxes.</p>");
        Bundle extras = new Bundle();
        extras.putParcelable("data", article);
        extras.putString("title", "How points work");

        ArticlesActivity screen = Host.open("/homepage/articles", extras, ArticlesActivity.class);

        assertEquals("How points work", text(screen, R.id.tv_bar_title));
        assertEquals("Points explained", text(screen, R.id.tv_title));
        // The content goes in through loadDataWithBaseURL; contains is used because the page may
        // wrap the fragment in more markup.
        String page = shadowOf((WebView) screen.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL().data;
        assertTrue(page, page.contains("<p>Earn points by opening boxes.</p>"));
    }

    @Test
    public void aBoxWithoutAHotspotOrAGoodsListStillShowsAndRefusesADraw() throws Exception {
        // an issue box in no hotspot: no total to draw the progress against
        server.area(HomeApi.class).box(2).explosion_type = 0;
        GoodsDetailActivity detail = openBox(2);
        // Without a hotspot the progress row is hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.ll_progress).getVisibility());
        assertEquals("100", text(detail, R.id.tv_num));

        // a box whose reply has no goods list: a draw is refused as for an empty one
        Host.logIn(server, 1);
        // The reply has no goods key at all, unlike a box whose goods list is empty.
        Map<String, Object> box = new HashMap<>();
        box.put("id", 3);
        box.put("title", "Cozy Home Box");
        box.put("stock", 500);
        // Only the first call to this path gets the map; later calls get the seeded reply.
        server.onFirst("/api/v1/618232b281671", call -> call.ok(box));
        Bundle extras = new Bundle();
        extras.putInt("id", 3);
        GoodsDetailActivity empty = Host.open("/homepage/goods_detail", extras, GoodsDetailActivity.class);
        await("the box", () -> text(empty, R.id.tv_title).equals("Cozy Home Box"));
        click(empty, R.id.ll_one);
        // The refusal is a toast shown right after the click, with no request to wait for.
        assertEquals("该盲盒还未放入商品,无法购买", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theBoxesOfAGoodsShowNoDataWhenTheirRequestFails() throws Exception {
        // Throwing in the handler makes this request fail.
        server.onFirst("/api/v1/61aeb7f9976d5", call -> {
            throw new IllegalStateException("down");
        });
        Bundle extras = new Bundle();
        extras.putString("goods_id", "3");
        GoodsBoxActivity boxes = Host.open("/homepage/goods_box", extras, GoodsBoxActivity.class);
        RecyclerView list = boxes.findViewById(R.id.recycle);
        SmartRefreshLayout refresh = boxes.findViewById(R.id.refresh);
        // Both parts are needed: the empty view alone does not show that the refresh spinner
        // returned to None.
        await("the no-data view", () -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).hasEmptyView()
                && refresh.getState() == RefreshState.None);
    }
}
