/*
 * Connects AddressActivity's four annotated fields to the views in its window and sends taps on
 * the back and add-address views to its onViewClicked. The recycler view and refresh layout are
 * only looked up and assigned. unbind clears the fields, removes both listeners and throws if it
 * is called a second time.
 */
package com.ixvera.onefunshopping.address;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AddressActivity_ViewBinding implements Unbinder {

  private AddressActivity target;

  private View viewBack;
  /**
   * Both clickable views are kept here because unbind nulls the activity's fields before it
   * removes the listeners through these references.
   */
  private View viewAddAddress;

  public AddressActivity_ViewBinding(AddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddressActivity_ViewBinding(final AddressActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.img_back, "field 'ivBack'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlvAddress = Utils.findRequiredViewAsType(source, R.id.rlv_address, "field 'rlvAddress'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_address, "field 'tvAddAddress' and method 'onViewClicked'");
    target.tvAddAddress = Utils.castView(view, R.id.tv_add_address, "field 'tvAddAddress'", TextView.class);
    viewAddAddress = view;
    // A debouncing listener, so a fast double tap on add-address reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AddressActivity target = this.target;
    // The cleared target field marks the binding as already released, so a repeated unbind fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rlvAddress = null;
    target.tvAddAddress = null;
    target.refresh = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewAddAddress.setOnClickListener(null);
    viewAddAddress = null;
  }
}
