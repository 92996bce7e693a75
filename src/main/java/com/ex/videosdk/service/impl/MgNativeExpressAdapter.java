/*
 * Serves native express (template) ads from the com.mgmobi SDK, and also holds the static setup
 * helpers that the other com.mgmobi adapters in this package call. onInit runs setup, onLoad2
 * requests a template ad into config's container, and showAd hands the rendered view to the base
 * class. stateFlags uses bit 1 for ready, 2 for load waiting and 4 for setup failed. The static
 * sdkFlags records, for the whole process, that the SDK's init has been called.
 */
package com.ex.videosdk.service.impl;

import android.content.Context;
import android.view.View;

import com.ex.videosdk.domain.dto.AdvBidNotification;
import com.ex.videosdk.service.Error;
import com.ex.videosdk.service.listener.OnCallbackListener;
import com.mgmobi.interfaces.OnNativeExpressAdListener;
import com.mgmobi.sdk.MgMobiSDK;

import app.ads.api.AdvException;
import app.common.Logger;
import com.ex.videosdk.util.DisplayUtil;

public class MgNativeExpressAdapter extends NativeExpressServiceBase {

    public View nativeView;

    /**
     * Static, so bit 1 is shared by every adapter that calls initSdkAsync, and the SDK init runs
     * only once per process.
     */
    public static int sdkFlags;

    /**
     * Per-instance bits: 1 ready, 2 load waiting for setup, 4 setup failed.
     */
    public int stateFlags;

    public MgNativeExpressAdapter() {
        super(4);
        this.stateFlags = 0;
    }



    /**
     * Bid results are ignored for this network.
     */
    @Override
    public void onBidWin(AdvBidNotification notification) {

    }

    @Override
    public void onBidLoss(AdvBidNotification notification) {

    }

    @Override
    public void destroy() {
        super.destroy();
    }


    @Override
    public void onInit() {
        super.onInit();

        final MgNativeExpressAdapter self = this;

        // Both helpers call back synchronously with TRUE, so the ready bit is set during onInit
        // and a waiting onLoad2 runs right away.
        initSdkAsync( config.getActivity(), getMediumId(), new OnCallbackListener() {
            public void handleInit(Boolean result) {
                MgNativeExpressAdapter.notifyReady(config.getActivity(), new OnCallbackListener() {
                    public void handleInit(Boolean result) {
                        //sdk初始化就绪
                        self.stateFlags |= 1;
                        self.stateFlags &= (~4);
                        if((self.stateFlags& 2) == 2){
                            //执行广告加载
                            self.onLoad2();
                        }
                    }

                    @Override
                    public void onError(AdvException e) {
                        self.stateFlags |= 4;
                        self.notifyErrorInfo(new AdvException(1,e.getMessage()));
                    }

                    @Override
                    public void onSuccess(Object o) {
                        handleInit((Boolean) o);
                    }

                });

            }
            @Override
            public void onError(AdvException e) {
                self.stateFlags |= 4;
                self.notifyErrorInfo(new AdvException(1,e.getMessage()));
            }

            @Override
            public void onSuccess(Object o) {
                handleInit((Boolean) o);
            }
        });

    }

    @Override
    public void onLoad2() {
        super.onLoad2();
        final MgNativeExpressAdapter self = this;

        // Before setup, the call either fails with code 1 after a setup failure or sets bit 2 so
        // setup completion reruns it.
        if((stateFlags & 1) !=1){
            if((stateFlags& 4) == 4){
                notifyError(new Error(1,"初始化异常"));
            }else{
                this.stateFlags = stateFlags | 2;
            }
            return;
        }

        // The template is requested at full screen width and height and rendered into the
        // container from config.
        MgMobiSDK.getInstance().onTemplate(config.getActivity(), getPlacementId(), config.getContainer(), DisplayUtil.getScreenWidth(config.getActivity()), DisplayUtil.getScreenHeight(config.getActivity()), new OnNativeExpressAdListener() {
            /**
             * 广告点击
             */
            @Override
            public void onClick() {
                Logger.debugTag("MgNativeExpress","onClick: ");
            }

            /**
             * 广告关闭
             */
            @Override
            public void onClose() {
                Logger.debugTag("MgNativeExpress","onClose: ");
            }

            /**
             * 广告加载失败
             *
             * @param errorInfo 错误信息
             */
            @Override
            public void onError(String errorInfo) {
                Logger.warnTag("MgNativeExpress","onError: "+ errorInfo);
                // Load failure is code 2 with the SDK's text.
                self.notifyError(new Error( 2, errorInfo));
            }

            /**
             * 跳出应用
             */
            @Override
            public void onLeftApplication() {
                Logger.debugTag("MgNativeExpress","onLeftApplication: ");
            }

            /**
             * 广告加载
             *
             * @param mgNativeExpressAd 广告对象
             */
            @Override
            public void onLoad(MgNativeExpressAd mgNativeExpressAd) {
                Logger.debugTag("MgNativeExpress","onLoad: ");
                // The loaded ad is reported with an eCPM of 0.
                self.notifyEcpmInt(0);
            }

            /**
             * 视频播放完成
             */
            @Override
            public void onPlayFinished() {
                Logger.debugTag("MgNativeExpress","onPlayFinished: ");
            }

            /**
             * 加载失败
             */
            @Override
            public void onRenderFail() {
                Logger.warnTag("MgNativeExpress","onRenderFail: ");
                // A render failure is reported as a close with a null argument, not as an error.
                self.notifyAdClosed(null);
            }

            /**
             * 成功加载
             *
             * @param view view对象
             */
            @Override
            public void onRenderSuccess(View view) {
                Logger.debugTag("MgNativeExpress","onRenderSuccess: ");
                // The rendered view is held until showAd hands it over.
                self.nativeView = view;
            }

            /**
             * 广告展示
             */
            @Override
            public void onShow() {
                Logger.debugTag("MgNativeExpress","onShow: ");
            }
        });
    }


    /**
     * Calls the SDK's init only when bit 1 is clear, then always reports TRUE to the callback
     * synchronously, including when init was already done. This method never calls onError.
     */
    public static void initSdkAsync(final Context context, final String appId, final OnCallbackListener callback){
        if((sdkFlags&1) !=1){
            sdkFlags |= 1;
            MgMobiSDK.getInstance().init(context, appId);
        }
        callback.onSuccess(Boolean.TRUE);
    }
    /**
     * Ignores the context and reports readiness immediately.
     */
    public static void notifyReady(final Context context, final OnCallbackListener callback){
        callback.onSuccess(Boolean.TRUE);
    }
    @Override
    public boolean showAd() {
        // Each rendered view is handed over once: it is cleared after notifyAdShown, so a second
        // call without a new render returns false.
        if(null!=nativeView){
            notifyAdShown(nativeView);
            nativeView = null;
            return true;
        }
        return false;
    }


}
