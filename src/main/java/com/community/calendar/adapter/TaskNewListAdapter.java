/*
 * Feeds a list of TaskListModel entries to a RecyclerView, with rows that alternate between two
 * layouts. getAdapterItemViewType picks the layout from the parity of the position.
 * onCreateViewHolder inflates the matching layout and wraps it in OneViewHolder or TwoViewHolder,
 * and onBindViewHolder fills that holder from the entry at the same position. Both kinds show the
 * address, a time cut down to its clock part, the event type as title and a fixed icon per kind,
 * and they hide their line_up or line_down view on the last row.
 */
package com.community.calendar.adapter;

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

import com.community.calendar.R;
import com.pridarix.community.management.model.TaskListModel;
import com.pridarix.community.view.XRecycleveiw.recyclerview.BaseRecyclerAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TaskNewListAdapter extends BaseRecyclerAdapter {
  private Context mContext;
  private List<TaskListModel> lists = new ArrayList<TaskListModel>();
  private final int VIEW_UP = 1;
  private final int VIEW_DOWN = 2;

  public TaskNewListAdapter(Context context, List<TaskListModel> lists) {
    this.mContext = context;
    // The caller's list is kept by reference, not copied; a null list gives an item count of zero.
    this.lists = lists;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i, boolean b) {
    // i is a view type from getAdapterItemViewType; any value other than the two constants yields
    // null.
    if (i == VIEW_UP) {
      View view = LayoutInflater.from(mContext).inflate(R.layout.item_new_up, null);
      return new OneViewHolder(view);
    } else if (i == VIEW_DOWN) {
      View view = LayoutInflater.from(mContext).inflate(R.layout.item_new_down, null);
      return new TwoViewHolder(view);
    }
    return null;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i, boolean b) {
    // Position i indexes lists directly, so the view type chosen for i and the model read here
    // come from the same entry.
    TaskListModel model = lists.get(i);

    if (viewHolder instanceof OneViewHolder) {
      OneViewHolder oneViewHolder = (OneViewHolder) viewHolder;
      oneViewHolder.tv_address.setText(model.getEvent_address());
      // An empty time string clears the time view. getEvent_time() must not be null
      // because equals is called on it.
      if (!model.getEvent_time().equals("")) {
        oneViewHolder.tv_time.setText(formatDates(model.getEvent_time()));
      } else {
        oneViewHolder.tv_time.setText("");
      }
      oneViewHolder.tv_title.setText(model.getEvent_type());
      oneViewHolder.img_up_type.setImageResource(R.mipmap.icon_cl);
      // Only the last position hides the line, and every other row shows it again. This matters
      // because recycled holders keep the visibility set by their previous row.
      if (i == lists.size() - 1) {
        oneViewHolder.line_up.setVisibility(View.GONE);
      } else {
        oneViewHolder.line_up.setVisibility(View.VISIBLE);
      }
    } else if (viewHolder instanceof TwoViewHolder) {
      TwoViewHolder twoViewHolder = (TwoViewHolder) viewHolder;
      twoViewHolder.tv_address_down.setText(model.getEvent_address());
      if (!model.getEvent_time().equals("")) {
        twoViewHolder.tv_time_down.setText(formatDates(model.getEvent_time()));
      } else {
        twoViewHolder.tv_time_down.setText("");
      }
      twoViewHolder.tv_title_down.setText(model.getEvent_type());
      twoViewHolder.img_down_type.setImageResource(R.mipmap.icon_sb);
      if (i == lists.size() - 1) {
        twoViewHolder.line_down.setVisibility(View.GONE);
      } else {
        twoViewHolder.line_down.setVisibility(View.VISIBLE);
      }
    }
  }

  @Override
  public RecyclerView.ViewHolder getViewHolder(View view) {
    return null;
  }

  @Override
  public int getAdapterItemViewType(int position) {
    // Even positions get the up layout and odd ones the down layout, so positions 0, 1 and 2 give
    // VIEW_UP, VIEW_DOWN and VIEW_UP.
    if (position % 2 != 0) {
      return VIEW_DOWN;
    } else {
      return VIEW_UP;
    }
  }

  @Override
  public int getAdapterItemCount() {
    return lists != null ? lists.size() : 0;
  }

  /**
   * 格式化时间
   */
  private String formatDates(String time) {
    // Parsing and formatting both use the default locale and time zone, so the clock time comes
    // back unchanged. A time in another form is shown as it is.
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    Date date = null;
    try {
      // parse reads from the start of the string and ignores any text after the matched pattern.
      date = sdf.parse(time);
    } catch (ParseException e) {
      e.printStackTrace();
      return time;
    }
    // Only the 24-hour clock part survives; the year, month and day are dropped.
    return formatDate(date, "HH:mm:ss");
  }

  /**
   * A new SimpleDateFormat per call means no formatter state is shared between rows.
   */
  private String formatDate(Date date, String format) {
    return new SimpleDateFormat(format).format(date);
  }

  /**
   * ButterKnife.bind fills these fields through TaskNewListAdapter$OneViewHolder_ViewBinding,
   * which writes them directly, so they stay package-private.
   */
  class OneViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_title_up) TextView tv_title;
    @BindView(R.id.tv_address_up) TextView tv_address;
    @BindView(R.id.tv_time_up) TextView tv_time;
    @BindView(R.id.line_up) TextView line_up;
    @BindView(R.id.img_up_type) ImageView img_up_type;
    @BindView(R.id.img_up_big) ImageView img_up_big;
    @BindView(R.id.img_center) ImageView img_center;

    public OneViewHolder(@NonNull View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }

  /**
   * Follows the same scheme as OneViewHolder, with its fields bound by
   * TaskNewListAdapter$TwoViewHolder_ViewBinding.
   */
  class TwoViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_title_down) TextView tv_title_down;
    @BindView(R.id.tv_address_down) TextView tv_address_down;
    @BindView(R.id.tv_time_down) TextView tv_time_down;
    @BindView(R.id.line_down) TextView line_down;
    @BindView(R.id.img_down_type) ImageView img_down_type;
    @BindView(R.id.img_down_big) ImageView img_down_big;
    @BindView(R.id.img_down_center) ImageView img_down_center;

    public TwoViewHolder(@NonNull View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}
