/*
 * Serves banner ads from the com.mgmobi SDK. onInit runs SDK setup through
 * MgNativeExpressAdapter's static helpers, onLoad creates an MgBanner sized to the screen, and
 * isReady puts the received view on screen. Setup and loading share the bits of stateFlags: 1
 * ready, 2 load waiting, 4 setup failed. A load requested before setup is remembered only as bit 2
 * and rerun when setup succeeds.
 */
package com.ex.videosdk.service.impl;

import android.util.Log;
import android.view.View;

import com.ex.videosdk.domain.dto.AdvBidNotification;
import com.ex.videosdk.service.Error;
import com.ex.videosdk.service.listener.OnCallbackListener;
import com.ex.videosdk.util.DisplayUtil;
import com.mgmobi.interfaces.OnBannerAdListener;
import com.mgmobi.sdk.MgBanner;

import app.ads.api.AdvException;

public class MgBannerAdapter extends BaseAdv {

    /**
     * The live SDK banner, which is released before being replaced and on destroy.
     */
    public MgBanner bannerView;

    /**
     * The view received from the SDK, kept until isReady shows it.
     */
    public View adView;

    public int stateFlags;

    public MgBannerAdapter() {
        super(4);
        this.stateFlags = 0;
    }

    /**
     * Bid results are ignored for this network.
     */
    @Override
    public void notifyBid(AdvBidNotification notification) {

    }

    @Override
    public void notifyBidLoss(AdvBidNotification notification) {

    }

    @Override
    public void destroy() {
        // The SDK banner is released before the base class tears down.
        if(null!=bannerView){
            bannerView.onBannerDestory();
            bannerView = null;
        }
        super.destroy();
    }


    @Override
    public void onInit() {
        super.onInit();

        final MgBannerAdapter self = this;

        // Because the shown initSdkAsync and notifyReady call back immediately with TRUE, the
        // ready bit is normally set before onInit returns.
        MgNativeExpressAdapter.initSdkAsync( bannerConfig.getActivity(), getMediumId(), new OnCallbackListener() {
            public void handleInit(Boolean result) {
                MgNativeExpressAdapter.notifyReady(bannerConfig.getActivity(), new OnCallbackListener() {
                    public void handleInit(Boolean result) {
                        //sdk初始化就绪
                        self.stateFlags |= 1;
                        self.stateFlags &= (~4);
                        // Reruns a load that was requested before setup finished.
                        if((self.stateFlags& 2) == 2){
                            //执行广告加载
                            self.onLoad();
                        }
                    }

                    @Override
                    public void onError(AdvException e) {
                        // Setting bit 4 makes any later onLoad fail at once with code 1.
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
    public void onLoad() {
        super.onLoad();
        final MgBannerAdapter self = this;

        // Before setup, the call either fails with code 1 after a setup failure or sets bit 2 so
        // setup completion calls onLoad again.
        if((self.stateFlags & 1) !=1){
            if((self.stateFlags& 4) == 4){
                notifyError(new Error(1,"初始化异常"));
            }else{
                stateFlags = stateFlags | 2;
            }
            return;
        }
        // A new load replaces any earlier banner, so only one banner object is alive at a time.
        if(null != bannerView){
            bannerView.onBannerDestory();
            bannerView = null;
        }
        // Size is full screen width by width / 6.4, truncated to int: a 1080-pixel-wide screen
        // gives 1080 by 168, since 168.75 is cut down.
        bannerView = new MgBanner(bannerConfig.getActivity(), getPlayPlacementId(), (int)DisplayUtil.getScreenWidth(bannerConfig.getActivity()), (int)(DisplayUtil.getScreenWidth(bannerConfig.getActivity())/6.4F), new OnBannerAdListener() {
            /**
             * 广告加载成功
             * @param v banner view
             */
            @Override
            public void onReceived(View v) {
                Log.d("MgBanner","onReceived: ");
                self.adView = v;
                // This network reports no eCPM, so 0 is passed to the load listener.
                self.deliverSuccess(0);
            }

            /**
             * 广告加载失败
             * @param errorInfo 错误信息
             */
            @Override
            public void onError(String errorInfo) {
                Log.e("MgBanner","onError: "+ errorInfo);
                // Load failure is reported with code 2 and the SDK's message.
                self.notifyError(new Error( 2, errorInfo));

            }

            /**
             * 点击广告
             */
            @Override
            public void onClick() {
                Log.d("MgBanner","onClick: ");
            }

            /**
             * 关闭广告
             */
            @Override
            public void onClose() {
                Log.d("MgBanner","onClose: ");
                // Only onClose and onReceived feed the base class; click, leave and show events
                // are only logged.
                self.notifyClose();
            }

            /**
             * 跳出应用
             */
            @Override
            public void onLeftApplication() {
                Log.d("MgBanner","onLeftApplication: ");
            }

            /**
             * 展示广告
             */
            @Override
            public void onShow() {
                Log.d("MgBanner","onShow: ");
            }
        });
    }

    @Override
    public boolean isReady() {
        // isReady also displays the banner: a received view is handed to show and true is
        // returned. adView is not cleared, so later calls show the same view again.
        if(null != adView){
            show(adView);
            return true;
        }
        return false;
    }

}
