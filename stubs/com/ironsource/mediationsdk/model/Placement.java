// Stand-in for the ironSource SDK (an ad service, not rebuilt): the placement a reward was earned in.
package com.ironsource.mediationsdk.model;

public class Placement {
    public final String appKey;

    public Placement(String appKey) {
        this.appKey = appKey;
    }
}
