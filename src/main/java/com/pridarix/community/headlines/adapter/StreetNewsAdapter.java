/*
 * Shows news items in a recycler view, using one of three row layouts per item based on its
 * thumbnail type and video time. Callers replace the list with pullUpdate after a refresh or
 * append to it with pullLoadMore after paging. Each of these also ends the matching XRefreshView
 * animation and redraws. getAdapterItemViewType picks the layout code and onCreateViewHolder
 * inflates the matching holder. onBindViewHolder fills the title, label and thumbnail, and sets a
 * tap that opens the detail screen with the item serialized into the intent.
 */
package com.pridarix.community.headlines.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import alvolin.it.com.baselib.util.IntentUtils;

import com.bumptech.glide.Glide;
import com.pridarix.community.R;
import com.pridarix.community.headlines.model.StreetLineNewsBean;
import com.pridarix.community.headlines.ui.NewsDetailActivity;
import com.pridarix.community.view.XRecycleveiw.XRefreshView;
import com.pridarix.community.view.XRecycleveiw.recyclerview.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class StreetNewsAdapter extends BaseRecyclerAdapter{
    /**
     * View type codes returned by getAdapterItemViewType; in onCreateViewHolder any code other
     * than 0 or 1 falls through to the video layout.
     */
    public static final int TYPE_SMALL_IMAGE =0;
    public static final int TYPE_BIG_IMAGE = 1;
    public static final int TYPE_FULL_VIDEO = 2;

    private Context context;
    private XRefreshView refreshView;
    /**
     * Backing list for every position; only pullLoadMore and pullUpdate change it.
     */
    private List<StreetLineNewsBean> mData = new ArrayList<>();

    public StreetNewsAdapter(Context context,XRefreshView refreshView) {
        super();
        this.context = context;
        this.refreshView = refreshView;
    }

    /**
     * Appends after the current items, so passing the same page twice shows its items twice.
     */
    public void pullLoadMore(List<StreetLineNewsBean> data){
        mData.addAll(data);
        refreshView.stopLoadMore();
        notifyDataSetChanged();
    }

    /**
     * Clearing first makes the new list replace the old one; with an empty list no rows show, but
     * the refresh header still stops.
     */
    public void pullUpdate(List<StreetLineNewsBean> data){
        mData.clear();
        mData.addAll(data);
        refreshView.stopRefresh();
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder getViewHolder(View view) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        if(viewType == TYPE_SMALL_IMAGE){
            View view = View.inflate(parent.getContext(), R.layout.item_small_img,null);
            return new SmallImageHolder(view);
        }else if(viewType == TYPE_BIG_IMAGE){
            View view = View.inflate(parent.getContext(), R.layout.item_big_img,null);
            return new BigImageHolder(view);
        }else {
            View view = View.inflate(parent.getContext(), R.layout.item_full_video,null);
            return new VideoHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, boolean isItem) {
        // The holder class, not the bean, decides which views get filled, so the type chosen for
        // this position must match the holder.
        final StreetLineNewsBean streetNewsBean = mData.get(position);
        if (holder instanceof SmallImageHolder){
            SmallImageHolder smallImageHolder = (SmallImageHolder) holder;
            smallImageHolder.titleTv.setText(streetNewsBean.getTITLE());
            smallImageHolder.typeTv.setText(streetNewsBean.getLADELTYPE());
            loadingImge(streetNewsBean.getTHUMBNAIL(),smallImageHolder.imageView);
        }else if (holder instanceof BigImageHolder){
            BigImageHolder bigImageHolder = (BigImageHolder) holder;
            bigImageHolder.titleTv.setText(streetNewsBean.getTITLE());
            bigImageHolder.typeTv.setText(streetNewsBean.getLADELTYPE());
            loadingImge(streetNewsBean.getTHUMBNAIL(),bigImageHolder.imageView);
        }else {
            VideoHolder videoHolder = (VideoHolder) holder;
            videoHolder.titleTv.setText(streetNewsBean.getTITLE());
            videoHolder.typeTv.setText(streetNewsBean.getLADELTYPE());
            loadingImge(streetNewsBean.getTHUMBNAIL(),videoHolder.imageView);
        }

        // A new listener is set on each bind, which replaces any listener left on a recycled row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The key newsBean is the one NewsDetailActivity reads back with
                // getSerializableExtra.
                IntentUtils.startAtyWithSerialObj(context, NewsDetailActivity.class,"newsBean",streetNewsBean);
            }
        });
    }

    @Override
    public int getAdapterItemCount() {
        if(mData !=null){
            return mData.size();
        }
        return 0;
    }

    @Override
    public int getAdapterItemViewType(int position) {
        // Example: THUMBNAIL_TYPE "1" with videoTime "3:20" gives TYPE_FULL_VIDEO, and "1" with a
        // null or empty videoTime gives TYPE_BIG_IMAGE. "0" or any other value gives
        // TYPE_SMALL_IMAGE.
        StreetLineNewsBean bean = mData.get(position);
        if(bean.getTHUMBNAIL_TYPE().equals("0")){
            return TYPE_SMALL_IMAGE;
        }else if(bean.getTHUMBNAIL_TYPE().equals("1")){
            if (TextUtils.isEmpty(bean.getVideoTime())){
                return TYPE_BIG_IMAGE;
            }else {
                return TYPE_FULL_VIDEO;
            }
        }else {
            return TYPE_SMALL_IMAGE;
        }
    }

    /**
     * Looks up the row's views once per inflated view, so later binds skip findViewById; the other
     * two holders do the same for their own ids.
     */
    private class SmallImageHolder extends RecyclerView.ViewHolder {

        ImageView imageView;
        TextView titleTv;
        TextView typeTv;
        public SmallImageHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.iv_item_small_img);
            titleTv = view.findViewById(R.id.tv_item_small_title);
            typeTv = view.findViewById(R.id.tv_item_small_type);
        }
    }

    private class VideoHolder extends RecyclerView.ViewHolder {

        ImageView imageView;
        TextView titleTv;
        TextView typeTv;
        public VideoHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.iv_item_video_img);
            titleTv = view.findViewById(R.id.tv_item_video_title);
            typeTv = view.findViewById(R.id.tv_item_video_type);
        }
    }

    private class BigImageHolder extends RecyclerView.ViewHolder {

        ImageView imageView;
        TextView titleTv;
        TextView typeTv;
        public BigImageHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.iv_item_big_img);
            titleTv = view.findViewById(R.id.tv_item_big_title);
            typeTv = view.findViewById(R.id.tv_item_big_type);
        }
    }

    /**
     * Glide ties the request to context and decodes the path as a bitmap; a later load into the
     * same recycled view replaces the earlier request.
     */
    private void loadingImge(String path,ImageView view){
        Glide.with(context).asBitmap().load(path).into(view);
    }

}
