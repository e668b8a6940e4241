// Stand-in for the Audience Network SDK (an ad service, not rebuilt): the load configuration of an ad; withAdListener attaches the listener to that ad.
package com.facebook.ads;

public class LoadAdConfig<L extends AdListener> {
    public L listener;

    public LoadAdConfig<L> withAdListener(L listener) {
        this.listener = listener;
        return this;
    }

    public LoadAdConfig<L> build() {
        return this;
    }
}
