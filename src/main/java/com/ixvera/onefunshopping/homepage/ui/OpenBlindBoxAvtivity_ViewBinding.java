/*
 * Binds OpenBlindBoxAvtivity's music icon, open button and web view from its layout, and sends
 * both buttons' clicks to onViewClicked, which branches on the view id. unbind clears the three
 * fields and both listeners, and throws if it is called twice.
 */
package com.ixvera.onefunshopping.homepage.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.onefunshopping.homepage.R;

public class OpenBlindBoxAvtivity_ViewBinding implements Unbinder {
  private OpenBlindBoxAvtivity target;

  private View viewIvMusic;
  private View viewTvOpen;

  public OpenBlindBoxAvtivity_ViewBinding(OpenBlindBoxAvtivity target) {
    // Uses the decor view, so the layout must already be on the window before binding.
    this(target, target.getWindow().getDecorView());
  }

  public OpenBlindBoxAvtivity_ViewBinding(final OpenBlindBoxAvtivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_music, "field 'ivMusic' and method 'onViewClicked'");
    target.ivMusic = Utils.castView(view, R.id.iv_music, "field 'ivMusic'", ImageView.class);
    viewIvMusic = view;
    // The listener captures target, keeping the activity reachable from this view until unbind
    // removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_open, "field 'tvOpen' and method 'onViewClicked'");
    target.tvOpen = Utils.castView(view, R.id.tv_open, "field 'tvOpen'", TextView.class);
    viewTvOpen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The web view gets no listener, so unbind only nulls its field.
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    OpenBlindBoxAvtivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared first, so a repeat call throws at the check above.
    this.target = null;

    target.ivMusic = null;
    target.tvOpen = null;
    target.webView = null;

    viewIvMusic.setOnClickListener(null);
    viewIvMusic = null;
    viewTvOpen.setOnClickListener(null);
    viewTvOpen = null;
  }
}
