// Stand-in for the Audience Network SDK (an ad service, not rebuilt): global settings.
package com.facebook.ads;

public class AdSettings {
    public static boolean testMode;

    public static void setTestMode(boolean testMode) {
        AdSettings.testMode = testMode;
    }
}
