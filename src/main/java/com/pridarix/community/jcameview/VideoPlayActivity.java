/*
 * Plays one video whose path and rotation angle arrive in the launch bundle. onInitParams stores
 * both in fields and shows a loading view. initContentView registers a receiver and binds the
 * views. initData starts playback, hides the loading view once the player is prepared and adds
 * margins for a 90 or 270 degree angle. When playback ends a start button appears, and tapping it
 * replays the same path if the network is up.
 */
package com.pridarix.community.jcameview;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import alvolin.it.com.baselib.base.dm.base.BaseParamActivity;
import alvolin.it.com.baselib.util.Network;
import alvolin.it.com.baselib.util.ToastUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridarix.community.R;

public class VideoPlayActivity extends BaseParamActivity {
    @BindView(R.id.videoView)
    VideoView videoView;
    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_start)
    ImageView ivStart;
    private String videoUrl;
    private int videoAngle;
    public static final String VIDEO_PATH = "video_path";
    public static final String VIDEO_ANGLE = "video_angle";


    @Override
    protected void onInitParams(Bundle onInittParams) {
        try {
            showLoadingView();
            // A missing key yields null here, while a null bundle throws, and the catch then falls
            // back to an empty path and angle 0.
            videoUrl = onInittParams.getString(VIDEO_PATH);
            videoAngle = onInittParams.getInt(VIDEO_ANGLE);

        } catch (Exception e) {
            e.printStackTrace();
            videoUrl = "";
            videoAngle = 0;
        }

    }

    @Override
    protected void initAsync() {

    }

    @Override
    protected void initContentView() {
        // Paired with unregisterReceiver in onDestroy, so the receiver lives exactly as long as
        // the activity.
        registerReceiver();
        setContentView(R.layout.activity_play_video);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        videoView.setVideoPath(videoUrl);
        videoView.start();
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Clears the loading view shown in onInitParams, and also the one shown again on
                // replay, since both paths reuse this listener.
                dismissLoadingView();
            }
        });
        // Portrait videos get vertical margins so they are not stretched
        if (videoAngle == 90 || videoAngle == 270) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) frameLayout.getLayoutParams();
            layoutParams.setMargins(0, 600, 0, 600);
            frameLayout.setLayoutParams(layoutParams);
        }

    }

    @Override
    protected void initView() {
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                ivStart.setVisibility(View.VISIBLE);
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.iv_start})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_start:
                // Without a network only a toast is shown and the start button stays visible, so
                // the user can tap again later.
                if (Network.isNetworkAvailable()) {
                    showLoadingView();
                    videoView.setVideoPath(videoUrl);
                    videoView.start();
                    ivStart.setVisibility(View.GONE);

                } else {
                    ToastUtils.custom("\u5f53\u524d\u7f51\u7edc\u4e0d\u53ef\u7528,\u8bf7\u68c0\u67e5\u4f60\u7684\u7f51\u7edc");
                }
                break;
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver();
    }
}
