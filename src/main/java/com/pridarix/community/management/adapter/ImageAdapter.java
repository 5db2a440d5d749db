/*
 * Supplies image cells for a grid from a list of image URLs or paths and loads each one with Glide
 * as a bitmap. Tapping a cell opens BigImageActivity with the whole list and the tapped index, so
 * the full-size viewer can start at that image.
 */
package com.pridarix.community.management.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.pridarix.community.R;
import com.pridarix.community.management.ui.BigImageActivity;

import java.util.ArrayList;

public class ImageAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<String> listIma = new ArrayList<>();

    public ImageAdapter(Context context,ArrayList<String> list) {
        this.context = context;
        this.listIma = list;
    }

    public void setList(ArrayList<String> list) {
        this.listIma = list;
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        return listIma.size();
    }

    @Override
    public Object getItem(int position) {
        return listIma.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // Cells are inflated once with a cached holder; only the image load and the click listener
        // are redone on reuse.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_img, null);
            holder.img_big = convertView.findViewById(R.id.img_big);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Glide is called on every bind, including recycled cells, so a reused cell is pointed at
        // the image for its new position.
        Glide.with(context).asBitmap().load(listIma.get(position)).into(holder.img_big);
        // A new listener is set on each bind so that it captures the current position. It passes
        // this adapter's own list reference, and the string "0" under img_isLocal_tag.
        holder.img_big.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, BigImageActivity.class);
                intent.putExtra("img_isLocal_tag", "0");
                intent.putStringArrayListExtra("img_list_tag", listIma);
                intent.putExtra("img_pos_tag", position);
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    class ViewHolder {
        ImageView img_big;
    }
}
