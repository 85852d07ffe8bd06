/*
 * Connects UserWalletDetailActivity's annotated fields to views found by ID and sends clicks on
 * four views to its setClick. The one-argument constructor searches the whole window through the
 * decor view, and each lookup fails with the quoted description if the ID is missing or has the
 * wrong type. unbind reverses the work by nulling the fields and detaching the listeners. A second
 * unbind throws, because target is cleared on the first one.
 */
package com.ixvera.onefunshopping.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class UserWalletDetailActivity_ViewBinding implements Unbinder {

  /**
   * Cleared by unbind; a null value marks bindings already released.
   */
  private UserWalletDetailActivity target;

  /**
   * Click sources are held here so unbind can detach their listeners; the ll_ views have no
   * activity field and live only in this class.
   */
  private View viewIvRight;

  private View viewLlSynopsis;

  private View viewLlLesson;

  private View viewLlAssess;

  public UserWalletDetailActivity_ViewBinding(UserWalletDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserWalletDetailActivity_ViewBinding(final UserWalletDetailActivity target, View source) {
    this.target = target;

    View view;
    target.vSynopsisView = Utils.findRequiredView(source, R.id.v_synopsis_view, "field 'vSynopsisView'");
    target.tvSynopsis = Utils.findRequiredViewAsType(source, R.id.tv_synopsis, "field 'tvSynopsis'", TextView.class);
    target.vLessonView = Utils.findRequiredView(source, R.id.v_lesson_view, "field 'vLessonView'");
    target.tvLesson = Utils.findRequiredViewAsType(source, R.id.tv_lesson, "field 'tvLesson'", TextView.class);
    target.vAssessView = Utils.findRequiredView(source, R.id.v_assess_view, "field 'vAssessView'");
    target.tvAssess = Utils.findRequiredViewAsType(source, R.id.tv_assess, "field 'tvAssess'", TextView.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
    // iv_right is both a field and a click source, so it is looked up once, cast for the field and
    // reused for the listener.
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'setClick'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    viewIvRight = view;
    // The debouncing listener drops a rapid repeat click, so one tap runs setClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setClick(clicked);
      }
    });
    // The three tab containers are bound only for clicks; all of them share setClick, which
    // branches on the view ID.
    view = Utils.findRequiredView(source, R.id.ll_synopsis, "method 'setClick'");
    viewLlSynopsis = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_lesson, "method 'setClick'");
    viewLlLesson = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_assess, "method 'setClick'");
    viewLlAssess = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    UserWalletDetailActivity target = this.target;
    // Guards against a double unbind before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vSynopsisView = null;
    target.tvSynopsis = null;
    target.vLessonView = null;
    target.tvLesson = null;
    target.vAssessView = null;
    target.tvAssess = null;
    target.vpContent = null;
    target.ivRight = null;

    // Detaching the listeners removes the anonymous classes' reference to the activity.
    viewIvRight.setOnClickListener(null);
    viewIvRight = null;
    viewLlSynopsis.setOnClickListener(null);
    viewLlSynopsis = null;
    viewLlLesson.setOnClickListener(null);
    viewLlLesson = null;
    viewLlAssess.setOnClickListener(null);
    viewLlAssess = null;
  }
}
