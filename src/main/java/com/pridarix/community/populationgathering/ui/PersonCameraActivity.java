/*
 * Photo capture screen around a camera view. Tapping take asks the view for a picture, and its
 * callback shows the bitmap, stores the path and switches to review buttons. Delete discards the
 * path and returns to the shooting buttons. Finish returns the path as "imgStr" with RESULT_OK. An
 * orientation listener resets the review icons' rotation when the device is held upright. The
 * camera view is resumed in onResume and paused in onStop, and the listener is disabled in
 * onDestroy.
 */
package com.pridarix.community.populationgathering.ui;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.OrientationEventListener;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import alvolin.it.com.baselib.base.dm.base.BaseParamActivity;
import alvolin.it.com.baselib.view.ActionBarView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridarix.community.R;
import com.pridarix.community.polling.view.PollingCameraView;

public class PersonCameraActivity extends BaseParamActivity {
    @BindView(R.id.action_bar)
    ActionBarView actionBar;
    @BindView(R.id.pollingcamareview)
    PollingCameraView pollingcamareview;
    @BindView(R.id.iv_pollingcamare)
    ImageView ivPollingcamare;
    @BindView(R.id.iv_pollingcamera_vdelete)
    ImageView ivPollingcameraVdelete;
    @BindView(R.id.iv_pollingcamera_vfinish)
    ImageView ivPollingcameraVfinish;
    @BindView(R.id.iv_pollingcamera_vtake)
    ImageView ivPollingcameraVtake;
    @BindView(R.id.frame_pollingcamera_v)
    FrameLayout framePollingcameraV;


    /**
     * Empty means no accepted photo; while empty the finish button does nothing.
     */
    private String imgPath = "";
    /**
     * Only ever set to true, by the orientation listener.
     */
    private boolean isVorH = false;

    @Override
    protected void onInitParams(Bundle mBundle) {

    }

    @Override
    protected void initContentView() {
        registerReceiver();
        setContentView(R.layout.activity_person_camera);
        ButterKnife.bind(this);
        getResources().getConfiguration().orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        // Created after binding, because the listener rotates bound image views.
        setViewOrientation();
    }

    @Override
    protected void initData() {
        actionBar.setTitle("照片采集");
        //消除状态栏
        actionBar.setPadding(0, 66, 0, 0);
    }

    @Override
    protected void initView() {
        // Runs when a picture is taken; it switches to review mode before storing the path that
        // finish will return.
        pollingcamareview.setOnTakePictureCallback(new PollingCameraView.OnTakePictureCallback() {
            @Override
            public void onTakePicturn(String mPath, Bitmap mBitmap) {
                ivPollingcamare.setImageBitmap(mBitmap);
                finishIsShow(false);
                imgPath = mPath;
            }
        });

    }

    @Override
    protected void initAsync() {

    }

    private void setViewOrientation() {

        mOrientationListener = new OrientationEventListener(this,
                SensorManager.SENSOR_DELAY_NORMAL) {

            @Override
            public void onOrientationChanged(int rotation) {

                // Reported when the device lies flat and no angle can be measured.
                if (rotation == ORIENTATION_UNKNOWN) {
                    return;
                }
                // Angles from 10 to 350 are away from upright; the else branch below therefore
                // handles angles like 5 or 355.
                if (rotation <= 350 && rotation >= 10) {
                    //横向
                    if ((rotation <= 80 || rotation >= 100) && (rotation <= 170 || rotation >= 190) && (rotation <= 260 || rotation >= 280)) {
                        return;
                    }
                } else {
                    //纵向
                    isVorH = true;
                    // Marks the device as seen upright and clears any rotation on the delete and
                    // finish icons.
                    getResources().getConfiguration().orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                    ivPollingcameraVdelete.setRotation(0f);
                    ivPollingcameraVfinish.setRotation(0f);
                }

            }
        };
        // Devices that cannot report orientation leave the listener disabled, so isVorH stays
        // false.
        if (mOrientationListener.canDetectOrientation()) {
            mOrientationListener.enable();
        } else {
            mOrientationListener.disable();
        }


    }

    /**
     * Enabled in setViewOrientation and disabled in onDestroy to stop sensor updates.
     */
    private OrientationEventListener mOrientationListener;


    /**
     * Clicks on the preview image match no case and do nothing.
     */
    @OnClick({R.id.iv_pollingcamera_vdelete, R.id.iv_pollingcamera_vfinish, R.id.iv_pollingcamera_vtake, R.id.iv_pollingcamare})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_pollingcamera_vdelete:
                // Clears the stored path and restores the shooting buttons; the preview bitmap
                // stays set but is hidden.
                imgPath = "";
                finishIsShow(true);
                break;
            case R.id.iv_pollingcamera_vfinish:
                // Finishing before a picture is taken, or after delete, is ignored.
                if (TextUtils.isEmpty(imgPath)) {
                    return;
                }
                Intent mIntent = new Intent();
                // The caller reads the photo path under the key "imgStr".
                mIntent.putExtra("imgStr", imgPath);
                setResult(RESULT_OK, mIntent);
                finish();
                break;
            case R.id.iv_pollingcamera_vtake:
                // The result arrives later through the callback set in initView.
                pollingcamareview.takePicture();
                break;
        }
    }


    /**
     * true shows only the take button; false hides it and shows the preview, delete and finish
     * buttons.
     */
    private void finishIsShow(boolean isBool) {
        if (isBool) {
            ivPollingcameraVdelete.setVisibility(View.GONE);
            ivPollingcameraVfinish.setVisibility(View.GONE);
            if (isVorH) {
                ivPollingcamare.setVisibility(View.GONE);
            } else {
                ivPollingcamare.setVisibility(View.GONE);
            }
            ivPollingcameraVtake.setVisibility(View.VISIBLE);
        } else {
            ivPollingcameraVdelete.setVisibility(View.VISIBLE);
            ivPollingcameraVfinish.setVisibility(View.VISIBLE);
            ivPollingcamare.setVisibility(View.VISIBLE);
            ivPollingcameraVtake.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Keeps the camera view in step with the activity; it is paused in onStop, not in onPause.
        pollingcamareview.onResume();
    }


    @Override
    protected void onStop() {
        super.onStop();
        pollingcamareview.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mOrientationListener != null) {
            mOrientationListener.disable();
        }
        // Paired with the registerReceiver call in initContentView.
        unregisterReceiver();
    }
}
