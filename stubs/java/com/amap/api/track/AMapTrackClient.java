// Stand-in for AMap's track SDK class com.amap.api.track.AMapTrackClient. The track service is kept in memory for the
// process: terminals per service id and name, tracks per terminal, each track gathering the device positions that
// Android's LocationManager reports while gathering is on. Answers come on the main thread with the SDK's status codes.
package com.amap.api.track;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.track.query.model.AddTerminalRequest;
import com.amap.api.track.query.model.AddTerminalResponse;
import com.amap.api.track.query.model.AddTrackRequest;
import com.amap.api.track.query.model.AddTrackResponse;
import com.amap.api.track.query.model.QueryTerminalRequest;
import com.amap.api.track.query.model.QueryTerminalResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AMapTrackClient {
    private static final int START_TRACK_SUCCESS = 2005;
    private static final int TRACK_ALREADY_STARTED = 2007;
    private static final int GATHER_ALREADY_STARTED = 2009;
    private static final int START_GATHER_SUCCESS = 2010;
    private static final int STOP_GATHER_SUCCESS = 2013;
    private static final int STOP_TRACK_SUCCESS = 2014;
    private static final int FAILED = 2001;

    /** "sid/name" -> terminal id. */
    private static final Map<String, Long> TERMINALS = new HashMap<>();
    /** track id -> terminal id. */
    private static final Map<Long, Long> TRACK_TERMINAL = new HashMap<>();
    /** track id -> gathered positions. */
    private static final Map<Long, List<Location>> TRACK_POINTS = new HashMap<>();
    private static long lastId;

    private final LocationManager locationManager;
    private final Handler main = new Handler(Looper.getMainLooper());
    private int gatherSeconds = 5;
    private TrackParam running;
    private boolean gathering;

    private final LocationListener gather = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            synchronized (AMapTrackClient.class) {
                List<Location> points = running == null ? null : TRACK_POINTS.get(running.trackId);
                if (points != null) {
                    points.add(new Location(location));
                }
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public AMapTrackClient(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /** Positions are taken every gatherInterval seconds; they go straight into the track, so nothing is packed. */
    public void setInterval(int gatherInterval, int packInterval) {
        gatherSeconds = gatherInterval;
    }

    public void queryTerminal(QueryTerminalRequest request, final OnTrackListener listener) {
        final Long tid;
        synchronized (AMapTrackClient.class) {
            tid = TERMINALS.get(request.getSid() + "/" + request.getTerminal());
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onQueryTerminalCallback(new QueryTerminalResponse(tid == null ? 0 : tid, null));
            }
        });
    }

    public void addTerminal(AddTerminalRequest request, final OnTrackListener listener) {
        final long tid;
        synchronized (AMapTrackClient.class) {
            String key = request.getSid() + "/" + request.getTerminal();
            tid = TERMINALS.containsKey(key) || request.getTerminal() == null || request.getTerminal().isEmpty()
                    ? 0 : ++lastId;
            if (tid > 0) {
                TERMINALS.put(key, tid);
            }
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onCreateTerminalCallback(new AddTerminalResponse(tid,
                        tid > 0 ? null : "terminal name empty or already taken"));
            }
        });
    }

    public void addTrack(AddTrackRequest request, final OnTrackListener listener) {
        final long trid;
        synchronized (AMapTrackClient.class) {
            trid = TERMINALS.containsValue(request.getTid()) ? ++lastId : 0;
            if (trid > 0) {
                TRACK_TERMINAL.put(trid, request.getTid());
                TRACK_POINTS.put(trid, new ArrayList<Location>());
            }
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onAddTrackCallback(new AddTrackResponse(trid, trid > 0 ? null : "no such terminal"));
            }
        });
    }

    public void startTrack(TrackParam param, OnTrackLifecycleListener listener) {
        int status;
        String msg;
        synchronized (AMapTrackClient.class) {
            // With no track id set (-1), no owner is found and start fails here; AMap's track
            // service accepts a TrackParam without a track id and files the points under the
            // terminal alone.
            Long owner = TRACK_TERMINAL.get(param.trackId);
            if (running != null) {
                status = TRACK_ALREADY_STARTED;
                msg = "track service already started";
            } else if (!TERMINALS.containsValue(param.tid) || owner == null || owner != param.tid) {
                status = FAILED;
                msg = "no such terminal or track";
            } else {
                running = param;
                status = START_TRACK_SUCCESS;
                msg = "track service started";
            }
        }
        answer(listener, 0, status, msg);
    }

    /** Gathers the device positions into the running track, one every gather interval. */
    public void startGather(OnTrackLifecycleListener listener) {
        int status = START_GATHER_SUCCESS;
        String msg = "gathering started";
        if (running == null) {
            status = FAILED;
            msg = "track service not started";
        } else if (gathering) {
            status = GATHER_ALREADY_STARTED;
            msg = "already gathering";
        } else {
            try {
                // Only the GPS provider is asked, so nothing is gathered where GPS gets no fix;
                // AMap's track SDK locates through its own location service, which also uses
                // networks.
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, gatherSeconds * 1000L, 0,
                        gather, Looper.getMainLooper());
                gathering = true;
            } catch (RuntimeException e) {
                status = FAILED;
                msg = "no position to gather: " + e.getMessage();
            }
        }
        answer(listener, 1, status, msg);
    }

    public void stopGather(OnTrackLifecycleListener listener) {
        boolean was = gathering;
        stopGathering();
        answer(listener, 2, was ? STOP_GATHER_SUCCESS : FAILED, was ? "gathering stopped" : "not gathering");
    }

    public void stopTrack(TrackParam param, OnTrackLifecycleListener listener) {
        boolean was = running != null && running.sid == param.sid && running.tid == param.tid;
        if (was) {
            stopGathering();
            running = null;
        }
        answer(listener, 3, was ? STOP_TRACK_SUCCESS : FAILED, was ? "track service stopped" : "track service not started");
    }

    private void stopGathering() {
        gathering = false;
        locationManager.removeUpdates(gather);
    }

    private void answer(final OnTrackLifecycleListener listener, final int which, final int status, final String msg) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (which == 0) {
                    listener.onStartTrackCallback(status, msg);
                } else if (which == 1) {
                    listener.onStartGatherCallback(status, msg);
                } else if (which == 2) {
                    listener.onStopGatherCallback(status, msg);
                } else {
                    listener.onStopTrackCallback(status, msg);
                }
            }
        });
    }
}
