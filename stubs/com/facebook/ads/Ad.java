// Stand-in for the Audience Network SDK (an ad service, not rebuilt): an ad, handed to every listener call.
package com.facebook.ads;

public interface Ad {
}
