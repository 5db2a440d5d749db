/*
 * Plays one of four bundled patrol sound clips through a new MediaPlayer on each call, and each
 * player frees itself from its completion listener, so no player is kept between calls.
 */
package com.pridarix.community.management.dialog;

import android.content.Context;
import android.media.MediaPlayer;

import com.pridarix.community.R;

/**
 * 巡更警报
 */
public class PollingAlarm {
    /**
     * @param type(1:巡更开始,2:巡更倒计时,3:考勤成功,4:巡更结束)
     */
    public static void startAlarm(Context context, int type) {
        int raw = 0;
        if (type == 1) {
            raw = R.raw.polling_start;
        } else if (type == 2) {
            raw = R.raw.polling_prepare;
        } else if (type == 3) {
            raw = R.raw.polling_success;
        } else {
            // Every type other than 1, 2 or 3, for example 0 or 5, plays the end clip.
            raw = R.raw.polling_end;
        }
        MediaPlayer player = MediaPlayer.create(context, raw);
        try {
            if (player.isPlaying()) {
                player.stop();
                player.release();
                player = MediaPlayer.create(context, raw);
            }
            player.start();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        player.start();
        // Releasing in the completion callback frees the player once the clip ends, and the caller
        // gets no handle to stop it early.
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
            }
        });
    }
}
