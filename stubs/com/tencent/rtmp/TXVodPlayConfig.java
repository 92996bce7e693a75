package com.tencent.rtmp;

/**
 * Stands in for the LiteAV VOD player's configuration; it only keeps the preferred resolution.
 */
public class TXVodPlayConfig {
    private long preferredResolution;

    public void setPreferredResolution(long pixels) {
        preferredResolution = pixels;
    }

    public long getPreferredResolution() {
        return preferredResolution;
    }
}
