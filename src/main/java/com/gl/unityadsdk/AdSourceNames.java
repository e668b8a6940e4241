/*
 * Holds a static network name string for each ad source and an sdkVersion number; all are mutable
 * statics, not constants.
 */
package com.gl.unityadsdk;

public class AdSourceNames {
    public static int sdkVersion = 203;
    public static String admobSourceName = "GLADFromAdMob";
    public static String facebookSourceName = "GLADFromFaceBook";
    public static String ironSourceSourceName = "GLADFromIronSource";
    public static String unitySourceName = "GLADFromUnity";
    public static String pangleSourceName = "GLADFromPangle";
}
