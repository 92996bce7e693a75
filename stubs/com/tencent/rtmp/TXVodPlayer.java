package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Stands in for the LiteAV VOD player: plays nothing. A start reports play info and prepared on
 * the main thread, then (auto-play, or on resume) first frame and begin, then a progress event each
 * second of clock time that moves the position by one second times the rate, and end once the
 * position reaches the duration (DURATION_MS for every video). It keeps the position, start time
 * and rate it is given.
 */
public class TXVodPlayer {
    public static long DURATION_MS = 60_000;
    private static final long TICK_MS = 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private ITXVodPlayListener listener;
    private boolean autoPlay = true;
    private boolean prepared;
    private boolean playing;
    private boolean begun;
    private long positionMs;
    private long startTimeMs;
    private float rate = 1f;
    private TXCloudVideoView view;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!playing) return;
            positionMs = Math.min(DURATION_MS, positionMs + (long) (TICK_MS * rate));
            fireProgress();
            if (positionMs >= DURATION_MS) {
                playing = false;
                fire(TXLiveConstants.PLAY_EVT_PLAY_END, new Bundle());
            } else {
                handler.postDelayed(this, TICK_MS);
            }
        }
    };

    public TXVodPlayer(Context context) {
    }

    public void setPlayerView(TXCloudVideoView view) {
        this.view = view;
    }

    /**
     * The configuration is discarded here, so a preferred resolution set on it has no effect,
     * unlike the real player.
     */
    public void setConfig(TXVodPlayConfig config) {
    }

    /**
     * Ignored here, as is hardware decoding below; the real player switches bitrate and decoder.
     */
    public void setBitrateIndex(int index) {
    }

    public void enableHardwareDecode(boolean enable) {
    }

    public void setVodListener(ITXVodPlayListener listener) {
        this.listener = listener;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setStartTime(float seconds) {
        startTimeMs = (long) (seconds * 1000);
    }

    public void setRate(float rate) {
        this.rate = rate;
    }

    public float getRate() {
        return rate;
    }

    /**
     * The real player fetches the file id or URL; here both are ignored, nothing is fetched and
     * the result is always 0.
     */
    public int startVodPlay(TXPlayInfoParams params) {
        return start();
    }

    public int startVodPlay(String url) {
        return start();
    }

    private int start() {
        stopTicks();
        positionMs = startTimeMs;
        prepared = false;
        begun = false;
        handler.post(() -> {
            Bundle info = new Bundle();
            info.putInt(TXLiveConstants.EVT_PLAY_DURATION, (int) (DURATION_MS / 1000));
            fire(TXLiveConstants.PLAY_EVT_GET_PLAYINFO_SUCC, info);
            prepared = true;
            fire(TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED, new Bundle());
            if (autoPlay) play();
        });
        return 0;
    }

    private void play() {
        if (playing) return;
        playing = true;
        if (!begun) {
            begun = true;
            fire(TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME, new Bundle());
            fire(TXLiveConstants.PLAY_EVT_PLAY_BEGIN, new Bundle());
        }
        handler.postDelayed(tick, TICK_MS);
    }

    public boolean isPlaying() {
        return playing;
    }

    public void resume() {
        if (prepared && positionMs < DURATION_MS) play();
    }

    public void pause() {
        playing = false;
        stopTicks();
    }

    /**
     * clearLastFrame is ignored here; the real player can clear the last frame shown.
     */
    public int stopPlay(boolean clearLastFrame) {
        playing = false;
        prepared = false;
        stopTicks();
        return 0;
    }

    public void seek(float seconds) {
        positionMs = Math.max(0, Math.min(DURATION_MS, (long) (seconds * 1000)));
        fireProgress();
    }

    public float getCurrentPlaybackTime() {
        return positionMs / 1000f;
    }

    public float getDuration() {
        return DURATION_MS / 1000f;
    }

    private void stopTicks() {
        handler.removeCallbacks(tick);
    }

    private void fireProgress() {
        Bundle b = new Bundle();
        b.putInt(TXLiveConstants.EVT_PLAY_PROGRESS_MS, (int) positionMs);
        b.putInt(TXLiveConstants.EVT_PLAY_DURATION_MS, (int) DURATION_MS);
        b.putInt(TXLiveConstants.EVT_PLAYABLE_DURATION_MS, (int) DURATION_MS);
        fire(TXLiveConstants.PLAY_EVT_PLAY_PROGRESS, b);
    }

    private void fire(int event, Bundle param) {
        if (listener != null) listener.onPlayEvent(this, event, param);
    }
}
