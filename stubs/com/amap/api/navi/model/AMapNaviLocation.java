// Stand-in for the AMap navigation SDK (navigation service not served here): a navigation position,
// only named by INaviInfoCallback; the app reads nothing from it.
package com.amap.api.navi.model;

public class AMapNaviLocation {
}
