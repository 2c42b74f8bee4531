// Stand-in for the AMap location SDK client (AMap's location service not served here): the device
// and the reverse geocoding are the platform's. Each report, on the main thread, is:
//  - error 12 when the app holds neither ACCESS_FINE_LOCATION nor ACCESS_COARSE_LOCATION;
//  - error 13 when no enabled LocationManager provider has a last known position;
//  - error 4 when the platform Geocoder gives no address for the newest of those positions;
//  - else code 0 with that position and the address's admin area (province), locality (city) and
//    sub-locality (district).
// startLocation reports at once and then every option interval until stopLocation.
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class AMapLocationClient {

    private final Context context;
    private final Geocoder geocoder;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            AMapLocation location = locate();
            if (listener != null) {
                listener.onLocationChanged(location);
            }
            if (started) {
                handler.postDelayed(this, option.getInterval());
            }
        }
    };

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
        geocoder = new Geocoder(this.context, Locale.CHINA);
    }

    /** The platform Geocoder this client asks (tests set its answers through it). */
    public Geocoder getGeocoder() {
        return geocoder;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        started = true;
        handler.removeCallbacks(report);
        handler.post(report);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(report);
    }

    /** Stops and lets go of the listener. */
    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private AMapLocation locate() {
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return new AMapLocation(12, "缺少定位权限");
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location newest = null;
        for (String provider : manager.getProviders(true)) {
            Location fix = manager.getLastKnownLocation(provider);
            if (fix != null && (newest == null || fix.getTime() > newest.getTime())) {
                newest = fix;
            }
        }
        if (newest == null) {
            return new AMapLocation(13, "没有可用的位置信息，请打开位置服务");
        }
        List<Address> addresses;
        try {
            addresses = geocoder.getFromLocation(newest.getLatitude(), newest.getLongitude(), 1);
        } catch (IOException e) {
            addresses = null;
        }
        if (addresses == null || addresses.isEmpty()) {
            return new AMapLocation(4, "无法取得该位置的地址");
        }
        Address address = addresses.get(0);
        AMapLocation location = new AMapLocation(newest);
        location.province = address.getAdminArea();
        location.city = address.getLocality();
        location.district = address.getSubLocality();
        return location;
    }
}
