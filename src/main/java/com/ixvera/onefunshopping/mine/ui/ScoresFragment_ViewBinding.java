/*
 * Binds the scores fragment's list and refresh layout from the fragment's root view and clears
 * both in unbind, which throws if it is called a second time. There is no click wiring and no
 * one-argument constructor, so the caller must pass the root view.
 */
package com.ixvera.onefunshopping.mine.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.onefunshopping.mine.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ScoresFragment_ViewBinding implements Unbinder {
    private ScoresFragment target;

    @UiThread
    public ScoresFragment_ViewBinding(ScoresFragment target, View source) {
        this.target = target;

        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ScoresFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycler = null;
        target.refresh = null;
    }
}
