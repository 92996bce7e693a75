/*
 * Declares the reward video ad service: init configures it, loadVideo starts a load with a result
 * code and user id, an AdvListener receives playback and reward events, and readiness, showing
 * state and bid outcomes are exposed alongside AdvService's destroy and priority.
 */
package app.ads.api;

import com.ex.videosdk.domain.dto.AdvBidNotification;
import com.ex.videosdk.domain.dto.RewardVideoAdvInitConfig;
import com.ex.videosdk.service.listener.OnCallbackListener;

import app.ads.listener.AdvListener;

/**
 * <p>激励视频广告加载器接口</p>
 *
 */
public interface RewardVideoAdvService extends AdvService {

    /**
     * 是否准备好
     * @return
     */
    boolean isReady();
    
    /**
     * Returns a boxed Boolean, unlike isReady, so an implementation may return null.
     */
    Boolean isShowing();
    
    void loadVideo(String resultCode, String outUserid, OnCallbackListener onCallbackListener);

    void notifyBid(AdvBidNotification advBidNotification);

    void notifyBidLoss(AdvBidNotification advBidNotification);
    /**
     * 激励视频广告事件监听
     * @param listener
     */
    void setListener(AdvListener listener);

    /**
     * 初始化激励视频
     * @param config 初始化配置
     */
    void init(RewardVideoAdvInitConfig config);
}
