package app.ads.api;

import com.ex.videosdk.domain.dto.BannerAdvInitConfig;
import com.ex.videosdk.service.listener.OnCallbackListener;

/**
 *<p>横幅广告回调</p>
 *
 */
public interface BannerAdvCallback {

	/**
	 * 初始化广告
	 * @param config 初始化配置
	 */
    void init(BannerAdvInitConfig config);

	/**
	 * onCallback
	 * @param onCallbackListener
	 */
    void setCallback(OnCallbackListener onCallbackListener);
}
