/*
 * Declares a loader that loads an ad for an Activity by type and ad id and reports to an
 * OnRewardVideoAdvListener.
 */
package app.ads.api;

import android.app.Activity;

import com.ex.videosdk.service.listener.open.OnRewardVideoAdvListener;

public interface RewardVideoAdvLoader {

    void setListener(OnRewardVideoAdvListener listener);

    void loadAd(Activity activity, Integer type, String adId);
}
