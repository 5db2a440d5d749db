/*
 * Binds a list of OpePersonModel.InfoListBean rows into a BaseAdapter, showing each row's name and
 * photo and reporting delete taps to the owner through DeleteCallBack. The caller passes the list
 * and the callback to the constructor, and can later swap the whole list with setList, which
 * redraws. getView reuses recycled row views through a ViewHolder stored as the view's tag, so the
 * four child views are looked up once per inflated row. The text delete control and the image
 * delete control both send the row's position, id and type to the same callback.
 */
package com.pridarix.community.populationgathering.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pridarix.community.R;
import com.pridarix.community.populationgathering.module.OpePersonModel;

import java.util.ArrayList;
import java.util.List;

public class OperatePersonAdapter extends BaseAdapter {
    /**
     * Used both to inflate rows and as the Glide context for loading photos.
     */
    private Context context;
    /**
     * May be null; delete taps are then ignored rather than failing.
     */
    DeleteCallBack deleteCallBack;
    /**
     * Receives the tapped position with that item's id and type; the adapter never removes the row
     * itself, so the owner must update the data, for example through setList.
     */
    public interface DeleteCallBack {
        void delete(int position, String id, String type);
    }
    /**
     * The empty list is replaced by the constructor argument, and getCount calls size() on it, so
     * the list passed in must not be null.
     */
    private List<OpePersonModel.InfoListBean> list=new ArrayList<>();
    public OperatePersonAdapter(Context context, List<OpePersonModel.InfoListBean> list, DeleteCallBack deleteCallBack){
        this.context=context;
        this.list=list;
        this.deleteCallBack=deleteCallBack;
    }
    /**
     * Stores the given reference as is and calls notifyDataSetChanged so the list view asks for
     * rows again.
     */
    public void setList(List<OpePersonModel.InfoListBean> list){
        this.list=list;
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
        // The id is just the position, so ids shift when rows are added or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder=null;
        // Inflates and looks up children only when there is no recycled view to reuse.
        if(convertView==null){
            viewHolder=new ViewHolder();
            convertView= LayoutInflater.from(context).inflate(R.layout.item_operate_person,null);
            viewHolder.tv_name=convertView.findViewById(R.id.tv_name);
            viewHolder.tv_delete=convertView.findViewById(R.id.tv_delete);
            viewHolder.iv_photo=convertView.findViewById(R.id.iv_photo);
            viewHolder.iv_delete=convertView.findViewById(R.id.iv_delete);
            convertView.setTag(viewHolder);
        }else {
            viewHolder=(ViewHolder)convertView.getTag();
        }
        viewHolder.tv_name.setText(list.get(position).getName());
        // An empty personimg shows the placeholder icon; otherwise Glide loads the string as a
        // bitmap. The else branch also clears a recycled row's earlier photo.
        if(!list.get(position).getPersonimg().equals("")){
            Glide.with(context)
                    .asBitmap()
                    .load(list.get(position).getPersonimg())
                    .into(viewHolder.iv_photo);
        }else {
            viewHolder.iv_photo.setImageResource(R.mipmap.icon_no_photo);
        }
        // Listeners are set on every bind and replace those from the row's earlier position, so a
        // recycled view reports the row it now shows.
        viewHolder.tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(deleteCallBack!=null){
                    deleteCallBack.delete(position,list.get(position).getId(),list.get(position).getType());
                }
            }
        });
        // Same action as the text delete control, so either tap target deletes the row.
        viewHolder.iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(deleteCallBack!=null){
                    deleteCallBack.delete(position,list.get(position).getId(),list.get(position).getType());
                }
            }
        });
        return convertView;
    }
    class ViewHolder{
        TextView tv_name;
        TextView tv_delete;
        ImageView iv_photo;
        ImageView iv_delete;
    }
}
