/*
 * Picks banner loaders in round-robin order. Each setCallback call moves to the next entry of
 * motivationAdTypes, builds and initializes the matching adapter with config, and passes that
 * adapter itself to the caller's listener once it loads.
 */
package com.ex.videosdk.service.impl;

import com.ex.videosdk.R;
import com.ex.videosdk.service.listener.OnCallbackListener;

import app.ads.api.AdLoader;
import app.ads.api.AdvException;

/**
 * 横幅广告的轮询逻辑
 */
public class LoopAdvChooserA  extends BannerServiceBase {

    public Integer stateFlags = 0;

    public Integer flagMask = 1;

    @Override
    public void setCallback(OnCallbackListener listener) {
        // The first call uses the current loadState without advancing it, and bit 1 of stateFlags
        // records that this has happened; every later call steps forward one entry.
        if((stateFlags & flagMask) == 1){
            this.loadState++;
        }else{
            stateFlags |= 1;
        }

        // The modulo wraps the index: with three types, index 2 advances to 3 and wraps to 0. An
        // empty list makes it throw ArithmeticException.
        this.loadState = loadState % motivationAdTypes.size();

        int adType = (Integer) motivationAdTypes.get(this.loadState);

        AdLoader adv = null;

        switch (adType){
            case 1:
                adv = new UnionBannerAdv();
                break;
            case 4:
                adv = new MgBannerAdapter();
                break;
            case 5:
                adv = new KsBannerAdapter();
                break;
            case 3:
                adv = new CsjBannerAdapter();
                break;
            case 6:
                adv = new CustomBannerService();
                break;
            case 7:
                adv = new BannerAdService();
                break;
            default:
                // A type code with no adapter throws an AdvException with a localized message.
                throw new AdvException(config.getActivity().getResources().getString(R.string.not_support_current_adv));
        }

        adv.init(config);

        final AdLoader loaded = adv;

        loaded.setCallback(new OnCallbackListener() {
            public void handleResult(Integer result) {
                // On success the outer listener receives the loader object, not the Integer
                // result.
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
