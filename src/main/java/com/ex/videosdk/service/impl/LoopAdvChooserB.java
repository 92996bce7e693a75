/*
 * Rotates through adTypes to choose a native express ad loader. Each setCallback call advances the
 * index, instantiates the adapter for that type code, initializes it with config, and passes the
 * loader to the caller's listener when it reports success.
 */
package com.ex.videosdk.service.impl;

import com.ex.videosdk.R;
import com.ex.videosdk.service.listener.OnCallbackListener;

import app.ads.api.NativeExpressAdLoader;
import app.ads.api.AdvException;

public class LoopAdvChooserB  extends ExpressConfigServiceBase {

    public Integer stateFlags = 0;

    public Integer flagMask = 1;

    @Override
    public void setCallback(OnCallbackListener listener) {

        // Bit 1 of stateFlags marks that a first call happened: the first call keeps the current
        // loadState, and later calls increment it.
        if((stateFlags & flagMask) == 1){
            this.loadState++;
        }else{
            stateFlags |= 1;
        }

        // Wraps the index into range; with four types, index 3 becomes 4 and wraps to 0. An empty
        // adTypes makes the modulo throw ArithmeticException.
        this.loadState = loadState % adTypes.size();

        int adType = (Integer) adTypes.get(this.loadState);

        NativeExpressAdLoader adv = null;

        switch (adType){
            case 1:
                adv = new UnionNativeExpressAdv();
                break;
            case 4:
                adv =  new MgNativeExpressAdapter();
                break;
            case 5:
                adv =  new KsDrawAdapter();
                break;
            case 6:
                adv =  new CustomNativeExpressService();
                break;
            case 3:
                adv =  new CsjNativeExpressAdapter();
                break;
            case 7:
                adv =  new NativeExpressAdService();
                break;
            default:
                // Unsupported type codes throw an AdvException with a localized message.
                throw new AdvException(config.getActivity().getResources().getString(R.string.not_support_current_adv));
        }
        adv.init(config);

        final NativeExpressAdLoader loaded = adv;

        loaded.setCallback(new OnCallbackListener() {
            public void handleResult(Integer result) {
                // The Integer result is only cast, and the listener receives the loader itself.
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
