/*
 * Declares a reward video loader that is set up with init, then loads a video for a result code
 * and user id and reports through the given callback.
 */
package app.ads.api;

import com.ex.videosdk.domain.dto.RewardVideoAdvInitConfig;
import com.ex.videosdk.service.listener.OnCallbackListener;

public interface AdvLoader {

    /**
     * 初始化
     * @param config 初始化配置
     */
    void init(RewardVideoAdvInitConfig config);

    void loadVideo(String resultCode, String outUserid, OnCallbackListener onCallbackListener);
}
