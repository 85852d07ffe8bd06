package com.ixvera.onefunshopping.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvera.network.noHttp.core.NetSetting;
import com.ixvera.shopserver.HomeApi;
import com.ixvera.shopserver.ShopServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The home tab, started as MainActivity starts it: ARouter /homepage/homepage into a host activity. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class HomePageFragmentTest {

    private ShopServer server;
    private View root;

    @Before
    public void setUp() throws Exception {
        server = ShopServer.reset();
        NetSetting.getInstance().setHeaders(new HashMap<>());
        ARouter.init(RuntimeEnvironment.getApplication());
        RouteRecorder.install();
    }

    /** Until every section has the server's answer. */
    private void startHomeTab() throws Exception {
        startHomeTabUntil(() -> count(R.id.recycler_recommend) > 0 && count(R.id.recycler_hot) > 0
                && count(R.id.recycler_unboxing) > 0 && count(R.id.recycle_title) > 0 && count(R.id.recycler_explosion) > 0
                && !text(R.id.tv_delivered_num).isEmpty());
    }

    @Test
    public void homeTabShowsTheServersSections() throws Exception {
        HomeApi.Record opened = new HomeApi.Record();
        opened.user_nickname = "Newest";
        opened.goods_id = 3;
        server.area(HomeApi.class).unboxings.add(opened);

        startHomeTab();

        // navigation: the categories that hold boxes
        assertEquals(Arrays.asList("Digital", "Home", "Beauty"), titles(R.id.recycle_title, R.id.tv_title));
        assertEquals("3", text(R.id.tv_delivered_num));
        assertTrue(texts(root.findViewById(R.id.marqueeView_tips)).contains("Mia 的 Desk Lamp 已发货"));
        // latest unboxing first: the one added to the server's state
        assertTrue(texts(root.findViewById(R.id.marqueeView)).contains("开出了 Smart Watch"));
        assertEquals("599.00", titles(R.id.recycler_unboxing, R.id.tv_price).get(0));
        // hotspots: strip and the card pager (draws taken: 150 + 50)
        assertEquals(Arrays.asList("Hot Picks", "Limited Drop"), titles(R.id.recycler_explosion, R.id.tv_title));
        ViewPager pager = root.findViewById(R.id.viewpage);
        View card = pager.getChildAt(0);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) card = pager.getChildAt(i);
        }
        assertEquals("Hot Picks", ((TextView) card.findViewById(R.id.tv_box)).getText().toString());
        assertEquals("200人正在参与", ((TextView) card.findViewById(R.id.tv_participate)).getText().toString());
        // hot and recommended boxes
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
        assertEquals(2, extras("/homepage/goods_detail").getInt("id"));

        click(item(R.id.recycle_title, 1));
        Bundle list = extras("/homepage/goods_list");
        assertEquals("Home", list.getString("title"));
        assertEquals("2", list.getString("id"));

        click(root.findViewById(R.id.tv_hot_more));
        assertTrue(extras("/homepage/goods_list").getBoolean("isHot"));

        click(item(R.id.recycler_explosion, 1));
        assertEquals(1, extras("/homepage/explosion").getInt("index"));

        // the message list needs a signed-in user
        click(root.findViewById(R.id.iv_message));
        assertEquals("/login/login", RouteRecorder.postcards.get(RouteRecorder.postcards.size() - 1).getPath());
    }

    @Test
    public void sectionsWithoutBoxesOrHotspotsAreHidden() throws Exception {
        HomeApi home = server.area(HomeApi.class);
        for (HomeApi.Box box : home.boxes) box.is_recommend = 0;
        home.hotspots.clear();

        startHomeTabUntil(() -> server.lastCall("/api/v1/61aefd5f20460") != null && count(R.id.recycler_hot) > 0
                && root.findViewById(R.id.ll_recommend).getVisibility() == View.GONE);

        assertEquals(View.VISIBLE, root.findViewById(R.id.ll_hot).getVisibility());
        await(() -> root.findViewById(R.id.ll_explosion).getVisibility() == View.GONE);
    }

    // ------------------------------------------------------------------ helpers

    private void startHomeTabUntil(BooleanSupplier condition) throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment fragment = (Fragment) ARouter.getInstance().build("/homepage/homepage").navigation();
        assertNotNull("no fragment at /homepage/homepage", fragment);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        root = fragment.requireView();
        await(condition);
    }

    private Bundle extras(String path) {
        Postcard postcard = RouteRecorder.last(path);
        assertNotNull("nothing opened " + path, postcard);
        return postcard.getExtras();
    }

    private void click(View view) {
        view.performClick();
        idle();
    }

    private View item(int recyclerId, int position) {
        RecyclerView recycler = root.findViewById(recyclerId);
        RecyclerView.ViewHolder holder = recycler.findViewHolderForAdapterPosition(position);
        assertNotNull("item " + position + " not shown", holder);
        return holder.itemView;
    }

    private int count(int recyclerId) {
        RecyclerView recycler = root.findViewById(recyclerId);
        return recycler.getAdapter() == null ? 0 : recycler.getAdapter().getItemCount();
    }

    private String text(int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The text of one view in each item the list shows. */
    private List<String> titles(int recyclerId, int textId) {
        RecyclerView recycler = root.findViewById(recyclerId);
        List<String> list = new ArrayList<>();
        for (int i = 0; i < recycler.getChildCount(); i++) {
            list.add(((TextView) recycler.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return list;
    }

    private static List<String> texts(View view) {
        List<String> list = new ArrayList<>();
        if (view instanceof TextView) list.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) list.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return list;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) break;
            if (System.currentTimeMillis() > deadline) throw new AssertionError("timed out waiting for the server's answers");
            Thread.sleep(10);
        }
        idle();
    }
}
