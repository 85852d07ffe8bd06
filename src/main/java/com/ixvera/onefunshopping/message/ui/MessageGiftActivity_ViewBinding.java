/*
 * Connects a MessageGiftActivity to its layout: the constructor finds the views with ids recycler
 * and refresh under a source view and stores them in the activity's fields. It also attaches a
 * debounced click listener to the rl_back view that calls the activity's onViewClicked. unbind
 * undoes all of this and may run only once per binding.
 */
package com.ixvera.onefunshopping.message.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.onefunshopping.message.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MessageGiftActivity_ViewBinding implements Unbinder {
  private MessageGiftActivity target;

  private View rlBackView;

  @UiThread
  public MessageGiftActivity_ViewBinding(MessageGiftActivity target) {
    // With no explicit source, the window's decor view is the search root, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageGiftActivity_ViewBinding(final MessageGiftActivity target, View source) {
    this.target = target;

    View view;
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    // The back view is kept so that unbind can remove its listener later.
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
    MessageGiftActivity target = this.target;
    // target doubles as the "still bound" flag, so a second unbind throws here instead of failing
    // on a null view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.refresh = null;

    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
