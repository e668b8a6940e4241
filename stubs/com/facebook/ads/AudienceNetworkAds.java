// Stand-in for the Audience Network SDK (an ad service, not rebuilt): SDK initialization.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    public static boolean initialized;

    public static void initialize(Context context) {
        initialized = true;
    }
}
