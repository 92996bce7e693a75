/*
 * Adapts the com.kwad reward-video SDK to the AbstractRewardVideoAdv lifecycle. reset starts SDK
 * setup, loadAdInternal requests an ad, doLoad shows it, and reportWin/reportLoss pass bidding
 * results back to the SDK. Setup and loading coordinate through the bits of stateFlags5. A load
 * that arrives before setup finishes is parked in pendingUserId/pendingExtra and replayed by
 * resumeLoad once setup succeeds, while a setup failure makes later loads fail at once. The loaded
 * ad stays in rewardVideoAd from the load callback until doLoad takes it, so bid reports reach the
 * SDK only while it is still held there.
 */
package com.ex.videosdk.service.impl;

import android.text.TextUtils;

import com.ex.videosdk.domain.dto.AdvBidNotification;
import com.ex.videosdk.service.Error;
import com.ex.videosdk.service.listener.OnCallbackListener;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInnerAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.api.model.AdExposureFailedReason;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.ads.api.AdvException;
import app.common.Logger;

public class KsRewardVideoAdapter extends AbstractRewardVideoAdv  {
    public KsRewardVideoAd rewardVideoAd;
    /**
     * Bit set that starts at 0 and is read and written with the three constants below; bits
     * combine, so a load parked before a setup failure leaves 2 | 4 = 6.
     */
    public Integer stateFlags5 = 0;
    public final int FLAG_INITIALIZED = 1;

    public final int FLAG_PENDING_LOAD = 1 << 1;

    public final int FLAG_INIT_FAILED = 1 << 2;

    /**
     * Arguments of a load requested before initialization, handed to resumeLoad by the setup
     * callback in reset.
     */
    public String pendingUserId;
    public String pendingExtra;

    public KsRewardVideoAdapter() {
        // Passes 5, the same type number LoopAdvChooserC switches on to create this adapter.
        super(5);
    }

    @Override
    public void loadAdInternal(final String userId,  String extra) {
        super.loadAdInternal(userId, extra);

        // When not yet initialized, no request is sent: the call fails at once with code 1 if
        // setup already failed, or it stores the arguments and sets the pending bit so that setup
        // completion runs this load.
        if((stateFlags5 & FLAG_INITIALIZED) != FLAG_INITIALIZED){
            if((stateFlags5& FLAG_INIT_FAILED)==FLAG_INIT_FAILED){
                reportError(new Error(1,"初始化异常"));
            }else{
                this.pendingUserId=userId;
                this.pendingExtra=extra;
                stateFlags5 = FLAG_PENDING_LOAD | stateFlags5;
            }
            return;
        }

        final KsRewardVideoAdapter self = this;

        Map<String, String> map = new HashMap<>();
        map.put("thirdUserId", userId);

        String extraConfig = initConfig.getExtra() == null ? "" : initConfig.getExtra();

        // The config extra is appended only when it is non-empty. With extra "e1", medium id "m"
        // and config extra "x", the SDK gets extraData "e1,m,x"; without a config extra it gets
        // "e1,m".
        if(!TextUtils.isEmpty(initConfig.getExtra())) {
            map.put("extraData", extra + "," + getMediumId() + "," + extraConfig );
        }
        else {
            map.put("extraData", extra + "," + getMediumId() );
        }


        // The placement id must be decimal digits, because Long.parseLong throws
        // NumberFormatException before any request is made; the map travels with the request as
        // reward callback extra data.
        KsScene scene = new KsScene.Builder(Long.parseLong(getPlacementId())).screenOrientation(1) .rewardCallbackExtraData(map)
                .build();
        KsAdSDK.getLoadManager().loadRewardVideoAd(scene,

                new KsLoadManager.RewardVideoAdListener(){

                    @Override

                    public void onError(int code, String msg) {

                        Logger.errorTag("KsRewardVideo","loadRewardVideoAd error, code="+code+", msg="+msg);
                        self.reportError(new Error(2,msg));

                    }

                    @Override

                    public void onRewardVideoAdLoad(List<KsRewardVideoAd> adList) {

                        Logger.debugTag("KsRewardVideo","Callback --> onRewardVideoAdLoad");

                        // A null or empty list counts as a load failure with the same code 2 as
                        // onError.
                        if (adList==null || adList.isEmpty()){
                            self.reportError(new Error(2, "adList is empty"));
                            return;
                        }

                        // Only the first ad is kept, and its eCPM becomes this adapter's bidding
                        // price.
                        rewardVideoAd=adList.get(0);

                        setPrice(rewardVideoAd.getECPM());

                    }

                    @Override
                    public void onRewardVideoResult(List<KsRewardVideoAd> list) {
                        Logger.debugTag("KsRewardVideo","Callback --> onRewardVideoResult");
                    }
                });

    }

    public final void resumeLoad(String userId, String extra){
        // Acts only on the first call after setup, because later calls find bit 1 already set. Bit
        // 1 must be set before loadAdInternal runs, otherwise that call would see the adapter as
        // uninitialized and park the load again. Clearing bit 4 lets loads proceed even if a
        // failure was recorded earlier.
        if(FLAG_INITIALIZED != (stateFlags5 & FLAG_INITIALIZED)){

            stateFlags5 |= FLAG_INITIALIZED;
            stateFlags5 = stateFlags5 &(~FLAG_INIT_FAILED);

            if((stateFlags5& FLAG_PENDING_LOAD) == FLAG_PENDING_LOAD){
                loadAdInternal(userId,extra);
            }
        }
    }

    @Override
    public void reset(){
        super.reset();

        // Setup chains two callbacks through KsDrawAdapter, initSdk and then notifySdkReady, and
        // resumeLoad runs only after both succeed; the Boolean passed to handleInit is not
        // checked. A failure at either step reports code 1 and sets bit 4, so later loads fail
        // immediately instead of waiting.
        KsDrawAdapter.initSdk(initConfig.getActivity(), getMediumId(), new OnCallbackListener() {
            public void handleInit(Boolean handler) {
                KsDrawAdapter.notifySdkReady(initConfig.getActivity(), new OnCallbackListener() {
                    public void handleInit(Boolean handler) {
                        //sdk初始化就绪
                        resumeLoad(pendingUserId,pendingExtra);
                    }

                    @Override
                    public void onError(AdvException e) {
                        reportException(new AdvException(1, e.getMessage()));
                        stateFlags5 = stateFlags5 | FLAG_INIT_FAILED;
                    }

                    @Override
                    public void onSuccess(Object o) {
                        handleInit((Boolean) o);
                    }
                });
            }

            @Override
            public void onError(AdvException e) {
                reportException(new AdvException(1, e.getMessage()));
                stateFlags5 = stateFlags5 | FLAG_INIT_FAILED;
            }

            @Override
            public void onSuccess(Object o) {
                handleInit((Boolean) o);
            }
        });
    }

    @Override
    public boolean doLoad() {

        final KsRewardVideoAd rewardVideo = rewardVideoAd;

        // With nothing loaded, the call reports code 3 and returns false without touching the SDK.
        if(rewardVideo == null){

            reportError(new Error(3,"当前广告未加载好"));

            return false;
        }

        final KsRewardVideoAdapter self = this;

        // Clearing the field before showing makes a second doLoad without a new load report code
        // 3, and turns reportWin/reportLoss into no-ops for the ad being shown.
        rewardVideoAd=null;

        rewardVideo.setInnerAdInteractionListener(new KsInnerAd.KsInnerAdInteractionListener() {
            @Override
            public void onAdClicked(KsInnerAd ad) {
                Logger.debugTag("KsRewardVideo","onAdClicked");
            }

            @Override
            public void onAdShow(KsInnerAd ad) {
                Logger.debugTag("KsRewardVideo","onAdShow");
                // notifyShown is called both here and in onVideoPlayStart.
                self.notifyShown();
            }
        });

        rewardVideo.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {

            @Override

            public void onAdClicked() {

                Logger.debugTag("KsRewardVideo","onAdClicked");

            }

            @Override
            public void onPageDismiss() {
                Logger.debugTag("KsRewardVideo","onPageDismiss");

                self.notifyClosed();
            }

            @Override
            public void onVideoPlayError(int i, int i1) {

                Logger.errorTag("KsRewardVideo","onVideoPlayError");

                // Playback failure is code 4, and both SDK integers are carried in the message.
                self.reportError(new Error(4, "onVideoPlayError, i="+i+", i1="+i1));


            }

            @Override
            public void onVideoPlayEnd() {
                Logger.debugTag("KsRewardVideo","onVideoPlayEnd");

            }

            @Override
            public void onVideoPlayStart() {
                self.notifyShown();
                // Uses the captured local rewardVideo, because the field was already cleared
                // above.
                updateStatus(rewardVideo.getECPM());
                Logger.debugTag("KsRewardVideo","onVideoPlayStart, ecpm="+rewardVideo.getECPM());
            }

            @Override
            public void onVideoSkipToEnd(long l) {
                Logger.debugTag("KsRewardVideo","onVideoSkipToEnd");
            }

            @Override
            public void onRewardStepVerify(int i, int i1) {
                Logger.debugTag("KsRewardVideo","onRewardStepVerify, i="+i + ", i1="+i1);
            }

            @Override
            public void onRewardVerify() {
                Logger.debugTag("KsRewardVideo","onRewardVerify1");
            }

            @Override
            public void onRewardVerify(Map map) {
                if(null!=map){
                    Logger.debugTag("KsRewardVideo","onRewardVerify2: "+ map);
                }
                // notifyReward is called even when the SDK passes a null map; only the log line is
                // skipped.
                self.notifyReward(map);
            }

            @Override
            public void onExtraRewardVerify(int i) {
                Logger.debugTag("KsRewardVideo","onExtraRewardVerify, i="+i);
            }

        });

        // showLandscape(false) requests portrait playback.
        KsVideoPlayConfig config = new KsVideoPlayConfig.Builder()

                .showLandscape(false)

                .build();

        // 播放广告

        rewardVideo.showRewardVideoAd(initConfig.getActivity(), config);

        // true means only that the show was requested; actual display and closing arrive through
        // the listeners set above.
        return true;

    }

    @Override
    public void reportWin(AdvBidNotification dto) {
        // Sends the winning price and the highest losing price, but only while an unshown ad is
        // still held.
        if(null!=rewardVideoAd){
            rewardVideoAd.setBidEcpm(dto.getPrice(), dto.getLossMaxPrice());
        }
    }

    @Override
    public void reportLoss(AdvBidNotification dto) {

        if(rewardVideoAd==null)
            return;

        // Bit 8 of the reason is checked first and keeps reason 2; otherwise bit 2 gives -9999,
        // bit 4 gives 5, and anything else gives 0. For example, reason 10 (8|2) takes the first
        // branch and sends 2, while reason 6 (2|4) sends -9999.
        int reason = 2;
        AdExposureFailedReason adReason = null;
        if( (dto.getReason()&8) == 8) {
            // When another platform won, its type, its name from KsDrawAdapter and its winning
            // price are attached; when the winner is this platform's own adId, adReason stays
            // null.
            if( dto.getAdPlatform() != adId) {
                int adnType = dto.getAdPlatform();
                adReason = new AdExposureFailedReason();
                adReason.setAdnType(adnType);
                adReason.setAdnName(KsDrawAdapter.getAdnName(adnType));
                adReason.setWinEcpm(dto.getMaxPrice());
            }
        }
        else if( (dto.getReason() & 2) == 2) {
            reason = -9999;
        }
        else if( (dto.getReason() & 4) == 4) {
            reason = 5;
        }
        else {
            reason = 0;
        }

        // The log is written before reportAdExposureFailed is called.
        Logger.errorTag("KsRewardVideo", "sendLossNotification success");
        rewardVideoAd.reportAdExposureFailed(reason, adReason);

    }
}
