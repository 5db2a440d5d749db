/*
 * Drives an expandable list of progress records for an event, with one header and exactly one
 * detail panel per ProgressModule. Headers show sponsor, operation message, recipients and time,
 * plus an arrow that tracks expansion. The detail panel is chosen by the record's opertype code,
 * matched against the four TYPE_ constants. Each type inflates its own layout, fills its own
 * holder fields and builds a grid of up to three images through ImageAdapter. The record list is
 * shared by reference with the caller and replaced through setList.
 */
package com.pridarix.community.management.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.pridarix.community.R;
import com.pridarix.community.management.model.ProgressModule;

import java.util.ArrayList;
import java.util.List;

/**
 * 事件处理
 */
public class EventDealAdapter extends BaseExpandableListAdapter {

    private Context context;
    /**
     * Held by reference from the constructor or setList, and each element becomes one group.
     */
    private List<ProgressModule> list = new ArrayList<>();

    /**
     * Operation type codes compared with getOpertype() using equals; each code selects a distinct
     * child layout and a distinct set of fields.
     */
    public static final String TYPE_ASSIGNED = "1";
    public static final String TYPE_UPLOAD = "2";
    public static final String TYPE_BACK = "3";
    public static final String TYPE_DEAL_WITH = "4";

    public EventDealAdapter(Context context, List<ProgressModule> list) {
        this.context = context;
        this.list = list;

    }
    /**
     * Replaces the list reference and notifies the expandable list so the group count and the
     * views are rebuilt.
     */
    public void setList(List<ProgressModule> list) {
        this.list = list;
        notifyDataSetChanged();
    }
    @Override
    public int getGroupCount() {
        return list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Every group has exactly one child, the detail panel for that record, so childPosition is
        // always 0 here.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        // getGroup and getChild return the same ProgressModule, because the child panel shows
        // details of its own group's record.
        return list.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return list.get(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are only the child position, so every group's single child reports id 0. With
        // hasStableIds returning false, these ids carry no identity across data changes.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }


    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder gh;
        // Group rows use the holder pattern: each row is inflated once, its widgets are cached in
        // the tag, and text is rebound on reuse.
        if (convertView == null) {
            // 创建视图, 初始化控件
            gh = new GroupHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_event_common, null);
            gh.tv_name1 = convertView.findViewById(R.id.tv_name1);
            gh.tv_opt = convertView.findViewById(R.id.tv_opt);
            gh.tv_name2 = convertView.findViewById(R.id.tv_name2);
            gh.tv_time_opt = convertView.findViewById(R.id.tv_time_opt);
            gh.iv_right = convertView.findViewById(R.id.iv_right);
            // 将holder绑定到视图
            convertView.setTag(gh);
        } else {
            gh = (GroupHolder) convertView.getTag();
        }
        // 设置对应值
        gh.tv_name1.setText(list.get(groupPosition).getSponsor());
        gh.tv_opt.setText(list.get(groupPosition).getOpermsg());
        gh.tv_name2.setText(list.get(groupPosition).getArrivers());
        gh.tv_time_opt.setText(list.get(groupPosition).getOpertime());

        // The arrow is set on every bind from the expansion state, so recycled headers never keep
        // a stale direction.
        if (isExpanded) {
            gh.iv_right.setImageResource(R.mipmap.icon_new_up);
        } else {
            gh.iv_right.setImageResource(R.mipmap.icon_new_down);
        }
        return convertView;
    }

    class GroupHolder {
        TextView tv_name1, tv_opt, tv_name2, tv_time_opt;
        ImageView iv_right;
    }

    /**
     * Scratch list shared by every getChildView call. Each branch clears it, fills it from the
     * current record, and then passes a copy to a new ImageAdapter. Because the field belongs to
     * the adapter, between calls it holds only the last bound record's images.
     */
    private ArrayList<String> imgList = new ArrayList<>();

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // All child rendering depends on this record's opertype. The child position is ignored,
        // since each group has only one child.
        ProgressModule progressModule = list.get(groupPosition);
        // The passed convertView is never reused. Each call inflates the layout for this record's
        // type with a fresh holder, so a recycled panel built for another type is never bound to
        // the wrong fields.
        ChildHolder childHolder = new ChildHolder();
        // Upload panel: sponsor as uploader, arrivers as recipient, opertime, operdetail as the
        // message, plus the upload image grid.
        if (progressModule.getOpertype().equals(TYPE_UPLOAD)) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_event_opt_upload, null);
            childHolder.tv_upload_person = convertView.findViewById(R.id.tv_upload_person);
            childHolder.tv_upload_time = convertView.findViewById(R.id.tv_upload_time);
            childHolder.tv_by_upload_person = convertView.findViewById(R.id.tv_by_upload_person);
            childHolder.tv_upload_msg = convertView.findViewById(R.id.tv_upload_msg);
            childHolder.gridViewUpload = convertView.findViewById(R.id.gridViewUpload);
        } else if (progressModule.getOpertype().equals(TYPE_DEAL_WITH)) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_event_opt_deal, null);
            childHolder.tv_deal_person = convertView.findViewById(R.id.tv_deal_person);
            childHolder.tv_deal_start_time = convertView.findViewById(R.id.tv_deal_start_time);
            childHolder.tv_end_time = convertView.findViewById(R.id.tv_end_time);
            childHolder.tv_deal_result = convertView.findViewById(R.id.tv_deal_result);
            childHolder.gridViewDeal = convertView.findViewById(R.id.gridViewDeal);
        } else if (progressModule.getOpertype().equals(TYPE_ASSIGNED)) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_event_opt_assigned, null);
            childHolder.tv_assigned_person = convertView.findViewById(R.id.tv_assigned_person);
            childHolder.tv_by_assigned_person = convertView.findViewById(R.id.tv_by_assigned_person);
            childHolder.tv_assigned_time = convertView.findViewById(R.id.tv_assigned_time);
            childHolder.tv_assigned_end_time = convertView.findViewById(R.id.tv_assigned_end_time);
            childHolder.tv_assigned_opinion = convertView.findViewById(R.id.tv_assigned_opinion);
            childHolder.gridViewAssigned = convertView.findViewById(R.id.gridViewAssigned);
        } else if (progressModule.getOpertype().equals(TYPE_BACK)) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_event_opt_back, null);
            childHolder.tv_back_person = convertView.findViewById(R.id.tv_back_person);
            childHolder.tv_by_back_person = convertView.findViewById(R.id.tv_by_back_person);
            childHolder.tv_back_time = convertView.findViewById(R.id.tv_back_time);
            childHolder.tv_back_opinion = convertView.findViewById(R.id.tv_back_opinion);
            childHolder.gridViewBack = convertView.findViewById(R.id.gridViewBack);
        }
        convertView.setTag(childHolder);
        // 设置控件的值
        if (progressModule.getOpertype().equals(TYPE_UPLOAD)) {
            // Null fields are skipped, which leaves the freshly inflated layout's own default text
            // in place.
            if (progressModule.getSponsor() != null) {
                childHolder.tv_upload_person.setText(progressModule.getSponsor());
            }
            if (progressModule.getOpertime() != null) {
                childHolder.tv_upload_time.setText(progressModule.getOpertime());
            }
            if (progressModule.getArrivers() != null) {
                childHolder.tv_by_upload_person.setText(progressModule.getArrivers());
            }
            if (progressModule.getOperdetail() != null) {
                childHolder.tv_upload_msg.setText(progressModule.getOperdetail());
            }
            // Gathers operimg1 to operimg3 in order and skips null or empty strings. For example,
            // values url1, empty, url3 give [url1, url3], and three empty values hide the grid.
            imgList.clear();
            if (!TextUtils.isEmpty(list.get(groupPosition).getOperimg1())) {
                imgList.add(list.get(groupPosition).getOperimg1());
            }
            if (!TextUtils.isEmpty(list.get(groupPosition).getOperimg2())) {
                imgList.add(list.get(groupPosition).getOperimg2());
            }
            if (!TextUtils.isEmpty(list.get(groupPosition).getOperimg3())) {
                imgList.add(list.get(groupPosition).getOperimg3());
            }

            // The grid is shown only when at least one image exists; GONE also removes its space
            // from the panel.
            if (imgList.size() > 0) {
                childHolder.gridViewUpload.setVisibility(View.VISIBLE);
                // A copy of imgList is passed, so clearing the shared buffer on the next bind
                // cannot change this grid's data.
                ImageAdapter imageAdapter = new ImageAdapter(context, new ArrayList<>(imgList));
                childHolder.gridViewUpload.setAdapter(imageAdapter);
                imageAdapter.notifyDataSetChanged();
            } else {
                childHolder.gridViewUpload.setVisibility(View.GONE);
            }
        } else if (progressModule.getOpertype().equals(TYPE_DEAL_WITH)) {

            // Same null-skip rule as the upload branch; here closetime fills the end-time field.
            if (progressModule.getSponsor() != null) {
                childHolder.tv_deal_person.setText(progressModule.getSponsor());
            }
            if (progressModule.getOpertime() != null) {
                childHolder.tv_deal_start_time.setText(progressModule.getOpertime());
            }
            if (progressModule.getClosetime() != null) {
                childHolder.tv_end_time.setText(progressModule.getClosetime());
            }
            if (progressModule.getOperdetail() != null) {
                childHolder.tv_deal_result.setText(progressModule.getOperdetail());
            }

            // Image gathering is identical in all four branches; only the grid that receives the
            // images differs.
            imgList.clear();
            if (!TextUtils.isEmpty(list.get(groupPosition).getOperimg1())) {
                imgList.add(list.get(groupPosition).getOperimg1());
            }
            if (!TextUtils.isEmpty(list.get(groupPosition).getOperimg2())) {
                imgList.add(list.get(groupPosition).getOperimg2());
            }
            if (!TextUtils.isEmpty(list.get(groupPosition).getOperimg3())) {
                imgList.add(list.get(groupPosition).getOperimg3());
            }

            if (imgList.size() > 0) {
                childHolder.gridViewDeal.setVisibility(View.VISIBLE);
                ImageAdapter imageAdapter = new ImageAdapter(context, new ArrayList<>(imgList));
                childHolder.gridViewDeal.setAdapter(imageAdapter);
                imageAdapter.notifyDataSetChanged();
            } else {
                childHolder.gridViewDeal.setVisibility(View.GONE);
            }
        } else if (progressModule.getOpertype().equals(TYPE_ASSIGNED)) {


            // Five text fields are filled here, the most of any type.
            if (progressModule.getSponsor() != null) {
                childHolder.tv_assigned_person.setText(progressModule.getSponsor());
            }
            if (progressModule.getOpertime() != null) {
                childHolder.tv_assigned_time.setText(progressModule.getOpertime());
            }
            if (progressModule.getArrivers() != null) {
                childHolder.tv_by_assigned_person.setText(progressModule.getArrivers());
            }
            if (progressModule.getClosetime() != null) {
                childHolder.tv_assigned_end_time.setText(progressModule.getClosetime());
            }
            if (progressModule.getOperdetail() != null) {
                childHolder.tv_assigned_opinion.setText(progressModule.getOperdetail());
            }

            imgList.clear();
            if (!TextUtils.isEmpty(list.get(groupPosition).getOperimg1())) {
                imgList.add(list.get(groupPosition).getOperimg1());
            }
            if (!TextUtils.isEmpty(list.get(groupPosition).getOperimg2())) {
                imgList.add(list.get(groupPosition).getOperimg2());
            }
            if (!TextUtils.isEmpty(list.get(groupPosition).getOperimg3())) {
                imgList.add(list.get(groupPosition).getOperimg3());
            }

            if (imgList.size() > 0) {
                childHolder.gridViewAssigned.setVisibility(View.VISIBLE);
                ImageAdapter imageAdapter = new ImageAdapter(context, new ArrayList<>(imgList));
                childHolder.gridViewAssigned.setAdapter(imageAdapter);
                imageAdapter.notifyDataSetChanged();
            } else {
                childHolder.gridViewAssigned.setVisibility(View.GONE);
            }
        } else if (progressModule.getOpertype().equals(TYPE_BACK)) {
            // Back records use the same fields as uploads but write them into the back layout's
            // views.
            if (progressModule.getSponsor() != null) {
                childHolder.tv_back_person.setText(progressModule.getSponsor());
            }
            if (progressModule.getOpertime() != null) {
                childHolder.tv_back_time.setText(progressModule.getOpertime());
            }
            if (progressModule.getArrivers() != null) {
                childHolder.tv_by_back_person.setText(progressModule.getArrivers());
            }
            if (progressModule.getOperdetail() != null) {
                childHolder.tv_back_opinion.setText(progressModule.getOperdetail());
            }
            imgList.clear();
            if (!TextUtils.isEmpty(list.get(groupPosition).getOperimg1())) {
                imgList.add(list.get(groupPosition).getOperimg1());
            }
            if (!TextUtils.isEmpty(list.get(groupPosition).getOperimg2())) {
                imgList.add(list.get(groupPosition).getOperimg2());
            }
            if (!TextUtils.isEmpty(list.get(groupPosition).getOperimg3())) {
                imgList.add(list.get(groupPosition).getOperimg3());
            }

            if (imgList.size() > 0) {
                childHolder.gridViewBack.setVisibility(View.VISIBLE);
                ImageAdapter imageAdapter = new ImageAdapter(context, new ArrayList<>(imgList));
                childHolder.gridViewBack.setAdapter(imageAdapter);
                imageAdapter.notifyDataSetChanged();
            } else {
                childHolder.gridViewBack.setVisibility(View.GONE);
            }
        }

        return convertView;

    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children report as selectable, so the list can deliver click events for the detail
        // panels.
        return true;
    }

    /**
     * One holder class covers all four layouts. In any given instance, only the fields for the
     * inflated type are non-null.
     */
    class ChildHolder {

        TextView tv_upload_person, tv_upload_time, tv_by_upload_person, tv_upload_msg;
        GridView gridViewUpload;
        TextView tv_deal_person, tv_deal_start_time, tv_end_time, tv_deal_result;
        GridView gridViewDeal;
        TextView tv_assigned_person, tv_by_assigned_person, tv_assigned_time, tv_assigned_end_time, tv_assigned_opinion;
        GridView gridViewAssigned;
        TextView tv_back_person, tv_by_back_person, tv_back_time, tv_back_opinion;
        GridView gridViewBack;
    }
}
