/*
 * Wires AddAddressActivity's form to its layout. Each required view is looked up by id under a
 * root view, cast to its widget type and stored in the activity's field. Seven of them also get a
 * click listener that forwards every tap to the activity's single onViewClicked(View), which tells
 * the taps apart by view id. The clickable views are also kept here so that unbind, which may run
 * only once per binding, can detach their listeners and clear every field it filled.
 */
package com.ixvera.onefunshopping.address;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AddAddressActivity_ViewBinding implements Unbinder {

  /**
   * Set in the constructor and cleared first thing in unbind, so a null value means the bindings
   * are already gone and a second unbind throws.
   */
  private AddAddressActivity target;

  /**
   * Kept apart from the target's fields because unbind nulls those fields before it removes the
   * listeners, so these copies are the only remaining handles.
   */
  private View viewBack;
  private View viewMan;
  private View viewWomen;
  private View viewAddress;
  private View viewSw;
  private View viewSubmit;
  private View viewDelete;

  public AddAddressActivity_ViewBinding(AddAddressActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups below will throw.
    this(target, target.getWindow().getDecorView());
  }

  public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from the layout; the description string only names the field and
    // method in that error message.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.img_back, "field 'ivBack'", ImageView.class);
    viewBack = view;
    // ButterKnife's debouncing listener drops repeat taps that arrive in quick succession, so a
    // double tap on back or submit reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler use the combined find-and-cast call and are not kept for
    // unbinding.
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.rbtMan = Utils.findRequiredViewAsType(source, R.id.rbt_man, "field 'rbtMan'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.ll_man, "field 'llMan' and method 'onViewClicked'");
    target.llMan = Utils.castView(view, R.id.ll_man, "field 'llMan'", LinearLayout.class);
    viewMan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rbtWoman = Utils.findRequiredViewAsType(source, R.id.rbt_woman, "field 'rbtWoman'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.ll_women, "field 'llWomen' and method 'onViewClicked'");
    target.llWomen = Utils.castView(view, R.id.ll_women, "field 'llWomen'", LinearLayout.class);
    viewWomen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onViewClicked'");
    target.llAddress = Utils.castView(view, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    viewAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtAddressDetail = Utils.findRequiredViewAsType(source, R.id.edt_address_detail, "field 'edtAddressDetail'", EditText.class);
    // The switch image is an ImageView with its own click route, not a checkable widget, so any
    // toggling happens inside onViewClicked.
    view = Utils.findRequiredView(source, R.id.sw_view, "field 'swView' and method 'onViewClicked'");
    target.swView = Utils.castView(view, R.id.sw_view, "field 'swView'", ImageView.class);
    viewSw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'tvTitle'", TextView.class);
    // The right_title view is exposed as tvDelete and shares the same onViewClicked handler as the
    // other six clickable views.
    view = Utils.findRequiredView(source, R.id.right_title, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.right_title, "field 'tvDelete'", TextView.class);
    viewDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rcvAddressTag = Utils.findRequiredViewAsType(source, R.id.rcv_address_tag, "field 'rcvAddressTag'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local first because the field is cleared on the next line and the widget fields
    // still have to be nulled through this reference.
    AddAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing all fifteen widget fields drops the activity's references to the view tree once it
    // is unbound.
    target.ivBack = null;
    target.edtName = null;
    target.rbtMan = null;
    target.llMan = null;
    target.rbtWoman = null;
    target.llWomen = null;
    target.edtPhone = null;
    target.tvAddress = null;
    target.llAddress = null;
    target.edtAddressDetail = null;
    target.swView = null;
    target.tvSubmit = null;
    target.tvTitle = null;
    target.tvDelete = null;
    target.rcvAddressTag = null;

    // Detaching each listener also releases the anonymous class that holds the activity, so the
    // views no longer keep it reachable.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewMan.setOnClickListener(null);
    viewMan = null;
    viewWomen.setOnClickListener(null);
    viewWomen = null;
    viewAddress.setOnClickListener(null);
    viewAddress = null;
    viewSw.setOnClickListener(null);
    viewSw = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewDelete.setOnClickListener(null);
    viewDelete = null;
  }
}
