/*
 * Declares player event callbacks for progress, begin, pause, resume, end, stop, retry, button
 * clicks and the init, loading and prepare phases. Each one is an empty default, so implementers
 * override only the events they need. VideoPlayerCallbackDefaults adds static dispatch methods
 * with empty bodies, so calling them does not reach the callback.
 */
package app.player;

public interface VideoPlayerCallback {
    /**
     * 视频播放进度监听
     *
     * @param curr     开始播放到现在的时间
     * @param duration 总时间
     * @param buffered 缓存中的时间
     */
    default void onPlayProgress(long curr, long duration, long buffered) {
    }

    /**
     * 视频播放开始
     *
     * @param reason
     */
    default void onPlayBegin(String reason) {
    }

    /**
     * 视频播放暂停
     */
    default void onPlayPause() {
    }

    /**
     * 视频播放暂停按钮点击
     */
    default void onPauseClick() {
    }


    /**
     * 视频播放按钮点击
     */
    default void onPlayClick() {
    }

    /**
     * 视频播放恢复
     */
    default void onPlayResume() {
    }

    /**
     * 视频播放结束
     */
    default void onPlayEvtEnd() {
    }

    /**
     * Like every other method here, it does nothing unless overridden.
     */
    default void onPlayInit() {
    }

    default void onPlayLoading() {
    }

    default void onPlayPrepare() {
    }

    default void onReTry() {
    }

    /**
     * 视频播放停止
     */
    default void onPlayStop() {
    }
    /**
     * Has one dispatch method for each callback except onPlayStop; each takes the target callback
     * as its first argument.
     */
    abstract class VideoPlayerCallbackDefaults {
        public static void dispatchProgress(VideoPlayerCallback t, long curr, long duration, long buffered) {}

        public static void dispatchBegin(VideoPlayerCallback t, String reason) {}

        public static void dispatchPause(VideoPlayerCallback t) {}

        public static void dispatchResume(VideoPlayerCallback t) {}

        public static void dispatchEnd(VideoPlayerCallback t) {}

        public static void dispatchInit(VideoPlayerCallback t) {}

        public static void dispatchPauseClick(VideoPlayerCallback t) {}

        public static void dispatchPlayClick(VideoPlayerCallback t) {}

        public static void dispatchLoading(VideoPlayerCallback t) {}

        public static void dispatchRetry(VideoPlayerCallback t) {}

        public static void dispatchPrepare(VideoPlayerCallback t) {}

    }
}
