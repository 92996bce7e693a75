package com.ex.videosdk.service.listener;

import app.ads.api.AdvException;

/**
 * A result of an SDK step (application init, ad service), or its AdvException.
 */
public interface OnCallbackListener<T> {
    /**
     * o is an untyped Object; OnApplicationListener reports true or false through it.
     */
    void onSuccess(T o);

    void onError(AdvException e);
}
