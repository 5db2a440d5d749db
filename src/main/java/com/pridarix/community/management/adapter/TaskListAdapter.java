/*
 * Binds TaskNewListModel items through BaseQuickAdapter, showing the event type, a labelled
 * address and time, and the event image loaded by Glide. Tapping an item's frame opens
 * NewTaskDetailActivity for that task's id.
 */
package com.pridarix.community.management.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import alvolin.it.com.baselib.util.IntentUtils;

import com.bumptech.glide.Glide;
import com.pridarix.community.R;
import com.pridarix.community.adapter.BaseQuickAdapter;
import com.pridarix.community.adapter.BaseViewHolder;
import com.pridarix.community.management.model.TaskNewListModel;
import com.pridarix.community.management.ui.NewTaskDetailActivity;

import java.util.List;

public class TaskListAdapter extends BaseQuickAdapter<TaskNewListModel, BaseViewHolder> {
    private Context mContext;

    /**
     * The context must be an Activity, because the click handler casts it to start the detail
     * screen for a result.
     */
    public TaskListAdapter(int layoutResId, List<TaskNewListModel> data, Context context) {
        super(layoutResId, data);
        this.mContext = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, final TaskNewListModel item) {
        helper.setText(R.id.tv_title, item.getEventtype())
                .setText(R.id.tv_address,"地        点: " + item.getEventaddr())
                .setText(R.id.tv_time, "发生时间: " + item.getEventtime());
        ImageView img = helper.getView(R.id.img);
        Glide.with(mContext).asBitmap().load(item.getEventimg()).into(img);
        FrameLayout frameLayout = helper.getView(R.id.frameLayout);
        frameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes request code 8 and the task id under the key task_id_tag. The item is
                // final, so the listener uses the task bound in this call.
                IntentUtils.startAtyForResult((Activity) mContext, NewTaskDetailActivity.class, 8, "task_id_tag", item.getTaskid());
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes each row its own view type, so no two positions share a
        // type.
        return position;
    }
}
