/*
 * Backs an ExpandableListView with a list of TongjiGroupEntity groups. The list view sizes itself
 * through getGroupCount and getChildrenCount, then builds rows through getGroupView and
 * getChildView, which read data via getGroup and getChild. A group row shows a name, a count with
 * the suffix " 例" and an up or down arrow. A child row shows one ListBean's name and count. The
 * list passed in is kept as given, not copied.
 */
package com.community.calendar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.community.calendar.R;
import com.community.calendar.function.model.TongjiGroupEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Range statistics: a group row per category with its total, expanding to its items.
 */
public class ZhifaAdapter extends BaseExpandableListAdapter {
    private Context mContext;
    private List<TongjiGroupEntity> list;

    public ZhifaAdapter(Context context, List<TongjiGroupEntity> list) {
        this.mContext = context;
        // A null list becomes an empty one, so getGroupCount returns 0 instead of failing.
        this.list = list != null ? list : new ArrayList<TongjiGroupEntity>();
    }

    @Override
    public int getGroupCount() {
        return list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose item list is null reports 0 children, so it shows no child rows.
        List<TongjiGroupEntity.ListBean> children = list.get(groupPosition).getList();
        return children != null ? children.size() : 0;
    }

    @Override
    public TongjiGroupEntity getGroup(int groupPosition) {
        return list.get(groupPosition);
    }

    @Override
    public TongjiGroupEntity.ListBean getChild(int groupPosition, int childPosition) {
        // There is no null check here, so childPosition must be below getChildrenCount, which is 0
        // for a null item list.
        return list.get(groupPosition).getList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Positions serve as ids. With hasStableIds false, the list view does not count on an id
        // staying tied to one item across data changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Inflates only when no recycled row is offered. A reused row still shows an earlier
        // group's values, so every field below must be set on each call.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.calendar_item_zhifa_group, parent, false);
        }
        // The arrow comes from isExpanded: up for an open group, down for a closed one, using
        // platform drawables.
        TongjiGroupEntity group = getGroup(groupPosition);
        ((TextView) convertView.findViewById(R.id.tv_zhifalist_group_name)).setText(group.getName());
        ((TextView) convertView.findViewById(R.id.tv_zhifalist_group_count)).setText(group.getCount() + " 例");
        ((ImageView) convertView.findViewById(R.id.iv_zhifalist_group_icon)).setImageResource(
                isExpanded ? android.R.drawable.arrow_up_float : android.R.drawable.arrow_down_float);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.calendar_item_zhifa_child, parent, false);
        }
        // Like the group row, a recycled child row has both its texts overwritten on each call.
        TongjiGroupEntity.ListBean child = getChild(groupPosition, childPosition);
        ((TextView) convertView.findViewById(R.id.tv_zhifalist_child_name)).setText(child.getName());
        ((TextView) convertView.findViewById(R.id.tv_zhifalist_child_count)).setText(child.getCount() + " 例");
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows are reported as not selectable, so the list view treats them as disabled
        // items.
        return false;
    }
}
