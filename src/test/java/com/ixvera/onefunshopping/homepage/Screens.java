package com.ixvera.onefunshopping.homepage;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.onefunshopping.base.manager.AccountManger;
import com.ixvera.onefunshopping.base.utils.CommonConfig;
import com.ixvera.onefunshopping.testing.Host;
import com.ixvera.onefunshopping.testing.TabHost;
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

    /** Drags the view up by a long way and lets go, as a finger asking a list for more. */
    static void pullUp(View view) {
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
