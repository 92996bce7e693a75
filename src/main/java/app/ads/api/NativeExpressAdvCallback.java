package app.ads.api;

import com.ex.videosdk.domain.dto.NativeExpressAdvInitConfig;
import com.ex.videosdk.service.listener.OnCallbackListener;

/**
 * <p>信息流广告回调</p>
 *
 */
public interface NativeExpressAdvCallback {

    /**
     * 初始化信息流广告
     * @param config 初始化配置
     */
    void init(NativeExpressAdvInitConfig config);

    /**
     * onCallback
     * @param onCallbackListener
     */
    void setCallback(OnCallbackListener onCallbackListener);
}
