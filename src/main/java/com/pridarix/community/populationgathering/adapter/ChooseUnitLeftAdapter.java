/*
 * Lists a building's units as text rows showing dyname. The row at selectedPos gets the
 * color_0f80fe background with white text, and every other row gets a white background with
 * color_262627 text. selectedPos is fixed at construction and there is no setter for it. setList
 * only swaps the data, so the same index stays highlighted after a swap.
 */
package com.pridarix.community.populationgathering.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pridarix.community.R;
import com.pridarix.community.populationgathering.module.UnitModel;

import java.util.List;

/**
 * The units of a building down the left side; the row at selectedPos is highlighted.
 */
public class ChooseUnitLeftAdapter extends BaseAdapter {
    private Context context;
    private List<UnitModel.InfoListBean> list;
    /**
     * This is an index into list. A value outside 0 to count-1 highlights no row.
     */
    private int selectedPos;

    public ChooseUnitLeftAdapter(Context context, List<UnitModel.InfoListBean> list, int selectedPos) {
        this.context = context;
        this.list = list;
        this.selectedPos = selectedPos;
    }

    public void setList(List<UnitModel.InfoListBean> list) {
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
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.app_item_text, parent, false);
        }
        TextView textView = (TextView) convertView;
        textView.setText(list.get(position).getDyname());
        // Both colors are set on every bind, not only for the selected row, because a recycled
        // view keeps the colors of the row it last showed.
        boolean selected = position == selectedPos;
        textView.setBackgroundColor(context.getResources().getColor(selected ? R.color.color_0f80fe : R.color.white));
        textView.setTextColor(context.getResources().getColor(selected ? R.color.white : R.color.color_262627));
        return convertView;
    }
}
