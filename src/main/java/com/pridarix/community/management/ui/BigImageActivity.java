/*
 * Shows a swipeable pager of large images whose paths or addresses, start index and source flag
 * come in the launch extras. initData makes one ImageView per entry. It decodes local files with
 * BitmapUtil when the flag is "1" and loads them with Glide when it is "0". initView puts those
 * views into BigPagerAdapter, jumps to the start index and keeps the title as current/total.
 * Tapping any image closes the screen with a fade.
 */
package com.pridarix.community.management.ui;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import alvolin.it.com.baselib.base.dm.base.BaseParamActivity;
import alvolin.it.com.baselib.util.BitmapUtil;
import alvolin.it.com.baselib.view.ActionBarView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.pridarix.community.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 大图展示
 */

public class BigImageActivity extends BaseParamActivity {
    @BindView(R.id.vp_big_img)
    ViewPager vpBigImg;
    @BindView(R.id.action_bar)
    ActionBarView actionBar;
    private ArrayList<String> imgs = new ArrayList<>();
    private int pos = 0;
    List<ImageView> imgsList;
    ImageView ivBigImg;
    private String isLocal = "";
    /**
     * Keys the launching code must use for the list, the zero-based start index and the source
     * flag.
     */
    public static final String IMG_LIST_TAG = "img_list_tag";
    public static final String IMG_POS_TAG = "img_pos_tag";
    public static final String IMG_IS_LOCAL_TAG = "img_isLocal_tag";

    @Override
    protected void onInitParams(Bundle extras) {
        try {
            imgs = extras.getStringArrayList(IMG_LIST_TAG);
            pos = extras.getInt(IMG_POS_TAG);
            isLocal = extras.getString(IMG_IS_LOCAL_TAG);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            imgs = new ArrayList<>();
            // With these defaults the pager is empty and the title reads 1/0.
            pos = 0;
            isLocal = "";
        }
    }

    @Override
    protected void initContentView() {
        registerReceiver();
        setContentView(R.layout.activity_big_img);
        ButterKnife.bind(this);
    }


    @Override
    protected void initData() {
        imgsList = new ArrayList<>();
        // Only "1" and "0" build pages; any other flag leaves imgsList empty.
        if (isLocal.equals("1")) {
            for (int i = 0; i < imgs.size(); i++) {
                // Each entry gets its own inflated ImageView; ivBigImg only holds the latest one.
                ivBigImg = (ImageView) LayoutInflater.from(BigImageActivity.this).inflate(R.layout.panel_big_img, null);
                // A file that fails to decode is skipped, so imgsList then has fewer pages than
                // imgs while the title still counts imgs.
                try {
                    ivBigImg.setImageBitmap(BitmapUtil.getLoacalBitmap(imgs.get(i)));
                    imgsList.add(ivBigImg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (isLocal.equals("0")) {
            for (int i = 0; i < imgs.size(); i++) {
                ivBigImg = (ImageView) LayoutInflater.from(BigImageActivity.this).inflate(R.layout.panel_big_img, null);
                // Glide fills the view later, so the page is added at once and shows its image
                // when loading ends.
                Glide.with(this)
                        .asBitmap()
                        .load(imgs.get(i))
                        .into(ivBigImg);
                imgsList.add(ivBigImg);
            }
        }
    }

    @Override
    protected void initView() {
        BigPagerAdapter adapter = new BigPagerAdapter(imgsList);
        vpBigImg.setAdapter(adapter);
        vpBigImg.setCurrentItem(pos);
        // Top padding of 66 pixels pushes the action bar content down.
        actionBar.setPadding(0, 66, 0, 0);
        if (imgs != null && imgs.size() > 0) {
            // The title is one-based: pos 0 of three images reads 1/3.
            actionBar.setTitle((pos + 1) + "/" + imgs.size());
        } else {
            actionBar.setTitle((pos + 1) + "/" + imgs.size());
        }

        vpBigImg.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {
                if (imgs != null && imgs.size() > 0) {
                    actionBar.setTitle((position + 1) + "/" + imgs.size());
                } else {
                    actionBar.setTitle((position + 1) + "/" + imgs.size());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver();
    }

    @Override
    protected void initAsync() {

    }


    /**
     * Pages are the prebuilt views themselves, so instantiateItem returns the view as its key and
     * isViewFromObject compares by identity.
     */
    public class BigPagerAdapter extends PagerAdapter {

        private List<? extends View> views;

        public BigPagerAdapter(List<? extends View> views) {
            this.views = views;
        }

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = views.get(position);
            // The same view object is reused each time the pager recreates this page, and
            // destroyItem removes it from the container.
            container.addView(view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Any tap on a page closes the screen, replacing the default transition with a
                    // fade.
                    finish();
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                }
            });
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(views.get(position));
        }

        /**
         * Swaps in a new view list and tells the pager to redraw; getCount then follows the new
         * list.
         */
        public void refreshViews(List<? extends View> views) {
            this.views = views;
            notifyDataSetChanged();
        }
    }
}
