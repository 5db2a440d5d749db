/*
 * Drives an ExpandableListView of a unit's floors from a list held by reference, with no setter
 * here. Each group row shows the floor's lcname and its collectnum/totalnum households followed by
 * 户. Each child row is indented and shows a household's infoname and personnum followed by 人.
 * Tapping a household starts PopulationOperitActivity with two extras: jhl, built from the static
 * NewUnitActivity.jhl string and the household name, and fhid, the household's id.
 */
package com.pridarix.community.populationgathering.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.pridarix.community.R;
import com.pridarix.community.populationgathering.module.FloorsModel;
import com.pridarix.community.populationgathering.ui.NewUnitActivity;
import com.pridarix.community.populationgathering.ui.PopulationOperitActivity;

import java.util.List;

/**
 * The floors of a unit as groups (name and collected/total households) and their households as
 * children. Tapping a household opens its people.
 */
public class ChooseUnitAdapter extends BaseExpandableListAdapter {
    private Context context;
    private List<FloorsModel.FloorInfoBean> list;

    public ChooseUnitAdapter(Context context, List<FloorsModel.FloorInfoBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getGroupCount() {
        return list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<FloorsModel.FloorInfoBean.HomeInfoBean> homes = list.get(groupPosition).getHomeInfo();
        // A floor whose homeInfo is null shows as an empty group instead of throwing.
        return homes == null ? 0 : homes.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return list.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // There is no null check on homeInfo here; it relies on getChildrenCount having returned 0
        // for such a floor.
        return list.get(groupPosition).getHomeInfo().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are positions, so they are not stable across data changes, and this reports false.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.app_item_text, parent, false);
        }
        FloorsModel.FloorInfoBean floor = list.get(groupPosition);
        ((TextView) convertView).setText(floor.getLcname() + "    " + floor.getCollectnum() + "/" + floor.getTotalnum() + "户");
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.app_item_text, parent, false);
            // The left padding is tripled only when the row is first inflated, for example 16 px
            // becomes 48 px. A recycled child row already carries this padding, so doing it on
            // every bind would keep widening the indent.
            convertView.setPadding(convertView.getPaddingLeft() * 3, convertView.getPaddingTop(),
                    convertView.getPaddingRight(), convertView.getPaddingBottom());
        }
        // This is final so the click listener can capture it. The listener is set again on every
        // bind, so a recycled row opens the household it now shows, not the one it was created
        // for.
        final FloorsModel.FloorInfoBean.HomeInfoBean home = list.get(groupPosition).getHomeInfo().get(childPosition);
        ((TextView) convertView).setText(home.getInfoname() + "    " + home.getPersonnum() + "人");
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PopulationOperitActivity.class);
                // The household name is appended straight after NewUnitActivity.jhl, with no
                // separator.
                intent.putExtra("jhl", NewUnitActivity.jhl + home.getInfoname());
                intent.putExtra("fhid", home.getFhid());
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
