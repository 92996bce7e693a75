/*
 * Receives feed ad events: loaded, shown, clicked and errors; onAdClose has an empty default, so
 * implementers may skip it.
 */
package app.ads.listener;

import android.view.View;

import com.ex.videosdk.bean.SDKConfigMedium;

public interface NativeExpressAdListener extends AdvErrorListener {

    void onAdLoaded(int index, SDKConfigMedium medium);

    /**
     * 广告加载完成，显示广告
     *
     */
    void onAdShow(View view);
	
	/**
	 * 广告点击事件回调
	 */
    void onAdClick(View view);

    /**
     * 关闭广告
     */
    default void onAdClose(View view) {
    }
}
