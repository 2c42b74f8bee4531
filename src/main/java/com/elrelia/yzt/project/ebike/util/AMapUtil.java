/*
 * Holds a static LatLng helper that returns the given coordinate unchanged and ignores the
 * context.
 */
package com.elrelia.yzt.project.ebike.util;

import android.content.Context;

import com.amap.api.maps.model.LatLng;

public class AMapUtil {
    public static final LatLng GPS2AMap(Context context, LatLng sourceLatLng) {
        return sourceLatLng;
    }

}
