/*
 * Binds the four views of FragmentStreetHeadlines from an inflated layout and releases them again.
 * The constructor looks up each id in source and assigns the matching fragment field, failing when
 * a view is missing or of another type. unbind nulls those fields and the stored target, so a
 * binding can be unbound once and a second call throws IllegalStateException.
 */
package com.pridarix.community.headlines;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridarix.community.R;
import com.pridarix.community.view.XRecycleveiw.XRefreshView;

public class FragmentStreetHeadlines_ViewBinding implements Unbinder {
    private FragmentStreetHeadlines target;

    /**
     * Each lookup throws if the id is absent from source or the view is not of the given class;
     * the quoted field name goes into that error message.
     */
    @UiThread
    public FragmentStreetHeadlines_ViewBinding(FragmentStreetHeadlines target, View source) {
        this.target = target;

        target.streetnewsRecycler = Utils.findRequiredViewAsType(source, R.id.streetnews_recycler, "field 'streetnewsRecycler'", RecyclerView.class);
        target.streetnewsRefresh = Utils.findRequiredViewAsType(source, R.id.streetnews_refresh, "field 'streetnewsRefresh'", XRefreshView.class);
        target.tv_ful = Utils.findRequiredViewAsType(source, R.id.tv_ful, "field 'tv_ful'", TextView.class);
        target.iv_ful = Utils.findRequiredViewAsType(source, R.id.iv_ful, "field 'iv_ful'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragmentStreetHeadlines target = this.target;
        // target is null only after an earlier unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the destroyed views be freed while the fragment keeps its cached
        // rootView.
        target.streetnewsRecycler = null;
        target.streetnewsRefresh = null;
        target.tv_ful = null;
        target.iv_ful = null;
    }
}
