// Stand-in for AMap's map SDK class com.amap.api.maps.UiSettings: the map's control settings. The stand-in's map
// draws no zoom buttons or compass, so the settings change nothing.
package com.amap.api.maps;

public class UiSettings {
    public void setZoomPosition(int position) {
    }

    public void setCompassEnabled(boolean enabled) {
    }

    public void setZoomControlsEnabled(boolean enabled) {
    }
}
