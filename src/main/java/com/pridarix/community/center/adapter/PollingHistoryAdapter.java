/*
 * Feeds an expandable list in which each group is one model entry labeled with its patrol date,
 * and that entry's getPatroldata() list supplies the group's children. Child rows show a start
 * time and flag icons, and they hide the connector line on a group's last child. Clicking a child
 * row opens PollingListActivity with the entry's patrolid and an isFromNet code. setList swaps in
 * new data and triggers a rebuild.
 */
package com.pridarix.community.center.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import alvolin.it.com.baselib.util.IntentUtils;

import com.pridarix.community.R;
import com.pridarix.community.center.activity.PollingListActivity;
import com.pridarix.community.center.model.PollingHistoryListModel;

import java.util.List;

public class PollingHistoryAdapter extends BaseExpandableListAdapter{
    private Context context;
    /**
     * Group order follows this list. It must be non-null, and so must every entry's
     * getPatroldata(), because the count and lookup methods read them without checks.
     */
    private List<PollingHistoryListModel> list;
    public PollingHistoryAdapter(Context context, List<PollingHistoryListModel> list){
        this.context = context;
        this.list = list;
    }

    /**
     * Stores the given reference rather than a copy, then notifies so that group and child views
     * are rebuilt from it.
     */
    public void setList(List<PollingHistoryListModel> list){
        this.list = list;
        notifyDataSetChanged();
    }


    @Override
    public int getGroupCount() {
        return list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return list.get(groupPosition).getPatroldata().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return list.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return list.get(groupPosition).getPatroldata().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions, so child ids repeat across groups: the first child of every
        // group has id 0. This matches hasStableIds returning false.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }


    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder groupHolder;
        // The holder is created once per inflated view and kept in its tag, so recycled views skip
        // the findViewById lookups.
        if(convertView == null){
            groupHolder = new GroupHolder();
            convertView = LayoutInflater.from(this.context).inflate(R.layout.item_pollinghistory_group, null);
            groupHolder.dateTv = convertView.findViewById(R.id.tv_polling_group_date);
            groupHolder.iconIv = convertView.findViewById(R.id.iv_polling_group_icon);
            convertView.setTag(groupHolder);
        }
        else{
            groupHolder = (GroupHolder) convertView.getTag();
        }
        groupHolder.dateTv.setText(list.get(groupPosition).getPatroldate());
        // The arrow image is set on every bind because a recycled view may still show the state of
        // another group.
        if(isExpanded){
            groupHolder.iconIv.setImageResource(R.mipmap.icon_zhifa_jiantou_on);
        }
        else{
            groupHolder.iconIv.setImageResource(R.mipmap.icon_zhifa_jiantou_up);
        }
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildHolder childHolder;
        if(convertView == null){
            childHolder = new ChildHolder();
            convertView = LayoutInflater.from(this.context).inflate(R.layout.item_pollinghistory_child, null);
            childHolder.lineIv = convertView.findViewById(R.id.iv_polling_child_line);
            //点击可以跳转的组建
            childHolder.linearLayout = convertView.findViewById(R.id.ll_polling_child);
            //开始时间
            childHolder.dateTv = convertView.findViewById(R.id.tv_start_time);
            childHolder.tv_area = convertView.findViewById(R.id.tv_area);
            //有没有上传
            childHolder.iv_isupload = convertView.findViewById(R.id.iv_isupload);
            childHolder.iv_isdefect = convertView.findViewById(R.id.iv_isdefect);
            childHolder.iv_isrange = convertView.findViewById(R.id.iv_isrange);
            convertView.setTag(childHolder);
        }
        else{
            childHolder = (ChildHolder) convertView.getTag();
        }
        // Only the last child of a group hides its connector line. With 3 children, only
        // childPosition 2 hides it. The else branch restores the line on recycled views.
        if(childPosition == list.get(groupPosition).getPatroldata().size() - 1){
            childHolder.lineIv.setVisibility(View.GONE);
        }
        else{
            childHolder.lineIv.setVisibility(View.VISIBLE);
        }
        // Only the exact string "1" counts as uploaded. A null or any other value shows the
        // unfinished icon.
        if("1".equals(list.get(groupPosition).getPatroldata().get(childPosition).getIsupload())){
            //已上传
            childHolder.iv_isupload.setImageResource(R.mipmap.icon_polling_upload);
        }
        else{
            //未上传
            childHolder.iv_isupload.setImageResource(R.mipmap.icon_polling_unfinish);
        }
        // The defect and range markers follow the same "1" rule and are otherwise GONE, so they
        // take no space.
        if("1".equals(list.get(groupPosition).getPatroldata().get(childPosition).getIsdefect())){
            //有缺陷
            childHolder.iv_isdefect.setVisibility(View.VISIBLE);
        }else{
            //无缺陷
            childHolder.iv_isdefect.setVisibility(View.GONE);
        }
        if("1".equals(list.get(groupPosition).getPatroldata().get(childPosition).getIsrange())){
            childHolder.iv_isrange.setVisibility(View.VISIBLE);
        }else{
            childHolder.iv_isrange.setVisibility(View.GONE);
        }

        // The start time is appended to a fixed label. A null start time would render as the text
        // "null".
        childHolder.dateTv.setText("开始时间："+ list.get(groupPosition).getPatroldata().get(childPosition).getStarttime() );
        // A new listener is attached on every bind. It captures the positions and looks the entry
        // up in the current list at click time, so after setList it resolves against the new data.
        childHolder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                PollingHistoryListModel.PatroldataBean patroldataBean = list.get(groupPosition).getPatroldata().get(childPosition);
                // Only "0" opens with isFromNet "4". Any other value opens with "1", including
                // values shown above with the unfinished icon. A null upload flag also opens with "1".
                if("0".equals(patroldataBean.getIsupload())){
                    // Both branches pass the same patrolid extra and differ only in the isFromNet
                    // value.
                    IntentUtils.startAtyWithSingleSecondParam(context, PollingListActivity.class,"patrolid",patroldataBean.getPatrolid(),"isFromNet","4");

                }else{
                    IntentUtils.startAtyWithSingleSecondParam(context, PollingListActivity.class,"patrolid",patroldataBean.getPatrolid(),"isFromNet","1");

                }

            }

        });

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children report themselves as not selectable, and clicks are handled by the listener on
        // the inner layout instead.
        return false;
    }

    /**
     * Caches a group row's date text and arrow image. It is stored as the view tag.
     */
    class GroupHolder{
        TextView dateTv ;
        ImageView iconIv;
    }

    /**
     * Caches a child row's subviews. The field named linearLayout holds a RelativeLayout.
     */
    class ChildHolder
    {
         ImageView lineIv;
         RelativeLayout linearLayout;
         TextView dateTv;
         TextView tv_area;
         ImageView iv_isupload;
         ImageView iv_isdefect;
         ImageView iv_isrange;
    }
}
