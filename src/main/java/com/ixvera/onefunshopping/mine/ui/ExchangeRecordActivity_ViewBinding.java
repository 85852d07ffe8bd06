/*
 * Binds ExchangeRecordActivity's recycler and refresh layout, and attaches a debounced click
 * listener on rl_back that calls onViewClicked. unbind nulls both fields, detaches that listener,
 * and can be called only once.
 */
package com.ixvera.onefunshopping.mine.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.onefunshopping.mine.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ExchangeRecordActivity_ViewBinding implements Unbinder {
    private ExchangeRecordActivity target;

    /**
     * rl_back has no field in the activity, so it is kept here only so unbind can detach its
     * listener.
     */
    private View viewRlBack;

    public ExchangeRecordActivity_ViewBinding(ExchangeRecordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ExchangeRecordActivity_ViewBinding(final ExchangeRecordActivity target, View source) {
        this.target = target;

        View view;
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
        // The description names only the method because no field is bound to this view.
        view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
        viewRlBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ExchangeRecordActivity target = this.target;
        // A repeated unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycler = null;
        target.refresh = null;

        viewRlBack.setOnClickListener(null);
        viewRlBack = null;
    }
}
