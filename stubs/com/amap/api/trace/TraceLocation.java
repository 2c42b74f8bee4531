// Stand-in for the AMap trace SDK (track-correction service not served here): one raw GPS point of
// a track. No correction service reads the points here, so the values are accepted and ignored.
package com.amap.api.trace;

public class TraceLocation {

    public void setLatitude(double latitude) {
    }

    public void setLongitude(double longitude) {
    }

    public void setSpeed(float speed) {
    }

    public void setBearing(float bearing) {
    }

    public void setTime(long time) {
    }
}
