/*
 * Loads a Pangle express banner, initialising the Pangle SDK first when needed, and hands the
 * rendered view to loadSuccessHandler inside a centred FrameLayout. loadBanner builds the ad
 * native, ad slot and express listener once and keeps them in fields. If the SDK is already
 * initialised it loads at once; otherwise it calls TTAdSdk.init, and the init callback's success
 * starts the same load. The express listener takes the first ad of the result, attaches
 * interaction handlers and renders it; a render success wraps the view, while a load error, an
 * empty list or a render failure goes to loadFailureHandler.
 */
package com.gl.unityadsdk;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.unity3d.player.UnityPlayer;

import java.util.List;

public class PangleBanner extends BaseBanner {

    /**
     * Built on the first load that finds the SDK not initialised, then reused for later init
     * calls.
     */
    public TTAdSdk.InitCallback initCallback = null;
    public TTAdNative adNative;
    public AdSlot adSlot;
    public TTAdNative.NativeExpressAdListener expressListener;

    /**
     * Static and overwritten by each loadBanner call, while adSlot keeps the code id of the first
     * call, so later ids change only this field and the debug toasts.
     */
    public static String placementId;
    public FrameLayout layout;

    /**
     * A new config is built for each init call, taking the app id from MainActivity.sPangleAppId.
     */
    public final TTAdConfig createConfig() {
        return new TTAdConfig.Builder()
                .appId(MainActivity.sPangleAppId)
                .supportMultiProcess(false)
                .coppa(1)
                .build();
    }

    public final TTAdSdk.InitCallback createInitCallback() {
        return new TTAdSdk.InitCallback() {
            @Override
            public void success() {

                if (MainActivity.isDebug) {
                    Toast.makeText(UnityPlayer.currentActivity,
                            "PangleBanner placementId " + placementId, Toast.LENGTH_SHORT)
                            .show();
                }

                // success reads adNative, adSlot and expressListener from fields, which is why
                // loadBanner sets all three before it calls init.
                adNative.loadBannerExpressAd(adSlot, expressListener);
            }

            @Override
            public void fail(int code, String msgError) {
                // Init failure skips reportError and goes straight to loadFailureHandler.
                loadFailureHandler.notifyFailure();
            }
        };
    }

    public void loadBanner(Activity activity, String placementId) {
        PangleBanner.placementId = placementId;

        // Created once from the first activity and reused for every later load.
        if (adNative == null) {
            adNative = TTAdSdk.getAdManager().createAdNative(activity);
        }

        // Built once, so the code id and the 320 by 50 accepted size come from the first call
        // only.
        if (adSlot == null) {
            adSlot = new AdSlot.Builder()
                    //banner ad size in dp
                    .setCodeId(placementId)
                    .setExpressViewAcceptedSize(320, 50)
                    .build();
        }

        // The listener captures the activity of the first call, so later toasts and layouts use
        // that activity.
        if(expressListener == null)
        {
            expressListener = createExpressListener(activity);
        }

        // When initialisation has already succeeded the load starts here; otherwise it waits for
        // initCallback.success.
        if (TTAdSdk.isInitSuccess()) {

            if (MainActivity.isDebug) {
                Toast.makeText(activity,
                        "PangleBanner placementId " + getPlacementId(), Toast.LENGTH_SHORT)
                        .show();
            }

            adNative.loadBannerExpressAd(adSlot, expressListener);

        } else {

            if(initCallback == null)
            {
                initCallback = createInitCallback();
            }
            // init is called on every load made before the SDK reports success, each time with the
            // same callback.
            TTAdSdk.init(activity, createConfig(), initCallback);
        }
    }

    public final TTAdNative.NativeExpressAdListener createExpressListener(Activity activity)
    {
        return new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                if (MainActivity.isDebug) {
                    Toast.makeText(activity,
                            "PangleBanner error " + message + code, Toast.LENGTH_SHORT)
                            .show();
                }

                // Load errors notify failure without calling reportError, unlike an empty list or
                // a render failure.
                loadFailureHandler.notifyFailure();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {

                // A null or empty list counts as a failure and is reported with the fixed message
                // listEmpty.
                if (list == null || list.isEmpty()) {
                    reportError("listEmpty", AdSourceNames.pangleSourceName);
                    loadFailureHandler.notifyFailure();
                    if (MainActivity.isDebug) {
                        Toast.makeText(activity,
                                "PangleBanner error listEmpty",
                                Toast.LENGTH_SHORT).show();
                    }


                    return;
                }

                // Only the first ad is used; any further ads in the list are ignored.
                TTNativeExpressAd ad = list.get(0);
                ad.setExpressInteractionListener(
                        new TTNativeExpressAd.ExpressAdInteractionListener() {
                            @Override
                            public void onAdClicked(View adView, int type) {

                            }

                            @Override
                            public void onAdShow(View adView, int type) {

                            }

                            @Override
                            public void onRenderFail(View view, String msgRenderError, int code) {
                                reportError(msgRenderError, AdSourceNames.pangleSourceName);
                                loadFailureHandler.notifyFailure();
                                // Render failure is the only place in this class that changes the
                                // loaded flag.
                                setLoaded(false);
                                if (MainActivity.isDebug) {
                                    Toast.makeText(activity,
                                            "PangleBanner onRenderFail " + msgRenderError + code,
                                            Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onRenderSuccess(View view, float width, float height) {

                                if (MainActivity.isDebug) {
                                    Toast.makeText(activity,
                                            "PangleBanner success " + view,
                                            Toast.LENGTH_SHORT).show();
                                }

                                // A null view ends the callback without notifying either handler.
                                if (view == null) {
                                    return;
                                }

                                // A new FrameLayout is built for each successful render and
                                // replaces the previous one in layout.
                                FrameLayout newLayout;
                                newLayout = new FrameLayout(activity);
                                FrameLayout.LayoutParams params =
                                        new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                                // WRAP_CONTENT with centre gravity keeps the ad at its rendered
                                // size in the middle of the container.
                                params.gravity = Gravity.CENTER;

                                newLayout.addView(view, params);
                                setLayout(newLayout);
                                loadSuccessHandler.notifySuccess(getLayout());
                                if (MainActivity.isDebug) {
                                    Toast.makeText(activity,
                                            "PangleBanner success " + getLayout(),
                                            Toast.LENGTH_SHORT).show();
                                }

                            }
                        });
                // The interaction listener is attached before rendering, so the render outcome is
                // delivered to it.
                ad.render();
            }
        };
    }

    public static String getPlacementId() {
        return placementId;
    }

    private FrameLayout setLayout(FrameLayout layout) {
        this.layout = layout;
        return layout;
    }

    private FrameLayout getLayout() {
        return this.layout;
    }
}
