/*
 * Tracks one rewarded video ad through a bit set of loaded, error and shown flags, plus an integer
 * status that is -1 when no price is recorded and otherwise a price scaled by one million. init
 * stores the config and resets status, and loadVideo stores the load listener before calling
 * loadAdInternal. A price reported through the setPrice methods reaches onPriceReady, which marks
 * the ad loaded and calls the load listener; reportError and reportException mark it failed and
 * notify both listeners. isReady checks the loaded flag before delegating to doLoad, and
 * notifyShown and notifyClosed move the shown flag and notify the reward listener.
 */
package com.ex.videosdk.service.impl;

import android.text.TextUtils;

import com.ex.videosdk.bean.SDKConfigMedium;
import com.ex.videosdk.domain.dto.AdvBidNotification;
import com.ex.videosdk.domain.dto.RewardVideoAdvInitConfig;
import com.ex.videosdk.service.Error;
import com.ex.videosdk.service.listener.OnCallbackListener;

import java.util.Map;

import app.ads.listener.AdvListener;
import app.ads.api.RewardVideoAdvService;
import app.ads.api.AdvException;
import app.common.Logger;

public abstract class AbstractRewardVideoAdv extends BaseAdvService implements RewardVideoAdvService {
    public AbstractRewardVideoAdv(Integer adType) {
        super(adType);
    }

    /**
     * Bit 0 is loaded, bit 1 is error and bit 2 is shown, matching the three final masks below;
     * for example 5 means loaded and showing.
     */
    public Integer stateFlags = 0;

    public AdvListener rewardListener;

    public OnCallbackListener loadListener;

    /**
     * -1 means no price yet; once a price arrives it holds the scaled value, for example 1500000
     * for 1.5.
     */
    public Integer status = -1;

    public final Integer flagLoaded = 1 << 0;

    public final Integer flagError = 1 << 1;

    public final Integer flagShown = 1 << 2;

    public RewardVideoAdvInitConfig initConfig;

    @Override
    public final void init(RewardVideoAdvInitConfig config) {
        // The 0 set here is overwritten by reset(), so status is -1 when init returns unless reset
        // is overridden.
        status = 0;
        this.initConfig = config;
        this.sdkConfig = config.getSdkConfig();
        reset();
    }


    public abstract void reportLoss(AdvBidNotification notification);

    public abstract void reportWin(AdvBidNotification notification);

    @Override
    public void notifyBidLoss(AdvBidNotification notification) {
        reportLoss(notification);
    }

    @Override
    public void notifyBid(AdvBidNotification notification) {
        reportWin(notification);
    }

    @Override
    public void destroy() {
    }

    @Override
    public Boolean isShowing() {
        // The masked int is boxed for equals: with stateFlags 5, 5 & 4 gives 4 and the result is
        // true; with stateFlags 1 it gives 0 and the result is false.
        return flagShown.equals(stateFlags & flagShown);
    }

    @Override
    public SDKConfigMedium getMedium() {
        // Both a missing key and a key mapped to null throw AdvException, so getPlacementId never
        // sees a null medium.
        Map MediaMap = this.sdkConfig.getMediumAdPlatformMap();
        if (!MediaMap.containsKey(this.adId)) {
            Logger.warn(this.adId + "激励视频广告id为空不可初始化");
            throw new AdvException("激励视频广告id为空不可初始化");
        } else {
            SDKConfigMedium medium = (SDKConfigMedium) MediaMap.get(this.adId);
            if (medium == null) {
                Logger.warn(this.adId + "激励视频广告id为空不可初始化1");
                throw new AdvException("激励视频广告id为空不可初始化");
            } else {
                return medium;
            }
        }
    }

    public Boolean isLoaded() {
        return flagLoaded.equals(stateFlags & flagLoaded);
    }

    public void reset() {
        status = -1;
    }

    public final Integer getStatus() {
        return status;
    }

    public final String getPlacementId() {
        return getMedium().getMotivation_placement_id();
    }

    /**
     * 当前视窗关闭
     */
    public final void notifyClosed() {
        // Clears all three flags so the next load starts with no state, then passes the current
        // status to onCountdown.
        stateFlags = stateFlags & ~(flagLoaded | flagError | flagShown);
        if (rewardListener != null) {
            rewardListener.onCountdown(status);
        }
    }

    public final void notifyShown() {
        stateFlags = stateFlags | flagShown;
        if (rewardListener != null) {
            rewardListener.onADShow();
        }
    }

    public final void setStatus(Integer status) {
        this.status = status;
    }

    public final void setPriceFromString(String price) {
        // Null or empty text records price 0; non-numeric text makes Double.parseDouble throw
        // NumberFormatException.
        if (TextUtils.isEmpty(price)) {
            setPrice(0);
        } else {
            setPriceYuan(Double.parseDouble(price));
        }
    }

    public final void setPriceYuan(double price) {
        // Scales by one million and truncates, so 0.0123 becomes 12300; zero or negative prices
        // become 0, and values above about 2147 saturate at Integer.MAX_VALUE in the int cast.
        if (price > 0) {
            setPrice((int) (price * 1000000));
        } else {
            setPrice(0);
        }
    }

    public final void setPrice(int price) {
        onPriceReady(price, 0);
    }


    @Override
    public void loadVideo(String adPlacementId, String adm, OnCallbackListener listener) {
        // A load while an ad is showing is refused with an error; the current listener is kept.
        if (isShowing()) {
            if (listener != null) {
                listener.onError(new AdvException("激励视频广告正在展示，不可加载"));
            }
            return;
        }
        this.loadListener = listener;
        loadAdInternal(adPlacementId, adm);
    }

    public abstract boolean doLoad();

    /**
     * 是否有当前广告
     */
    @Override
    public boolean isReady() {
        // When the ad is not loaded, error 3 is raised through reportError, which also reaches the
        // load listener.
        if (!isLoaded()) {
            reportError(new Error(3, "当前广告未加载好"));
            return false;
        }
        return doLoad();
    }

    public void loadAdInternal(String adPlacementId, String adm) {
        // This base version only marks that no price is recorded (-1); it starts no request
        // itself.
        status = -1;
    }

    public final void setStatusFromString(String status) {
        // Unlike setPriceFromString, this path keeps negative values ("-1" gives -1000000), leaves
        // stateFlags untouched and notifies onRewardTick instead of the load listener.
        if (TextUtils.isEmpty(status)) {
            updateStatus(0);
        } else {
            setPriceYuanValue(Double.parseDouble(status));
        }
    }

    public final void setPriceYuanValue(double price) {
        updateStatus((int) (price * 1000000));
    }

    public final void updateStatus(int status) {
        this.status = status;
        if (rewardListener != null) {
            rewardListener.onRewardTick(status);
        }
    }


    public final void onPriceReady(int status, int errorCode) {
        // Only bit 0 of errorCode matters: errorCode 1 or 3 stores 0, and setPrice passes 0 so the
        // price is kept. Either way the ad is marked loaded, the error bit is cleared, and the
        // load listener receives the argument rather than the stored status.
        if ((errorCode & 1) != 1) {
            setStatus(status);
        } else {
            setStatus(0);
        }
        stateFlags = (stateFlags | flagLoaded) & ~flagError;
        if (loadListener != null) {
            loadListener.onSuccess(status);
        }
    }

    @Override
    public void setListener(AdvListener listener) {
        this.rewardListener = listener;
    }

    public final void reportError(Error error) {
        // An error clears loaded and shown, so isReady() refuses until the next successful load.
        stateFlags = (stateFlags | flagError) & ~(flagLoaded | flagShown);
        if (rewardListener != null) {
            rewardListener.onError(error);
        }
        if (loadListener != null) {
            loadListener.onError(new AdvException(error.getErrorCode(), error.getErrorMsg()));
        }
    }

    public final void reportException(AdvException ex) {
        // Makes the same flag change as reportError, but starts from an AdvException and converts
        // it to an Error for the reward listener.
        stateFlags = (stateFlags | flagError) & ~(flagLoaded | flagShown);
        if (rewardListener != null) {
            rewardListener.onError(new Error(ex.getCode(), ex.getMessage()));
        }
        if (loadListener != null) {
            loadListener.onError(ex);
        }
    }

    public final void notifyReward(Map info) {
        if (rewardListener != null) {
            // Passes the last status set, which is the price stored by onPriceReady or
            // updateStatus, along with the reward info.
            rewardListener.onReward(info, status);
        }
    }
}
