/*
 * Declares the contract for a banner ad loader: init supplies the configuration, setListener and
 * setCallback receive ad events and completion, isReady reports readiness, and notifyBid and
 * notifyBidLoss pass on the bid outcome; destroy and getPriority come from AdvService.
 */
package app.ads.api;

import com.ex.videosdk.domain.dto.AdvBidNotification;
import com.ex.videosdk.domain.dto.BannerAdvInitConfig;
import com.ex.videosdk.service.listener.OnCallbackListener;

import app.ads.listener.BannerAdvListener;

/**
 * <P>横幅广告加载器接口</P>
 *
 */
public interface AdLoader extends AdvService {
	
	/**
	 * 初始化横幅广告
	 * @param config 初始化配置
	 */
    void init(BannerAdvInitConfig config);

	void notifyBid(AdvBidNotification advBidNotification);

	void notifyBidLoss(AdvBidNotification advBidNotification);

	/**
	 * 是否准备好
	 */
	boolean isReady();
	
	/**
	 * 广告事件监听
	 * @param listener
	 */
	void setListener(BannerAdvListener listener);
	
	/**
	 * 执行完成后的回调
	 * @param onCallbackListener
	 */
    void setCallback(OnCallbackListener onCallbackListener);

}
