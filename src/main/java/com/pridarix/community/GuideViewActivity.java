/*
 * Shows a four-page swipeable guide built by inflating one layout four times, each page with its
 * own background image. Every finish control on every page calls intentLogin, which writes the
 * preference, opens LoginActivity and closes this screen. initContentView registers a receiver and
 * binds the pager, and onDestroy unregisters it. initView uses viewPager, which is only set after
 * ButterKnife.bind has run in initContentView.
 */
package com.pridarix.community;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import alvolin.it.com.baselib.base.dm.base.BaseParamActivity;
import alvolin.it.com.baselib.util.IntentUtils;
import alvolin.it.com.baselib.util.PreferUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridarix.community.login.ui.LoginActivity;

import java.util.ArrayList;

public class GuideViewActivity extends BaseParamActivity implements ViewPager.OnPageChangeListener{
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private View v1;
    private View v2;
    private View v3;
    private View v4;

    /**
     * Holds the pages in swipe order. The adapter reads its size and positions from this list, so
     * it is filled before the adapter is attached.
     */
    private ArrayList<View> mList = new ArrayList<>();

    @Override
    protected void initContentView() {
        registerReceiver();
        setContentView(R.layout.activity_guideview);
        ButterKnife.bind(this);
    }

    @Override
    protected void onInitParams(Bundle bundle) {

    }

    @Override
    public void initView() {
        LayoutInflater inflater = LayoutInflater.from(this);
        v1 = inflater.inflate(R.layout.viewpage_guide, null);
        final TextView tv1 = (TextView) v1.findViewById(R.id.bt_finish);
        ImageView view1 = (ImageView) v1.findViewById(R.id.img);
        view1.setImageResource(R.mipmap.bg_guide1);
        tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Turning off clicks before navigating stops a second quick tap from starting
                // LoginActivity twice.
                tv1.setClickable(false);
                intentLogin();
            }
        });

        v2 = inflater.inflate(R.layout.viewpage_guide, null);
        final TextView tv2 = (TextView) v2.findViewById(R.id.bt_finish);
        ImageView view2 = (ImageView) v2.findViewById(R.id.img);
        view2.setImageResource(R.mipmap.bg_guide2);
        tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv2.setClickable(false);
                intentLogin();
            }
        });

        v3 = inflater.inflate(R.layout.viewpage_guide, null);
        final TextView tv3 = (TextView) v3.findViewById(R.id.bt_finish);
        ImageView view3 = (ImageView) v3.findViewById(R.id.img);
        view3.setImageResource(R.mipmap.bg_guide3);
        tv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv3.setClickable(false);
                intentLogin();
            }
        });

        v4 = inflater.inflate(R.layout.viewpage_guide, null);
        final TextView tv4 = (TextView) v4.findViewById(R.id.bt_finish);
        // On the last page the text button is hidden and bt_ty replaces it. The listener on tv4
        // stays attached but cannot be tapped while the view is GONE.
        tv4.setVisibility(View.GONE);
        ImageView view4 = (ImageView) v4.findViewById(R.id.img);
        final ImageView bt_ty = (ImageView) v4.findViewById(R.id.bt_ty);
        view4.setImageResource(R.mipmap.bg_guide4);
        tv4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv4.setClickable(false);
                intentLogin();
            }
        });
        bt_ty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bt_ty.setClickable(false);
                intentLogin();
            }
        });

        // The order of these adds sets the page order, which runs from bg_guide1 to bg_guide4.
        mList.add(v1);
        mList.add(v2);
        mList.add(v3);
        mList.add(v4);

        viewPager.setAdapter(mPagerAdapter);
        viewPager.addOnPageChangeListener(this);
    }

    /**
     * Each page view is created once and reused. instantiateItem adds the stored view and returns
     * that same view as the key, so isViewFromObject can match them by reference.
     */
    PagerAdapter mPagerAdapter = new PagerAdapter() {
        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(mList.get(position));
            return mList.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position,

                                Object object) {
            // Removing the stored view detaches it from the container, so it can be added again
            // when the user swipes back to that page.
            container.removeView(mList.get(position));
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }
    };

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void initAsync() {

    }

    /**
     * Marks the guide as seen and moves on to the login screen.
     */
    private void intentLogin() {
        PreferUtils.put("isfirst",false);
        IntentUtils.startAty(mContext, LoginActivity.class);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in initContentView, so the receiver is released
        // when the activity is destroyed.
        unregisterReceiver();
    }
}
