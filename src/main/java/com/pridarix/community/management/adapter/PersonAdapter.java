/*
 * Renders assignable people as tappable name labels and keeps a single selection among them. Each
 * AssignPersonModule carries its own choose flag, which sets the chosen or unchosen background and
 * text color. A tap rewrites the flags for the whole list and publishes the picked index through
 * AssignedChoosePersonActivity.posChoose.
 */
package com.pridarix.community.management.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pridarix.community.R;
import com.pridarix.community.management.model.AssignPersonModule;
import com.pridarix.community.management.ui.AssignedChoosePersonActivity;

import java.util.ArrayList;
import java.util.List;

public class PersonAdapter extends BaseAdapter {

    private Context context;
    private List<AssignPersonModule> list = new ArrayList<>();

    public PersonAdapter(Context context, List<AssignPersonModule> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Selection flags live in the model objects, so a new list brings its own selection state.
     */
    public void setList(List<AssignPersonModule> list) {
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null){
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_tv, null);
            holder.textView = convertView.findViewById(R.id.tv_person);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.textView.setText(list.get(position).getUsername());
        // Both branches set the background and the color, so a recycled row that was chosen before
        // is reset correctly.
        if (list.get(position).isChoose()){
            holder.textView.setBackgroundResource(R.mipmap.bg_tv_choose);
            holder.textView.setTextColor(context.getResources().getColor(R.color.subjectColor));
        }else {
            holder.textView.setBackgroundResource(R.mipmap.bg_tv_unchoose);
            holder.textView.setTextColor(context.getResources().getColor(R.color.black));
        }
        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Walks the entire list so that exactly one item ends up chosen. With three people
                // and a tap on index 1, the flags become false, true, false and posChoose becomes
                // 1. posChoose is static, and this adapter never resets it.
                for (int i = 0; i < list.size(); i++) {
                    if (position == i){
                        list.get(i).setChoose(true);
                        AssignedChoosePersonActivity.posChoose = i;
                    }else{
                        list.get(i).setChoose(false);
                    }
                }
                // Redraws every row so the previously chosen label loses its highlight.
                notifyDataSetChanged();
            }
        });

        return convertView;
    }
    class ViewHolder{
        TextView textView;
    }
}
