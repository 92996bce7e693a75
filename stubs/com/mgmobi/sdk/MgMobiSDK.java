// Stand-in for the Mg SDK (com.mgmobi.sdk.MgMobiSDK): init does nothing; a template ad loads and renders a
// placeholder view, a reward video loads with AdStandIn.ecpm and, shown, reports show, finish, reward and
// close; each answers with onError instead when the test sets no fill for "mg".
package com.mgmobi.sdk;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.mgmobi.interfaces.OnNativeExpressAdListener;
import com.mgmobi.interfaces.OnRewardVideoListener;

import standin.AdStandIn;

public class MgMobiSDK {
    private static final MgMobiSDK INSTANCE = new MgMobiSDK();

    public static MgMobiSDK getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId) {}

    public void onTemplate(Activity activity, String placementId, ViewGroup container, int width, int height, OnNativeExpressAdListener listener) {
        AdStandIn.post(() -> {
            if (!AdStandIn.fills("mg")) {
                listener.onError("no fill");
                return;
            }
            listener.onLoad(new OnNativeExpressAdListener.MgNativeExpressAd() {});
            listener.onRenderSuccess(AdStandIn.placeholder(activity));
        });
    }

    public void mgmobiRewardVideo(Activity activity, String placementId, String userId, String extra, OnRewardVideoListener listener) {
        AdStandIn.post(() -> {
            if (!AdStandIn.fills("mg")) {
                listener.onError("no fill");
                return;
            }
            listener.onLoad(new OnRewardVideoListener.MgRewardVideo() {
                private boolean ready = true;

                public boolean isAdReady() {
                    return ready;
                }

                public void show(Activity a) {
                    ready = false;
                    AdStandIn.post(() -> {
                        listener.onShow();
                        listener.onPlayFinished();
                        listener.onReward(1);
                        listener.onClose();
                    });
                }

                public int getEcpm() {
                    return AdStandIn.ecpm;
                }
            });
        });
    }
}
