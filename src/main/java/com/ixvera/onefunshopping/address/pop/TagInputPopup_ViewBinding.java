/*
 * Binds the popup's input field and add button from the inflated view by id, and clears them again
 * on unbind.
 */
package com.ixvera.onefunshopping.address.pop;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.onefunshopping.address.R;

public class TagInputPopup_ViewBinding implements Unbinder {
  private TagInputPopup target;

  public TagInputPopup_ViewBinding(TagInputPopup target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is of the wrong type, naming
    // the field in the message.
    target.edPopAdd = Utils.findRequiredViewAsType(source, R.id.ed_pop_add, "field 'edPopAdd'", EditText.class);
    target.tvPopAdd = Utils.findRequiredViewAsType(source, R.id.tv_pop_add, "field 'tvPopAdd'", TextView.class);
  }

  @Override
  public void unbind() {
    TagInputPopup target = this.target;
    // A second unbind throws; nulling the fields lets the bound views be released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edPopAdd = null;
    target.tvPopAdd = null;
  }
}
