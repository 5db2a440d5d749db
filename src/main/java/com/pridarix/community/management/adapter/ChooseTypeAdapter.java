/*
 * Binds a list of ChooseTypeModule entries to an AdapterView, one item_choose_opt_type row per
 * entry showing only its type name. The caller's list reference is held directly, so setList swaps
 * it and triggers a redraw, and item ids are plain positions.
 */
package com.pridarix.community.management.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pridarix.community.R;
import com.pridarix.community.management.model.ChooseTypeModule;

import java.util.ArrayList;
import java.util.List;

public class ChooseTypeAdapter extends BaseAdapter {

    private Context context;
    private List<ChooseTypeModule> list = new ArrayList<>();

    public ChooseTypeAdapter(Context context,List<ChooseTypeModule> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Replaces the held reference instead of copying it, so later edits to the passed list appear
     * after the next notify; getCount and getItem read this field, so it must be non-null.
     */
    public void setList(List<ChooseTypeModule> list) {
        this.list = list;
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Rows are inflated once and their holder is cached in the tag, so recycled rows only get
        // their text rebound.
        if (convertView == null){
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_choose_opt_type, null);
            holder.textView = convertView.findViewById(R.id.tv_person);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.textView.setText(list.get(position).getTypename());
        return convertView;
    }
    class ViewHolder{
        TextView textView;
    }
}
