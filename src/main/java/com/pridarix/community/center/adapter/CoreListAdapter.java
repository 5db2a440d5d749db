/*
 * Binds each entry to a row with its name and time, and shows the amount colored and signed by
 * whether its text contains a minus. The amount text must be non-null, since contains is called on
 * it directly.
 */
package com.pridarix.community.center.adapter;

import android.content.Context;
import android.widget.TextView;

import com.pridarix.community.R;
import com.pridarix.community.adapter.BaseQuickAdapter;
import com.pridarix.community.adapter.BaseViewHolder;
import com.pridarix.community.center.model.CoreBean;

import java.util.List;

/**
 * Description: 积分记录列表 adapter
 */

public class CoreListAdapter extends BaseQuickAdapter<CoreBean.CoreEntity, BaseViewHolder> {
    private Context mContext;

    public CoreListAdapter(int layoutResId, List<CoreBean.CoreEntity> data, Context context) {
        super(layoutResId, data);
        this.mContext = context;

    }

    @Override
    public int getItemViewType(int position) {
        //因为position刚好是从0开始的，可以用它作为类型
        return position;
    }

    @Override
    protected void convert(BaseViewHolder helper, CoreBean.CoreEntity item) {

        helper.setText(R.id.tv_name, item.getTypename())
                .setText(R.id.tv_time, item.getIntegraltime())
        ;
        // The amount view is fetched separately because both its color and its text depend on the
        // sign test below.
        TextView tv_core = helper.convertView.findViewById(R.id.tv_core);
        //根据积分正负显示不同颜色
        if (item.getIntegralnum().contains("-")) {
            // A minus anywhere in the text counts as negative, and the value is shown unchanged:
            // "-5" stays "-5".
            tv_core.setTextColor(mContext.getResources().getColor(R.color.color_62d132));
            tv_core.setText(item.getIntegralnum());
        } else {
            tv_core.setTextColor(mContext.getResources().getColor(R.color.red));
            // All other values get a "+" prefix, so "5" is shown as "+5".
            tv_core.setText("+" + item.getIntegralnum());
        }

    }
}
