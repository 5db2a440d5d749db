/*
 * Backs a ListView with a list held by reference, inflating app_item_text for each row and putting
 * the building's ldname in it. setList swaps in a new list and calls notifyDataSetChanged so an
 * attached list view asks again for count and rows.
 */
package com.pridarix.community.populationgathering.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pridarix.community.R;
import com.pridarix.community.populationgathering.module.BuildingModel;

import java.util.List;

/**
 * One row per building of the estate, showing its name.
 */
public class ChooseBuildingAdapter extends BaseAdapter {
    private Context context;
    private List<BuildingModel.ListBean> list;

    public ChooseBuildingAdapter(Context context, List<BuildingModel.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * The notify call is what makes the attached list view call getCount and getView again for the
     * new data.
     */
    public void setList(List<BuildingModel.ListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // The list must not be null, or this throws NullPointerException.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids move when the list is replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is. The cast below requires the layout's root view to be
        // a TextView.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.app_item_text, parent, false);
        }
        ((TextView) convertView).setText(list.get(position).getLdname());
        return convertView;
    }
}
