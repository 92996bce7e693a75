/*
 * Receives banner ad events: loaded with an index and medium, shown with its view, closed, or an
 * error.
 */
package app.ads.listener;

import android.view.View;

import com.ex.videosdk.bean.SDKConfigMedium;

public interface BannerAdvListener extends AdvErrorListener {

    void onAdLoaded(int index, SDKConfigMedium medium);

    /**
     * 广告加载完成，显示广告
     *
     */
    void onAdShow(View view);

    /**
     * 关闭广告
     */
    void onAdClose();
}
