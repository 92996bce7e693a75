/*
 * Loads and shows a rewarded video through a RewardVideoAD object while the shared SDK may still
 * be starting. reset starts SDK initialisation, and on success createRewardVideoAd builds the ad
 * object, whose listener forwards load, show, reward, close and error events to the base class.
 * loadAdInternal either loads at once, fails with code 1, or parks its arguments behind flag bit 2
 * so createRewardVideoAd can replay the load. reportWin and reportLoss turn bid notices into the
 * SDK's win and loss maps.
 */
package com.ex.videosdk.service.impl;

import android.text.TextUtils;

import com.ex.videosdk.base.ViewModelAccessor;
import com.ex.videosdk.domain.dto.AdvBidNotification;
import com.ex.videosdk.service.Error;
import com.ex.videosdk.service.listener.OnCallbackListener;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;

import app.ads.api.AdvException;
import app.common.Logger;

public class UnionRewardVideoAdapter extends AbstractRewardVideoAdv {

    // 位 2 表示初始化完成后需要重新发起加载
    public Integer stateFlags3 = 0;
    /**
     * Null until createRewardVideoAd runs; while it is null, doLoad reports code 3 and the bid
     * notices are skipped.
     */
    public RewardVideoAD rewardVideoAd = null;

    /**
     * Arguments of a load deferred during SDK initialisation, replayed by createRewardVideoAd when
     * bit 2 of stateFlags3 is set.
     */
    public String pendingUserId;
    public String pendingExtra;

    public UnionRewardVideoAdapter() {
        super(1);
    }

    @Override
    public void loadAdInternal(String userId, String extra) {
        super.loadAdInternal(userId, extra);
        // Loading needs a successful shared init. While init is still running the request is
        // parked; when init is neither done nor running, the request fails with code 1.
        if (!ViewModelAccessor.getEventViewModel().getUnionAdvInitSuccess()) {
            if (UnionNativeExpressAdv.isInitializing()) {
                this.pendingUserId = userId;
                this.pendingExtra = extra;
                this.stateFlags3 |= 2;
            } else {
                reportError(new Error(1, "初始化异常"));
            }
        } else {
            loadWithVerification(userId, extra);
        }
    }

    // 创建广告对象，若有挂起的加载请求则重新发起
    public final void createRewardVideoAd(String userId, String extra) {
        final UnionRewardVideoAdapter adapter = this;
        rewardVideoAd = new RewardVideoAD(initConfig.getActivity(), getPlacementId(), new RewardVideoADListener() {
            @Override
            public void onADClick() {
                Logger.debugTag("UnionRewardVideo", "onADClick");
            }

            @Override
            public void onADClose() {
                Logger.debugTag("UnionRewardVideo", "onADClose");
                // The ecpm is recorded as status only when positive, here and in onReward.
                if (rewardVideoAd.getECPM() > 0) {
                    adapter.setStatus(Integer.valueOf(rewardVideoAd.getECPM()));
                }
                adapter.notifyClosed();
            }

            @Override
            public void onADExpose() {
                Logger.debugTag("UnionRewardVideo", "onADExpose, ecpm: " + rewardVideoAd.getECPM());
                adapter.updateStatus(rewardVideoAd.getECPM());
            }

            @Override
            public void onADLoad() {
                Logger.debugTag("UnionRewardVideo", "onADLoad");
                adapter.setPrice(rewardVideoAd.getECPM());
            }

            @Override
            public void onADShow() {
                Logger.debugTag("UnionRewardVideo", "onADShow");
                adapter.notifyShown();
            }

            @Override
            public void onError(AdError adError) {
                Logger.errorTag("UnionRewardVideo", "onError: " + adError.getErrorMsg() + adError.getErrorCode());
                // SDK errors are reported with code 2, while init problems use code 1.
                adapter.reportError(new Error(2, adError.getErrorMsg()));
            }

            @Override
            public void onReward(Map map) {
                if (rewardVideoAd.getECPM() > 0) {
                    adapter.setStatus(Integer.valueOf(rewardVideoAd.getECPM()));
                }
                Logger.debugTag("UnionRewardVideo", "onReward " + map.get("transId"));
                adapter.notifyReward(map);
            }

            @Override
            public void onVideoCached() {
                Logger.debugTag("UnionRewardVideo", "onVideoCached");
            }

            @Override
            public void onVideoComplete() {
                Logger.debugTag("UnionRewardVideo", "onVideoComplete");

            }
        });
        // Replays a load parked by loadAdInternal. The bit is cleared before the call so the
        // replay runs once; if either parked value is null, the bit stays set and nothing loads.
        if ((stateFlags3 & 2) == 2) {
            if (userId != null) {
                if (extra != null) {
                    this.stateFlags3 &= ~2;
                    loadAdInternal(userId, extra);
                }
            }
        }
    }

    public final void loadWithVerification(String userId, String extra) {
        ServerSideVerificationOptions.Builder builder = new ServerSideVerificationOptions.Builder();
        // The config's extra is appended after a comma: extra "a" with config extra "b" sends
        // "a,b" as custom data.
        if (!TextUtils.isEmpty(initConfig.getExtra())) {
            extra += "," + initConfig.getExtra();
        }
        builder.setUserId(userId).setCustomData(extra);
        ServerSideVerificationOptions options = builder.build();
        rewardVideoAd.setServerSideVerificationOptions(options);
        rewardVideoAd.loadAD();
    }

    @Override
    public void reset() {
        super.reset();
        // Its success path builds the ad object from the parked arguments, which stay null if no
        // load was ever parked.
        UnionNativeExpressAdv.initSdk(initConfig.getActivity(), getMediumId(), new OnCallbackListener<Boolean>() {
            public void onInitResult(Boolean result) {
                createRewardVideoAd(pendingUserId, pendingExtra);
            }

            @Override
            public void onError(AdvException exception) {
                reportException(new AdvException(1, exception.getMessage()));
            }

            @Override
            public void onSuccess(Boolean result) {
                onInitResult(result);
            }
        });
    }

    @Override
    public boolean doLoad() {
        // Showing needs the ad object; without it, the call reports code 3 and returns false.
        if (rewardVideoAd == null) {
            reportError(new Error(3, "当前广告未加载好"));
            return false;
        }
        rewardVideoAd.showAD();
        return true;
    }




    @Override
    public void reportWin(AdvBidNotification adapter) {
        if (rewardVideoAd != null) {
            Map<String, Object> sendWinInfo = new HashMap<>();
            sendWinInfo.put("expectCostPrice", adapter.getPrice());
            rewardVideoAd.sendWinNotification(sendWinInfo);
        }


    }

    @Override
    public void reportLoss(AdvBidNotification adapter) {
        if (rewardVideoAd != null) {
            Map<String, Object> sendLossInfo = new HashMap<>();
            int reason = adapter.getReason();
            // Bits are tested in order 2, 4, 8, so the first set bit decides: reason 12 (bits 4
            // and 8) sends 101, reason 8 sends 1, and 0 sends 10001.
            if ((reason & 2) == 2) {
                sendLossInfo.put("lossReason", 2);
            } else if ((reason & 4) == 4) {
                sendLossInfo.put("lossReason", 101);
            } else if ((reason & 8) == 8) {
                sendLossInfo.put("lossReason", 1);
            } else {
                sendLossInfo.put("lossReason", 10001);
            }
            // adnId is 4 when the notice's platform equals this adapter's priority, and 2
            // otherwise.
            if (adapter.getAdPlatform() != getPriority()) {
                sendLossInfo.put("adnId", 2);
            } else {
                sendLossInfo.put("adnId", 4);
            }
            rewardVideoAd.sendLossNotification(sendLossInfo);
        }
    }
}
