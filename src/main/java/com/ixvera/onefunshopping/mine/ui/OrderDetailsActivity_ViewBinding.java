/*
 * Connects OrderDetailsActivity's annotated fields to views found by id under a source view, and
 * sends clicks on the back, see-details and remind views to the activity's onViewClicked. The
 * constructor does every lookup at once, so an id missing from the layout fails there rather than
 * at first use. unbind reverses this by clearing the fields and the three click listeners. The
 * three clickable views are also kept here, because unbind still needs them after the activity's
 * own fields have been nulled.
 */
package com.ixvera.onefunshopping.mine.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.onefunshopping.mine.R;

public class OrderDetailsActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null, and that is how a second unbind is
     * detected.
     */
    private OrderDetailsActivity target;

    /**
     * The clickable views are kept so that unbind can remove their listeners.
     */
    private View ivBackView;
    private View tvSeeDetailsView;
    private View tvRemindView;

    /**
     * Uses the window's decor view as the search root, so the content view must already be set
     * when this is called.
     */
    @UiThread
    public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each findRequired call throws if the id is absent or the view has the wrong type; the quoted
     * description names the field and method in that error.
     */
    @UiThread
    public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
        this.target = target;

        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        View view;
        // Clickable views are first found untyped so that the same instance can be cast into the
        // field and also given the listener.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // The debounced listener drops rapid repeat taps and passes the tapped view to
        // onViewClicked, where its id picks the branch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvOrderLocationTag = Utils.findRequiredViewAsType(source, R.id.tv_order_location_tag, "field 'tvOrderLocationTag'", TextView.class);
        target.tvOrderLocationName = Utils.findRequiredViewAsType(source, R.id.tv_order_location_name, "field 'tvOrderLocationName'", TextView.class);
        target.tvOrderLocationPhone = Utils.findRequiredViewAsType(source, R.id.tv_order_location_phone, "field 'tvOrderLocationPhone'", TextView.class);
        target.tvOrderLocationAddress = Utils.findRequiredViewAsType(source, R.id.tv_order_location_address, "field 'tvOrderLocationAddress'", TextView.class);
        target.llOrderLocation = Utils.findRequiredViewAsType(source, R.id.ll_order_location, "field 'llOrderLocation'", LinearLayout.class);
        target.ivOrderLine = Utils.findRequiredViewAsType(source, R.id.iv_order_line, "field 'ivOrderLine'", ImageView.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.tvOrderNotes = Utils.findRequiredViewAsType(source, R.id.tv_order_notes, "field 'tvOrderNotes'", TextView.class);
        target.tvPoints = Utils.findRequiredViewAsType(source, R.id.tv_points, "field 'tvPoints'", TextView.class);
        target.llPoints = Utils.findRequiredViewAsType(source, R.id.ll_points, "field 'llPoints'", LinearLayout.class);
        target.tvSingleNumber = Utils.findRequiredViewAsType(source, R.id.tv_single_number, "field 'tvSingleNumber'", TextView.class);
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvPickupTime = Utils.findRequiredViewAsType(source, R.id.tv_pickup_time, "field 'tvPickupTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_see_details, "field 'tvSeeDetails' and method 'onViewClicked'");
        target.tvSeeDetails = Utils.castView(view, R.id.tv_see_details, "field 'tvSeeDetails'", TextView.class);
        tvSeeDetailsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_remind, "field 'tvRemind' and method 'onViewClicked'");
        target.tvRemind = Utils.castView(view, R.id.tv_remind, "field 'tvRemind'", TextView.class);
        tvRemindView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
        target.ll_completion = Utils.findRequiredViewAsType(source, R.id.ll_completion, "field 'll_completion'", LinearLayout.class);
        target.tv_completion_time = Utils.findRequiredViewAsType(source, R.id.tv_completion_time, "field 'tv_completion_time'", TextView.class);
    }

    /**
     * Releases the bindings once; after this the activity's view fields are null and the three
     * views no longer call back into it.
     */
    @Override
    @CallSuper
    public void unbind() {
        OrderDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Because target is cleared before the work below, a repeated call fails the check above
        // instead of running twice.
        this.target = null;

        // Nulling the view fields means the activity object no longer holds references into its
        // view tree.
        target.ivIcon = null;
        target.ivBack = null;
        target.tvOrderLocationTag = null;
        target.tvOrderLocationName = null;
        target.tvOrderLocationPhone = null;
        target.tvOrderLocationAddress = null;
        target.llOrderLocation = null;
        target.ivOrderLine = null;
        target.recycler = null;
        target.tvOrderNotes = null;
        target.tvPoints = null;
        target.llPoints = null;
        target.tvSingleNumber = null;
        target.tvNumber = null;
        target.tvTime = null;
        target.tvPickupTime = null;
        target.tvSeeDetails = null;
        target.tvRemind = null;
        target.tvState = null;
        target.ll_completion = null;
        target.tv_completion_time = null;

        // Each listener captures the target, so the listeners are removed as well to drop the
        // views' hold on the activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvSeeDetailsView.setOnClickListener(null);
        tvSeeDetailsView = null;
        tvRemindView.setOnClickListener(null);
        tvRemindView = null;
    }
}
