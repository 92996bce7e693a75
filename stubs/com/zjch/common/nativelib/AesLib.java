package com.zjch.common.nativelib;

/**
 * Stands in for the native AES key holder of the video SDK (libnative-lib): gives the 16-character
 * AES key and IV. The local server (localserver.VideoApi) uses the same pair.
 */
public final class AesLib {
    public static final String KEY = "LocalVideoKey016";
    public static final String IV = "LocalVideoIv0016";

    public static String getKey() {
        return KEY;
    }

    public static String getIv() {
        return IV;
    }
}
