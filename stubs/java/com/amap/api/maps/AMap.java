// Stand-in for AMap's map SDK class com.amap.api.maps.AMap: the map's state (camera, markers, circles, own position,
// listeners) kept in memory; its MapView draws it. Safe to call from any thread: listeners and drawing run on the main thread.
package com.amap.api.maps;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    public static final int MAP_TYPE_NORMAL = 1;

    private final MapView view;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    final List<Marker> markers = new ArrayList<>();
    final List<CircleOptions> circles = new ArrayList<>();
    CameraPosition camera = new CameraPosition(new LatLng(0, 0), 10, 0, 0);
    Location myLocation;
    MyLocationStyle myLocationStyle = new MyLocationStyle();
    private float minZoom = 3, maxZoom = 20;
    private int markerCount;
    private boolean redrawPosted, myLocationEnabled;
    private OnCameraChangeListener cameraListener;
    private OnMarkerClickListener markerClickListener;
    private LocationSource locationSource;

    private final LocationSource.OnLocationChangedListener myLocationListener = new LocationSource.OnLocationChangedListener() {
        @Override
        public void onLocationChanged(Location location) {
            synchronized (AMap.this) {
                myLocation = location;
            }
            changed();
        }
    };

    AMap(MapView view) {
        this.view = view;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    // Only the normal map exists here, and the own position is drawn as a dot without follow modes.
    public void setMapType(int type) {
    }

    public void setMyLocationType(int type) {
    }

    /**
     * Only the stroke colour of this style is drawn (MapView.onDraw reads nothing else from it);
     * the SDK also applies the style's icon, fill colour and stroke width to the own position.
     */
    public synchronized void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
    }

    public synchronized void setLocationSource(LocationSource source) {
        locationSource = source;
    }

    /** Turning the own position on activates the LocationSource; turning it off deactivates it. */
    public void setMyLocationEnabled(boolean enabled) {
        LocationSource source;
        synchronized (this) {
            if (enabled == myLocationEnabled) {
                return;
            }
            myLocationEnabled = enabled;
            source = locationSource;
            if (!enabled) {
                myLocation = null;
            }
        }
        if (source != null && enabled) {
            source.activate(myLocationListener);
        } else if (source != null) {
            source.deactivate();
        }
        changed();
    }

    public void setMinZoomLevel(float zoom) {
        synchronized (this) {
            minZoom = zoom;
        }
        moveCamera(CameraUpdateFactory.changeBearing(camera.bearing));
    }

    public void setMaxZoomLevel(float zoom) {
        synchronized (this) {
            maxZoom = zoom;
        }
        moveCamera(CameraUpdateFactory.changeBearing(camera.bearing));
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    /** Moves at once (zoom kept within the min/max levels), then tells the camera listener on the main thread. */
    public void moveCamera(CameraUpdate update) {
        final CameraPosition p;
        synchronized (this) {
            CameraPosition n = update.apply(camera, view.getWidth(), view.getHeight());
            float zoom = Float.isNaN(n.zoom) ? camera.zoom : Math.max(minZoom, Math.min(maxZoom, n.zoom));
            camera = p = new CameraPosition(n.target == null ? camera.target : n.target, zoom, n.tilt,
                    (n.bearing % 360 + 360) % 360);
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                OnCameraChangeListener listener = cameraListener;
                if (listener != null) {
                    listener.onCameraChange(p);
                    listener.onCameraChangeFinish(p);
                }
            }
        });
        changed();
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker;
        synchronized (this) {
            marker = new Marker("Marker" + (++markerCount), options);
            markers.add(marker);
        }
        changed();
        return marker;
    }

    public void addCircle(CircleOptions options) {
        synchronized (this) {
            circles.add(options);
        }
        changed();
    }

    /** Removes every marker and circle; the own position stays. */
    public void clear() {
        synchronized (this) {
            markers.clear();
            circles.clear();
        }
        changed();
    }

    /** A tap on a marker drawn by the MapView lands here. */
    void clickMarker(Marker marker) {
        OnMarkerClickListener listener = markerClickListener;
        if (listener != null) {
            listener.onMarkerClick(marker);
        }
    }

    void changed() {
        synchronized (this) {
            if (redrawPosted) {
                return;
            }
            redrawPosted = true;
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                synchronized (AMap.this) {
                    redrawPosted = false;
                }
                view.redraw();
            }
        });
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }
}
