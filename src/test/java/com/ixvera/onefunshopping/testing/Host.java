package com.ixvera.onefunshopping.testing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.ixvera.onefunshopping.R;
import com.ixvera.onefunshopping.base.bean.UserInfo;
import com.ixvera.onefunshopping.base.manager.AccountManger;
import com.ixvera.onefunshopping.base.utils.CommonConfig;
import com.ixvera.shopserver.ShopServer;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.tools.DoubleUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

/**
 * The Robolectric host as a new process of the app would find it, and waiting for the server's replies;
 * logging in, the screens the app starts, and acting on their views.
 */
public final class Host {
    private Host() {
    }

    /**
     * A fresh shop server, ARouter started on this test's Application, what the manifest's
     * UtilsFileProvider does at start (Robolectric creates no providers), nobody logged in, no
     * gallery tap yet and no picture engine (the account, the gallery's last-tap time and its
     * engine outlive a test in statics).
     */
    public static ShopServer fresh() {
        ShopServer server = ShopServer.reset();
        Application app = RuntimeEnvironment.getApplication();
        Routes.reinit(app);
        Utils.init(app);
        AccountManger.getInstance().logout();
        CommonConfig.setHeaders();
        // the gallery ignores a tap within 800 ms (real time) of the last one, which an earlier test
        // of this JVM may have left: as in a new process, there was none
        try {
            Field lastClick = DoubleUtils.class.getDeclaredField("lastClickTime");
            lastClick.setAccessible(true);
            lastClick.setLong(null, 0);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // the picture selector's image engine is set by the first screen that asks for one
        PictureSelectionConfig.imageEngine = null;
        return server;
    }

    /** Idles the main looper until the condition holds; replies arrive from a background thread. */
    public static void await(String what, BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > deadline) throw new AssertionError("timed out waiting for " + what);
            Thread.sleep(20);
        }
    }

    public static void await(BooleanSupplier condition) throws InterruptedException {
        await("the server's answer", condition);
    }

    /** Logs the user in as the login screen leaves it: the user info with its token, then the headers. */
    public static void logIn(ShopServer server, int userId) {
        logIn(server, userId, info -> {
        });
    }

    /** The same, with more of the login answer's profile filled in before the user info is stored. */
    public static void logIn(ShopServer server, int userId, Consumer<UserInfo> profile) {
        UserInfo info = new UserInfo();
        info.id = String.valueOf(userId);
        info.user_token = server.login(server.user(userId));
        profile.accept(info);
        AccountManger.getInstance().setUserInfo(info);
        CommonConfig.setHeaders();
    }

    /** Navigates to the route as the app does (extras may be null), then creates the activity it started. */
    public static <A extends Activity> A open(String path, Bundle extras, Class<A> type) {
        ARouter.getInstance().build(path).with(extras).navigation(RuntimeEnvironment.getApplication());
        return follow(type);
    }

    /** Creates the activity the app started next; fails if it is another. */
    public static <A extends Activity> A follow(Class<A> type) {
        return started(type).get();
    }

    /** The same, for a test that later pauses, resumes or stops the screen. */
    public static <A extends Activity> ActivityController<A> started(Class<A> type) {
        Intent intent = next();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** The intent of the next activity the app started, once it has started one. */
    public static Intent next() {
        Application app = RuntimeEnvironment.getApplication();
        try {
            await("a started activity", () -> shadowOf(app).peekNextStartedActivity() != null);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        return shadowOf(app).getNextStartedActivity();
    }

    /** Clicks, then lets the main looper run (ButterKnife re-enables clicks from there). */
    public static void click(View view) {
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** Confirms the two-button dialog shown last. */
    public static void confirm() {
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_right));
    }

    public static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return text(activity.findViewById(id));
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    public static View item(RecyclerView recycler, int position) {
        RecyclerView.ViewHolder holder = recycler.findViewHolderForAdapterPosition(position);
        assertNotNull("item " + position + " not shown", holder);
        return holder.itemView;
    }

    /** The text of one view in each item the list shows, in order (none while it has no adapter). */
    public static List<String> column(RecyclerView recycler, int textId) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; recycler.getAdapter() != null && i < recycler.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = recycler.findViewHolderForAdapterPosition(i);
            TextView text = holder == null ? null : holder.itemView.findViewById(textId);
            if (text != null) texts.add(text.getText().toString());
        }
        return texts;
    }

    /** The number pickers under the view (the columns of a date or region picker), in order. */
    public static List<NumberPicker> pickers(View view) {
        List<NumberPicker> found = new ArrayList<>();
        if (view instanceof NumberPicker) {
            found.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) found.addAll(pickers(((ViewGroup) view).getChildAt(i)));
        }
        return found;
    }

    /** Drags the view up by a long way and lets go, as a finger asking a list for more. */
    public static void pullUp(View view) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 10; step++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + step * 10, MotionEvent.ACTION_MOVE, x, y - step * 60, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y - 600, 0));
        TabHost.idle();
    }
}
