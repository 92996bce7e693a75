// Stand-in for the GDT ad data (com.qq.e.comm.pi.AdData).
package com.qq.e.comm.pi;

public class AdData {
    private final int ecpm;
    private final String title;

    public AdData(int ecpm, String title) {
        this.ecpm = ecpm;
        this.title = title;
    }

    public interface VideoPlayer {
        int getVideoState();
        int getDuration();
        int getCurrentPosition();
    }

    /**
     * Pattern, level and description are fixed here, not per ad.
     */
    public int getAdPatternType() { return 1; }
    public <T> T getProperty(Class<T> type) { return null; }
    public int getECPM() { return ecpm; }
    public String getECPMLevel() { return "A"; }
    public String getTitle() { return title; }
    public String getDesc() { return "placeholder"; }
}
