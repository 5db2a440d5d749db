/*
 * Plays one video from the path passed in the launch parameters, showing a loading view until the
 * player is prepared. onInitParams reads the path and a rotation angle, initData starts playback
 * and shifts the frame for rotated videos, and initView wires the back button and a replay button.
 * The replay button appears when playback completes and restarts the same path only when the
 * network is available.
 */
package com.community.calendar.function.activity;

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

import com.community.calendar.R;

public class VideoPlayActivity extends BaseParamActivity {

    @BindView(R.id.videoView)
    VideoView videoView;
    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;
    public static final String VIDEO_PATH = "video_path";
    public static final String VIDEO_ANGLE = "video_angle";
    private String videoUrl;
    private int videoAngle;
    @BindView(R.id.iv_back_dsds)
    ImageView ivBack;
    @BindView(R.id.iv_start)
    ImageView ivStart;


    @Override
    protected void onInitParams(Bundle params) {

        try {
            showLoadingView();
            // An exception here, such as a null bundle, falls back to an empty path and angle 0; a
            // missing key alone gives null and 0 without reaching the catch.
            this.videoUrl = params.getString(VIDEO_PATH);
            this.videoAngle = params.getInt(VIDEO_ANGLE);
        } catch (Exception e) {
            e.printStackTrace();
            videoUrl = "";
            videoAngle = 0;
        }
    }

    @Override
    protected void initContentView() {
        registerReceiver();
        setContentView(R.layout.activity_play_video_n);
        ButterKnife.bind(this);
    }

    @Override
    protected void initAsync() {

    }

    @Override
    protected void initData() {
        //播放的路径
        videoView.setVideoPath(videoUrl);
        videoView.start();
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                // Dismisses the loading view shown in onInitParams or by the replay button once
                // the player reports it is prepared.
                dismissLoadingView();
            }
        });

        // Only 90 and 270 add the fixed top and bottom margins to the frame; 0, 180 and any other
        // angle leave the layout as it is.
        if (videoAngle == 90 || videoAngle == 270) {
            FrameLayout.LayoutParams frameParams = (FrameLayout.LayoutParams) frameLayout.getLayoutParams(); //取控件frameLayout当前的布局参数
            frameParams.setMargins(0, 600, 0, 600);
            frameLayout.setLayoutParams(frameParams);
        }
    }

    @Override
    protected void initView() {
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // The replay button is hidden while playing and reappears here at the end of
                // playback.
                ivStart.setVisibility(View.VISIBLE);
            }
        });
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ivStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Replay reloads the same path; without network only a toast is shown and the
                // button stays visible.
                if (Network.isNetworkAvailable()) {
                    showLoadingView();
                    videoView.setVideoPath(videoUrl);
                    videoView.start();
                    ivStart.setVisibility(View.GONE);
                } else {
                    ToastUtils.custom("当前网络不可用,请检查你的网络");
                }
            }
        });

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver();
    }
}
