/*
 * Fills the history activity's list and refresh-layout fields from a root view and routes taps on
 * rl_back to its no-argument onViewClicked, through a listener that ignores rapid repeat taps.
 * Both lookups are required and fail if their id is missing. unbind may run only once; it nulls
 * the two fields and detaches the back button's listener, keeping the view reference only for that
 * purpose.
 */
package com.ixvera.onefunshopping.mine.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.onefunshopping.mine.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PurchaseHistoryActivity_ViewBinding implements Unbinder {
    private PurchaseHistoryActivity target;

    private View rlBackView;

    /**
     * Uses the window's decor view as the root, so the content view must already be set.
     */
    @UiThread
    public PurchaseHistoryActivity_ViewBinding(PurchaseHistoryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PurchaseHistoryActivity_ViewBinding(final PurchaseHistoryActivity target, View source) {
        this.target = target;

        View view;
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
        rlBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PurchaseHistoryActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycler = null;
        target.refresh = null;

        rlBackView.setOnClickListener(null);
        rlBackView = null;
    }
}
