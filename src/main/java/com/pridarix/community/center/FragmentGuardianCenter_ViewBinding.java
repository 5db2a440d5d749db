/*
 * Binds the fragment's views from a source view. Each clickable view is looked up by id, cast,
 * stored on the target field, and given a debouncing listener that forwards to onViewClicked. The
 * version text is bound as a field only. The clickable views are also held here so unbind can
 * detach their listeners. unbind clears the target reference first, then nulls each bound field
 * and listener, so a second call throws IllegalStateException.
 */
package com.pridarix.community.center;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import alvolin.it.com.baselib.view.RoundImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridarix.community.R;

public class FragmentGuardianCenter_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, and it doubles as the already-unbound
   * marker.
   */
  private FragmentGuardianCenter target;

  /**
   * Each view field keeps one clickable view so unbind can remove its listener after the target's
   * own fields are nulled.
   */
  private View view2131231218;

  private View view2131231221;

  private View view2131231225;

  private View view2131231223;

  private View view2131231222;

  private View view2131231224;

  private View view2131231356;

  @UiThread
  public FragmentGuardianCenter_ViewBinding(final FragmentGuardianCenter target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.riv_centerfrag_userpic, "field 'rivCenterfragUserpic' and method 'onViewClicked'");
    target.rivCenterfragUserpic = Utils.castView(view, R.id.riv_centerfrag_userpic, "field 'rivCenterfragUserpic'", RoundImageView.class);
    view2131231218 = view;
    // The debouncing listener drops a click that arrives while an earlier click is still pending,
    // so a quick double tap does not open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_centerfrag_calendar, "field 'rlCenterfragCalendar' and method 'onViewClicked'");
    target.rlCenterfragCalendar = Utils.castView(view, R.id.rl_centerfrag_calendar, "field 'rlCenterfragCalendar'", RelativeLayout.class);
    view2131231221 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_centerfrag_history, "field 'rlCenterfragHistory' and method 'onViewClicked'");
    target.rlCenterfragHistory = Utils.castView(view, R.id.rl_centerfrag_history, "field 'rlCenterfragHistory'", RelativeLayout.class);
    view2131231225 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_centerfrag_commit, "field 'rlCenterfragCommit' and method 'onViewClicked'");
    target.rlCenterfragCommit = Utils.castView(view, R.id.rl_centerfrag_commit, "field 'rlCenterfragCommit'", RelativeLayout.class);
    view2131231223 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_centerfrag_clean, "field 'rlCenterfragClean' and method 'onViewClicked'");
    target.rlCenterfragClean = Utils.castView(view, R.id.rl_centerfrag_clean, "field 'rlCenterfragClean'", RelativeLayout.class);
    view2131231222 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The core detail row is bound after the clean row, and unbind follows this same order.
    view = Utils.findRequiredView(source, R.id.rl_centerfrag_core_detail, "field 'rl_centerfrag_core_detail' and method 'onViewClicked'");
    target.rl_centerfrag_core_detail = Utils.castView(view, R.id.rl_centerfrag_core_detail, "field 'rl_centerfrag_core_detail'", RelativeLayout.class);
    view2131231224 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_centerfrag_loginout, "field 'tvCenterfragLoginout' and method 'onViewClicked'");
    target.tvCenterfragLoginout = Utils.castView(view, R.id.tv_centerfrag_loginout, "field 'tvCenterfragLoginout'", TextView.class);
    view2131231356 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound without a listener, because onViewClicked has no case for the version text.
    target.tvCenterfragVersion = Utils.findRequiredViewAsType(source, R.id.tv_centerfrag_version, "field 'tvCenterfragVersion'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is nulled before the views are released, so a repeated call hits the null check
    // and throws.
    FragmentGuardianCenter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rivCenterfragUserpic = null;
    target.rlCenterfragCalendar = null;
    target.rlCenterfragHistory = null;
    target.rlCenterfragCommit = null;
    target.rlCenterfragClean = null;
    target.rl_centerfrag_core_detail = null;
    target.tvCenterfragLoginout = null;
    target.tvCenterfragVersion = null;

    // The anonymous listeners capture the fragment through the final target parameter, so
    // detaching them releases that reference.
    view2131231218.setOnClickListener(null);
    view2131231218 = null;
    view2131231221.setOnClickListener(null);
    view2131231221 = null;
    view2131231225.setOnClickListener(null);
    view2131231225 = null;
    view2131231223.setOnClickListener(null);
    view2131231223 = null;
    view2131231222.setOnClickListener(null);
    view2131231222 = null;
    view2131231224.setOnClickListener(null);
    view2131231224 = null;
    view2131231356.setOnClickListener(null);
    view2131231356 = null;
  }
}
