package com.ixvera.onefunshopping.mine;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.onefunshopping.testing.Host;
import com.ixvera.shopserver.ShopServer;

import java.util.List;

/** The points and distribution screens (opened through testing/Host), logged in against a fresh shop server. */
class PointsScreens {
    final ShopServer server = Host.fresh();

    /** Logs in as the login screen leaves it: token, headers, and the profile Mine caches. */
    ShopServer.User logIn(int userId) {
        ShopServer.User user = server.user(userId);
        Host.logIn(server, userId, info -> {
            info.setUser_nickname(user.nickname);
            info.setInvite_code(String.format("FS%05d", userId));
        });
        return user;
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
        return Host.column(recycler, textId);
    }

    static List<String> column(Activity activity, int recyclerId, int textId) {
        return column(activity.getWindow().getDecorView(), recyclerId, textId);
    }
}
