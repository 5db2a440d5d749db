/*
 * Binds the fragment's list, text and image views by looking up each id in the given view tree and
 * assigning it to the matching field. unbind sets those fields back to null and detaches the
 * target.
 */
package com.pridarix.community.populationgathering.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridarix.community.R;

public class FragmentChooseUnit_ViewBinding implements Unbinder {
  private FragmentChooseUnit target;

  @UiThread
  public FragmentChooseUnit_ViewBinding(FragmentChooseUnit target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing from source or has another view type.
    target.elvPollingHistory = Utils.findRequiredViewAsType(source, R.id.elv_polling_history, "field 'elvPollingHistory'", ExpandableListView.class);
    target.tv_ful = Utils.findRequiredViewAsType(source, R.id.tv_ful, "field 'tv_ful'", TextView.class);
    target.iv_ful = Utils.findRequiredViewAsType(source, R.id.iv_ful, "field 'iv_ful'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentChooseUnit target = this.target;
    // A second unbind call throws, because the target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.elvPollingHistory = null;
    target.tv_ful = null;
    target.iv_ful = null;
  }
}
