/*
 * Serves native express ads through the host app's custom ad listener and owns the static,
 * process-wide init that CustomBannerService also calls. initCustomAdv starts the listener's
 * initAdv once, queues callers that arrive while it runs and answers all of them when it finishes.
 * Each instance keeps the same ready, queued and failed bits as the banner; onLoad2 requests an ad
 * as wide as the screen at a 6.4:1 ratio, and showAd hands the rendered view over once.
 */
package com.ex.videosdk.service.impl;

import android.app.Activity;
import android.view.View;

import com.ex.videosdk.BCVideoSDK;
import com.ex.videosdk.domain.dto.AdvBidNotification;
import com.ex.videosdk.service.Error;
import com.ex.videosdk.service.listener.OnCallbackListener;
import com.ex.videosdk.service.listener.open.OnCustomAdvInitListener;
import com.ex.videosdk.service.listener.open.OnCustomAdvListener;
import com.ex.videosdk.service.listener.open.OnCustomNativeExpressAdvListener;
import app.common.Logger;
import app.ads.api.AdvException;
import com.ex.videosdk.util.DisplayUtil;

import java.util.LinkedList;

public class CustomNativeExpressService extends NativeExpressServiceBase {

    /**
     * Bit 1 means an init is in flight and bit 2 means init succeeded; being static, it is shared
     * by every instance and by CustomBannerService.
     */
    public static int initState = 0;

    /**
     * Callbacks waiting for the in-flight init; on completion they are removed in arrival order
     * and each is answered with the same result.
     */
    public static final LinkedList<OnCallbackListener<Boolean>> pendingCallbacks = new LinkedList<>();
    public int state = 0;
    public OnCustomAdvListener customAdvListener = BCVideoSDK.Companion.getInstance().getCustomAdvListener();
    public View nativeView;

    public CustomNativeExpressService() {
        super(6);
    }

    @Override
    public void onBidWin(AdvBidNotification bidNotify) {

    }


    @Override
    public void destroy() {
        super.destroy();
    }

    @Override
    public void onInit() {
        super.onInit();
        // Read again here so that a listener registered after construction is used.
        customAdvListener =  BCVideoSDK.Companion.getInstance().getCustomAdvListener();
        if (customAdvListener == null) {
            state = state | 4;
            Logger.errorTag("CustomNativeExpress","customAdvListener not init");
            return;
        }
        initCustomAdv(config.getActivity(), getMediumId(), new OnCallbackListener<Boolean>() {
            @Override public void onSuccess(Boolean aBoolean) {
                // Marks ready, clears a prior failure and replays a load queued before init
                // finished.
                state = state | 1;
                state = state  & (~4);
                if ((state & 2) == 2) {
                    onLoad2();
                }
            }
            @Override public void onError(AdvException e) {
                state = state | 4;
                notifyErrorInfo(new AdvException(1, e.getMessage()));
            }
        });
    }



    // Shared one-time init of the custom ad listener; callers arriving while init runs are queued
    public static synchronized void initCustomAdv(Activity activity, String mediumId, OnCallbackListener<Boolean> listener) {
        // Init already succeeded, so the caller is answered at once, on the calling thread.
        if ((2 & initState) == 2) {
            listener.onSuccess(true);
        } else if ((1 & initState) == 1) {
            // An init is running, so the caller waits for its result.
            pendingCallbacks.add(listener);
        } else {
            // The first caller sets the in-flight bit and queues itself, so it is answered
            // together with any later callers.
            initState = initState | 1;
            pendingCallbacks.add(listener);
            if (BCVideoSDK.Companion.getInstance().getCustomAdvListener() != null) {
                BCVideoSDK.Companion.getInstance().getCustomAdvListener().initAdv(activity, mediumId, new OnCustomAdvInitListener() {
                    @Override
                    public void onSuccess() {
                        // Success sets the done bit and clears the in-flight bit before answering
                        // the queue, so callers that arrive afterwards are answered directly.
                        initState = (initState | 2) & (~1);
                        while (!pendingCallbacks.isEmpty()) {
                            OnCallbackListener<Boolean> cb = pendingCallbacks.removeFirst();
                            cb.onSuccess(true);
                        }
                    }
                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        // Failure clears only the in-flight bit, so the next call starts init
                        // again.
                        initState = initState & (~1);
                        while (!pendingCallbacks.isEmpty()) {
                            OnCallbackListener<Boolean> cb = pendingCallbacks.removeFirst();
                            cb.onError(new AdvException(errorCode, errorMessage));
                        }
                    }
                });
            }
            else {
                // With no registered listener, init cannot start; the in-flight bit is cleared and
                // this caller is failed with code 1.
                initState = initState & (~1);
                listener.onError(new AdvException(1, "customAdvListener not init"));
            }

        }
    }


    @Override
    public void onLoad2() {
        super.onLoad2();
        if ((state & 1) != 1) {
            if ((state & 4) == 4) {
                notifyError(new Error(1, "初始化异常"));
            } else {
                state = state | 2;
            }
            return;
        }

        // The height is the width divided by 6.4 and truncated; for example, 1080 gives 168.75,
        // which becomes 168.
        int width = DisplayUtil.getScreenWidth(config.getActivity());
        int height = (int)((float)width/6.4);

        customAdvListener.loadNativeExpressAdv(config.getActivity(),
                getPlacementId(), config.getContainer(), width, height, new OnCustomNativeExpressAdvListener() {
            @Override
            public void onLoaded(Integer integer) {
                Logger.debugTag("CustomNativeExpress","onLoad");
                // The integer from onLoaded is not used; the eCPM is always reported as 0.
                notifyEcpmInt(0);

            }
            @Override
            public void onRenderSuccess(View view) {
                Logger.debugTag("CustomNativeExpress","onRenderSuccess");
                // The rendered view is kept for showAd; a render failure only logs, leaving any
                // earlier view in place.
                nativeView = view;

            }
            @Override
            public void onRenderFail() {
                Logger.errorTag("CustomNativeExpress","onRenderFail");

            }
            @Override
            public void onError(int code, String msg) {
                Logger.errorTag("CustomNativeExpress","onError: " + msg);
                notifyError(new Error(2, msg));
            }
            @Override
            public void onClick() {
                Logger.debugTag("CustomNativeExpress","onClick");
            }
            @Override
            public void onShow() {
                Logger.debugTag("CustomNativeExpress","onShow");
            }
            @Override
            public void onClose() {
                Logger.debugTag("CustomNativeExpress","onClose");
            }
        });

    }

    @Override
    public boolean showAd() {
        // The view is handed over once and then cleared, so a second call returns false until
        // another render succeeds.
        if (nativeView != null) {
            notifyAdShown(nativeView);
            nativeView = null;
            return true;
        }
        return false;
    }

    @Override
    public void onBidLoss(AdvBidNotification bidNotify) {

    }
}
