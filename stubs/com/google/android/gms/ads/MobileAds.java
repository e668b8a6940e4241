// Stand-in for Google Mobile Ads (an ad service, not rebuilt): the global request configuration.
package com.google.android.gms.ads;

public class MobileAds {
    public static RequestConfiguration requestConfiguration;

    public static void setRequestConfiguration(RequestConfiguration configuration) {
        requestConfiguration = configuration;
    }
}
