/*
 * Implements OnTrackListener with empty terminal-query, terminal-creation and add-track callbacks.
 * A subclass overrides only the response it waits for, and the other answers are dropped.
 */
package com.pridarix.community.utils;

import com.amap.api.track.OnTrackListener;
import com.amap.api.track.query.model.AddTerminalResponse;
import com.amap.api.track.query.model.AddTrackResponse;
import com.amap.api.track.query.model.QueryTerminalResponse;

/**
 * An OnTrackListener that ignores every answer; callers override the ones they need.
 */
public class SimpleOnTrackListener implements OnTrackListener {

    @Override
    public void onQueryTerminalCallback(QueryTerminalResponse queryTerminalResponse) {
    }

    @Override
    public void onCreateTerminalCallback(AddTerminalResponse addTerminalResponse) {
    }

    @Override
    public void onAddTrackCallback(AddTrackResponse addTrackResponse) {
    }
}
