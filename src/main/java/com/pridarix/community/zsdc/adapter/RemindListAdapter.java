/*
 * Binds each RemindListModel.ListBean row to its item view: the name goes into tv_address after a
 * fixed label, the event type into tv_type, and the task status into tv_status as both text and
 * color. The read flag then picks tv_type's color. A tap on lin_p hands the row's urgent id and
 * task id to the CallBack passed to the constructor, so the screen that owns the adapter decides
 * what a tap does.
 */
package com.pridarix.community.zsdc.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pridarix.community.R;
import com.pridarix.community.adapter.BaseQuickAdapter;
import com.pridarix.community.adapter.BaseViewHolder;
import com.pridarix.community.zsdc.model.RemindListModel;

import java.util.List;

public class RemindListAdapter extends BaseQuickAdapter<RemindListModel.ListBean, BaseViewHolder> {

    private Context mContext;

    public RemindListAdapter(int layoutResId, List<RemindListModel.ListBean> data, Context context, CallBack callBack) {
        super(layoutResId, data);
        mContext = context;
        this.callBack = callBack;
    }


    @Override
    protected void convert(final BaseViewHolder holder, final RemindListModel.ListBean item) {
        // String concatenation turns a null name into the text "null" rather than throwing.
        holder.setText(R.id.tv_address, "催办人: " + item.getName());
        TextView tv_type = (TextView) holder.getView(R.id.tv_type);
        tv_type.setText(item.getEventtype());
        TextView tv_status = (TextView) holder.getView(R.id.tv_status);
        // Only "0" and "1" are handled, and nothing resets tv_status first, so any other value
        // leaves the text and color the view already had. A null status throws a
        // NullPointerException at this equals call.
        if (item.getTaskstatus().equals("0")) {
            tv_status.setText("处理中");
            tv_status.setTextColor(mContext.getResources().getColor(R.color.color_62d132));
        } else if (item.getTaskstatus().equals("1")) {
            tv_status.setText("已逾期");
            tv_status.setTextColor(mContext.getResources().getColor(R.color.currColor));
        }

        // The read flag is handled the same way: "0" and "1" pick a color, any other value keeps
        // the current one, and null throws.
        if (item.getIsread().equals("0")) {
            tv_type.setTextColor(mContext.getResources().getColor(R.color.color_0f80fe));
        } else if (item.getIsread().equals("1")) {
            tv_type.setTextColor(mContext.getResources().getColor(R.color.color_262627));
        }

        LinearLayout lin_p = (LinearLayout) holder.getView(R.id.lin_p);
        lin_p.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener reads callBack when the row is tapped, so a null callback makes
                // taps do nothing.
                if (callBack != null) {
                    callBack.onCallBack(item.getUrgentid(), item.getTaskid());
                }
            }
        });

    }

    /**
     * Each row reports its own position as its view type, so no two rows share a type.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Assigned only in the constructor and may be null.
     */
    private CallBack callBack;

    public interface CallBack {
        void onCallBack(String urgentId, String taskId);
    }
}
