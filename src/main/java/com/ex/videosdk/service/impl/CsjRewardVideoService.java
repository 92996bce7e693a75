/*
 * Loads and shows a rewarded video through the TTAdSdk library inside a mediation and bidding
 * flow. reset initialises the SDK in two stages; once it is ready, it sets the loaded bit in
 * state, creates nativeAdLoader and replays any load that arrived earlier. loadAdInternal builds
 * an AdSlot and hands it to a fresh CsjRewardVideoLoader, whose RewardVideoLoadListener receives
 * the ad and, in bindAd, attaches the show, play-again and download listeners and records the eCPM
 * price. doLoad shows the bound ad, reportWin and reportLoss pass bid outcomes to the current
 * loader, and destroy releases the held ad.
 */
package com.ex.videosdk.service.impl;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdInteractionListener;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.reward.MediationCustomRewardVideoLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.ex.videosdk.domain.dto.AdvBidNotification;
import com.ex.videosdk.service.Error;
import com.ex.videosdk.service.listener.OnCallbackListener;
import app.common.Logger;
import app.ads.api.AdvException;
import app.reward.RewardResult;

import java.util.HashMap;
import java.util.Map;

public class CsjRewardVideoService extends AbstractRewardVideoAdv {

  /**
   * Bit set built from the three flags below: loadedFlag means the SDK is ready, pendingFlag means
   * a load is waiting for it, and errorFlag means init failed. For example, a load before init
   * gives 0|2 = 2, and a later successful init gives 3.
   */
  public      Integer              state    = 0;
  public      TTAdNative           nativeAdLoader    ;
  /**
   * Listener of the most recent load; it holds the loaded ad that doLoad shows and is released
   * before each new load and on destroy.
   */
  public      RewardVideoLoadListener adListener;
  public      CsjRewardVideoLoader loader   ;
  /**
   * User id and extra of a load that came in before init finished; the ready callback in reset
   * passes them back into loadAdInternal.
   */
  public      String               pendingUserId;
  public      String               pendingExtra;
  public final int errorFlag = 0x04;
  public final int loadedFlag    = 0x01;
  public final int pendingFlag    = 0x02;


  public CsjRewardVideoService(

  ) {
    super(3);
  }


  @Override
  public void loadAdInternal(String userId, String extra) {
    super.loadAdInternal(userId, extra);
    // Without the loaded bit no request can be made, because nativeAdLoader is still null: a
    // failed init is reported at once as error 1, otherwise the arguments are kept and the pending
    // bit is set for reset to replay.
    if ((state & loadedFlag) != loadedFlag) {
      if ((state & errorFlag) == errorFlag) {
        reportError(new Error(1, "初始化异常"));
      } else {
        pendingUserId = userId;
        pendingExtra = extra;
        state = state | pendingFlag;
      }
      return;
    }

    // Media extra joins the caller's extra, the placement id and the optional init extra with
    // commas; for example, "u1" with placement "p9" and init extra "x" gives "u1,p9,x", or "u1,p9"
    // when the init extra is empty.
    String mExtra = extra + "," + getPlacementId();
    if (!TextUtils.isEmpty(initConfig.getExtra())) {
      mExtra += "," + initConfig.getExtra();
    }
    // Request for this placement with a fixed reward amount of 1 and the caller's user id,
    // carrying the media extra built above.
    AdSlot adSlot =
        new AdSlot.Builder().setCodeId(getPlacementId()).setAdLoadType(TTAdLoadType.LOAD).setRewardAmount(1).setRewardName("解锁")
            .setUserID(userId).setMediationAdSlot(new MediationAdSlot.Builder().b(true).a()).setMediaExtra(mExtra).build();

    // The previous load's ad is destroyed through its mediation manager before a new listener
    // replaces it, so only one loaded ad is held at a time.
    if (adListener != null) {
      adListener.release();
      adListener = null;
    }
    // A new loader is made for every load, so reportWin and reportLoss always reach the loader of
    // the latest request.
    loader = new CsjRewardVideoLoader(this);
    MediationCustomServiceConfig config = new MediationCustomServiceConfig(null);
    // Reached only with loadedFlag set. reset sets that flag in the same step that creates
    // nativeAdLoader, which the loader uses.
    this.loader.load(initConfig.getActivity(), adSlot, config);
  }

  /**
   * Despite its name this shows the ad: it returns false only when no load has started. Once a
   * listener exists it returns true even if the ad has not arrived, in which case showAd2 reports
   * error 3 instead of showing.
   */
  @Override
  public boolean doLoad() {
    if (adListener == null) {
      return false;
    }
    adListener.showAd2();
    return true;
  }

  /**
   * Does nothing before the first load, when loader is still null.
   */
  @Override
  public void reportWin(AdvBidNotification bidNotify) {

    if (loader != null) {
      loader.onBidWon(bidNotify);
    }
  }

  @Override
  public void reportLoss(AdvBidNotification bidNotify) {

    if (loader != null) {
      loader.onBidFailed(bidNotify);
    }

  }

  /**
   * Bridge between the mediation custom-loader API and this service. load issues the request
   * through the owner's nativeAdLoader, and bid outcomes come back through the base class's
   * callLoadSuccess and callLoadFail.
   */
  public static class CsjRewardVideoLoader extends MediationCustomRewardVideoLoader {
    public final CsjRewardVideoService owner;

    public CsjRewardVideoLoader(CsjRewardVideoService owner) {
      this.owner = owner;
    }

    @Override
    public void load(Context context, AdSlot bannerAdSlot, MediationCustomServiceConfig mediationCustomServiceConfig) {
      // The listener is stored on the owner before the request is sent, so that doLoad and the
      // next load can reach it. The passed context is unused; the activity comes from the owner's
      // init config.
      owner.adListener = new RewardVideoLoadListener(owner.initConfig.getActivity(),owner);
      owner.nativeAdLoader.loadRewardVideoAd(bannerAdSlot, owner.adListener);
    }

    /**
     * Left empty because showing goes through the owner's doLoad and showAd2.
     */
    @Override
    public void showAd(Activity activity) {
    }

    //上报竞价结果：竞价成功/竞价失败
    public void onBidFailed(AdvBidNotification bidNotify) {
      int errCode = -1;
      // Bit 8 of the reason marks a price loss; for example, reason 9 gives 9 & 8 = 8 and "价格低",
      // while reason 4 gives 0 and the load-failure text. The error code is always -1.
      boolean isLowPrice = (bidNotify.getReason() & 8) == 8;
      String loseReason = isLowPrice ? "价格低" : "广告加载失败";
      callLoadFail(errCode, loseReason);
    }

    public void onBidWon(AdvBidNotification bidNotify) {
      // The winning price from the notification is reported as a load success.
      callLoadSuccess(bidNotify.getPrice());
    }
  }



  /**
   * Receives the load result of one request and keeps the loaded ad until release; the activity
   * captured here is the one showAd2 shows on.
   */
  public static class RewardVideoLoadListener  implements TTAdNative.RewardVideoAdListener {

    public final Activity activity;

    public final CsjRewardVideoService owner;
    public TTRewardVideoAd              rewardVideoAd;

    public RewardVideoLoadListener(Activity activity, CsjRewardVideoService owner) {
      super();
      this.activity = activity;
      this.owner = owner;
    }

    public void showAd2() {
      if (rewardVideoAd == null) {
        owner.reportError(new Error(3, "当前广告未加载好，请先点击加载广告"));
        return;
      }
      rewardVideoAd.showRewardVideoAd(activity);
    }

    @Override
    public void onError(int code, String message) {
      Logger.warnTag("CsjRewardVideo","onError Callback --> onError: " + code + ", " + message);
      // Load failures reach the owner as error code 2 carrying the SDK's message.
      owner.reportError(new Error(2, message));

    }

    @Override
    public void onRewardVideoCached() {

    }

    @Override
    public void onRewardVideoCached(TTRewardVideoAd ad) {
      Logger.debugTag("CsjRewardVideo", "onRewardVideoCached");

    }

    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
      Logger.debugTag("CsjRewardVideo", "onRewardVideoAdLoad");
      bindAd(ad);
    }

    /**
     * Stores the ad first, then attaches the listeners. The same PlayAgainInteractionListener
     * instance goes to both the ad and the PlayAgainController, so the index the controller
     * receives reaches the listener that logs replays.
     */
    public void bindAd(TTRewardVideoAd ad) {

      rewardVideoAd = ad;
      rewardVideoAd.setRewardAdInteractionListener(new RewardInteractionListener(owner, rewardVideoAd));
      PlayAgainInteractionListener playAgainInteractionListener =
          new PlayAgainInteractionListener(owner, rewardVideoAd);
      rewardVideoAd.setRewardPlayAgainInteractionListener(playAgainInteractionListener);
      PlayAgainController playAgainController = new PlayAgainController();
      playAgainController.bindListener(playAgainInteractionListener);
      rewardVideoAd.setRewardPlayAgainController(playAgainController);
      rewardVideoAd.setDownloadListener(new AppDownloadListener());
      rewardVideoAd.setAdInteractionListener(interactionListener);
      // The owner's price is taken from the ad's show eCPM as soon as the ad is bound.
      owner.setPriceYuan(rewardVideoAd.getMediationManager().getShowEcpm().getEcpm());
    }

    /**
     * Destroys the mediation manager when present and drops the reference; after this, showAd2
     * reports error 3.
     */
    public void release() {
      if (rewardVideoAd != null) {
        if (rewardVideoAd.getMediationManager() != null) {
          rewardVideoAd.getMediationManager().destroy();
        }
        rewardVideoAd = null;
      }
    }

    /**
     * Only event type 1 is acted on, by logging the open_uid from the map; other events and null
     * maps are ignored.
     */
    public final TTAdInteractionListener interactionListener = (eventType, map) -> {
      if (eventType == 1) {
        if (map != null) {
          Logger.debugTag("CsjRewardVideo", "授权成功 --> uid：" + (String) map.get("open_uid"));
        }
      }

    };
  }

  /**
   * Handles the first play of the ad: it forwards show, close and valid rewards to the owner and
   * only logs the other callbacks.
   */
  public static class RewardInteractionListener implements TTRewardVideoAd.RewardAdInteractionListener {

    public final TTRewardVideoAd    rewardVideoAd;
    public final AbstractRewardVideoAdv owner;

    public RewardInteractionListener(AbstractRewardVideoAdv owner, TTRewardVideoAd rewardVideoAd) {
      this.owner = owner;
      this.rewardVideoAd = rewardVideoAd;

    }

    @Override
    public void onAdShow() {
      Logger.debugTag("CsjRewardVideo", "onAdShow, ecpm: " + rewardVideoAd.getMediationManager().getShowEcpm().getEcpm());
      owner.notifyShown();
      // The price is refreshed from the show eCPM after the owner is told of the show.
      owner.setPriceYuanValue(rewardVideoAd.getMediationManager().getShowEcpm().getEcpm());
    }

    @Override
    public void onAdVideoBarClick() {
      Logger.debugTag("CsjRewardVideo", "Callback --> rewardVideoAd bar click");
    }

    @Override
    public void onAdClose() {
      Logger.debugTag("CsjRewardVideo", "Callback --> rewardVideoAd close");
      owner.notifyClosed();
    }

    @Override
    public void onVideoComplete() {
      Logger.debugTag("CsjRewardVideo", "Callback --> rewardVideoAd complete");
    }

    @Override
    public void onVideoError() {
      Logger.warnTag("CsjRewardVideo","Callback --> onVideoError error");
    }

    @Override
    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
    }

    /**
     * Rewards marked invalid are logged with their error and not forwarded; a valid reward of any
     * type reaches the owner, and type 0 only adds an extra log line.
     */
    @Override
    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
      RewardResult rewardInfo = new RewardResult(extraInfo);

      Logger.debugTag("CsjRewardVideo", "Callback --> rewardVideoAd has onRewardArrived "
                    + "\n奖励是否有效：" + isRewardValid
                    + "\n奖励类型：" + rewardType
                    + "\n奖励名称：" + rewardInfo.getRewardName()
                    + "\n奖励数量：" + rewardInfo.getRewardAmount()
                    + "\n建议奖励百分比：" + rewardInfo.getRewardPropose()
                      );
      if (!isRewardValid) {
        Logger.errorTag("CsjRewardVideo", "发送奖励失败 code："
                        + rewardInfo.getErrorCode()
                        + "\n msg："
                        + rewardInfo.getErrorMsg()
                        );
        return;
      }
      if (rewardType == 0) {
        Logger.debugTag("CsjRewardVideo", "普通奖励发放，name:"
                          + rewardInfo.getRewardName()
                          + "\namount:"
                          + rewardInfo.getRewardAmount()
                          );
      }
      // The map passed to notifyReward carries the type, name, amount and proposed percentage read
      // from the bundle.
      Map<String,Object> data = new HashMap<>();
      data.put("rewardType",rewardType);
      data.put("rewardName",rewardInfo.getRewardName());
      data.put("rewardAmount",rewardInfo.getRewardAmount());
      data.put("rewardRewardPropose",rewardInfo.getRewardPropose());
      owner.notifyReward(data);
    }

    @Override
    public void onSkippedVideo() {
      Logger.debugTag("CsjRewardVideo", "Callback --> rewardVideoAd has onSkippedVideo");
    }

  }

  /**
   * Handles replays of the same ad. Unlike the first-play listener, it reports video errors as
   * error 1 and forwards rewards even when they are invalid, adding an isRewardValid entry.
   */
  public static class PlayAgainInteractionListener  implements TTRewardVideoAd.RewardAdInteractionListener {

    public final TTRewardVideoAd    ad;
    public final AbstractRewardVideoAdv owner;
    /**
     * playAgainIndex is the replay number being shown; nextPlayAgainIndex is set by
     * PlayAgainController and starts at 1, so a show before any controller call is logged as
     * replay 1.
     */
    public int  playAgainIndex     = 0;

    public int   nextPlayAgainIndex= 1;
    public PlayAgainInteractionListener(AbstractRewardVideoAdv owner, TTRewardVideoAd ad) {
      this.owner = owner;
      this.ad = ad;
    }

    @Override
    public void onAdShow() {
      // The index is taken at show time, so the value last set by the controller labels this
      // replay's later callbacks.
      playAgainIndex = nextPlayAgainIndex;
      Logger.debugTag("CsjRewardVideo", "Callback --> 第 " + playAgainIndex + " 次再看 rewardPlayAgain show");
      owner.notifyShown();
      owner.setPriceYuanValue(ad.getMediationManager().getShowEcpm().getEcpm());
    }

    @Override
    public void onAdVideoBarClick() {
      Logger.debugTag("CsjRewardVideo", "Callback --> 第 " + playAgainIndex + " 次再看 rewardPlayAgain bar click");
    }

    @Override
    public void onAdClose() {
      owner.notifyClosed();
    }

    @Override
    public void onVideoComplete() {
      Logger.debugTag("CsjRewardVideo", "Callback --> 第 " + playAgainIndex + " 次再看 rewardPlayAgain complete");
    }

    @Override
    public void onVideoError() {
      Logger.warnTag("CsjRewardVideo","Callback --> 第 " + playAgainIndex + " 次再看 rewardPlayAgain error");
      owner.reportError(new Error(1, "onVideoError"));
    }

    @Override
    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
      RewardResult rewardInfo = new RewardResult(extraInfo);
     Logger.debugTag("CsjRewardVideo", "Callback --> 第 "
          + playAgainIndex
          + " 次再看 rewardPlayAgain has onRewardArrived "
          + "\n奖励是否有效："
          + isRewardValid
          + "\n奖励类型："
          + rewardType
          + "\n奖励名称："
          + rewardInfo.getRewardName()
          + "\n奖励数量："
          + rewardInfo.getRewardAmount()
          + "\n建议奖励百分比："
          + rewardInfo.getRewardPropose());

      if (rewardType == 0) {
        Logger.debugTag("CsjRewardVideo", "再看一个普通奖励发放，name:"
                        + rewardInfo.getRewardName()
                        + "\namount:"
                        + rewardInfo.getRewardAmount()
                        );
      }
      // isRewardValid travels in the map because invalid rewards are forwarded here too.
      Map<String,Object> data = new HashMap<>();
      data.put("rewardAmount",rewardInfo.getRewardAmount());
      data.put("rewardName",rewardInfo.getRewardName());
      data.put("rewardType",rewardType);
      data.put("isRewardValid",isRewardValid);
      owner.notifyReward(data);

    }

    @Override
    public void onRewardVerify(boolean isRewardValid, int rewardType, String rewardName, int rewardAmount, String errorMsg) {

    }


    @Override
    public void onSkippedVideo() {
      Logger.debugTag("CsjRewardVideo", "Callback --> 第 " + playAgainIndex + " 次再看 rewardPlayAgain has onSkippedVideo");

    }

    public void setNextIndex(int nextIdx) {
      nextPlayAgainIndex = nextIdx;
    }
  }

  /**
   * Answers the ad's question of whether to offer another play: it always allows it, with the
   * reward name 金币 and the amount set to the index as text, so index 2 gives "2".
   */
  public static class PlayAgainController implements TTRewardVideoAd.RewardAdPlayAgainController {

    public PlayAgainInteractionListener interactionListener;
    @Override
    public void getPlayAgainCondition(int idx, Callback callback) {

      Bundle bundle = new Bundle();
      //是否展示
      bundle.putBoolean("play_again_allow", true);
      //奖励的名字（如：金币）
      bundle.putString("play_again_reward_name", "金币");
      //奖励的数量
      bundle.putString("play_again_reward_amount", idx + "");
      // The index is recorded in the bound listener before the callback returns, so the next
      // onAdShow reports it; with no listener bound, only the bundle is returned.
      if (interactionListener != null) {
        interactionListener.setNextIndex(idx);
      }
      callback.onConditionReturn(bundle);
    }

    public void bindListener(PlayAgainInteractionListener interactionListener) {
      this.interactionListener = interactionListener;
    }
  }

  /**
   * Download status of advertised apps is only logged, with byte counts and names; nothing is
   * forwarded to the owner.
   */
  public static class AppDownloadListener implements TTAppDownloadListener {
    public AppDownloadListener() {
      super();
    }

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
      Logger.debugTag("CsjRewardVideo","DownloadStatusListener==onDownloadActive===totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
      Logger.debugTag("CsjRewardVideo","DownloadStatusListener===onDownloadActive===totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
      Logger.warnTag("CsjRewardVideo","onDownloadFailed==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
      Logger.debugTag("CsjRewardVideo","onDownloadFinished==totalBytes=" + totalBytes + ",fileName=" + fileName + ",appName=" + appName);
    }

    @Override
    public void onIdle() {
    }

    @Override
    public void onInstalled(String fileName, String appName) {
      Logger.debugTag("CsjRewardVideo","onInstalled==" + ",fileName=" + fileName + ",appName=" + appName);
    }
  }






  /**
   * Runs initSdk and then runWhenReady from CsjNativeExpressAdapter. A failure at either stage
   * sets errorFlag and reports the error as code 1, so later loads fail at once.
   */
  @Override
  public void reset() {
    super.reset();
    CsjNativeExpressAdapter.initSdk(initConfig.getActivity(), getMediumId(), new OnCallbackListener<Boolean>() {
      @Override
      public void onSuccess(Boolean aBoolean) {
        CsjNativeExpressAdapter.runWhenReady(initConfig.getActivity(), new OnCallbackListener<Boolean>() {
          @Override
          public void onSuccess(Boolean aBoolean) {
              // The guard keeps a repeated ready callback from recreating nativeAdLoader or
              // replaying the load again.
              if ((loadedFlag & state) != loadedFlag) {
                // The loaded bit must be set before the replay below, because loadAdInternal
                // checks it and would otherwise queue the load again; a previous failure bit is
                // cleared at the same time.
                state = loadedFlag | state;
                state = state & (~errorFlag);
                //初始化TTAdNative
                nativeAdLoader = TTAdSdk.getAdManager().createAdNative(initConfig.getActivity().getApplicationContext());
                if ((state & pendingFlag) == pendingFlag) {
                  loadAdInternal(pendingUserId,pendingExtra);
                }
              }
          }
          @Override
          public void onError(AdvException e) {
              state = state | errorFlag;
              reportException(new AdvException(1,e.getMessage()));
          }
        });

      }
      @Override
      public void onError(AdvException e) {
          state = state | errorFlag;
          reportException(new AdvException(1,e.getMessage()));
      }
    });
  }

  /**
   * The held ad is released after the base-class teardown, and the listener is dropped so doLoad
   * returns false.
   */
  @Override
  public void destroy() {
    super.destroy();
    if (this.adListener != null) {
      this.adListener.release();
      this.adListener = null;
    }
  }

}
