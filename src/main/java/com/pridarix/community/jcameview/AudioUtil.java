/*
 * Adjusts device audio: the static method mutes the system and music streams and sets the alarm,
 * DTMF, notification and ring streams to index 50, passing 50 as the flags too.
 */
package com.pridarix.community.jcameview;

import android.content.Context;
import android.media.AudioManager;

public class AudioUtil {

    public static void setAudioManage(Context context) {
        // Needs a Context for the AUDIO_SERVICE lookup.
        AudioManager mlocalAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        mlocalAudioManager.setStreamMute(AudioManager.STREAM_SYSTEM, true);
        mlocalAudioManager.setStreamMute(AudioManager.STREAM_MUSIC, true);
        mlocalAudioManager.setStreamVolume(AudioManager.STREAM_ALARM, 50, 50);
        mlocalAudioManager.setStreamVolume(AudioManager.STREAM_DTMF, 50, 50);
        mlocalAudioManager.setStreamVolume(AudioManager.STREAM_NOTIFICATION, 50, 50);
        mlocalAudioManager.setStreamVolume(AudioManager.STREAM_RING, 50, 50);
    }
}
