package com.ixvera.onefunshopping.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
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
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The mine screens started as the app starts them, for a seed user logged in on a fresh shop server. */
final class Screens {
    final ShopServer server = Host.fresh();
    final Application app = RuntimeEnvironment.getApplication();
    final ShopServer.User user;

    Screens(int userId) {
        user = server.user(userId);
        UserInfo info = new UserInfo();
        info.id = String.valueOf(userId);
        info.user_token = server.login(user);
        AccountManger.getInstance().setUserInfo(info);
        CommonConfig.setHeaders();
    }

    /** Navigates to the route as the app does, then creates the activity it started. */
    <A extends Activity> A open(String path, Bundle extras, Class<A> type) {
        ARouter.getInstance().build(path).with(extras).navigation(app);
        return follow(type);
    }

    /** Creates the activity the app started last; fails if it is another. */
    <A extends Activity> A follow(Class<A> type) {
        Intent intent = next();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The intent of the next activity the app started. */
    Intent next() {
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    static void await(BooleanSupplier condition) {
        try {
            Host.await("the server's answer", condition);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    static void click(View view) {
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** Confirms the two-button dialog shown last. */
    static void confirm() {
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_right));
    }

    static View item(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("item " + position + " not shown", holder);
        return holder.itemView;
    }

    /** The text of one view in each item the list shows (no empty view), in order. */
    static List<String> column(RecyclerView list, int textId) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View view = item(list, i).findViewById(textId);
            if (view != null) texts.add(text(view));
        }
        return texts;
    }
}
