/*
 * Loads and shows a TradPlus rewarded video for a user and bid, waiting on the shared SDK
 * initialization in NativeExpressAdService. reset starts that setup and, once it succeeds, replays
 * an early load using the userId and bidInfo saved by loadAdInternal. loadAdInternal builds a
 * TPReward with custom params and a listener that reports price, impression, reward and close
 * events to the base class. doLoad later shows the ad.
 */
package com.ex.videosdk.service.impl;

import android.text.TextUtils;

import com.ex.videosdk.domain.dto.AdvBidNotification;
import com.ex.videosdk.service.Error;
import com.ex.videosdk.service.listener.OnCallbackListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.open.reward.RewardAdListener;
import com.tradplus.ads.open.reward.TPReward;

import java.util.HashMap;
import java.util.Map;

import app.ads.api.AdvException;
import app.common.Logger;

public class RewardVideoAdService extends AbstractRewardVideoAdv {
    public TPReward rewardAd;

    public final int initFlag = 1;
    public final int loadFlag = 2;
    public final int errorFlag = 4;
    /**
     * Bits: 1 setup done, 2 load waiting for setup, 4 setup failed. A load before setup leaves 2;
     * success makes it 3 and runs the queued load.
     */
    public Integer stateFlags2 = 0;

    public String userId;
    public String bidInfo;
    public final Gson gson = new Gson();

    public RewardVideoAdService() {
        super(7);
    }

    @Override
    public void destroy() {
        super.destroy();

        if (null != rewardAd) {
            rewardAd.onDestroy();
        }
    }

    @Override
    public void reset() {
        super.reset();

        // 初始化
        NativeExpressAdService.initSdk(initConfig.getActivity(), getMediumId(), new OnCallbackListener() {
            @Override
            public void onSuccess(Object result) {
                handleResult((Boolean) result);
            }

            public void handleResult(Boolean result) {
                NativeExpressAdService.checkInit(initConfig.getActivity(), new OnCallbackListener() {
                    @Override
                    public void onSuccess(Object result) {
                        handleResult((Boolean) result);
                    }

                    public void handleResult(Boolean result) {
                        // Only the first success acts: it clears errorFlag and replays a queued
                        // load with the arguments saved by the last loadAdInternal call.
                        if (initFlag != (stateFlags2 & initFlag)){
                            stateFlags2 |= initFlag;
                            stateFlags2 &= ~errorFlag;
                            if ((stateFlags2 & loadFlag) == loadFlag) {
                                loadAdInternal(userId, bidInfo);
                            }
                        }
                    }

                    @Override
                    public void onError(AdvException error) {
                        stateFlags2 |= errorFlag;
                        reportException(new AdvException(1, error.getMessage()));
                    }
                });
            }

            @Override
            public void onError(AdvException error) {
                stateFlags2 |= errorFlag;
                reportException(new AdvException(1, error.getMessage()));
            }
        });
    }

    @Override
    public boolean doLoad() {
        // Returns false only when no TPReward exists. The report string's second field here is
        // getPlacementId(), where loadAdInternal uses getMediumId().
        if (null == rewardAd) {
            return false;
        }

        String reportInfo = bidInfo + "," + getPlacementId();
        if (!TextUtils.isEmpty(initConfig.getExtra())) {
            reportInfo += "," + initConfig.getExtra();
        }

        rewardAd.showAd(initConfig.getActivity(), reportInfo);

        return true;
    }

    @Override
    public void reportWin(AdvBidNotification info) {
    }

    @Override
    public void reportLoss(AdvBidNotification info) {
    }


    @Override
    public void loadAdInternal(String userId, String bidInfo) {
        super.loadAdInternal(userId, bidInfo);
        // Saving the arguments before the init check lets reset's success handler replay a queued
        // load with the same values.
        this.userId = userId;
        this.bidInfo = bidInfo;

        if (initFlag != (stateFlags2 & initFlag)){ // 未初始化完成，等待初始化完成后自动请求广告
            if ((stateFlags2 & errorFlag) == errorFlag) { // 失败
                reportError(new Error(1, "初始化异常"));
            } else {
                stateFlags2 |= loadFlag;
            }
            return;
        }

        // The old TPReward is destroyed and dropped, so only the newest request's listener reports
        // events.
        if (null != rewardAd) {
            rewardAd.onDestroy();
            rewardAd = null;
        }

        // Joins bidInfo, medium id and the optional extra with commas: b1, m9 and x give b1,m9,x.
        // A null bidInfo appears as the text null.
        String reportInfo = bidInfo + "," + getMediumId();
        if (!TextUtils.isEmpty(initConfig.getExtra())) {
            reportInfo += "," + initConfig.getExtra();
        }

        rewardAd = new TPReward(initConfig.getActivity(), getPlacementId());
        Map map = new HashMap<>();
        // The request carries the user id and the report string as custom params.
        map.put("user_id", userId);
        map.put("custom_data", reportInfo);
        rewardAd.setCustomParams(map);

        rewardAd.setAdListener(new RewardAdListener() {
            @Override
            public void onAdLoaded(TPAdInfo adInfo) {
                Logger.infoTag("TradPlusAdRewardVideo", "onLoad: " + adInfo.ecpm);
                // Double.parseDouble throws if the ecpm string is null or not numeric.
                double ecpm = Double.parseDouble(adInfo.ecpm);
                setPriceYuan(ecpm);
            }

            @Override
            public void onAdImpression(TPAdInfo adInfo) {
                Logger.infoTag("TradPlusAdRewardVideo", "onAdImpression");
                notifyShown();

                double ecpm = Double.parseDouble(adInfo.ecpm);
                setPriceYuanValue(ecpm);
            }

            @Override
            public void onAdVideoStart(TPAdInfo adInfo) {
                Logger.infoTag("TradPlusAdRewardVideo", "onAdVideoStart");
            }

            @Override
            public void onAdFailed(TPAdError tpAdErrorMsg) {
                Logger.warnTag("TradPlusAdRewardVideo", "tpAdErrorMsg: " + tpAdErrorMsg.getErrorMsg() + ", tpAdErrorCode: " + tpAdErrorMsg.getErrorCode());
                reportException(new AdvException(2, "errorMsg: " + tpAdErrorMsg.getErrorMsg() + ", errorCode: " + tpAdErrorMsg.getErrorCode()));
            }

            @Override
            public void onAdClicked(TPAdInfo adInfo) {
                Logger.infoTag("TradPlusAdRewardVideo", "onAdClicked");
            }

            @Override
            public void onAdVideoEnd(TPAdInfo adInfo) {
                Logger.infoTag("TradPlusAdRewardVideo", "onAdVideoEnd");
            }

            @Override
            public void onAdReward(TPAdInfo adInfo) {
                Logger.infoTag("TradPlusAdRewardVideo", "onAdReward: " + adInfo.toString());
                // Gson serializes the ad info to JSON and parses it back into a map, so field
                // names become keys and numbers come back as Double.
                HashMap<String, Object> reward = gson.fromJson(gson.toJson(adInfo), new TypeToken<HashMap<String, Object>>(){}.getType());
                notifyReward(reward);
            }

            @Override
            public void onAdClosed(TPAdInfo adInfo) {
                Logger.warnTag("TradPlusAdRewardVideo", "onAdClosed");
                notifyClosed();
            }


            @Override
            public void onAdVideoError(TPAdInfo adInfo, TPAdError tpAdErrorMsg) {
                Logger.warnTag("TradPlusAdRewardVideo", "onAdVideoErrorMsg: " + tpAdErrorMsg.getErrorMsg() + ", tpAdErrorCode:" + tpAdErrorMsg.getErrorCode());
            }
        });

        rewardAd.loadAd();
    }

}
