// Stand-in for the Mg reward-video listener (com.mgmobi.interfaces.OnRewardVideoListener) and its loaded ad.
package com.mgmobi.interfaces;

import android.app.Activity;

public interface OnRewardVideoListener {
    interface MgRewardVideo {
        boolean isAdReady();
        void show(Activity activity);
        int getEcpm();
    }

    void onClick();
    void onClose();
    void onError(String error);
    void onLoad(MgRewardVideo ad);
    void onPlayFinished();
    void onReward(int hasVerification);
    void onShow();
    void onVideoCheckReward(String orderNumber);
}
