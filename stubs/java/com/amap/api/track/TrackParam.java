// Stand-in for AMap's track SDK class com.amap.api.track.TrackParam: which service, terminal and track to run.
package com.amap.api.track;

public class TrackParam {
    final long sid;
    final long tid;
    long trackId = -1;

    public TrackParam(long sid, long tid) {
        this.sid = sid;
        this.tid = tid;
    }

    public void setTrackId(long trackId) {
        this.trackId = trackId;
    }
}
