// Stand-in for AMap's map SDK class com.amap.api.maps.MapView. No map tiles: a plain view that draws its AMap's
// circles and own position on a blank ground (Web Mercator projection round the camera) and shows each marker as a
// clickable ImageView (content description = marker title) whose tap goes to the map's marker click listener.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PointF;
import android.location.Location;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

import java.util.ArrayList;
import java.util.List;

public class MapView extends FrameLayout {
    private static final String KEY_CAMERA = "amap_camera";
    private static final double EARTH_CIRCUMFERENCE_M = 40075016.686;
    private final AMap map = new AMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        setBackgroundColor(0xFFF2EFE9);
    }

    public AMap getMap() {
        return map;
    }

    /** Restores the camera kept by onSaveInstanceState. */
    public void onCreate(Bundle savedInstanceState) {
        double[] c = savedInstanceState == null ? null : savedInstanceState.getDoubleArray(KEY_CAMERA);
        if (c != null) {
            map.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(c[0], c[1]),
                    (float) c[2], (float) c[3], (float) c[4])));
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        CameraPosition c = map.camera;
        outState.putDoubleArray(KEY_CAMERA, new double[]{c.target.latitude, c.target.longitude, c.zoom, c.tilt, c.bearing});
    }

    // Nothing is drawn between frames, so there is nothing to pause.
    public void onResume() {
    }

    public void onPause() {
    }

    /**
     * Only the own position is switched off here, which deactivates the LocationSource; the AMap
     * keeps its markers, circles and camera and stays usable, whereas the SDK's onDestroy releases
     * the map.
     */
    public void onDestroy() {
        map.setMyLocationEnabled(false);
    }

    /** x of a longitude on the 256-pixel world at zoom 0. */
    static double worldX(double longitude) {
        return (longitude + 180) / 360 * 256;
    }

    /** y of a latitude on the 256-pixel world at zoom 0 (Web Mercator). */
    static double worldY(double latitude) {
        double s = Math.sin(Math.toRadians(Math.max(-85, Math.min(85, latitude))));
        return (0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI)) * 256;
    }

    /**
     * Tilt is ignored here, so the map is always drawn flat from straight above, unlike the SDK,
     * which draws a tilted camera in perspective; only the target, zoom and bearing move points.
     */
    private PointF toScreen(LatLng p, CameraPosition c) {
        double scale = Math.pow(2, c.zoom);
        double dx = (worldX(p.longitude) - worldX(c.target.longitude)) * scale;
        double dy = (worldY(p.latitude) - worldY(c.target.latitude)) * scale;
        double r = Math.toRadians(-c.bearing);
        return new PointF((float) (getWidth() / 2.0 + dx * Math.cos(r) - dy * Math.sin(r)),
                (float) (getHeight() / 2.0 + dx * Math.sin(r) + dy * Math.cos(r)));
    }

    private float toPixels(double metres, double latitude, float zoom) {
        return (float) (metres * 256 * Math.pow(2, zoom) / (EARTH_CIRCUMFERENCE_M * Math.cos(Math.toRadians(latitude))));
    }

    /** Puts one ImageView per marker at its projected point, bottom centre on the point. */
    void redraw() {
        removeAllViews();
        List<Marker> markers;
        CameraPosition c;
        synchronized (map) {
            markers = new ArrayList<>(map.markers);
            c = map.camera;
        }
        for (final Marker marker : markers) {
            ImageView icon = new ImageView(getContext());
            if (marker.getOptions().getIcon() != null) {
                icon.setImageBitmap(marker.getOptions().getIcon().getBitmap());
            } else {
                // A marker without an icon shows a platform drawable here, not the SDK's own
                // default marker image.
                icon.setImageResource(android.R.drawable.ic_menu_mylocation);
            }
            icon.setContentDescription(marker.getTitle());
            icon.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    map.clickMarker(marker);
                }
            });
            icon.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
            PointF p = toScreen(marker.getPosition(), c);
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.leftMargin = Math.round(p.x - icon.getMeasuredWidth() / 2f);
            lp.topMargin = Math.round(p.y - icon.getMeasuredHeight());
            addView(icon, lp);
        }
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        map.changed();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        List<CircleOptions> circles;
        CameraPosition c;
        Location me;
        int myStroke;
        synchronized (map) {
            circles = new ArrayList<>(map.circles);
            c = map.camera;
            me = map.myLocation;
            myStroke = map.myLocationStyle.getStrokeColor();
        }
        for (CircleOptions circle : circles) {
            PointF p = toScreen(circle.getCenter(), c);
            float r = toPixels(circle.getRadius(), circle.getCenter().latitude, c.zoom);
            paint.setPathEffect(null);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(circle.getFillColor());
            canvas.drawCircle(p.x, p.y, r, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(circle.getStrokeWidth());
            paint.setColor(circle.getStrokeColor());
            paint.setPathEffect(circle.getStrokeDottedLineType() >= 0 ? new DashPathEffect(new float[]{10, 10}, 0) : null);
            canvas.drawCircle(p.x, p.y, r, paint);
        }
        if (me != null) {
            PointF p = toScreen(new LatLng(me.getLatitude(), me.getLongitude()), c);
            paint.setPathEffect(null);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.argb(40, 3, 145, 255));
            float accuracy = toPixels(me.getAccuracy(), me.getLatitude(), c.zoom);
            canvas.drawCircle(p.x, p.y, accuracy, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(2);
            paint.setColor(myStroke);
            canvas.drawCircle(p.x, p.y, accuracy, paint);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(3, 145, 255));
            canvas.drawCircle(p.x, p.y, 12, paint);
        }
    }
}
