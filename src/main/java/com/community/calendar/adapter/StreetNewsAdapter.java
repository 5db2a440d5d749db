/*
 * Binds a list of EventListBean records to calendar_item_eventlist rows of a RecyclerView, and a
 * click on a row starts EventDetailActivity with that row's record. The list is held by reference,
 * so changes to it show only after the owner calls the adapter's notify methods.
 */
package com.community.calendar.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.community.calendar.R;
import com.community.calendar.function.activity.EventDetailActivity;
import com.community.calendar.function.model.EventListBean;

import java.util.List;

/**
 * The records of one day: photo (or video thumbnail), type, address and time. A row opens
 * EventDetailActivity with the record.
 */
public class StreetNewsAdapter extends RecyclerView.Adapter<StreetNewsAdapter.ViewHolder> {
    private Context mContext;
    private List<EventListBean> list;

    public StreetNewsAdapter(Context context, List<EventListBean> list) {
        this.mContext = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent so its layout params apply, but not attached, because
        // RecyclerView attaches rows itself.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.calendar_item_eventlist, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final EventListBean bean = list.get(position);
        holder.tvKind.setText(bean.getEvent_type());
        holder.tvAddress.setText(bean.getEvent_address());
        holder.tvTime.setText(bean.getEvent_time());
        // Visibility is set in both branches because a recycled holder keeps the state of its
        // previous row. An empty or null image path hides the image.
        if (TextUtils.isEmpty(bean.getImg1())) {
            holder.ivImg.setVisibility(View.GONE);
        } else {
            holder.ivImg.setVisibility(View.VISIBLE);
            // Glide loads the first image path asynchronously into the holder's view.
            Glide.with(mContext).load(bean.getImg1()).into(holder.ivImg);
        }
        // The listener is replaced on every bind, so a recycled row opens the record it now shows
        // rather than the previous one.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, EventDetailActivity.class);
                // The record is passed under the key EventListEntity.
                intent.putExtra("EventListEntity", bean);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of failing.
        return list != null ? list.size() : 0;
    }

    /**
     * Looks up the four child views once per row, so binding does not search the layout again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImg;
        TextView tvKind, tvAddress, tvTime;

        ViewHolder(View itemView) {
            super(itemView);
            ivImg = (ImageView) itemView.findViewById(R.id.iv_item_eventlist_img);
            tvKind = (TextView) itemView.findViewById(R.id.tv_item_eventlist_kind);
            tvAddress = (TextView) itemView.findViewById(R.id.tv_item_eventlist_address);
            tvTime = (TextView) itemView.findViewById(R.id.tv_item_eventlist_time);
        }
    }
}
