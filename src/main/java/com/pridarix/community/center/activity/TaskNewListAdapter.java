/*
 * Shows a list of task entries in two alternating row layouts. getItemViewType picks the layout
 * from the position's parity, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills in the entry's type, address and time. The two layouts differ only in
 * which view ids they use and which type icon they show. The divider line is hidden on the last
 * row in either layout.
 */
package com.pridarix.community.center.activity;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridarix.community.R;
import com.pridarix.community.management.model.TaskListModel;

import java.util.ArrayList;
import java.util.List;

public class TaskNewListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * The constructor replaces this with the caller's list reference, so the adapter reads
     * whatever that list holds at bind time.
     */
    private List<TaskListModel> lists = new ArrayList<>();
    /**
     * These are the only two values getItemViewType returns, and onCreateViewHolder branches on
     * them.
     */
    private final int VIEW_UP = 1;
    private final int VIEW_DOWN = 2;

    /**
     * listModels is stored as is, not copied, so the caller must notify the adapter after changing
     * it.
     */
    public TaskNewListAdapter(Context context, List<TaskListModel> listModels) {
        this.mContext = context;
        this.lists = listModels;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_UP) {
            // Inflated with a null parent, so the row does not get layout parameters from the
            // RecyclerView.
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_new_up, null);
            return new OneViewHolder(view);
        } else if (viewType == VIEW_DOWN) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_new_down, null);
            return new TwoViewHolder(view);
        }
        // Not reached in practice, since getItemViewType yields only VIEW_UP or VIEW_DOWN.
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof OneViewHolder) {
            final OneViewHolder holder1 = (OneViewHolder) holder;
            holder1.tv_address.setText(lists.get(position).getEvent_address());
            holder1.tv_time.setText(lists.get(position).getEvent_time());
            holder1.tv_title.setText(lists.get(position).getEvent_type());
            // Up rows always show icon_cl and down rows icon_sb, whatever the entry's type.
            holder1.img_up_type.setImageResource(R.mipmap.icon_cl);

            // Hides the divider on the final row; e.g. with 5 items only position 4 hides it.
            if (position==lists.size()-1){
                holder1.line_up.setVisibility(View.GONE);
            } else {
                holder1.line_up.setVisibility(View.VISIBLE);
            }

        } else if (holder instanceof TwoViewHolder) {
            final TwoViewHolder holder2 = (TwoViewHolder) holder;
            holder2.tv_address_down.setText(lists.get(position).getEvent_address());
            holder2.tv_time_down.setText(lists.get(position).getEvent_time());
            holder2.tv_title_down.setText(lists.get(position).getEvent_type());
            holder2.img_down_type.setImageResource(R.mipmap.icon_sb);
            if (position==lists.size()-1){
                holder2.line_down.setVisibility(View.GONE);
            } else {
                holder2.line_down.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Position 0 gives VIEW_UP, 1 gives VIEW_DOWN, 2 gives VIEW_UP again, so the style alternates
     * with position, not with the task's data.
     */
    @Override
    public int getItemViewType(int position) {
        // 偶数位置为上方样式，奇数位置为下方样式
        return position % 2 != 0 ? VIEW_DOWN : VIEW_UP;
    }

    @Override
    public int getItemCount() {
        return lists.size();
    }

    class OneViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.line_up)
        TextView line_up;
        @BindView(R.id.img_up_type)
        ImageView img_up_type;
        @BindView(R.id.img_center)
        ImageView img_center;
        @BindView(R.id.img_up_big)
        ImageView img_up_big;
        @BindView(R.id.tv_title_up)
        TextView tv_title;
        @BindView(R.id.tv_address_up)
        TextView tv_address;
        @BindView(R.id.tv_time_up)
        TextView tv_time;

        public OneViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the annotated fields from the item view; the bound fields are then reused by
            // each onBindViewHolder call.
            ButterKnife.bind(this, itemView);
        }
    }

    class TwoViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.line_down)
        TextView line_down;
        @BindView(R.id.img_down_type)
        ImageView img_down_type;
        @BindView(R.id.img_down_center)
        ImageView img_down_center;
        @BindView(R.id.img_down_big)
        ImageView img_down_big;
        @BindView(R.id.tv_title_down)
        TextView tv_title_down;
        @BindView(R.id.tv_address_down)
        TextView tv_address_down;
        @BindView(R.id.tv_time_down)
        TextView tv_time_down;

        public TwoViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binds the down-style fields, which onBindViewHolder reaches through the instanceof
            // check.
            ButterKnife.bind(this, itemView);
        }
    }
}
