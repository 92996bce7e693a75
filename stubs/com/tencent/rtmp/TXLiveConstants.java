package com.tencent.rtmp;

/**
 * Stands in for the LiteAV player's event codes and event-bundle keys (values chosen here, only
 * distinct; errors are negative, as the player code expects).
 */
public final class TXLiveConstants {
    public static final int PLAY_EVT_RCV_FIRST_I_FRAME = 101;
    public static final int PLAY_EVT_PLAY_BEGIN = 102;
    public static final int PLAY_EVT_PLAY_PROGRESS = 103;
    public static final int PLAY_EVT_PLAY_END = 104;
    public static final int PLAY_EVT_PLAY_LOADING = 105;
    public static final int PLAY_EVT_VOD_PLAY_PREPARED = 106;
    public static final int PLAY_EVT_GET_PLAYINFO_SUCC = 107;
    public static final int PLAY_ERR_HEVC_DECODE_FAIL = -101;

    public static final String EVT_PLAY_PROGRESS_MS = "progress_ms";
    public static final String EVT_PLAY_DURATION_MS = "duration_ms";
    public static final String EVT_PLAYABLE_DURATION_MS = "playable_ms";
    public static final String EVT_PLAY_DURATION = "duration_s";
    public static final String EVT_MSG = "msg";

    private TXLiveConstants() {}
}
