// Stand-in for Google Mobile Ads (an ad service, not rebuilt): a query signal paired with the ad string it was bid with.
package com.google.android.gms.ads.query;

public class AdInfo {
    public final QueryInfo queryInfo;
    public final String adString;

    public AdInfo(QueryInfo queryInfo, String adString) {
        this.queryInfo = queryInfo;
        this.adString = adString;
    }
}
