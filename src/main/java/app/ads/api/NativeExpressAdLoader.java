/*
 * Declares the contract for a feed ad loader: init supplies the configuration, a
 * NativeExpressAdListener receives ad events, a completion callback reports the end of work,
 * isReady tells whether an ad can show, and bid notices report a win or a loss; destroy and
 * getPriority come from AdvService.
 */
package app.ads.api;

import com.ex.videosdk.domain.dto.AdvBidNotification;
import com.ex.videosdk.domain.dto.NativeExpressAdvInitConfig;
import com.ex.videosdk.service.listener.OnCallbackListener;

import app.ads.listener.NativeExpressAdListener;

/**
 * <p>信息流广告加载器接口</p>
 *
 */
public interface NativeExpressAdLoader extends AdvService {
	
	/**
	 * 是否准备好
	 * @return
	 */
	boolean isReady();
    void notifyBid(AdvBidNotification advBidNotification);

    void notifyBidLoss(AdvBidNotification advBidNotification);

    /**
     * 初始化信息流广告
     * @param config 初始化配置
     */
    void init(NativeExpressAdvInitConfig config);
	
	/**
	 * 广告事件监听
	 * @param listener
	 */
	void setListener(NativeExpressAdListener listener);

    /**
     * 执行完成后的回调
     * @param onCallbackListener
     */
    void setCallback(OnCallbackListener onCallbackListener);
}
