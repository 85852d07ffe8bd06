/*
 * Connects ChatActivity to its views. The constructor finds tx_im and the rl_back view and hooks a
 * debounced click on rl_back to onViewClicked; unbind undoes both. Each binding may be unbound
 * once; a second call throws.
 */
package com.ixvera.onefunshopping.message.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.onefunshopping.message.R;
import com.tencent.qcloud.tuikit.tuiconversation.ui.view.ConversationListLayout;

public class ChatActivity_ViewBinding implements Unbinder {
  private ChatActivity target;

  private View rlBackView;

  @UiThread
  public ChatActivity_ViewBinding(ChatActivity target) {
    // The one-argument form searches from the activity's decor view, so the content layout must be
    // set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatActivity_ViewBinding(final ChatActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is of another class, naming
    // the field in its message.
    target.tx_im = Utils.findRequiredViewAsType(source, R.id.tx_im, "field 'tx_im'", ConversationListLayout.class);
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
    ChatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the null check above is what rejects a second
    // unbind.
    this.target = null;

    target.tx_im = null;

    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
