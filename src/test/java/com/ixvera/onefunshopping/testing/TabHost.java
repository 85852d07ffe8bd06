package com.ixvera.onefunshopping.testing;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.ixvera.network.noHttp.core.NetSetting;
import com.ixvera.onefunshopping.base.app.BaseApplication;
import com.ixvera.onefunshopping.base.manager.AccountManger;
import com.ixvera.shopserver.ShopServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * A main-tab fragment hosted as MainActivity hosts it (ARouter path → fragment added to an
 * activity), against a fresh shop server, logged out unless {@link #logIn} is called.
 */
public class TabHost {
    public final ShopServer server;
    public ActivityController<FragmentActivity> controller;
    public Fragment fragment;
    public View root;

    public TabHost() {
        server = ShopServer.reset();
        BaseApplication.mContext = RuntimeEnvironment.getApplication();
        AccountManger.getInstance().logout();
        NetSetting.getInstance().setHeaders(new HashMap<>());
        ARouter.init(RuntimeEnvironment.getApplication());
        // what the manifest's UtilsFileProvider does at start (Robolectric creates no providers):
        // blankj's ActivityUtils.getTopActivity() then sees this test's screens
        Utils.init(RuntimeEnvironment.getApplication());
    }

    /** Logs the user in as the login screen does: the user info with its token, then the headers. */
    public void logIn(int userId) {
        Host.logIn(server, userId);
    }

    /** Adds the fragment at the route to a host activity and idles until the condition holds. */
    public TabHost start(String path, BooleanSupplier until) throws InterruptedException {
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        fragment = (Fragment) ARouter.getInstance().build(path).navigation();
        assertNotNull("no fragment at " + path, fragment);
        controller.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        root = fragment.requireView();
        await(until);
        return this;
    }

    public void click(View view) {
        view.performClick();
        idle();
    }

    public View item(int recyclerId, int position) {
        return Host.item(root.findViewById(recyclerId), position);
    }

    public int count(int recyclerId) {
        RecyclerView recycler = root.findViewById(recyclerId);
        return recycler.getAdapter() == null ? 0 : recycler.getAdapter().getItemCount();
    }

    public String text(int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The text of one view in each item the list shows, in order. */
    public List<String> column(int recyclerId, int textId) {
        return Host.column(root.findViewById(recyclerId), textId);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** Idles the main looper until the condition holds (server replies come from another thread). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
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
