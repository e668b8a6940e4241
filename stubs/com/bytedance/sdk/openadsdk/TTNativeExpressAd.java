// Stand-in for the Pangle SDK (an ad service, not rebuilt): an express banner. render answers on the main looper with a plain view of
// the slot's accepted size.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class TTNativeExpressAd {
    public final Context context;
    public final AdSlot slot;
    public ExpressAdInteractionListener listener;

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    TTNativeExpressAd(Context context, AdSlot slot) {
        this.context = context;
        this.slot = slot;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void render() {
        new Handler(Looper.getMainLooper()).post(() -> {
            float density = context.getResources().getDisplayMetrics().density;
            View view = new View(context);
            view.setMinimumWidth((int) (slot.expressViewWidth * density));
            view.setMinimumHeight((int) (slot.expressViewHeight * density));
            listener.onRenderSuccess(view, slot.expressViewWidth, slot.expressViewHeight);
        });
    }
}
