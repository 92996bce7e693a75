package com.tencent.rtmp;

/**
 * Stands in for the LiteAV play-by-file-id parameters.
 */
public class TXPlayInfoParams {
    private final int appId;
    private final String fileId;
    private final String sign;

    public TXPlayInfoParams(int appId, String fileId, String sign) {
        this.appId = appId;
        this.fileId = fileId;
        this.sign = sign;
    }

    public int getAppId() {
        return appId;
    }

    public String getFileId() {
        return fileId;
    }

    public String getSign() {
        return sign;
    }

    @Override
    public String toString() {
        return "TXPlayInfoParams{appId=" + appId + ", fileId=" + fileId + "}";
    }
}
