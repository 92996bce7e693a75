package app.ads.listener;

/**
 * <p>广告错误监听器</p>
 */
public interface AdvErrorListener {

    /**
     * 加载出错
     *
     * @param error
     */
    void onError(com.ex.videosdk.service.Error error);

}
