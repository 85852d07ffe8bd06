package com.ixvera.onefunshopping.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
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

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The points and distribution screens as the app starts them, logged in against a fresh shop server. */
class PointsScreens {
    final ShopServer server = Host.fresh();
    final Application app = RuntimeEnvironment.getApplication();

    /** Logs in as the login screen leaves it: token, headers, and the profile Mine caches. */
    ShopServer.User logIn(int userId) {
        ShopServer.User user = server.user(userId);
        UserInfo info = new UserInfo();
        info.id = String.valueOf(userId);
        info.user_token = server.login(user);
        info.setUser_nickname(user.nickname);
        info.setInvite_code(String.format("FS%05d", userId));
        AccountManger.getInstance().setUserInfo(info);
        CommonConfig.setHeaders();
        return user;
    }

    /** Navigates to the route as the app does and creates the screen it starts. */
    <A extends Activity> A route(String path, Bundle extras, Class<A> type) {
        ARouter.getInstance().build(path).with(extras).navigation(app);
        return started(type);
    }

    /** Creates the screen the app started last; fails if it is another. */
    <A extends Activity> A started(Class<A> type) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static void await(BooleanSupplier condition) throws InterruptedException {
        Host.await("the server's answer", condition);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    static void click(Activity activity, int id) {
        assertTrue(activity.findViewById(id).performClick());
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Types into the focused box and presses the keyboard's search key. */
    static void search(Activity activity, int id, String text) {
        EditText box = activity.findViewById(id);
        box.requestFocus();
        // Robolectric's activity does not report the focused view by itself
        shadowOf(activity).setCurrentFocus(box);
        box.setText(text);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** The text of one view in each row the list shows (rows only: no footer or empty view). */
    static List<String> column(View root, int recyclerId, int textId) {
        RecyclerView recycler = root.findViewById(recyclerId);
        recycler.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 480, 4000);
        List<String> list = new ArrayList<>();
        for (int i = 0; i < recycler.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = recycler.findViewHolderForAdapterPosition(i);
            TextView tv = holder == null ? null : holder.itemView.findViewById(textId);
            if (tv != null) list.add(tv.getText().toString());
        }
        return list;
    }

    static List<String> column(Activity activity, int recyclerId, int textId) {
        return column(activity.getWindow().getDecorView(), recyclerId, textId);
    }
}
