/*
 * Points the fragment's image field at the iv_image view of the given root, failing if that view
 * is absent; unbind clears it, and a second unbind throws because the target is already nulled.
 */
package com.ixvera.onefunshopping.settings;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class EnlargePhotoFragment_ViewBinding implements Unbinder {
  private EnlargePhotoFragment target;

  public EnlargePhotoFragment_ViewBinding(EnlargePhotoFragment target, View source) {
    this.target = target;

    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    EnlargePhotoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
  }
}
