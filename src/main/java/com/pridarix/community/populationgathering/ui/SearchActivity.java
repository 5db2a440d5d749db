/*
 * Shows a search box above a wrapped grid of up to ten recent search terms read from
 * SearchHistoryDBService, and opens SearchResultActivity for a typed or tapped term.
 * initContentView loads the stored names, reverses them and keeps the first ten in tags.
 * onWindowFocusChanged then lays them out in rows once the grid has a measured width. Each search
 * or tag tap renews the stored history, rebuilds tags the same way, clears the grid, raises
 * isAddData and calls onWindowFocusChanged(true) directly to redraw. The clear icon asks for
 * confirmation before deleting all history, and leaving returns RESULT_OK with an empty Intent.
 */
package com.pridarix.community.populationgathering.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import alvolin.it.com.baselib.base.dm.base.BaseParamActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridarix.community.R;
import com.pridarix.community.greendao.history.SearchHistoryBean;
import com.pridarix.community.greendao.history.SearchHistoryDBService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SearchActivity extends BaseParamActivity{
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.tv_sure_cancel)
    TextView tvSureCancel;
    @BindView(R.id.grid_ldbm)
    LinearLayout grid_ldbm;
    @BindView(R.id.img_clear)
    ImageView imgClear;
    @BindView(R.id.rel_jl)
    RelativeLayout rel_jl;

    /**
     * Horizontal gap in pixels. It is the right margin of every tag, and it is also subtracted
     * from a row's remaining width after each tag is placed.
     */
    final int itemMargins = 50;
    /**
     * Top margin in pixels for every row after the first; the first row is added without it.
     */
    final int lineMargins = 30;
    /**
     * Names shown as tags, in reversed load order and capped at ten. A typed term is checked
     * against this list before it is stored.
     */
    private List<String> tags = new ArrayList<>();
    /**
     * Gate for onWindowFocusChanged: the grid is built only while this is true. It is cleared at
     * the end of each call, so later focus changes don't append duplicate rows.
     */
    private boolean isAddData = true;
    SearchHistoryDBService historyDBService;
    @Override
    protected void initContentView() {
        // Paired with unregisterReceiver in onDestroy.
        registerReceiver();
        setContentView(R.layout.activity_search);
        // Binding must follow setContentView, because the fields are looked up in the layout that
        // was just set.
        ButterKnife.bind(this);
        historyDBService = SearchHistoryDBService.getInstance();
        tags.clear();
        // rel_jl is shown only when at least one stored record exists.
        if (historyDBService.loadAllNewsBean().size() > 0){
            for (int i = 0; i < historyDBService.loadAllNewsBean().size(); i++) {
                tags.add(historyDBService.loadAllNewsBean().get(i).getHOMENAME());
            }
            // Reversing puts the last record returned by loadAllNewsBean first; for example,
            // stored [a, b, c] becomes [c, b, a].
            Collections.reverse(tags);
            if (tags.size() > 10){
                // Keeps the first ten after the reversal. With 15 records r1..r15 returned, tags
                // becomes r15 down to r6.
                tags = tags.subList(0,10);
            }
            rel_jl.setVisibility(View.VISIBLE);
        }else {
            rel_jl.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    @RequiresApi(api = 23)
    protected void initData() {

    }


    @Override
    protected void onInitParams(Bundle bundle) {

    }

    @Override
    protected void initView() {
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                // The label reads as cancel while the trimmed text is empty and as confirm
                // otherwise. onViewClicked makes the same empty test to choose between closing the
                // screen and searching.
                if (s.toString().trim().equals("")){
                    tvSureCancel.setText("取消");
                }else {
                    tvSureCancel.setText("确定");
                }
            }
        });
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The grid is built here rather than in initView because its measured width is only known
        // after layout has run.
        if (hasFocus && isAddData){

            // Usable row width is the grid's measured width minus its horizontal padding.
            // oneLineSurplusWidth counts down from it as tags are placed.
            int width = grid_ldbm.getMeasuredWidth()
                    - grid_ldbm.getPaddingRight()
                    - grid_ldbm.getPaddingLeft();
            int oneLineSurplusWidth = width;
            LayoutInflater inflater = getLayoutInflater();
            Paint paint = new Paint(); // 新建一个
            // This inflated item is never added to the grid. It supplies the text size and
            // compound padding that every real tag will have, so text can be measured before any
            // tag exists.
            TextView itemView = (TextView) inflater.inflate(R.layout.item_search, null);
            int padding = itemView.getCompoundPaddingLeft()
                    + itemView.getCompoundPaddingRight();
            // A single params object, with right margin itemMargins, is shared by every tag added
            // through addItemView.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, itemMargins, 0);
            paint.setTextSize(itemView.getTextSize());// 设置TextView字体大小
            // The first row has no top margin and is added before the loop, so the grid always
            // holds at least one row, which may stay empty.
            LinearLayout rowLayout = new LinearLayout(this);
            rowLayout.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            rowLayout.setOrientation(LinearLayout.HORIZONTAL);
            grid_ldbm.addView(rowLayout);
            LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            lineParams.setMargins(0, lineMargins, 0, 0);

            if (tags != null && tags.size() > 0) {

                for (int i = 0; i < tags.size(); i ++) {
                    // A tag's width is its measured text plus the item's compound padding, and it
                    // fits only when strictly less than the remaining width. Example with width
                    // 1000 and itemMargins 50: a 300-wide tag fits and leaves 1000 - 300 - 50 =
                    // 650. A 700-wide tag then doesn't fit, so a new row starts, the count resets
                    // to 1000 and ends at 250.
                    String tag = tags.get(i);
                    // 求出每一个项的长度
                    float length = padding + paint.measureText(tag);

                    //如果显示的长度大于给定的长度,则换行
                    if (oneLineSurplusWidth > length) {
                        addItemView(inflater, rowLayout, params, tag);
                    } else {
                        // Before a new row starts, the finished row's last tag loses its right
                        // margin. If the first tag is wider than the whole width, the first row is
                        // still empty; getChildAt(-1) then gives null and nothing changes.
                        resetTextViewMarginsRight(rowLayout);
                        rowLayout = new LinearLayout(this);
                        // Rows after the first use lineParams to get the lineMargins top gap.
                        rowLayout.setLayoutParams(lineParams);
                        rowLayout.setOrientation(LinearLayout.HORIZONTAL);
                        addItemView(inflater, rowLayout, params, tag);
                        grid_ldbm.addView(rowLayout);
                        oneLineSurplusWidth = width;
                    }
                    // Subtracts the tag width rounded to the nearest whole pixel, then the gap
                    // that follows the tag.
                    oneLineSurplusWidth = (int) (oneLineSurplusWidth - length + 0.5f);
                    oneLineSurplusWidth -= itemMargins;
                }
                // The last row's final tag also drops its right margin.
                resetTextViewMarginsRight(rowLayout);
            }

        }
        // Cleared even when hasFocus is false, so only a call that finds the flag true draws
        // anything. Callers set it back to true just before calling this again.
        isAddData = false;
    }

    /**
     * Gives the row's last child fresh WRAP_CONTENT params with no margins, which drops its
     * trailing gap. An empty row is skipped by the null check. The cast matches addItemView, which
     * adds only TextViews.
     */
    private void resetTextViewMarginsRight(ViewGroup rowLayout) {
        TextView tv = (TextView) rowLayout.getChildAt(rowLayout.getChildCount() - 1);
        if (tv != null) {
            tv.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        }
    }

    private void addItemView(LayoutInflater inflater, ViewGroup rowLayout, LinearLayout.LayoutParams params, final String text) {
        // Inflated with no parent, so the params passed to addView decide the tag's layout.
        final TextView itemView = (TextView) inflater.inflate(R.layout.item_search, null);
        itemView.setText(text);
        rowLayout.addView(itemView, params);

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the results screen with the tag as key and an empty xqid, then puts the
                // tag into the search box.
                Intent starIntent = new Intent(SearchActivity.this, SearchResultActivity.class);
                starIntent.putExtra("key",text);
                starIntent.putExtra("xqid","");
                startActivity(starIntent);
                edtSearch.setText(text);
                // A stored record whose name equals the tag is deleted and re-inserted, which
                // renews its place in the history. Records with an empty name are skipped.
                for (int i = 0; i < historyDBService.loadAllNewsBean().size(); i++) {
                    SearchHistoryBean bean = historyDBService.loadAllNewsBean().get(i);
                    if (!bean.getHOMENAME().equals("")){
                        if (bean.getHOMENAME().equals(text)){
                            historyDBService.deleteOneHistoryBean(bean);
                            historyDBService.insertHistoryBean(bean);
                        }
                    }
                }
                // The flag must be raised and the grid emptied before onWindowFocusChanged(true).
                // Without the flag nothing is drawn; without removeAllViews the new rows would be
                // appended below the old ones.
                isAddData = true;
                tags.clear();
                grid_ldbm.removeAllViews();
                for (int i = 0; i < historyDBService.loadAllNewsBean().size(); i++) {
                    tags.add(historyDBService.loadAllNewsBean().get(i).getHOMENAME());
                }
                Collections.reverse(tags);
                // Same reversal and ten-name cap as in initContentView.
                if (tags.size() > 10){
                    tags = tags.subList(0,10);
                }
                onWindowFocusChanged(true);
            }
        });
    }

    @Override
    protected void initAsync() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Intent starIntent = new Intent();
        switch (keyCode) {
            // Back returns RESULT_OK with an empty Intent and finishes, handled here without
            // calling super.
            case KeyEvent.KEYCODE_BACK:
                setResult(RESULT_OK, starIntent);
                finish();
                return false;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // Same result as the Back branch in onKeyDown.
        Intent starIntent = new Intent();
        setResult(RESULT_OK, starIntent);
        finish();
    }

    @OnClick({R.id.tv_sure_cancel, R.id.img_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sure_cancel:
                // A query that is empty after trimming turns this button into cancel, and the
                // screen closes with RESULT_OK.
                if (edtSearch.getText().toString().trim().equals("")) {
                    Intent starIntent = new Intent();
                    setResult(RESULT_OK, starIntent);
                    finish();
                }else {
                    // tags holds at most ten names, so this tests only the shown terms, not the
                    // whole stored history. A term not shown is inserted as a new record before
                    // the list is rebuilt.
                    if (!tags.contains(edtSearch.getText().toString().trim())){
                        isAddData = true;
                        tags.clear();

                        grid_ldbm.removeAllViews();
                        historyDBService.insertHistoryBean(new SearchHistoryBean(null,edtSearch.getText().toString().trim()));
                        for (int i = 0; i < historyDBService.loadAllNewsBean().size(); i++) {
                            tags.add(historyDBService.loadAllNewsBean().get(i).getHOMENAME());
                        }
                        Collections.reverse(tags);
                        if (tags.size() > 10){
                            tags = tags.subList(0,10);
                        }
                        onWindowFocusChanged(true);
                    }else {
                        // A term already shown is renewed the same way as a tapped tag: its
                        // matching record is deleted and re-inserted.
                        isAddData = true;
                        tags.clear();
                        grid_ldbm.removeAllViews();
                        for (int i = 0; i < historyDBService.loadAllNewsBean().size(); i++) {
                            SearchHistoryBean bean = historyDBService.loadAllNewsBean().get(i);
                            if (!bean.getHOMENAME().equals("")){
                                if (bean.getHOMENAME().equals(edtSearch.getText().toString().trim())){
                                    historyDBService.deleteOneHistoryBean(bean);
                                    historyDBService.insertHistoryBean(bean);
                                }
                            }
                        }
                        for (int i = 0; i < historyDBService.loadAllNewsBean().size(); i++) {
                            tags.add(historyDBService.loadAllNewsBean().get(i).getHOMENAME());
                        }
                        Collections.reverse(tags);
                        if (tags.size() > 10){
                            tags = tags.subList(0,10);
                        }
                        onWindowFocusChanged(true);
                    }
                    // rel_jl is shown again, since an empty history or the clear dialog may have
                    // hidden it. Results then open for the trimmed query with an empty xqid.
                    rel_jl.setVisibility(View.VISIBLE);
                    Intent starIntent = new Intent(this,SearchResultActivity.class);
                    starIntent.putExtra("key",edtSearch.getText().toString().trim());
                    starIntent.putExtra("xqid","");
                    startActivity(starIntent);
                }
                break;
            case R.id.img_clear:
                showDeleteDialog(this);
                break;
        }
    }

    /**
     * Confirming dismisses the dialog, empties the grid, deletes every stored record, clears tags
     * and hides rel_jl. Cancelling, tapping outside or pressing Back only dismisses it.
     */
    private void showDeleteDialog(Context context) {
        //显示对话框
        final Dialog dialog = new Dialog(context, R.style.dialog_fullscreen);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_delete_history, null);
        TextView tv_dialog_sure = (TextView) view.findViewById(R.id.tv_dialog_locationsetting_sure);
        TextView tv_dialog_cancel = (TextView) view.findViewById(R.id.tv_dialog_cancel);
        tv_dialog_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                grid_ldbm.removeAllViews();
                historyDBService.deleteAllHistoryBean();
                tags.clear();
                rel_jl.setVisibility(View.GONE);
            }
        });
        tv_dialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.setContentView(view);

        dialog.show();
    }
}
