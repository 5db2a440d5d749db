/*
 * Shows a list of LocalMedia items as a grid of thumbnails, loading each one with Glide from its
 * compressed file when it has one, plus a trailing add tile whose tap calls onAddPicClick. The
 * list is shared with the caller: setList keeps the given object, and deletes remove from it in
 * place. Thumbnail taps go to the optional OnItemClickListener. A delete redraws the grid and then
 * reports to the host Activity, which is found by checking the Context's type.
 */
package com.pridarix.community.center.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;
import com.pridarix.community.R;
import com.pridarix.community.center.activity.SuggestActivity;
import com.pridarix.community.management.ui.NewEventAssignedActivity;
import com.pridarix.community.management.ui.NewEventBackActivity;
import com.pridarix.community.management.ui.NewEventUploadLeaderActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The picked photos in a grid, each with a delete button, followed by an add tile while fewer than
 * selectMax are picked. After a delete the host screen's onItemDelete gets the remaining list.
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {

    private static final int TYPE_ADD = 1;
    private static final int TYPE_PICTURE = 2;
    private Context context;
    private onAddPicClickListener mOnAddPicClickListener;
    private OnItemClickListener mItemClickListener;
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Upper bound on pictures; the add tile disappears once the list reaches it.
     */
    private int selectMax = 9;

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    public GridImageAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
        this.context = context;
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    public List<LocalMedia> getList() {
        return list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // One extra slot for the add tile while below the limit. With selectMax 9, 3 photos give 4
        // items, the last being the add tile; 9 photos give 9 items and no add tile.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the slot just past the last photo is the add tile, and that slot exists only while
        // getItemCount is larger than the list.
        return position == list.size() ? TYPE_ADD : TYPE_PICTURE;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.app_item_grid_image, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_ADD) {
            // A recycled holder may have shown a photo, so the add tile resets both the image and
            // the delete button.
            holder.ivPhoto.setImageResource(android.R.drawable.ic_input_add);
            holder.ivDelete.setVisibility(View.GONE);
            holder.ivPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnAddPicClickListener.onAddPicClick();
                }
            });
            return;
        }
        LocalMedia media = list.get(position);
        // An empty or null compress path falls back to the original path.
        String path = TextUtils.isEmpty(media.getCompressPath()) ? media.getPath() : media.getCompressPath();
        Glide.with(context).load(path).into(holder.ivPhoto);
        holder.ivDelete.setVisibility(View.VISIBLE);
        holder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time rather than taken from onBindViewHolder,
                // because earlier deletes shift rows. A holder that is being removed, or the add
                // tile's index, is ignored.
                int index = holder.getAdapterPosition();
                if (index == RecyclerView.NO_POSITION || index >= list.size()) {
                    return;
                }
                list.remove(index);
                // The whole grid is redrawn so the add tile can come back and every remaining row
                // is rebound to its new index.
                notifyDataSetChanged();
                onItemDelete();
            }
        });
        holder.ivPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(holder.getAdapterPosition(), v);
                }
            }
        });
    }

    /**
     * The host gets the same list object, already shortened. A Context of any other type hears
     * nothing.
     */
    private void onItemDelete() {
        if (context instanceof SuggestActivity) {
            ((SuggestActivity) context).onItemDelete(list);
        } else if (context instanceof NewEventAssignedActivity) {
            ((NewEventAssignedActivity) context).onItemDelete(list);
        } else if (context instanceof NewEventBackActivity) {
            ((NewEventBackActivity) context).onItemDelete(list);
        } else if (context instanceof NewEventUploadLeaderActivity) {
            ((NewEventUploadLeaderActivity) context).onItemDelete(list);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivPhoto;
        ImageView ivDelete;

        ViewHolder(View view) {
            super(view);
            ivPhoto = view.findViewById(R.id.app_iv_photo);
            ivDelete = view.findViewById(R.id.app_iv_delete);
        }
    }
}
