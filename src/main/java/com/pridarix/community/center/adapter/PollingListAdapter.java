/*
 * Drives a vertical timeline of clock-in entries. Each row's clockstatus string, "0" through "4",
 * picks the indicator icon, the visibility and color of the connector segments above (startView)
 * and below (endView) the indicator, and whether the time and address texts show. Blue segments
 * mark reached points and grey ones mark points not yet reached. setList swaps in new data and
 * invalidates the list.
 */
package com.pridarix.community.center.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pridarix.community.R;
import com.pridarix.community.center.model.PollingHistoryBean;

import java.util.List;

public class PollingListAdapter extends BaseAdapter{
    private Context context;
    /**
     * It must be non-null, and each entry's getClockstatus() must be non-null because equals is
     * called on it directly.
     */
    private List<PollingHistoryBean> list;
    public PollingListAdapter(Context context, List<PollingHistoryBean> list){
        this.context = context;
        this.list = list;
    }
    /**
     * Uses notifyDataSetInvalidated rather than a changed notice, so the list treats the old data
     * as no longer valid.
     */
    public void setList(List<PollingHistoryBean> list){
        this.list = list;
        this.notifyDataSetInvalidated();
    }
    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // The holder is stored in the view tag so that recycled rows reuse their looked-up views.
        if(convertView == null)
        {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(this.context).inflate(R.layout.item_polling_list, null);
            viewHolder.startView = convertView.findViewById(R.id.view_item_polling_start);
            viewHolder.endView = convertView.findViewById(R.id.view_item_polling_end);
            viewHolder.indicatorIv = convertView.findViewById(R.id.iv_item_polling_status);
            viewHolder.timeTv = convertView.findViewById(R.id.tv_item_polling_time);
            viewHolder.addressTv = convertView.findViewById(R.id.tv_item_polling_address);
            viewHolder.addnameTv = convertView.findViewById(R.id.tv_item_polling_addname);
            convertView.setTag(viewHolder);
        }
        else{
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Status "3" hides the upper segment, so the line starts at this row's indicator. The
        // lower segment is blue, and the address and label are hidden but still keep their space.
        if(list.get(position).getClockstatus().equals("3")){
            //开始打卡
            viewHolder.indicatorIv.setImageResource(R.mipmap.icon_indicator_start);
            viewHolder.startView.setVisibility(View.INVISIBLE);
            viewHolder.endView.setVisibility(View.VISIBLE);
            viewHolder.endView.setBackgroundColor(context.getResources().getColor(R.color.color_0f80fe));
            viewHolder.timeTv.setText("时间    " + list.get(position).getClocktime());
            viewHolder.timeTv.setVisibility(View.VISIBLE);
            viewHolder.addressTv.setVisibility(View.INVISIBLE);
            viewHolder.addnameTv.setVisibility(View.INVISIBLE);
        }
        else if(list.get(position).getClockstatus().equals("1")){
            //普通打卡
            viewHolder.indicatorIv.setImageResource(R.mipmap.icon_indicator_finish);
            // Statuses "1" and "2" set identical views and texts and differ only in their
            // indicator icon.
            viewHolder.startView.setVisibility(View.VISIBLE);
            viewHolder.endView.setVisibility(View.VISIBLE);
            viewHolder.startView.setBackgroundColor(context.getResources().getColor(R.color.color_0f80fe));
            viewHolder.endView.setBackgroundColor(context.getResources().getColor(R.color.color_0f80fe));
            viewHolder.timeTv.setText("时间    " + list.get(position).getClocktime());
            viewHolder.addressTv.setText(list.get(position).getClockaddr());
            viewHolder.timeTv.setVisibility(View.VISIBLE);
            viewHolder.addressTv.setVisibility(View.VISIBLE);
            viewHolder.addnameTv.setVisibility(View.VISIBLE);
        }
        else if(list.get(position).getClockstatus().equals("2")){
            //漏打卡
            viewHolder.indicatorIv.setImageResource(R.mipmap.icon_indicator_less);
            viewHolder.startView.setVisibility(View.VISIBLE);
            viewHolder.endView.setVisibility(View.VISIBLE);
            viewHolder.startView.setBackgroundColor(context.getResources().getColor(R.color.color_0f80fe));
            viewHolder.endView.setBackgroundColor(context.getResources().getColor(R.color.color_0f80fe));
            viewHolder.timeTv.setText("时间    " + list.get(position).getClocktime());
            viewHolder.addressTv.setText(list.get(position).getClockaddr());
            viewHolder.timeTv.setVisibility(View.VISIBLE);
            viewHolder.addressTv.setVisibility(View.VISIBLE);
            viewHolder.addnameTv.setVisibility(View.VISIBLE);
        }
        else if(list.get(position).getClockstatus().equals("4")){
            //结束打卡
            if(position == list.size() - 1){
                viewHolder.endView.setVisibility(View.INVISIBLE);
            }
            else{
                viewHolder.endView.setVisibility(View.VISIBLE);
                viewHolder.endView.setBackgroundColor(context.getResources().getColor(R.color.color_a9a9a9));
            }
            // Status "4" hides the address without resetting its text.
            viewHolder.indicatorIv.setImageResource(R.mipmap.icon_indicator_end);
            viewHolder.startView.setVisibility(View.VISIBLE);
            viewHolder.startView.setBackgroundColor(context.getResources().getColor(R.color.color_0f80fe));
            viewHolder.timeTv.setText("时间    " + list.get(position).getClocktime());
            viewHolder.timeTv.setVisibility(View.VISIBLE);
            viewHolder.addressTv.setVisibility(View.INVISIBLE);
            viewHolder.addnameTv.setVisibility(View.INVISIBLE);
        }
        else if(list.get(position).getClockstatus().equals("0")){
            //未打卡
            if(position == list.size() - 1){
                viewHolder.endView.setVisibility(View.INVISIBLE);
            }
            else{
                viewHolder.endView.setVisibility(View.VISIBLE);
                viewHolder.endView.setBackgroundColor(context.getResources().getColor(R.color.color_a9a9a9));
            }
            viewHolder.indicatorIv.setImageResource(R.mipmap.icon_indicator_unfinish);
            viewHolder.startView.setVisibility(View.VISIBLE);
            viewHolder.startView.setBackgroundColor(context.getResources().getColor(R.color.color_a9a9a9));
            // The time is GONE here, so it frees its space. The other branches set it back to
            // VISIBLE on recycled rows.
            viewHolder.timeTv.setVisibility(View.GONE);
            viewHolder.addressTv.setText(list.get(position).getClockaddr());
            viewHolder.addressTv.setVisibility(View.VISIBLE);
            viewHolder.addnameTv.setVisibility(View.VISIBLE);
        }
        // When the status matches none of "0" to "4", no branch runs, and a recycled row keeps
        // whatever its previous binding set.
        return convertView;
    }

    /**
     * Holds the row's two connector segments, its indicator, and its three text fields.
     */
    class ViewHolder{
        TextView startView;
        TextView endView;
        ImageView indicatorIv;
        TextView timeTv;
        TextView addressTv;
        TextView addnameTv;
    }
}
