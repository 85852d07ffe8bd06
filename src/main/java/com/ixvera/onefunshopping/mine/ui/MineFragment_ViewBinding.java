/*
 * Connects the my-page fragment's layout to its fields and its single click handler, and later
 * undoes that connection. The constructor looks up six display views by id, then finds twenty-one
 * clickable views; two of them are also stored on the fragment. Every clickable view gets a
 * debouncing listener that forwards the tapped view to MineFragment.onViewClicked. The clickable
 * views are also kept in this object's own fields, so that unbind can detach their listeners and
 * drop every reference. The constructor must run before the fragment touches its bound fields, and
 * unbind may run only once.
 */
package com.ixvera.onefunshopping.mine.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.base.widget.CircleImageView;
import com.ixvera.onefunshopping.mine.R;

/**
 * Implements Butter Knife's Unbinder, so the owner keeps this object after binding and calls
 * unbind when the fragment's views go away.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind and is set to null there, so a null value means the bindings
   * are already cleared.
   */
  private MineFragment target;

  /**
   * Each view field here keeps a clickable view only so unbind can remove its listener; views that
   * are both fields and click targets are held here as well as on the fragment.
   */
  private View viewTvMyDistribution;

  private View viewLlShare;

  private View viewLlSignIn;

  private View viewTvMyBox;

  private View viewTvRecyclingRecords;

  private View viewTvPurchaseHistory;

  private View viewTvMyScores;

  private View viewTvViewAll;

  private View viewTvDelivered;

  /**
   * Both the text and its surrounding layout for delivered orders are click targets, so a tap on
   * either reaches the same handler with a different view id.
   */
  private View viewRlDelivered;

  private View viewTvReceived;

  private View viewRlReceived;

  private View viewTvCompleted;

  private View viewRlCompleted;

  private View viewTvMyPurse;

  private View viewTvMyCollection;

  private View viewTvBrowsingRecords;

  private View viewTvAddressManagement;

  private View viewTvContactUs;

  private View viewTvSystemSettings;

  /**
   * This is the last click target bound, and like most of the others here it is not stored on the
   * fragment itself.
   */
  private View viewLlUser;

  /**
   * The source view is the hierarchy searched for every id; a lookup that finds nothing throws, so
   * the layout must contain all twenty-seven ids.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType checks both presence and type; the quoted text only names the field
    // in the error message.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvInvitationCode = Utils.findRequiredViewAsType(source, R.id.tv_invitation_code, "field 'tvInvitationCode'", TextView.class);
    target.civUser = Utils.findRequiredViewAsType(source, R.id.civ_user, "field 'civUser'", CircleImageView.class);
    // These three TextViews show counts for the delivered, received and completed order states,
    // next to the matching clickable views bound further down.
    target.tvDeliveredNum = Utils.findRequiredViewAsType(source, R.id.tv_delivered_num, "field 'tvDeliveredNum'", TextView.class);
    target.tvReceivedNum = Utils.findRequiredViewAsType(source, R.id.tv_received_num, "field 'tvReceivedNum'", TextView.class);
    target.tvCompletedNum = Utils.findRequiredViewAsType(source, R.id.tv_completed_num, "field 'tvCompletedNum'", TextView.class);
    // For a view that is both a field and a click target, it is found once, cast for the field,
    // and the same instance then gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_my_distribution, "field 'tv_my_distribution' and method 'onViewClicked'");
    target.tv_my_distribution = Utils.castView(view, R.id.tv_my_distribution, "field 'tv_my_distribution'", TextView.class);
    viewTvMyDistribution = view;
    // DebouncingOnClickListener drops a second tap that arrives before the first one is handled.
    // Passing the view lets one handler tell the targets apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share, "field 'll_share' and method 'onViewClicked'");
    target.ll_share = Utils.castView(view, R.id.ll_share, "field 'll_share'", LinearLayout.class);
    viewLlShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The sign-in layout is only a click target; no fragment field refers to it.
    view = Utils.findRequiredView(source, R.id.ll_sign_in, "method 'onViewClicked'");
    viewLlSignIn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_box, "method 'onViewClicked'");
    viewTvMyBox = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recycling_records, "method 'onViewClicked'");
    viewTvRecyclingRecords = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_purchase_history, "method 'onViewClicked'");
    viewTvPurchaseHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_scores, "method 'onViewClicked'");
    viewTvMyScores = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The view-all text and the three order-state pairs below all forward to the same handler as
    // the rest, with no per-view logic here.
    view = Utils.findRequiredView(source, R.id.tv_view_all, "method 'onViewClicked'");
    viewTvViewAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delivered, "method 'onViewClicked'");
    viewTvDelivered = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The same pattern repeats for each remaining click target: find the view, keep it, attach a
    // forwarding listener.
    view = Utils.findRequiredView(source, R.id.rl_delivered, "method 'onViewClicked'");
    viewRlDelivered = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_received, "method 'onViewClicked'");
    viewTvReceived = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_received, "method 'onViewClicked'");
    viewRlReceived = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_completed, "method 'onViewClicked'");
    viewTvCompleted = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_completed, "method 'onViewClicked'");
    viewRlCompleted = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_purse, "method 'onViewClicked'");
    viewTvMyPurse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_collection, "method 'onViewClicked'");
    viewTvMyCollection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_browsing_records, "method 'onViewClicked'");
    viewTvBrowsingRecords = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address_management, "method 'onViewClicked'");
    viewTvAddressManagement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contact_us, "method 'onViewClicked'");
    viewTvContactUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_system_settings, "method 'onViewClicked'");
    viewTvSystemSettings = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user, "method 'onViewClicked'");
    viewLlUser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Tears down the bindings in three steps: mark this object unbound, clear the fragment's fields,
   * then detach and drop each click target.
   */
  @Override
  public void unbind() {
    MineFragment target = this.target;
    // Calling unbind a second time fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the other fields are touched, so a call that fails partway still
    // counts as unbound.
    this.target = null;

    // Only the eight views stored on the fragment are nulled there; sign-in and the other
    // listener-only views were never assigned to it.
    target.tvName = null;
    target.tvInvitationCode = null;
    target.civUser = null;
    target.tvDeliveredNum = null;
    target.tvReceivedNum = null;
    target.tvCompletedNum = null;
    target.tv_my_distribution = null;
    target.ll_share = null;

    // Each anonymous listener holds the final target reference. Removing it stops the views from
    // keeping the fragment reachable after unbind.
    viewTvMyDistribution.setOnClickListener(null);
    viewTvMyDistribution = null;
    viewLlShare.setOnClickListener(null);
    viewLlShare = null;
    viewLlSignIn.setOnClickListener(null);
    viewLlSignIn = null;
    viewTvMyBox.setOnClickListener(null);
    viewTvMyBox = null;
    viewTvRecyclingRecords.setOnClickListener(null);
    viewTvRecyclingRecords = null;
    viewTvPurchaseHistory.setOnClickListener(null);
    viewTvPurchaseHistory = null;
    viewTvMyScores.setOnClickListener(null);
    viewTvMyScores = null;
    viewTvViewAll.setOnClickListener(null);
    viewTvViewAll = null;
    viewTvDelivered.setOnClickListener(null);
    viewTvDelivered = null;
    viewRlDelivered.setOnClickListener(null);
    viewRlDelivered = null;
    viewTvReceived.setOnClickListener(null);
    viewTvReceived = null;
    viewRlReceived.setOnClickListener(null);
    viewRlReceived = null;
    viewTvCompleted.setOnClickListener(null);
    viewTvCompleted = null;
    viewRlCompleted.setOnClickListener(null);
    viewRlCompleted = null;
    viewTvMyPurse.setOnClickListener(null);
    viewTvMyPurse = null;
    viewTvMyCollection.setOnClickListener(null);
    viewTvMyCollection = null;
    viewTvBrowsingRecords.setOnClickListener(null);
    viewTvBrowsingRecords = null;
    viewTvAddressManagement.setOnClickListener(null);
    viewTvAddressManagement = null;
    viewTvContactUs.setOnClickListener(null);
    viewTvContactUs = null;
    viewTvSystemSettings.setOnClickListener(null);
    viewTvSystemSettings = null;
    viewLlUser.setOnClickListener(null);
    viewLlUser = null;
  }
}
