/*
 * Shows one event passed as a serializable EventListBean under the extra "EventListEntity". The
 * event has either a grid of up to three photos or a video thumbnail with a play button, then its
 * text fields and a wrapped block of department tags. A tapped photo opens BigImgActivity in
 * remote mode at that index, and the play button opens VideoPlayActivity with a rotation angle.
 * Tapped views are made unclickable to block double launches, and onResume makes them clickable
 * again. The tag rows are built once in onWindowFocusChanged, because they need grid_ldbm's
 * measured width, which is only known after layout.
 */
package com.community.calendar.function.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import alvolin.it.com.baselib.base.dm.adapter.BeanAdapter;
import alvolin.it.com.baselib.base.dm.base.BaseParamActivity;
import alvolin.it.com.baselib.util.Network;
import alvolin.it.com.baselib.util.ToastUtils;
import alvolin.it.com.baselib.view.ActionBarView;
import alvolin.it.com.baselib.view.MyGridView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.community.calendar.R;
import com.community.calendar.function.model.EventListBean;

import java.util.ArrayList;
import java.util.List;

public class EventDetailActivity extends BaseParamActivity {
    @BindView(R.id.action_bar)
    ActionBarView actionBar;

    @BindView(R.id.gv_eventdetail)
    MyGridView gvEventdetail;

    @BindView(R.id.iv_eventdetail_video)
    ImageView ivEventdetailVideo;

    @BindView(R.id.iv_eventdetail_play)
    ImageView ivEventdetailPlay;

    @BindView(R.id.fram_eventdetail_video)
    FrameLayout framEventdetailVideo;

    @BindView(R.id.tv_eventdetail_desc)
    TextView tvEventdetailDesc;

    @BindView(R.id.tv_eventdetail_type)
    TextView tvEventdetailType;

    @BindView(R.id.tv_eventdetail_time)
    TextView tvEventdetailTime;

    @BindView(R.id.tv_eventdetail_addr)
    TextView tvEventdetailAddr;

    @BindView(R.id.tv_eventdetail_charge)
    TextView tvEventdetailCharge;

    @BindView(R.id.tv_eventdetail_status)
    TextView tvEventdetailStatus;

    private EventListBean entity;

    private BeanAdapter<String> adapter;

    @BindView(R.id.scrollView_eventdetail)
    ScrollView scrollViewEventdetail;

    @BindView(R.id.tv_eventdetail_phototype)
    TextView tvEventdetailPhototype;

    /**
     * Stays -1 until the play button is tapped with a network available, then becomes 90 or 0.
     */
    private int videoAngle = -1;

    @BindView(R.id.view11)
    View view11;

    @BindView(R.id.lin_fzr)
    LinearLayout lin_fzr;
    @BindView(R.id.lin_sjjd)
    LinearLayout lin_sjjd;

    /**
     * Only the non-empty image URLs, in img1, img2, img3 order; the same list is handed to
     * BigImgActivity so page indexes match grid positions.
     */
    private ArrayList<String> imgList=new ArrayList<>();

    /**
     * Limits the tag layout to the first gain of window focus; focus changes again later, and
     * rebuilding would add duplicate rows.
     */
    private boolean isFristTime = true;

    /**
     * Right margin in pixels after each tag, and top margin of every wrapped row after the first.
     */
    final int itemMargins=50;
    final int lineMargins = 30;

    @BindView(R.id.grid_ldbm)
    LinearLayout grid_ldbm;
    @BindView(R.id.tv_ldbm)
    TextView tv_ldbm;
    /**
     * Department names split from the comma-separated multidept value.
     */
    private String [] tags;

    @Override
    protected void onInitParams(Bundle savedInstanceState) {
    }

    @Override
    protected void initContentView() {
        // Registered before the layout is set; onDestroy unregisters it.
        registerReceiver();
        setContentView(R.layout.activity_eventdetail);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // With no entity extra nothing is filled in, and the layout keeps its default content.
        entity = (EventListBean)getIntent().getSerializableExtra("EventListEntity");
        if (entity != null) {
            // An empty video value selects photo mode; otherwise the video block is shown and img1
            // serves as its thumbnail.
            if(TextUtils.isEmpty(entity.getVideo())){
                framEventdetailVideo.setVisibility(View.GONE);
                gvEventdetail.setVisibility(View.VISIBLE);
                // Empty image fields are skipped, so the grid shows zero to three photos.
                if(!entity.getImg1().equals("")){
                    imgList.add(entity.getImg1());
                }
                if(!entity.getImg2().equals("")){
                    imgList.add(entity.getImg2());
                }
                if(!entity.getImg3().equals("")){
                    imgList.add(entity.getImg3());
                }
                adapter = new BeanAdapter<String>(this, R.layout.item_eventphoto) {
                    @Override
                    public void bindView(View view, final int position, final String item) {
                        final ImageView photoIv = (ImageView) view.findViewById(R.id.iv_item_eventlist_photo);
                        Glide.with(EventDetailActivity.this).load(item).into(photoIv);
                        photoIv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The photo is made unclickable so a quick second tap cannot open
                                // the viewer twice; onResume turns it back on.
                                photoIv.setClickable(false);
                                List<String> imgs = new ArrayList<>();
                                Intent intent = new Intent(EventDetailActivity.this, BigImgActivity.class);
                                intent.putExtra(BigImgActivity.IMG_IS_LOCAL_TAG, "0");
                                // The full list plus the tapped position is sent. With img1 empty
                                // and img2 and img3 present, the list is [img2, img3], and tapping
                                // the second cell opens page 1.
                                intent.putStringArrayListExtra(BigImgActivity.IMG_LIST_TAG, imgList);
                                intent.putExtra(BigImgActivity.IMG_POS_TAG, position );
                                startActivity(intent);
                            }
                        });
                    }
                };
                gvEventdetail.setAdapter(adapter);
                // Filling the adapter after setAdapter lets the grid show the items as they are
                // added.
                adapter.addAll(imgList);
                tvEventdetailPhototype.setText("现场照片");
            }else {
                framEventdetailVideo.setVisibility(View.VISIBLE);
                gvEventdetail.setVisibility(View.GONE);
                Glide.with(this).load(entity.getImg1()).into(ivEventdetailVideo);
                ivEventdetailPlay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Disabled on tap; it is turned back on right away when there is no
                        // network, and otherwise by onResume after the player returns.
                        ivEventdetailPlay.setClickable(false);
                        if (Network.isNetworkAvailable() == true) {
                            // horizontal videos are played rotated
                            if (entity.getVideo().contains("hor")) {
                                // A path containing "hor" is sent with angle 90; any other path
                                // gets 0.
                                videoAngle = 90;
                            }else{
                                videoAngle = 0;
                            }
                            Intent videoIntent = new Intent(EventDetailActivity.this, VideoPlayActivity.class);
                            videoIntent.putExtra("video_angle", videoAngle);
                            videoIntent.putExtra("video_path", entity.getVideo());
                            startActivity(videoIntent);
                        } else {
                            ivEventdetailPlay.setClickable(true);
                            ToastUtils.custom("当前网络不可用,请检查你的网络");
                        }
                    }
                });
                tvEventdetailPhototype.setText("现场视频");
            }

            tvEventdetailDesc.setText(entity.getEvent_desc());
            tvEventdetailType.setText(entity.getEvent_type());
            tvEventdetailTime.setText(entity.getEvent_time());
            tvEventdetailAddr.setText(entity.getEvent_address());
            tvEventdetailCharge.setText(entity.getEvent_charge());
            tvEventdetailStatus.setText(entity.getEvent_status());
            // Only shows the tag label and container; the tags themselves are added in
            // onWindowFocusChanged.
            if (entity.getMultidept() != null && !"".equals(entity.getMultidept())) {
                tv_ldbm.setVisibility(View.VISIBLE);
                grid_ldbm.setVisibility(View.VISIBLE);
            } else {
                tv_ldbm.setVisibility(View.GONE);
                grid_ldbm.setVisibility(View.GONE);
            }
            scrollViewEventdetail.scrollTo(0, 0);
            // An attr of "记录" hides the lin_fzr and lin_sjjd blocks and view11.
            if(entity.getAttr().equals("记录")){
                lin_fzr.setVisibility(View.GONE);
                lin_sjjd.setVisibility(View.GONE);
                view11.setVisibility(View.GONE);
            }

        }
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Recomputed on every focus change, but only read during the first pass below.
        if (entity != null && entity.getMultidept() != null && !entity.getMultidept().equals("")) {
            tags = entity.getMultidept().split(",");
        }
        // lay out the department tags in rows, wrapping when a row is full
        if (hasFocus && isFristTime) {
            isFristTime = false;
            // Width available to a row: the container's measured width minus its left and right
            // padding.
            int allWidth = grid_ldbm.getMeasuredWidth() - grid_ldbm.getPaddingRight() - grid_ldbm.getPaddingLeft();
            int remainWidth = allWidth;
            LayoutInflater layoutInflater = getLayoutInflater();
            Paint p = new Paint();
            // Inflated only to read the tag text size and compound padding, so each tag's width
            // can be estimated before it is added.
            TextView sampleTag = (TextView) layoutInflater.inflate(R.layout.item_ldbm_m, null);
            int paddingFromSetting = sampleTag.getCompoundPaddingLeft() + sampleTag.getCompoundPaddingRight();//child view中设置的padding
            final LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            itemParams.setMargins(0, 0, itemMargins, 0);
            p.setTextSize(sampleTag.getTextSize());
            // The first row goes in with no top margin; later rows use lineLayoutParams, which
            // carries lineMargins on top.
            LinearLayout linearLayout = new LinearLayout(this);
            linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            grid_ldbm.addView(linearLayout);
            final LinearLayout.LayoutParams lineLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lineLayoutParams.setMargins(0, lineMargins, 0, 0);
            if (tags != null && tags.length > 0) {
                for (int i = 0; i < tags.length; i++) {
                    String key = tags[i];
                    float wi = p.measureText(key) + paddingFromSetting;
                    // A tag fits only when the remaining width is strictly larger than its
                    // estimate. Otherwise the current row's last tag loses its trailing margin,
                    // and the tag starts a fresh row at full width.
                    if (remainWidth > wi) {
                        addItemView(layoutInflater, linearLayout, itemParams, key);
                    } else {
                        remainWidth = allWidth;
                        if (linearLayout.getChildCount() > 0) {
                            resetTextViewMarginsRight(linearLayout);
                        }

                        linearLayout = new LinearLayout(this);
                        linearLayout.setLayoutParams(lineLayoutParams);
                        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                        addItemView(layoutInflater, linearLayout, itemParams, key);
                        grid_ldbm.addView(linearLayout);
                    }
                    // Each tag uses its rounded width plus itemMargins. With allWidth 600 and tags
                    // 200, 250 and 180 wide, the remaining width goes 600 to 350 to 50. The third
                    // tag then fails 50 > 180, wraps, and leaves 600 - 180 - 50 = 370.
                    remainWidth = (int) (remainWidth - wi + 0.5f) - itemMargins;
                }
                // The final row always holds at least one tag here, so its trailing margin can be
                // dropped.
                resetTextViewMarginsRight(linearLayout);
            }
        }
    }

    /**
     * Replaces the last child's layout params with plain WRAP_CONTENT, dropping the itemMargins
     * right margin so no row ends in a gap. The caller must ensure the group has at least one
     * child and that this child is a TextView.
     */
    private void resetTextViewMarginsRight(ViewGroup viewGroup) {
        TextView tv = (TextView) viewGroup.getChildAt(viewGroup.getChildCount() - 1);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        tv.setLayoutParams(lp);
    }

    /**
     * A fresh TextView is inflated for each key; all tags in a row share the same params object.
     */
    private void addItemView(LayoutInflater layoutInflater, ViewGroup viewGroup, LinearLayout.LayoutParams params, String key) {
        TextView tv_item = (TextView) layoutInflater.inflate(R.layout.item_ldbm_m, null);
        tv_item.setText(key);
        viewGroup.addView(tv_item, params);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ivEventdetailPlay.setClickable(true);
        // Only grid cells that are currently attached are reached; each photo found is made
        // clickable again after returning from the viewer.
        for (int i = 0; i < gvEventdetail.getChildCount(); i++) {
            View photo = gvEventdetail.getChildAt(i).findViewById(R.id.iv_item_eventlist_photo);
            if (photo != null) {
                photo.setClickable(true);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in initContentView.
        unregisterReceiver();
    }

    @Override
    protected void initView() {
        actionBar.setTitle("事件详情");
        actionBar.setPadding(0,66,0,0);
    }

    @Override
    protected void initAsync() {
        List<EventListBean> eventListBeen = new ArrayList<>();
        eventListBeen.add(new EventListBean());
        eventListBeen.add(new EventListBean());
        eventListBeen.add(new EventListBean());
    }




}
