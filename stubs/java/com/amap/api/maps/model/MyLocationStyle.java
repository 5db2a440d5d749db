// Stand-in for AMap's map SDK class com.amap.api.maps.model.MyLocationStyle: how the own-position dot is drawn.
package com.amap.api.maps.model;

import android.graphics.Color;

public class MyLocationStyle {
    private int strokeColor = Color.argb(180, 3, 145, 255);

    public MyLocationStyle strokeColor(int color) {
        this.strokeColor = color;
        return this;
    }

    // Positions come from the map's LocationSource, which keeps its own interval.
    public MyLocationStyle interval(long millis) {
        return this;
    }

    public int getStrokeColor() {
        return strokeColor;
    }
}
