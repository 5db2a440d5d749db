/*
 * Full-screen viewer that pages through a list of image paths or URLs, starting at a given index
 * and showing "current/total" in the action bar. onInitParams reads the list, start index and
 * source flag from the bundle. initData then builds one ImageView per image, decoding local files
 * when the flag is "1" or loading with Glide when it is "0". initView passes those views to
 * BigPagerAdapter and selects the start page, so initData has to have filled imgsList first.
 * Tapping any page closes the viewer with a fade.
 */
package com.community.calendar.function.activity;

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
import com.community.calendar.R;

import java.util.ArrayList;
import java.util.List;

public class BigImgActivity extends BaseParamActivity {

    public static final String IMG_LIST_TAG = "img_list_tag";

    public static final String IMG_POS_TAG = "img_pos_tag";

    /**
     * Expected values are "1" for local file paths and "0" for remote URLs; any other value leaves
     * imgsList empty.
     */
    public static final String IMG_IS_LOCAL_TAG = "img_isLocal_tag";

    private ArrayList<String> imgs = new ArrayList<>();

    private int pos = 0;

    @BindView(R.id.action_bar)
    ActionBarView actionBar;

    @BindView(R.id.vp_bigimg)
    ViewPager vpBigImg;

    /**
     * Scratch reference reused for each view built in initData; each finished view is kept in
     * imgsList.
     */
    ImageView ivBigImg;

    List<ImageView> imgsList;

    private String isLocal = "";

    @Override
    protected void onInitParams(Bundle bundle) {
        try {
            imgs = bundle.getStringArrayList(IMG_LIST_TAG);
            pos = bundle.getInt(IMG_POS_TAG);
            isLocal = bundle.getString(IMG_IS_LOCAL_TAG);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            imgs = new ArrayList<>();
            pos = 0;
            isLocal="";
        }
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_bigimg);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        imgsList = new ArrayList<>();
       // Local mode: each path is decoded through BitmapUtil, and a path whose decoding throws is
       // left out of imgsList.
       if(isLocal.equals("1")){
           for (int i = 0; i <imgs.size() ; i++) {
               ivBigImg = (ImageView) LayoutInflater.from(this).inflate(R.layout.panel_big_img, null);
               try {
                   ivBigImg. setImageBitmap(BitmapUtil.getLoacalBitmap(imgs.get(i)));
                   imgsList.add(ivBigImg);
               } catch (Exception e) {
                   e.printStackTrace();
               }
           }
       }else if(isLocal.equals("0")){
           for (String img : imgs) {
               ivBigImg = (ImageView) LayoutInflater.from(this).inflate(R.layout.panel_big_img, null);
               Glide.with(this).load(img).into(ivBigImg);
               imgsList.add(ivBigImg);
           }

       }
    }

    @Override
    protected void initView() {
        BigPagerAdapter bigPagerAdapter=new BigPagerAdapter(imgsList);
        vpBigImg.setAdapter(bigPagerAdapter);
        // The index is zero-based, so pos 2 opens the third page.
        vpBigImg.setCurrentItem(pos);
        actionBar.setPadding(0,66,0,0);
        if (imgs != null && imgs.size() > 0) {
            // Title is one-based; pos 2 with five images shows "3/5".
            actionBar.setTitle((pos + 1) + "/" + imgs.size());
        } else {
            actionBar.setTitle((pos + 1) + "/" + (imgs.size()));
        }
        vpBigImg.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (imgs != null && imgs.size() > 0) {
                    actionBar.setTitle((position + 1) + "/" + imgs.size());
                } else {
                    actionBar.setTitle((position + 1) + "/" + (imgs.size()));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        actionBar.setPadding(0,66,0,0);
    }

    @Override
    protected void initAsync() {

    }

    /**
     * Pages over a fixed list of prebuilt views. Each view is its own page key, so
     * isViewFromObject compares identity. instantiateItem attaches the stored view and destroyItem
     * detaches it, which lets the same view be reused when the page comes back.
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
        public boolean isViewFromObject(View view, Object object) {
            return (view == object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = views.get(position);
            container.addView(view);

            // The listener is set again each time the page is attached; a tap on any image closes
            // the viewer.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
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
         * Swaps in a new view list and tells the pager to rebuild its pages from it.
         */
        public void refreshViews(List<? extends View> views) {
            this.views = views;
            notifyDataSetChanged();
        }
    }

}
