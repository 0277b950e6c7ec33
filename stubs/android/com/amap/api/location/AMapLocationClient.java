// Stand-in for the AMap location SDK's AMapLocationClient (< 5.6), whose network location service
// can't run here: startLocation takes the newest last-known fix of Android's LocationManager
// providers and its province/city/district from android.location.Geocoder, and delivers one
// AMapLocation on the main thread: errorCode 0 on success, 12 without location permission, 13 with
// no fix.
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

public class AMapLocationClient {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /**
     * The option is ignored in this stub, unlike AMap's client, which applies the mode, address
     * setting and interval it carries.
     */
    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void startLocation() {
        AMapLocation location = locate();
        handler.post(() -> listener.onLocationChanged(location));
    }

    private AMapLocation locate() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        try {
            for (String provider : manager.getProviders(true)) {
                Location last = manager.getLastKnownLocation(provider);
                if (last != null && (best == null || last.getTime() > best.getTime())) {
                    best = last;
                }
            }
        } catch (SecurityException e) {
            return failure(12, "缺少定位权限");
        }
        if (best == null) {
            return failure(13, "定位失败，无可用的位置信息");
        }
        AMapLocation location = new AMapLocation(best);
        try {
            List<Address> addresses = new Geocoder(context).getFromLocation(best.getLatitude(), best.getLongitude(), 1);
            if (addresses != null && !addresses.isEmpty()) {
                Address a = addresses.get(0);
                location.country = text(a.getCountryName());
                location.province = text(a.getAdminArea());
                location.district = text(a.getSubLocality());
                location.street = text(a.getThoroughfare());
                location.streetNum = text(a.getSubThoroughfare());
                location.aoiName = text(a.getFeatureName());
                location.address = text(a.getMaxAddressLineIndex() >= 0 ? a.getAddressLine(0) : null);
            }
        } catch (java.io.IOException e) {
            location.errorInfo = "逆地理编码失败";
        }
        return location;
    }

    private static String text(String s) {
        return s == null ? "" : s;
    }

    private static AMapLocation failure(int code, String info) {
        AMapLocation location = new AMapLocation("");
        location.errorCode = code;
        location.errorInfo = info;
        return location;
    }

    public void stopLocation() {
        handler.removeCallbacksAndMessages(null);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }
}
