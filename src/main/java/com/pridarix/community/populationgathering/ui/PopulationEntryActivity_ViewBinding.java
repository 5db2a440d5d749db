/*
 * Looks up the views of PopulationEntryActivity's layout by id and stores them in the activity's
 * fields. It also wires twelve of those views to the activity's single onViewClicked handler,
 * which tells them apart by the clicked view. The constructor does all the binding at once, and
 * unbind reverses it by nulling the activity's fields and detaching the listeners. Each clickable
 * view is also kept in a private field of this class, so its listener can still be removed after
 * the activity's own field has been cleared.
 */
package com.pridarix.community.populationgathering.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import alvolin.it.com.baselib.view.ActionBarView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridarix.community.R;

public class PopulationEntryActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it is set to null by unbind, which is how a second unbind call is
   * detected.
   */
  private PopulationEntryActivity target;

  /**
   * Holds the same view as target.ivPhoto while the binding lives; this field and the other eleven
   * View fields below exist only so unbind can clear their click listeners.
   */
  private View ivPhotoView;

  private View ivDeleteView;

  private View tvDeleteView;

  private View tvMzView;

  private View tvJgView;

  private View tvHyzkView;

  private View tvXlView;

  private View tvZylbView;

  private View tvLryyView;

  private View tvSfwhzView;

  private View tvSfldrkView;

  private View tvCommitView;

  @UiThread
  public PopulationEntryActivity_ViewBinding(PopulationEntryActivity target) {
    // Uses the window's decor view as the lookup root, so every id in the activity's content view
    // can be found; calling this before setContentView makes the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PopulationEntryActivity_ViewBinding(final PopulationEntryActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id is
    // absent from source or the view is not of the given class, so a layout change that drops or
    // retypes one of these views fails here rather than later as a null field.
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", ActionBarView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", EditText.class);
    // Reused for each clickable view: the view is fetched untyped first, so the same reference can
    // be cast into the target's field, saved in this binding's field and given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_photo, "field 'ivPhoto' and method 'onViewClicked'");
    target.ivPhoto = Utils.castView(view, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    ivPhotoView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // released on the main thread, so a quick double tap reaches onViewClicked once; all twelve
    // listeners call the same method, which must switch on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivPhotoShow = Utils.findRequiredViewAsType(source, R.id.iv_photo_show, "field 'ivPhotoShow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onViewClicked'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linTakePhoto = Utils.findRequiredViewAsType(source, R.id.lin_take_photo, "field 'linTakePhoto'", LinearLayout.class);
    target.tvLxfs = Utils.findRequiredViewAsType(source, R.id.tv_lxfs, "field 'tvLxfs'", EditText.class);
    target.tvIdCd = Utils.findRequiredViewAsType(source, R.id.tv_id_cd, "field 'tvIdCd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_mz, "field 'tvMz' and method 'onViewClicked'");
    target.tvMz = Utils.castView(view, R.id.tv_mz, "field 'tvMz'", TextView.class);
    tvMzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jg, "field 'tvJg' and method 'onViewClicked'");
    // tvJg is cast to EditText yet also gets a click listener, so a tap both focuses the field and
    // reaches onViewClicked.
    target.tvJg = Utils.castView(view, R.id.tv_jg, "field 'tvJg'", EditText.class);
    tvJgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hyzk, "field 'tvHyzk' and method 'onViewClicked'");
    target.tvHyzk = Utils.castView(view, R.id.tv_hyzk, "field 'tvHyzk'", TextView.class);
    tvHyzkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xl, "field 'tvXl' and method 'onViewClicked'");
    target.tvXl = Utils.castView(view, R.id.tv_xl, "field 'tvXl'", TextView.class);
    tvXlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zylb, "field 'tvZylb' and method 'onViewClicked'");
    target.tvZylb = Utils.castView(view, R.id.tv_zylb, "field 'tvZylb'", TextView.class);
    tvZylbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lryy, "field 'tvLryy' and method 'onViewClicked'");
    target.tvLryy = Utils.castView(view, R.id.tv_lryy, "field 'tvLryy'", TextView.class);
    tvLryyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFwcs = Utils.findRequiredViewAsType(source, R.id.tv_fwcs, "field 'tvFwcs'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sfwhz, "field 'tvSfwhz' and method 'onViewClicked'");
    // tvSfwhz and tvSfldrk below are cast to ImageView; making them any other view type in the
    // layout makes this cast throw.
    target.tvSfwhz = Utils.castView(view, R.id.tv_sfwhz, "field 'tvSfwhz'", ImageView.class);
    tvSfwhzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sfldrk, "field 'tvSfldrk' and method 'onViewClicked'");
    target.tvSfldrk = Utils.castView(view, R.id.tv_sfldrk, "field 'tvSfldrk'", ImageView.class);
    tvSfldrkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are bound without listeners; the activity can only change them from its own
    // code.
    target.iv_mz = Utils.findRequiredViewAsType(source, R.id.iv_mz, "field 'iv_mz'", ImageView.class);
    target.iv_xl = Utils.findRequiredViewAsType(source, R.id.iv_xl, "field 'iv_xl'", ImageView.class);
    target.iv_hyzk = Utils.findRequiredViewAsType(source, R.id.iv_hyzk, "field 'iv_hyzk'", ImageView.class);
    target.iv_zylb = Utils.findRequiredViewAsType(source, R.id.iv_zylb, "field 'iv_zylb'", ImageView.class);
    target.lin_mz_parent = Utils.findRequiredViewAsType(source, R.id.lin_mz_parent, "field 'lin_mz_parent'", LinearLayout.class);
    target.lin_xl_parent = Utils.findRequiredViewAsType(source, R.id.lin_xl_parent, "field 'lin_xl_parent'", LinearLayout.class);
    target.lin_hyzk_parent = Utils.findRequiredViewAsType(source, R.id.lin_hyzk_parent, "field 'lin_hyzk_parent'", LinearLayout.class);
    target.lin_zylb_parent = Utils.findRequiredViewAsType(source, R.id.lin_zylb_parent, "field 'lin_zylb_parent'", LinearLayout.class);
    target.rel_lryy = Utils.findRequiredViewAsType(source, R.id.rel_lryy, "field 'rel_lryy'", RelativeLayout.class);
    target.lin_llyy_parent = Utils.findRequiredViewAsType(source, R.id.lin_llyy_parent, "field 'lin_llyy_parent'", LinearLayout.class);
    target.rel_hz = Utils.findRequiredViewAsType(source, R.id.rel_hz, "field 'rel_hz'", RelativeLayout.class);
    // view_hz is stored as a plain View with no cast, so any view type in the layout is accepted.
    target.view_hz = Utils.findRequiredView(source, R.id.view_hz, "field 'view_hz'");
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tv_commit' and method 'onViewClicked'");
    target.tv_commit = Utils.castView(view, R.id.tv_commit, "field 'tv_commit'", TextView.class);
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound last but still inside the constructor, so every field is set before the constructor
    // returns and before any click can arrive.
    target.iv_lryy = Utils.findRequiredViewAsType(source, R.id.iv_lryy, "field 'iv_lryy'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Target is read into a local and the field is nulled before anything else, so a repeated call
    // throws the IllegalStateException below instead of clearing the fields twice.
    PopulationEntryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor set, so the activity holds no view references after
    // unbind; code that touches these fields afterward gets null.
    target.actionBar = null;
    target.tvName = null;
    target.ivPhoto = null;
    target.ivPhotoShow = null;
    target.ivDelete = null;
    target.tvDelete = null;
    target.linTakePhoto = null;
    target.tvLxfs = null;
    target.tvIdCd = null;
    target.tvMz = null;
    target.tvJg = null;
    target.tvHyzk = null;
    target.tvXl = null;
    target.tvZylb = null;
    target.tvLryy = null;
    target.tvFwcs = null;
    target.tvSfwhz = null;
    target.tvSfldrk = null;
    target.iv_mz = null;
    target.iv_xl = null;
    target.iv_hyzk = null;
    target.iv_zylb = null;
    target.lin_mz_parent = null;
    target.lin_xl_parent = null;
    target.lin_hyzk_parent = null;
    target.lin_zylb_parent = null;
    target.rel_lryy = null;
    target.lin_llyy_parent = null;
    target.rel_hz = null;
    target.view_hz = null;
    target.tv_commit = null;
    target.iv_lryy = null;

    // The anonymous listeners capture target, so they are removed from each view to stop the views
    // from keeping the activity reachable; the private View fields are then dropped.
    ivPhotoView.setOnClickListener(null);
    ivPhotoView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    tvMzView.setOnClickListener(null);
    tvMzView = null;
    tvJgView.setOnClickListener(null);
    tvJgView = null;
    tvHyzkView.setOnClickListener(null);
    tvHyzkView = null;
    tvXlView.setOnClickListener(null);
    tvXlView = null;
    tvZylbView.setOnClickListener(null);
    tvZylbView = null;
    tvLryyView.setOnClickListener(null);
    tvLryyView = null;
    tvSfwhzView.setOnClickListener(null);
    tvSfwhzView = null;
    tvSfldrkView.setOnClickListener(null);
    tvSfldrkView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
