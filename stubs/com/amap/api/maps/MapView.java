// Stand-in for the AMap map SDK view (renderer not served here): an empty FrameLayout holding one
// AMap. After its first layout it tells the map it has loaded; a click on it is a tap at its
// centre, which is the camera target (see AMap.onTap).
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;


public class MapView extends FrameLayout {

    private final AMap map = new AMap();
    private boolean laidOut;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public AMap getMap() {
        return map;
    }

    /** Nothing is rendered, so there is no state to restore. */
    public void onCreate(Bundle savedInstanceState) {
    }

    /** Nothing is rendered, so there is no state to save. */
    public void onSaveInstanceState(Bundle outState) {
    }

    /** Nothing is rendered, so there is nothing to resume. */
    public void onResume() {
    }

    /** Nothing is rendered, so there is nothing to pause. */
    public void onPause() {
    }

    public void onDestroy() {
        map.clear();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (!laidOut) {
            laidOut = true;
            post(new Runnable() {
                @Override
                public void run() {
                    map.onLoaded();
                }
            });
        }
    }

    @Override
    public boolean performClick() {
        super.performClick();
        map.onTap(map.getCameraPosition().target);
        return true;
    }
}
