package com.ex.videosdk.service.listener.open;

import com.ex.videosdk.service.listener.OnCallbackListener;

/**
 * The host's answer when the SDK needs its view models before the host set them up: the host runs
 * BCVideoSDK.initApplication and reports true (or false) to the listener.
 */
public interface OnApplicationListener {
    /**
     * Report through listener once init has run; the value arrives as an Object, true or false.
     */
    void initApplication(OnCallbackListener<Object> listener);
}
