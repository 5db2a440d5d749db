/*
 * Connects the activity's seven layout views to its fields. The one-argument constructor searches
 * the window's decor view, and the two-argument constructor searches any given view tree. Each
 * field is assigned by looking up its id and checking the view type. unbind clears every field and
 * detaches the activity, and it accepts only one call.
 */
package com.pridarix.community.populationgathering.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import alvolin.it.com.baselib.view.ActionBarView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridarix.community.R;

public class NewUnitActivity_ViewBinding implements Unbinder {
  private NewUnitActivity target;

  @UiThread
  public NewUnitActivity_ViewBinding(NewUnitActivity target) {
    // Uses the whole window as the search root, so all seven ids must be present in the content
    // set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewUnitActivity_ViewBinding(NewUnitActivity target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another type fails immediately, naming
    // the field in the message.
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", ActionBarView.class);
    target.lstView = Utils.findRequiredViewAsType(source, R.id.lstView, "field 'lstView'", ListView.class);
    target.elv_polling_history = Utils.findRequiredViewAsType(source, R.id.elv_polling_history, "field 'elv_polling_history'", ExpandableListView.class);
    target.tv_ful = Utils.findRequiredViewAsType(source, R.id.tv_ful, "field 'tv_ful'", TextView.class);
    target.iv_ful = Utils.findRequiredViewAsType(source, R.id.iv_ful, "field 'iv_ful'", ImageView.class);
    target.lin_lst_p = Utils.findRequiredViewAsType(source, R.id.lin_lst_p, "field 'lin_lst_p'", LinearLayout.class);
    target.lin_full = Utils.findRequiredViewAsType(source, R.id.lin_full, "field 'lin_full'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewUnitActivity target = this.target;
    // The target is cleared first, so a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field keeps views from being used through the activity after unbinding.
    target.actionBar = null;
    target.lstView = null;
    target.elv_polling_history = null;
    target.tv_ful = null;
    target.iv_ful = null;
    target.lin_lst_p = null;
    target.lin_full = null;
  }
}
