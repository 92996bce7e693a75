package callback;

import com.ex.videosdk.bean.VideoDetailBean;

/**
 * Clicks on the video players' widgets (the one interface behind callback.ClickCallback,
 * player.ClickCallback and PlayerCallbacks.ClickCallback); a screen overrides the ones it handles.
 */
public interface ClickCallback {
    /**
     * Every method is a no-op by default, so a screen overrides only the clicks it handles and the
     * rest are ignored.
     */
    default void onCollectClick(VideoDetailBean videoInfo) {}

    default void onLikeClick(VideoDetailBean videoInfo) {}

    default void onShareClick(VideoDetailBean videoInfo) {}

    default void onViewAllClick(VideoDetailBean videoInfo) {}

    default void onAutoClick() {}

    default void onPaymentClick() {}

    default void onBackClick() {}

    default void onFastGoClick() {}
}
