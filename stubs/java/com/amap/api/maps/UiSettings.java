// Stand-in for AMap's map SDK class com.amap.api.maps.UiSettings: the map's control settings, kept as set.
package com.amap.api.maps;

public class UiSettings {
    private int zoomPosition = AMapOptions.ZOOM_POSITION_RIGHT_CENTER;
    private boolean compassEnabled, zoomControlsEnabled = true;

    public void setZoomPosition(int position) {
        zoomPosition = position;
    }

    public void setCompassEnabled(boolean enabled) {
        compassEnabled = enabled;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }
}
