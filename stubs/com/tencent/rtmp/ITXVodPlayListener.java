package com.tencent.rtmp;

import android.os.Bundle;

/**
 * Stands in for the LiteAV VOD player's event listener.
 */
public interface ITXVodPlayListener {
    void onPlayEvent(TXVodPlayer player, int event, Bundle param);

    void onNetStatus(TXVodPlayer player, Bundle status);
}
