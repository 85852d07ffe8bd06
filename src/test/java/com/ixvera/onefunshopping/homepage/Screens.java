package com.ixvera.onefunshopping.homepage;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.onefunshopping.base.manager.AccountManger;
import com.ixvera.onefunshopping.base.utils.CommonConfig;
import com.ixvera.onefunshopping.testing.Host;
import com.ixvera.shopserver.ShopServer;

import java.util.ArrayList;
import java.util.List;

/** The homepage screens' fresh start (logged out, routes recorded) and their lists; the rest is testing/Host's. */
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
}
