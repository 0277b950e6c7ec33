// Stand-in for the AMap location SDK's AMapLocationClientOption (see AMapLocationClient), which
// always locates as the app asks: high accuracy, with the address.
package com.amap.api.location;

public class AMapLocationClientOption {
    public enum AMapLocationMode {
        Hight_Accuracy
    }

    public AMapLocationClientOption setLocationMode(AMapLocationMode locationMode) {
        return this;
    }

    public AMapLocationClientOption setNeedAddress(boolean needAddress) {
        return this;
    }

    // One fix per startLocation here, so the interval between fixes has no use.
    public AMapLocationClientOption setInterval(long interval) {
        return this;
    }
}
