/*
 * Shows the OpermoreBean entries of a TaskNewDetailModel as single-line text rows. It reuses the
 * item_choose_opt_type layout that ChooseTypeAdapter also uses and renders only each entry's
 * opername.
 */
package com.pridarix.community.management.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pridarix.community.R;
import com.pridarix.community.management.model.TaskNewDetailModel;

import java.util.ArrayList;
import java.util.List;

public class OptTypeAdapter extends BaseAdapter {

    private Context context;
    private List<TaskNewDetailModel.OpermoreBean> list = new ArrayList<>();

    public OptTypeAdapter(Context context, List<TaskNewDetailModel.OpermoreBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Swaps in the caller's list reference and asks the attached view to rebuild; getCount and
     * getItem read this field, so it must be non-null.
     */
    public void setList(List<TaskNewDetailModel.OpermoreBean> list) {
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
        // Item ids are plain positions, so they change whenever the list is replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // View holder pattern: the TextView lookup runs only when a row is first inflated.
        if (convertView == null){
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_choose_opt_type, null);
            holder.textView = convertView.findViewById(R.id.tv_person);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.textView.setText(list.get(position).getOpername());
        return convertView;
    }
    class ViewHolder{
        TextView textView;
    }
}
