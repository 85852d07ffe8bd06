package com.ixvera.onefunshopping.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvera.onefunshopping.base.bean.UserInfo;
import com.ixvera.onefunshopping.base.manager.AccountManger;
import com.ixvera.onefunshopping.base.utils.CommonConfig;
import com.ixvera.onefunshopping.testing.Host;
import com.ixvera.shopserver.ShopServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The homepage screens as the app opens them (route or intent), and acting on their views. */
final class Screens {
    private Screens() {
    }

    /** A fresh server, logged out, with the route recorder in place. */
    static ShopServer fresh() throws ReflectiveOperationException {
        ShopServer server = Host.fresh();
        AccountManger.getInstance().logout();
        CommonConfig.setHeaders();
        RouteRecorder.install();
        return server;
    }

    /** Logs the user in as the login screen leaves it: the user info with its token, then the headers. */
    static void logIn(ShopServer server, int userId) {
        UserInfo info = new UserInfo();
        info.id = String.valueOf(userId);
        info.user_token = server.login(server.user(userId));
        AccountManger.getInstance().setUserInfo(info);
        CommonConfig.setHeaders();
    }

    /** Navigates to the route as the app does and creates the screen it started. */
    static <A extends Activity> A open(String path, Bundle extras, Class<A> type) {
        ARouter.getInstance().build(path).with(extras).navigation(RuntimeEnvironment.getApplication());
        return follow(type);
    }

    /** Creates the activity the app started last; fails if it is another. */
    static <A extends Activity> A follow(Class<A> type) {
        Intent intent = started();
        assertNotNull("nothing was started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The intent started last (and not yet followed), or null. */
    static Intent started() {
        idle();
        Application app = RuntimeEnvironment.getApplication();
        return shadowOf(app).getNextStartedActivity();
    }

    static void await(String what, BooleanSupplier condition) throws InterruptedException {
        Host.await(what, condition);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    static void click(View view) {
        view.performClick();
        idle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static View item(RecyclerView recycler, int position) {
        RecyclerView.ViewHolder holder = recycler.findViewHolderForAdapterPosition(position);
        assertNotNull("item " + position + " not shown", holder);
        return holder.itemView;
    }

    /** The text of one view in each item the list shows, in order. */
    static List<String> column(RecyclerView recycler, int textId) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < recycler.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = recycler.findViewHolderForAdapterPosition(i);
            TextView text = holder == null ? null : holder.itemView.findViewById(textId);
            if (text != null) list.add(text.getText().toString());
        }
        return list;
    }

    /** Drags the view up by a long way and lets go, as a finger asking a list for more. */
    static void pullUp(View view) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 10; step++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + step * 10, MotionEvent.ACTION_MOVE, x, y - step * 60, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y - 600, 0));
        idle();
    }
}
