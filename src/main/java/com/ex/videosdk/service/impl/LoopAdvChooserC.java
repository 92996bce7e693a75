/*
 * Chooses reward-video adapters in turn from adList. Each loadVideo call advances advType, creates
 * and initializes the adapter for that type code, and starts its loadVideo with the same user id
 * and extra. When that load succeeds, the adapter itself is passed to the caller's listener.
 */
package com.ex.videosdk.service.impl;

import com.ex.videosdk.R;
import com.ex.videosdk.service.listener.OnCallbackListener;

import app.ads.api.RewardVideoAdvService;
import app.ads.api.AdvException;
import app.common.Logger;

public class LoopAdvChooserC  extends AbstractAdvAdapter {

    public Integer stateFlags = 0;

    public Integer flagMask = 1;

    @Override
    public void loadVideo(String userId, String extra, OnCallbackListener listener) {

        // The first call keeps advType as it is and sets bit 1 of stateFlags; every later call
        // moves one entry forward.
        if((stateFlags & flagMask) == 1){
            this.advType++;
        }else{
            stateFlags |= 1;
        }

        // Keeps the index inside adList: with two entries, index 1 advances to 2 and wraps to 0.
        // An empty list throws ArithmeticException from the modulo.
        this.advType = advType % adList.size();

        int adType =  (Integer) adList.get(this.advType);

        RewardVideoAdvService adv = null;

        Logger.info("loopGetNextAdv"+adList.toString());

        switch (adType){
            case 1:
                adv = new UnionRewardVideoAdapter();
                break;
            case 4:
                adv = new MgRewardVideoAdapter();
                break;
            case 5:
                adv = new KsRewardVideoAdapter();
                break;
            case 3:
                adv =  new CsjRewardVideoService();
                break;
            case 6:
                adv = new CustomRewardVideoAdapter();
                break;
            case 7:
                adv = new RewardVideoAdService();
                break;
            default:
                // An unknown type code throws an AdvException with a localized message instead of
                // loading anything.
                throw new AdvException(initConfig.getActivity().getResources().getString(R.string.not_support_current_adv));
        }

        adv.init(initConfig);

        final RewardVideoAdvService loaded = adv;

        loaded.loadVideo(userId, extra, new OnCallbackListener() {
            public void handleResult(Integer result) {
                // The caller receives the loaded adapter, ready for showing, rather than the
                // Integer result.
                listener.onSuccess(loaded);
            }

            @Override
            public void onError(AdvException e) {
                listener.onError(e);
            }

            @Override
            public void onSuccess(Object o) {
                handleResult((Integer) o);
            }
        });
    }
}
