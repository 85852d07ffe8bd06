package com.ixvera.onefunshopping.mine;

import android.app.Application;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.onefunshopping.testing.Host;
import com.ixvera.shopserver.ShopServer;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** A seed user logged in on a fresh shop server, for the mine screens (opened through testing/Host). */
final class Screens {
    final ShopServer server = Host.fresh();
    final Application app = RuntimeEnvironment.getApplication();
    final ShopServer.User user;

    Screens(int userId) {
        user = server.user(userId);
        Host.logIn(server, userId);
    }

    static void await(BooleanSupplier condition) {
        try {
            Host.await(condition);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** The text of one view in each item the list shows (no empty view), in order. */
    static List<String> column(RecyclerView list, int textId) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View view = Host.item(list, i).findViewById(textId);
            if (view != null) texts.add(Host.text(view));
        }
        return texts;
    }
}
