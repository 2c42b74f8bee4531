// Stand-in for the AMap map SDK (renderer not served here): an icon or texture, kept as the drawable
// resource it comes from.
package com.amap.api.maps.model;

public class BitmapDescriptor {

    private final int resId;

    BitmapDescriptor(int resId) {
        this.resId = resId;
    }

    public int getResId() {
        return resId;
    }
}
