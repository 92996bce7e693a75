/*
 * Serves reward-video ads from the com.mgmobi SDK through the AbstractRewardVideoAdv lifecycle.
 * reset runs SDK setup through MgNativeExpressAdapter's static helpers, loadAdInternal requests an
 * ad with the user id and extra data, and doLoad shows the ad held in rewardVideo. stateFlags6
 * uses bit 1 for ready, 2 for a load waiting on setup and 4 for setup failed.
 * pendingUserId/pendingExtra carry a waiting load's arguments until setup completes.
 */
package com.ex.videosdk.service.impl;

import android.text.TextUtils;

import com.ex.videosdk.domain.dto.AdvBidNotification;
import com.ex.videosdk.service.Error;
import com.ex.videosdk.service.listener.OnCallbackListener;
import com.mgmobi.interfaces.OnRewardVideoListener;
import com.mgmobi.sdk.MgMobiSDK;

import java.util.HashMap;

import app.ads.api.AdvException;
import app.common.Logger;

public class MgRewardVideoAdapter extends AbstractRewardVideoAdv {

    public OnRewardVideoListener.MgRewardVideo rewardVideo;

    /**
     * Bits: 1 ready, 2 load waiting, 4 setup failed.
     */
    public int stateFlags6;

    public String pendingUserId;
    public String pendingExtra;

    public MgRewardVideoAdapter() {
        // Passes 4, the type number LoopAdvChooserC maps to this adapter.
        super(4);
        stateFlags6 = 0;
    }

    /**
     * Win and loss reports are ignored for this network.
     */
    @Override
    public void reportWin(AdvBidNotification dto) {
    }

    @Override
    public void reportLoss(AdvBidNotification dto) {

    }

    @Override
    public void reset(){
        super.reset();

        final MgRewardVideoAdapter self = this;

        // The shared helpers call back immediately with TRUE, so setup normally finishes inside
        // reset. Success sets bit 1, clears bit 4 and reruns a waiting load with the stored
        // arguments; either onError sets bit 4 and reports code 1.
        MgNativeExpressAdapter.initSdkAsync( initConfig.getActivity(), getMediumId(), new OnCallbackListener() {
            public void handleInit(Boolean result) {
                MgNativeExpressAdapter.notifyReady(initConfig.getActivity(), new OnCallbackListener() {
                    public void handleInit(Boolean result) {
                        //sdk初始化就绪
                        self.stateFlags6 |= 1;
                        self.stateFlags6 &= (~4);
                        if((self.stateFlags6& 2) == 2){
                            //执行广告加载
                            self.loadAdInternal(self.pendingUserId,self.pendingExtra);
                        }
                    }

                    @Override
                    public void onError(AdvException e) {
                        self.stateFlags6 |= 4;
                        self.reportException(new AdvException(1,e.getMessage()));
                    }

                    @Override
                    public void onSuccess(Object o) {
                        handleInit((Boolean) o);
                    }

                });

            }
            @Override
            public void onError(AdvException e) {
                self.stateFlags6 |= 4;
                self.reportException(new AdvException(1,e.getMessage()));
            }

            @Override
            public void onSuccess(Object o) {
                handleInit((Boolean) o);
            }
        });
    }

    @Override
    public boolean doLoad() {

        // Shows only an ad the SDK reports as ready, then drops it so each ad is shown once.
        // Otherwise the call reports code 3 and returns false.
        if(null!=rewardVideo && rewardVideo.isAdReady()){
            rewardVideo.show(initConfig.getActivity());
            rewardVideo = null;
            return true;
        }

        reportError(new Error(3,"当前广告未加载好"));

        return false;
    }

    @Override
    public void loadAdInternal(final String userId, String extra) {
        super.loadAdInternal(userId, extra);

        // Before setup, a failed setup yields code 1; otherwise the arguments are stored and bit 2
        // is set so reset's callback replays them.
        if((stateFlags6&1) !=1){
            if((stateFlags6& 4) == 4){
                reportError(new Error(1,"初始化异常"));
            }else{
                this.pendingUserId=userId;
                this.pendingExtra=extra;
                stateFlags6 = stateFlags6 | 2;
            }
            return;
        }

        // The arguments are also stored on the direct path, and pendingUserId is what gets sent to
        // the SDK as the user id.
        this.pendingExtra=extra;
        this.pendingUserId=userId;

        String extraData = extra;

        // Only the config extra is appended, with no medium id: extra "e1" with config extra "x"
        // sends "e1,x", and an empty config extra sends "e1" alone.
        if(!TextUtils.isEmpty(initConfig.getExtra())) {
            extraData = extra + "," + initConfig.getExtra();
        }

        final MgRewardVideoAdapter self = this;

        MgMobiSDK.getInstance().mgmobiRewardVideo(initConfig.getActivity(), getPlacementId(), pendingUserId, extraData, new OnRewardVideoListener() {
            /**
             * 广告点击
             */
            @Override
            public void onClick() {
                Logger.debugTag("MgRewardVideo","onClick: ");
            }

            /**
             * 广告关闭
             */
            @Override
            public void onClose() {
                Logger.debugTag("MgRewardVideo","onClose: ");
                self.notifyClosed();
            }

            /**
             * 广告加载失败
             *
             * @param errorInfo 错误信息
             */
            @Override
            public void onError(String errorInfo) {
                Logger.warnTag("MgRewardVideo","onError: "+ errorInfo);
                // Load failure uses code 2 with the SDK's message.
                reportError(new Error( 2, errorInfo));

            }

            /**
             * 广告加载
             *
             * @param mgRewardVideo 广告对像
             */
            @Override
            public void onLoad(MgRewardVideo mgRewardVideo) {
                // The loaded ad replaces any earlier one, and its eCPM becomes the bidding price.
                rewardVideo = mgRewardVideo;
                setPrice(rewardVideo.getEcpm());
            }

            /**
             * 视频播放完成
             */
            @Override
            public void onPlayFinished() {
                Logger.debugTag("MgRewardVideo","onPlayFinished: ");
            }

            /**
             * 激励回调
             */
            @Override
            public void onReward(int hasVerification) {
                Logger.debugTag("MgRewardVideo","onReward "+ hasVerification);
                // The SDK's verification flag is passed to both updateStatus and setStatus, and
                // the reward is then signalled with an empty map.
                updateStatus(hasVerification);
                self.setStatus(Integer.valueOf(hasVerification));
                self.notifyReward(new HashMap<>());
            }

            /**
             * 广告展示
             */
            @Override
            public void onShow() {
                Logger.debugTag("MgRewardVideo","onShow: ");
                // onShow and onClose are the only playback events forwarded; click, finish and
                // order-number events are only logged.
                self.notifyShown();
            }

            /**
             * 订单号
             * @param orderNumber 订单号
             */
            @Override
            public void onVideoCheckReward(String orderNumber) {
                Logger.debugTag("MgRewardVideo","orderNumber: "+ orderNumber);
            }
        });
    }

}
