/*
 * Adapts PopolationModel.ListBean entries into rows that show xqname and collectnum over totalnum,
 * colouring the two counts by whether they match. setList swaps the list and redraws. getView
 * reuses recycled rows through a ViewHolder kept in the view tag.
 */
package com.pridarix.community.populationgathering.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pridarix.community.R;
import com.pridarix.community.populationgathering.module.PopolationModel;

import java.util.ArrayList;
import java.util.List;

public class PopulationGatherAdapter extends BaseAdapter {
    private Context context;
    /**
     * Replaced by the constructor argument; it must not be null because getCount reads its size.
     */
    private List<PopolationModel.ListBean> list=new ArrayList<>();
    public PopulationGatherAdapter(Context context,List<PopolationModel.ListBean> list){
        this.context=context;
        this.list=list;
    }
    /**
     * Keeps the given reference and calls notifyDataSetChanged to rebind the visible rows.
     */
    public void setList(List<PopolationModel.ListBean> list){
        this.list=list;
        notifyDataSetChanged();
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
        // The row id is the position, so it is not stable across list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder=null;
        // Only a fresh inflate looks up the three child views; recycled rows reuse the holder from
        // the tag.
        if (convertView==null){
            viewHolder=new ViewHolder();
            convertView= LayoutInflater.from(context).inflate(R.layout.item_population_gather,null);
            viewHolder.tv_name=convertView.findViewById(R.id.tv_name);
            viewHolder.tv_num1=convertView.findViewById(R.id.tv_num1);
            viewHolder.tv_num_totul=convertView.findViewById(R.id.tv_num_totul);
            convertView.setTag(viewHolder);
        }else {
            viewHolder=(ViewHolder) convertView.getTag();
        }
        viewHolder.tv_name.setText(list.get(position).getXqname());
        // Compares the two counts as strings, not numbers: collectnum "12" with totalnum "12"
        // picks color_B0F13C, "11" with "12" picks color_FF0000, and "012" with "12" also counts
        // as different. Both branches set both views, so a recycled row never keeps an earlier
        // colour.
        if(list.get(position).getCollectnum().equals(list.get(position).getTotalnum())){
            viewHolder.tv_num1.setTextColor(context.getResources().getColor(R.color.color_B0F13C));
            viewHolder.tv_num_totul.setTextColor(context.getResources().getColor(R.color.color_B0F13C));
        }else {
            viewHolder.tv_num1.setTextColor(context.getResources().getColor(R.color.color_FF0000));
            viewHolder.tv_num_totul.setTextColor(context.getResources().getColor(R.color.color_FF0000));
        }
        // collectnum is a String, so setText shows it as is rather than treating it as a resource
        // id.
        viewHolder.tv_num1.setText(list.get(position).getCollectnum());
        // totalnum "12" becomes "/12" plus a fixed suffix, so the row reads as "11" then "/12…"
        // across the two views.
        viewHolder.tv_num_totul.setText("/"+list.get(position).getTotalnum()+"户");
        return convertView;
    }
    class ViewHolder{
        TextView tv_name;
        TextView tv_num1;
        TextView tv_num_totul;
    }
}
