/*
 * Adapts a reward-video slot to a custom listener that the host app registers with the BCVideoSDK
 * singleton, so loading and showing are done by that listener. reset fetches the listener and
 * starts an asynchronous init through CustomNativeExpressService. loadAdInternal waits for that
 * init: it saves a load that arrives early and replays it when init succeeds, or reports an error
 * if init has failed. The bits of stateFlags4 track this handshake. The listener's callbacks are
 * turned into this adapter's close, error, price, reward and status notifications.
 */
package com.ex.videosdk.service.impl;

import android.text.TextUtils;

import com.ex.videosdk.BCVideoSDK;
import com.ex.videosdk.domain.dto.AdvBidNotification;
import com.ex.videosdk.service.listener.OnCallbackListener;
import com.ex.videosdk.service.listener.open.OnCustomAdvListener;
import com.ex.videosdk.service.listener.open.OnCustomRewardVideoAdvListener;

import java.util.HashMap;
import java.util.Map;

import app.common.Logger;
import app.ads.api.AdvException;

public class CustomRewardVideoAdapter extends AbstractRewardVideoAdv {

    public OnCustomAdvListener customAdvListener;
    /**
     * Bit set: 1 means init succeeded, 2 means a load is waiting for init, 4 means init failed or
     * no listener was registered.
     */
    public int stateFlags4 = 0;
    /**
     * Arguments of a load that arrived before init finished, kept so the init success callback can
     * replay it.
     */
    public String posId;
    public String adParams;

    public CustomRewardVideoAdapter() {
        super(6);
        this.customAdvListener = BCVideoSDK.Companion.getInstance().getCustomAdvListener();
    }

    /**
     * 初始化广告配置
     */
    @Override
    public void reset() {
        super.reset();

        // The listener is fetched again here, not only in the constructor, so a listener
        // registered after construction is still used.
        customAdvListener = BCVideoSDK.Companion.getInstance().getCustomAdvListener();
        if (customAdvListener == null) {
            // With no listener the init failure bit is set and no init is attempted, so a later
            // load reports "初始化异常" at once instead of waiting.
            stateFlags4 |= 4;
            Logger.errorTag("CustomRewardVideo", "customAdvListener not init");
            return;
        }

        CustomNativeExpressService.initCustomAdv(initConfig.getActivity(), getMediumId(), new OnCallbackListener<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                // Success sets bit 1 and clears bit 4, then replays the saved load if bit 2 was
                // set before init finished.
                stateFlags4 |= 1;
                stateFlags4 &= ~4;
                if ((stateFlags4 & 2) == 2) {
                    loadAdInternal(posId, adParams);
                }
            }

            @Override
            public void onError(AdvException error) {
                // Bit 4 makes later loads fail fast with error code 1.
                stateFlags4 |= 4;
                reportException(new AdvException(1, error.getMessage()));
            }
        });
    }

    /**
     * 加载广告
     */
    @Override
    public void loadAdInternal(String ad_id, String exts) {
        super.loadAdInternal(ad_id, exts);
        // Before init, a load either fails at once (bit 4 set) or is saved and marked pending (bit
        // 2). Only once bit 1 is set does the request reach the listener.
        if ((stateFlags4 & 1) != 1) {
            if ((stateFlags4 & 4) == 4) {
                reportError(new com.ex.videosdk.service.Error(1, "初始化异常"));
            } else {
                this.posId = ad_id;
                this.adParams = exts;
                stateFlags4 |= 2;
            }
            return;
        }
        // The config extra is appended after a comma: exts "a=1" with extra "b=2" gives "a=1,b=2".
        // A null or empty extra leaves exts unchanged.
        String ext = TextUtils.isEmpty(initConfig.getExtra())
                ? exts : exts + "," + initConfig.getExtra();
        customAdvListener.loadRewardVideoAdv(
                initConfig.getActivity(),
                getPlacementId(),
                ad_id,
                ext,
                new OnCustomRewardVideoAdvListener() {
                    @Override
                    public void onClick() {
                        Logger.debugTag("CustomRewardVideo", "onClick");
                    }

                    @Override
                    public void onClose() {
                        Logger.debugTag("CustomRewardVideo", "onClose: ");
                        notifyClosed();
                    }

                    @Override
                    public void onError(int errCode, String errMsg) {
                        Logger.errorTag("CustomRewardVideo", "onError: " + errMsg);
                        reportError(new com.ex.videosdk.service.Error(2, errMsg));
                    }

                    @Override
                    public void onLoaded(Integer ad) {
                        Logger.debugTag("CustomRewardVideo", "onLoad");
                        // The Integer the listener hands back on load is used as this ad's price.
                        setPrice(ad);
                    }

                    @Override
                    public void onReward(Map rewrdInfo) {
                        Logger.debugTag("CustomRewardVideo", "onReward" + rewrdInfo.toString());
                        // The listener's reward map is only logged. notifyReward always gets a new
                        // empty map.
                        notifyReward(new HashMap<>());
                    }

                    @Override
                    public void onShow() {
                        Logger.debugTag("CustomRewardVideo", "onShow");
                        updateStatus(getStatus());
                    }
                });
    }

    @Override
    public boolean doLoad() {
        // Showing is delegated to the listener. true is returned whether or not the listener has
        // an ad ready.
        customAdvListener.showRewardVideoAd();
        return true;
    }

    /**
     * Bid outcomes are not forwarded to the custom listener.
     */
    @Override
    public void reportWin(AdvBidNotification item) {
    }

    @Override
    public void reportLoss(AdvBidNotification item) {
    }
}
