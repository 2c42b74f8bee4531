// Stand-in for the AMap map SDK (renderer not served here): what a marker shows and where.
package com.amap.api.maps.model;

public class MarkerOptions {

    LatLng position;
    String snippet;
    BitmapDescriptor icon;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    /** Only the snippet is kept for the info window; nothing draws a title here. */
    public MarkerOptions title(String title) {
        return this;
    }

    public MarkerOptions snippet(String snippet) {
        this.snippet = snippet;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    /** The plain renderer has no drag gesture, so this changes nothing. */
    public MarkerOptions draggable(boolean draggable) {
        return this;
    }
}
