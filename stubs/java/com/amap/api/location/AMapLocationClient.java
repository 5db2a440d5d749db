// Stand-in for AMap's location SDK class com.amap.api.location.AMapLocationClient: reports the device position from
// Android's LocationManager (GPS and network providers), with address parts from Android's Geocoder, once or at the
// option's interval; an error code when there is no position. Callbacks run on the main thread.
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class AMapLocationClient {
    private static final int ERROR_NO_PERMISSION = 12;
    private static final int ERROR_NO_POSITION = 13;
    private static final long ONCE_TIMEOUT_MS = 30000;

    private final Context context;
    private final LocationManager manager;
    private final Handler main = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    /** Bumped by every start and stop, so answers of an earlier run are dropped. */
    private int run;

    private final LocationListener updates = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (option.isOnceLocation()) {
                release();
            }
            report(new AMapLocation(location));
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

    private final Runnable timeout = new Runnable() {
        @Override
        public void run() {
            release();
            report(new AMapLocation(ERROR_NO_POSITION, "no position within " + ONCE_TIMEOUT_MS / 1000 + " s"));
        }
    };

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
        this.manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /** The option is kept, not copied: later changes to it count at the next start. */
    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    /**
     * Reports the last known position at once when there is one; then, in interval mode, every update the providers
     * give at the option's interval, or, in once mode with no last position, the first update (error after 30 s).
     */
    public void startLocation() {
        stopLocation();
        List<String> providers = new ArrayList<>();
        for (String p : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            if (manager != null && manager.getAllProviders().contains(p) && manager.isProviderEnabled(p)) {
                providers.add(p);
            }
        }
        if (providers.isEmpty()) {
            report(new AMapLocation(ERROR_NO_POSITION, "location services are off"));
            return;
        }
        try {
            Location last = null;
            for (String p : providers) {
                Location l = manager.getLastKnownLocation(p);
                if (l != null && (last == null || l.getTime() > last.getTime())) {
                    last = l;
                }
            }
            if (last != null) {
                report(new AMapLocation(last));
                if (option.isOnceLocation()) {
                    return;
                }
            }
            for (String p : providers) {
                manager.requestLocationUpdates(p, option.getInterval(), 0, updates, Looper.getMainLooper());
            }
            if (option.isOnceLocation()) {
                main.postDelayed(timeout, ONCE_TIMEOUT_MS);
            }
        } catch (SecurityException e) {
            release();
            report(new AMapLocation(ERROR_NO_PERMISSION, "no location permission"));
        }
    }

    public void stopLocation() {
        run++;
        release();
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void release() {
        main.removeCallbacks(timeout);
        if (manager != null) {
            manager.removeUpdates(updates);
        }
    }

    /** Fills the address parts and hands the location to the listener on the main thread, unless stopped since. */
    private void report(final AMapLocation location) {
        final int current = run;
        main.post(new Runnable() {
            @Override
            public void run() {
                if (current != run || listener == null) {
                    return;
                }
                if (location.errorCode == 0) {
                    location.locationType = LocationManager.GPS_PROVIDER.equals(location.getProvider()) ? 1 : 5;
                    geocode(location);
                }
                listener.onLocationChanged(location);
            }
        });
    }

    private void geocode(AMapLocation location) {
        if (!Geocoder.isPresent()) {
            return;
        }
        try {
            List<Address> found = new Geocoder(context).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (found != null && !found.isEmpty()) {
                Address a = found.get(0);
                location.address = a.getMaxAddressLineIndex() >= 0 ? text(a.getAddressLine(0)) : "";
                location.district = text(a.getSubLocality());
                location.street = text(a.getThoroughfare());
                location.aoiName = text(a.getFeatureName());
            }
        } catch (Exception e) {
            // No address for this position; the coordinates still stand.
        }
    }

    private static String text(String s) {
        return s == null ? "" : s;
    }
}
