/*
 * Serves banner ads through the custom ad listener that the host app registers with BCVideoSDK.
 * onInit runs the shared one-time init in CustomNativeExpressService, and state records readiness
 * (bit 1), a load waiting for init (bit 2) and init failure (bit 4), so a load that arrives early
 * is replayed once init succeeds. The rendered view is kept and shown by isReady.
 */
package com.ex.videosdk.service.impl;

import android.util.Log;
import android.view.View;

import com.ex.videosdk.BCVideoSDK;
import com.ex.videosdk.domain.dto.AdvBidNotification;
import com.ex.videosdk.service.Error;
import com.ex.videosdk.service.listener.OnCallbackListener;
import com.ex.videosdk.service.listener.open.OnCustomAdvListener;
import com.ex.videosdk.service.listener.open.OnCustomBannerAdvListener;
import app.common.Logger;
import app.ads.api.AdvException;

public class CustomBannerService extends BaseAdv {
    public int state = 0;

    /**
     * Read at construction and read again in onInit, so a listener registered after construction
     * is still picked up.
     */
    public OnCustomAdvListener customAdvListener = BCVideoSDK.Companion.getInstance().getCustomAdvListener();
    public View bannerView;

    public CustomBannerService() {
        super(6);
    }

    @Override
    public void notifyBid(AdvBidNotification bidNotify) {

    }

    @Override
    public void destroy() {
        super.destroy();
    }

    @Override
    public void onInit() {
        super.onInit();
        customAdvListener =  BCVideoSDK.Companion.getInstance().getCustomAdvListener();
        if (customAdvListener == null) {
            // Without a listener, the failure bit makes any later onLoad report error 1 instead of
            // waiting.
            state = state | 4;
            Logger.errorTag("CustomBanner","customAdvListener not init");
            return;
        }
        CustomNativeExpressService.initCustomAdv(bannerConfig.getActivity(), getMediumId(), new OnCallbackListener<Boolean>() {
            @Override public void onSuccess(Boolean aBoolean) {
                // Sets ready and clears any earlier failure, then replays a load that was queued
                // while init ran.
                state = state | 1;
                state = state  & (~4);
                if ((state & 2) == 2) {
                    onLoad();
                }
            }
            @Override public void onError(AdvException e) {
                state = state | 4;
                notifyErrorInfo(new AdvException(1, e.getMessage()));
            }
        });
    }

    @Override
    public void onLoad() {
        super.onLoad();
        if ((state & 1) != 1) {
            if ((state & 4) == 4) {
                notifyError(new Error(1, "初始化异常"));
            } else {
                state = state | 2;
            }
            return;
        }

        customAdvListener.loadBannerAdv(bannerConfig.getActivity(), getPlayPlacementId(), new OnCustomBannerAdvListener() {
            @Override
            public void onLoaded(Integer integer) {

                // The value from onLoaded is passed through as the load success.
                deliverSuccess(integer);
            }
            @Override
            public void onRenderSuccess(View view) {

                Log.d("CustomBanner","onReceived: ");
                // Rendering only stores the view; it is shown when isReady is called.
                bannerView = view;

            }
            @Override
            public void onError(int code, String msg) {
                Log.e("CustomBanner","onError: " + msg);
                notifyError(new Error(2, msg));
            }
            @Override
            public void onClick() {
                Log.d("CustomBanner","onClick: ");
            }
            @Override
            public void onShow() {
                Log.d("CustomBanner","onShow: ");
            }
            @Override
            public void onClose() {
                Log.d("CustomBanner","onClose: ");
            }
        });

    }

    @Override
    public boolean isReady() {
        // bannerView is not cleared after showing, so every later call shows the same view again
        // and returns true.
        if (bannerView != null) {
            show(bannerView);
            return true;
        }
        return false;
    }

    @Override
    public void notifyBidLoss(AdvBidNotification bidNotify) {

    }
}
