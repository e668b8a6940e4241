/*
 * Shared base for network loaders. It holds loaded ads keyed by placement id in a concurrent map,
 * delegates signal collection to permissionRequester, and shows an ad by looking it up. A missing
 * placement is reported to errorHandler as a no-ad error; a found ad becomes currentAd and is
 * shown on BackgroundExecutor.
 */
package com.gl.unityadsdk;

import android.app.Activity;
import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class BaseAdNetworkLoader implements AdNetworkLoader {

  public Map<String, AdLoader> adMap = new ConcurrentHashMap<>();

  public ErrorHandler errorHandler;
  public PermissionRequester permissionRequester;
  public AdLoader currentAd;

  public BaseAdNetworkLoader(ErrorHandler errorHandler) {
    this.errorHandler = errorHandler;
  }

  @Override
  public void collectSignals(Context context,
      String[] sdkSignals,
      String[] adapterSignals,
      PermissionCallback permissionCallback) {
    // The constructor does not set permissionRequester, so it must be assigned before this is
    // called.
    permissionRequester.collectSignals(context, sdkSignals, adapterSignals, permissionCallback);
  }

  @Override
  public void showAd(final Activity activity, String adUnitId, String placementId) {
    final AdLoader ad = adMap.get(placementId);
    if (ad == null) {
      errorHandler.handleError(
          GmaAdError.noAdError(
              placementId, adUnitId, "Could not find ad for placement '" + placementId + "'."));
    } else {
      currentAd = ad;
      BackgroundExecutor.execute(new Runnable() {
        @Override
        public void run() {
          // Shows the ad looked up above, even if a later call has replaced currentAd.
          ad.show(activity);
        }
      });
    }
  }
}
