/*
 * Gives every callback of the AMap track lifecycle listener an empty body. A subclass overrides
 * only the bind, track or gather callbacks it needs, and each of them receives a status code and a
 * message.
 */
package com.pridarix.community.utils;

import com.amap.api.track.OnTrackLifecycleListener;

/**
 * An OnTrackLifecycleListener that ignores every callback; callers override the ones they need.
 */
public class SimpleOnTrackLifecycleListener implements OnTrackLifecycleListener {

    @Override
    public void onBindServiceCallback(int status, String msg) {
    }

    @Override
    public void onStartTrackCallback(int status, String msg) {
    }

    @Override
    public void onStopTrackCallback(int status, String msg) {
    }

    @Override
    public void onStartGatherCallback(int status, String msg) {
    }

    @Override
    public void onStopGatherCallback(int status, String msg) {
    }
}
