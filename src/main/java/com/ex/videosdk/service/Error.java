package com.ex.videosdk.service;

/**
 * An ad or SDK error told to the host: a code and a message.
 */
public class Error {
    /**
     * Boxed Integer, so the code can be null; unboxing it in Java then throws.
     */
    private final Integer errorCode;
    private final String errorMsg;

    public Error(Integer errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public Integer getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
