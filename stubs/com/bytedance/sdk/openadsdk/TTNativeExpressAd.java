// Stand-in for the CSJ/Pangle express ad (com.bytedance.sdk.openadsdk.TTNativeExpressAd): render succeeds
// with a placeholder view.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

import standin.AdStandIn;

public class TTNativeExpressAd {
    private final View view;
    private ExpressAdInteractionListener listener;

    TTNativeExpressAd(Context context) {
        view = AdStandIn.placeholder(context);
        view.setOnClickListener(v -> {
            if (listener != null) listener.onAdClicked(v, 0);
        });
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);
        void onAdShow(View view, int type);
        void onRenderFail(View view, String msg, int code);
        void onRenderSuccess(View view, float width, float height);
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void render() {
        ExpressAdInteractionListener l = listener;
        if (l == null) return;
        AdStandIn.post(() -> {
            // Width and height are reported as zero, where the real ad passes the rendered size.
            l.onRenderSuccess(view, 0f, 0f);
            l.onAdShow(view, 0);
        });
    }

    public interface ExpressVideoAdListener {
        void onVideoLoad();
        void onVideoError(int code, int extra);
        void onVideoAdStartPlay();
        void onVideoAdPaused();
        void onVideoAdContinuePlay();
        void onProgressUpdate(long current, long duration);
        void onVideoAdComplete();
        void onClickRetry();
    }

    /**
     * The listener is dropped, so no video event ever fires.
     */
    public void setVideoAdListener(ExpressVideoAdListener listener) {}

    public com.bytedance.sdk.openadsdk.mediation.MediationManager getMediationManager() {
        return new com.bytedance.sdk.openadsdk.mediation.MediationManager();
    }

    public View getExpressAdView() {
        return view;
    }

    public void destroy() {
        listener = null;
    }
}
