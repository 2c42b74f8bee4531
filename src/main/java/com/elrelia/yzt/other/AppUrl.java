/*
 * Holds relative request paths as constants for joining to a server base address; five start with
 * a slash and getEbikeTrack does not.
 */
package com.elrelia.yzt.other;

public class AppUrl {
    public static final String getSalt = "/key/getKey";
    public static final String getSms = "/sms/getSmsCode";
    public static final String register = "/user/regist";
    public static final String login = "/user/login";
    public static final String getLocation = "/wkm/getLocation";
    public static final String getEbikeTrack = "getHisLocation";
}
