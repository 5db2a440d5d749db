// Stand-in for AMap's map SDK class com.amap.api.maps.AMapOptions: the zoom-button position constant the code names.
package com.amap.api.maps;

public class AMapOptions {
    public static final int ZOOM_POSITION_RIGHT_CENTER = 1;
}
