/*
 * Declares the events a video detail view reports: load start, success and error, showing the
 * detail, ending without a user choice, clicking close, and replay. ClickCallbackDefaults holds
 * static attach and detach methods with empty bodies.
 */
package app.player;

import com.ex.videosdk.bean.VideoDetailBean;

public interface ClickCallback {

    public void onLoadStart();

    /**
     * 视频加载成功
     * @param data
     */
    void onLoadSuccess(VideoDetailBean data);
    /**
     * 视频加载出错
     */
    void onLoadError();

    /**
     * 视频加载完成，触发显示视频
     */
    void onShowDetail(VideoDetailBean data);

    /**
     * 播放结束，用户未选择
     */
    void onClose();

    /**
     * 点击关闭视频按钮
     * @param data
     */
    void onCloseDetail(VideoDetailBean data);

    /**
     * 点击重播按钮
     */
    void onReplay();

    /**
     * 点击重播按钮
     * @param data
     */
    void onReplayDetail(VideoDetailBean data);

    abstract class ClickCallbackDefaults {
        public static void detach(ClickCallback t) {}

        public static void attach(ClickCallback t) {}

    }
}
